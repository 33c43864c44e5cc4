/*
 * Maps a numeric digital-clock font choice to a Typeface by loading bundled font resources through
 * ResourcesCompat with the given Context; the instance holds no state.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

public class FontsForDigitalClocks {


    public FontsForDigitalClocks() {



    }

    public Typeface set_fonts_list(Context context, int typeface_digi_clock) {

        // Codes 1 through 9 pick a bundled font, but several repeat: 6 loads the same font as 1, 7
        // the same as 2, and 8 the same as 3, so only six distinct fonts come back. Any other
        // code, including 0 or a negative value, falls through to Typeface.MONOSPACE.
        if (typeface_digi_clock == 1)
            return ResourcesCompat.getFont(context, R.font.cube_rxal);
        else if (typeface_digi_clock == 2)
            return ResourcesCompat.getFont(context, R.font.blox2);
        else if (typeface_digi_clock == 3)
            return ResourcesCompat.getFont(context, R.font.bugfast);
        else if (typeface_digi_clock == 4)
            return ResourcesCompat.getFont(context, R.font.coffee);
        else if (typeface_digi_clock == 5)
            return ResourcesCompat.getFont(context, R.font.mexcellent_digi);
        else if (typeface_digi_clock == 6)
            return ResourcesCompat.getFont(context, R.font.cube_rxal);
        else if (typeface_digi_clock == 7)
            return ResourcesCompat.getFont(context, R.font.blox2);
        else if (typeface_digi_clock == 8)
            return ResourcesCompat.getFont(context, R.font.bugfast);
        else if (typeface_digi_clock == 9)
            return ResourcesCompat.getFont(context, R.font.agencer);
        else
            return Typeface.MONOSPACE;


    }

}
