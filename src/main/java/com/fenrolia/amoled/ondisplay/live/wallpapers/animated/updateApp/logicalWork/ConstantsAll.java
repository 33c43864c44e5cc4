/*
 * Holds mutable static settings shared across the app's screens: clock part ids, show toggles for
 * date, notifications and battery, text style options, digital clock size and font, the digital
 * clock shader, and the selected gradient. As static fields they exist once per process and start
 * again from these defaults when the process restarts.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork;

import android.graphics.Shader;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

public class ConstantsAll {
    public static int clock_dial, clock_hour, clock_minute, clock_sec;
    public static boolean isDigiralShown, isNewStyleClock;
    public static boolean isShowDate = true, isShowNotifi, isShowBattery = true;
    public static int styleTextAngle = 0;
    public static int styleTextAligment = 2;
    public static String styleTextData = "1";
    public static String styleTextNum = "1";
    public static int styleTextSize = 30;
    public static int digitalClockTypeface = 1;
    public static int digiClockSize = 30;
    public static String digiClockName = "no";
    /**
     * Size bar positions of the two clock position screens, 0 to 100.
     */
    public static int analogClockProgress = 30, digiClockProgress = 30;
    public static Shader bmpShaderDigital;
    /**
     * Index into listGraidents; 0 gives grident_1.
     */
    public static int selectedGraident = 0;

    /**
     * There are 25 entries with no grident_19, so index 18 gives grident_20, and from that index
     * on each entry is grident_(index + 2).
     */
    public static Integer[] listGraidents = new Integer[]{R.drawable.grident_1, R.drawable.grident_2, R.drawable.grident_3, R.drawable.grident_4,
            R.drawable.grident_5, R.drawable.grident_6, R.drawable.grident_7, R.drawable.grident_8, R.drawable.grident_9, R.drawable.grident_10
            , R.drawable.grident_11, R.drawable.grident_12, R.drawable.grident_13, R.drawable.grident_14, R.drawable.grident_15,
            R.drawable.grident_16, R.drawable.grident_17, R.drawable.grident_18,  R.drawable.grident_20,
            R.drawable.grident_21, R.drawable.grident_22, R.drawable.grident_23, R.drawable.grident_24, R.drawable.grident_25, R.drawable.grident_26};


}
