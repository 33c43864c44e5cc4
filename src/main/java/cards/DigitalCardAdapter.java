/*
 * Maps a DigitalClockItem onto the shared card cell: the thumbnail drawable as the image and the
 * parsed cardColor as the background.
 */
package cards;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;


/**
 * Digital cards: the thumbnail on the card colour.
 */
public class DigitalCardAdapter extends CardAdapter<DigitalClockItem> {

    public DigitalCardAdapter(Context context, ArrayList<DigitalClockItem> items) {
        super(items);
    }

    @Override
    int image(DigitalClockItem item) {
        return item.thumb;
    }

    @Override
    int colour(DigitalClockItem item) {
        return Color.parseColor(item.cardColor);
    }
}
