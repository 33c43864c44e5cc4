package util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

/**
 * Sets a paint's typeface from a font in the app's assets.
 */
public class FontLoader {

    public static void applyFont(View view, String asset, Paint paint) {
        // Each call builds a new Typeface; a missing asset makes createFromAsset throw.
        paint.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), asset));
    }
}
