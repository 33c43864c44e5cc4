package androidx.recyclerview.widget;

/**
 * Layout arithmetic for the new-style clock previews: base moved back by a share of the radius.
 * The first two arguments are not used.
 */
public class o_2 {

    public static double a(int radius, float center, int size, double share, float base) {
        return base - size * share;
    }
}
