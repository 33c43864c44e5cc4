package calc;

/**
 * Layout arithmetic for the new-style clock previews: a point plus an offset. The first two
 * arguments (radius and centre) are not used.
 */
public class CircleMath {

    public static double offset(int radius, float center, double point, double offset) {
        return point + offset;
    }
}
