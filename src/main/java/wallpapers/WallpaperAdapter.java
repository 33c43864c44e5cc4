/*
 * Supplies GridView cells for a list of WallpaperItem. Each cell is an ImageView that fills the
 * column width at a fixed height and shows the item's drawable cropped to fit. Item ids are simply
 * the positions.
 */
package wallpapers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import java.util.ArrayList;

/**
 * Grid adapter over the bundled wallpapers; one cell per wallpaper showing its image.
 */
public class WallpaperAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<WallpaperItem> wallpapers;

    public WallpaperAdapter(Activity activity, ArrayList<WallpaperItem> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id no longer points to the same wallpaper once the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(activity);
        // Uses AbsListView.LayoutParams because the parent is a GridView; the width fills the
        // column and the height is the _200sdp dimension converted to pixels.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen._200sdp)));
        // CENTER_CROP scales the image until it covers the whole cell and trims the overflow, so
        // no empty bars show.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(wallpapers.get(position).resId);
        return imageView;
    }
}
