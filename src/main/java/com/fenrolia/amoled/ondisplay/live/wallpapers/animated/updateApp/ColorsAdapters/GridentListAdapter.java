/*
 * Supplies a grid of gradient swatches from the shared ConstantsAll.listGraidents array of
 * drawable resource IDs, one cell per entry. Each cell is inflated from content_grident_item and
 * shows its drawable in a RoundedImage. A cell gets the selected-button background when its
 * position equals ConstantsAll.selectedGraident.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ColorsAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.jackandphantom.circularimageview.RoundedImage;

public class GridentListAdapter extends BaseAdapter {


    private Context context;
    private Integer listNoti[];
    CustomizeSharedPreference sharedPreference_obj ;

    public GridentListAdapter(Context context) {

        // The adapter keeps a reference to the shared array, not a copy, so getCount and getView
        // see any change made to its elements elsewhere.
        this.listNoti= ConstantsAll.listGraidents;
        this.context = context;
        sharedPreference_obj=new CustomizeSharedPreference(context);

    }

    @Override
    public int getCount() {
        return listNoti.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the drawable ID, so a caller that wants the
        // resource must index listGraidents with it.
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;

        // A new cell is inflated on every call, so a selected background set on one cell never
        // carries over to another position.
        gridView = inflater.inflate(R.layout.content_grident_item, null);


       RoundedImage imgLogo =gridView.findViewById(R.id.img_grident);
        RelativeLayout rel_sel=gridView.findViewById(R.id.rel_grident_sel);

        if(position== ConstantsAll.selectedGraident){
            rel_sel.setBackgroundResource(R.drawable.btn_seleected);
        }
        imgLogo.setImageResource(listNoti[position]);
        return gridView;

    }
}
