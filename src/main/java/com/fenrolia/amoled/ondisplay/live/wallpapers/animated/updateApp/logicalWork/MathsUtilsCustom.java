package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork;

import android.graphics.Point;

public class MathsUtilsCustom {
    /**
     * Private constructor to prevent initialization.
     */
    private MathsUtilsCustom() {
    }

    /**
     * Find the intersection point between two lines
     *
     * @param line1Start the starting point of the first line
     * @param line1End   the ending point of the first line
     * @param line2Start the starting point of the second line
     * @param line2End   the ending point of the second line
     * @return the intersection point if there is any and <code>null</code> if the
     * lines are parallel
     */
    static Point getIntersectionPoint(Point line1Start, Point line1End,
                                      Point line2Start, Point line2End) {
        // Standard two-line intersection by determinants. For lines (0,0)-(4,4) and (0,4)-(4,0):
        // detL1=0, detL2=-16, denominator=-32, giving (2,2).
        int detL1 = (line1Start.x * line1End.y - line1Start.y * line1End.x);
        int detL2 = (line2Start.x * line2End.y - line2Start.y * line2End.x);
        int x1mx2 = line1Start.x - line1End.x;
        int x3mx4 = line2Start.x - line2End.x;
        int y1my2 = line1Start.y - line1End.y;
        int y3my4 = line2Start.y - line2End.y;

        // Zero when the lines are parallel or the same line. Returning before the divisions
        // prevents an ArithmeticException from integer division by zero.
        int denominator = x1mx2 * y3my4 - y1my2 * x3mx4;
        if (denominator == 0) {// denominator is zero so lines are parallel
            return null;
        }
        Point intersectinPoint = null;
        // Integer division truncates toward zero, so non-grid intersections are rounded. The
        // products can overflow int for large coordinates.
        int pX = (detL1 * x3mx4 - x1mx2 * detL2) / denominator;
        int pY = (detL1 * y3my4 - y1my2 * detL2) / denominator;
        intersectinPoint = new Point(pX, pY);
        return intersectinPoint;
    }
}
