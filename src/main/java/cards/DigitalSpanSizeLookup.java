package cards;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

/**
 * An ad slot (a null in the list the adapter shows) spans both columns, a card one.
 */
public class DigitalSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    ArrayList<?> items;

    public DigitalSpanSizeLookup(Context context, ArrayList<?> items) {
        this.items = items;
    }

    @Override
    public int getSpanSize(int position) {
        // A span of 2 assumes a two-column grid. items must be the same list the adapter shows.
        return items.get(position) == null ? 2 : 1;
    }
}
