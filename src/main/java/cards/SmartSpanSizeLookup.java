package cards;

import android.content.Context;

import java.util.ArrayList;

/**
 * The smart list's ad slots span both columns, as the digital list's do.
 */
public class SmartSpanSizeLookup extends DigitalSpanSizeLookup {

    /**
     * Same rule as the digital list: a null spans two columns.
     */
    public SmartSpanSizeLookup(Context context, ArrayList<?> items) {
        super(context, items);
    }
}
