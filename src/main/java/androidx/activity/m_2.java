package androidx.activity;

/**
 * Layout arithmetic for the new-style clock previews: a share of the radius. The first two
 * arguments (radius and centre) are not used.
 */
public class m_2 {

    public static double a(int radius, float center, int size, double share) {
        return size * share;
    }
}
