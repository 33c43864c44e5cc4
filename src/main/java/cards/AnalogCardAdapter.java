/*
 * Maps an AnalogClockItem onto the shared card cell: the dial drawable as the image and cardColor
 * as the background.
 */
package cards;

import android.graphics.Color;

import java.util.ArrayList;


/**
 * Analog cards: the dial on the card colour.
 */
public class AnalogCardAdapter extends CardAdapter<AnalogClockItem> {

    public AnalogCardAdapter(ArrayList<AnalogClockItem> items) {
        super(items);
    }

    @Override
    int image(AnalogClockItem item) {
        return item.dial;
    }

    @Override
    int colour(AnalogClockItem item) {
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        return Color.parseColor(item.cardColor);
    }
}
