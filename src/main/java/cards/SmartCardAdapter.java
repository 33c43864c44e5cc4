package cards;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;


/**
 * Smart cards: the thumbnail; a smart item has no card colour.
 */
public class SmartCardAdapter extends CardAdapter<SmartClockItem> {

    public SmartCardAdapter(Context context, ArrayList<SmartClockItem> items) {
        super(items);
    }

    @Override
    int image(SmartClockItem item) {
        return item.thumb;
    }

    @Override
    int colour(SmartClockItem item) {
        // Transparent, so whatever lies behind the card shows around the thumbnail.
        return Color.TRANSPARENT;
    }
}
