package calc;

/**
 * Layout arithmetic for the new-style clock previews. In each method the first two arguments
 * (radius and centre) are not used.
 */
public class CircleMath {

    /**
     * A point plus an offset.
     */
    public static double offset(int radius, float center, double point, double offset) {
        return point + offset;
    }

    /**
     * A share of the radius.
     */
    public static double share(int radius, float center, int size, double share) {
        // Example: size 1000 and share 0.12 give 120.
        return size * share;
    }

    /**
     * Base moved forward by a share of the radius, as in centerY + radius * 0.12.
     */
    public static double plusShare(int radius, float center, int size, double share, float base) {
        // Example: base 500, size 1000 and share 0.12 give 620.
        return base + size * share;
    }

    /**
     * Base moved back by a share of the radius.
     */
    public static double minusShare(int radius, float center, int size, double share, float base) {
        // Example: base 500, size 1000 and share 0.12 give 380.
        return base - size * share;
    }
}
