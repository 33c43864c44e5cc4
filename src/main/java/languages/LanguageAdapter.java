/*
 * Binds one row per LanguageItem and keeps a single marked row, found at creation by looking up
 * the saved language code in languageCodes. A tap saves the code at the tapped position through
 * LocalLanguageHelper, which also applies it, and then redraws every row so that only the tapped
 * one carries the highlight. Row positions in the list and indexes in languageCodes must name the
 * same language.
 */
package languages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Language rows with flag and name. Tapping a row saves and applies its language and marks it; the
 * codes follow R.array.language_option, in the order ChangeLanguagueDial uses.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    /**
     * Index i gives the code for list row i, so the language list passed in must follow this
     * order.
     */
    public static final String[] languageCodes = {"en", "in", "es", "af", "ar", "bn", "de", "el", "fa", "fi", "fr", "hu", "hy", "ru", "ga"};

    Activity activity;
    ArrayList<LanguageItem> languages;
    /**
     * Set to -1 when the saved code is not in languageCodes; no row position equals -1, so no row
     * is marked.
     */
    int selectedPosition;

    public LanguageAdapter(Activity activity, ArrayList<LanguageItem> languages) {
        this.activity = activity;
        this.languages = languages;
        selectedPosition = Arrays.asList(languageCodes).indexOf(LocalLanguageHelper.getLanguage(activity));
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        LanguageItem item = languages.get(position);
        holder.flag.setImageResource(item.flagResId);
        holder.name.setText(item.name);
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.btn_seleected);
        } else {
            // Resource 0 clears the background, so a recycled holder does not keep an old
            // highlight.
            holder.itemView.setBackgroundResource(0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position instead of the captured bound position,
                // which can be out of date after rows move.
                selectedPosition = holder.getAdapterPosition();
                LocalLanguageHelper.setLocale(activity, languageCodes[selectedPosition]);
                // Rebinds all rows, so the highlight leaves the previously selected row and lands
                // on this one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        ImageView flag;
        TextView name;

        public LanguageHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.img_flag);
            name = itemView.findViewById(R.id.tv_language_name);
        }
    }
}
