package androidx.activity.result;

/**
 * Layout arithmetic for the new-style clock previews: base moved forward by a share of the radius,
 * as in centerY + radius * 0.12. The first two arguments are not used.
 */
public class d_2 {

    public static double b(int radius, float center, int size, double share, float base) {
        return base + size * share;
    }
}
