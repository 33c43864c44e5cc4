/*
 * Draws a clock-face preview: a square background image centered on (centerX, centerY), the
 * current hour and minute, and, depending on the style number in textClockPosition, the weekday,
 * day of month, month, an AM/PM marker or the battery percentage. initPaints builds every Paint,
 * with its colors and fonts, and the scaled background for the chosen style. On each draw,
 * drawClock reads the time, refreshes the date strings through updateDate, and places each text
 * with sizes and offsets derived from radius. updateLayout and setTextClockPosition change this
 * shared state, re-run initPaints and then invalidate; onDraw only delegates to drawClock. Styles
 * 0 through 10 have branches in both switches, and any other value keeps the default paints, sets
 * no new background and draws no text.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.viewUtils;

import util.FontLoader;

import calc.CircleMath;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.FontsForDigitalClocks;

public class SmartClockPreview extends View {
    /**
     * Read by initPaints to decode drawables and by drawClock to reach the battery service. The
     * constructors assign it before calling initPaints, because initPaints dereferences it on
     * every styled branch.
     */
    public Context context;
    /**
     * Replaced in initPaints and again at the start of every drawClock. Style 1 reads AM_PM from
     * the instance taken in the same draw, so the marker matches the hour shown.
     */
    public Calendar calendar;

    public Paint dayPaint;
    public Paint datePaint;
    public Paint monthPaint;
    public Paint hourPaint;
    public Paint minutePaint;
    /**
     * Starting color for the day, date, month and hour paints; the minute and accent paints start
     * yellow, and each style branch may override any of them.
     */
    public int textColor = Color.WHITE;

    /**
     * Square bitmap whose side equals radius at the moment initPaints ran. It stays null until a
     * styled branch sets it, and drawClock skips it while null.
     */
    public Bitmap backgroundBitmap;
    public Paint accentPaint;
    /**
     * Like monthName and weekdayName, this initial value is overwritten by updateDate, which every
     * drawClock branch calls before it draws any date text.
     */
    public String dayOfMonth = "";
    public String monthName = "MM";

    public String weekdayName = "DD";

    /**
     * These defaults are the center passed by the constructors to updateLayout, and they stay in
     * use until a caller supplies a real center.
     */
    public float centerX = 200.0F;
    public float centerY = 200.0F;
    /**
     * The constructors pass 800 to updateLayout, which halves it, so an unconfigured view works at
     * 400. Every text size and offset in drawClock is a multiple of this value, and it is also the
     * side length of the background bitmap.
     */
    public int radius = 800;


    /**
     * Calendar.HOUR value (0 to 11) from the latest draw; hourText is its two-character display
     * form.
     */
    public int hour;
    public int minute;
    public String hourText;
    public String minuteText;
    /**
     * Source of typefaces by numeric index for styles 1, 3, 4 and 5, through set_fonts_list.
     */
    public FontsForDigitalClocks fontLoader;
    /**
     * Selects the branch in both initPaints and drawClock. The default of 10 is the style the
     * constructors build.
     */
    public int textClockPosition = 10;
    /**
     * updateLayout compares its radius argument against this field, which holds -1 and is not
     * assigned anywhere else in this class.
     */
    public int lastRadius = -1;
    /**
     * Text anchor points, recomputed on each draw by the current style branch. Because the paints
     * use centered alignment, each X is the horizontal middle of the text and each Y is its
     * baseline.
     */
    public float hourX, hourY, minuteX, minuteY, colonX, colonY;

    /**
     * Order matches Calendar.DAY_OF_WEEK, which counts from SUNDAY = 1, so updateDate indexes this
     * array with DAY_OF_WEEK minus one.
     */
    public String[] weekdayNames = {
            "SUN", "MON", "TUE",
            "WED", "THU", "FRI",
            "SAT"
    };

    /**
     * The order of steps matters. fontLoader and context must exist before initPaints, which uses
     * both. initPaints first runs with radius 800, then updateLayout halves the radius to 400 and,
     * because 800 differs from lastRadius, runs initPaints again. The background therefore ends at
     * 400 by 400 pixels.
     */
    public SmartClockPreview(Context context) {
        super(context);
        PreferenceManager.getDefaultSharedPreferences(context);
        this.fontLoader = new FontsForDigitalClocks();
        this.context = context;

        initPaints();
        updateLayout(centerX, centerY, radius);

    }

    /**
     * Constructor used when the view is inflated from a layout. It follows the same setup sequence
     * as the single-argument constructor.
     */
    public SmartClockPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreferenceManager.getDefaultSharedPreferences(context);
        this.fontLoader = new FontsForDigitalClocks();
        this.context = context;

        initPaints();
        updateLayout(centerX, centerY, radius);
    }

    /**
     * A style change must rebuild the paints, because colors, typefaces and the background all
     * come from the initPaints switch. Each call decodes and scales a drawable and loads fonts
     * again, then schedules a redraw.
     */
    public void setTextClockPosition(int position) {
        this.textClockPosition = position;
        initPaints();
        invalidate();
    }

    /**
     * Resets every paint to its default color and centered, anti-aliased text, then applies the
     * overrides for the current style. The background is scaled to the current radius, so call
     * this again after the radius changes.
     */
    public void initPaints() {

        // Refreshed here as well as in drawClock; drawClock takes its own instance and does not
        // rely on this one.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        // Every text paint uses Paint.Align.CENTER, so drawText positions in drawClock name the
        // middle of each string rather than its left edge.
        dayPaint = new TextPaint();
        dayPaint.setColor(textColor);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setAntiAlias(true);

        datePaint = new TextPaint();
        datePaint.setColor(textColor);
        datePaint.setTextAlign(Paint.Align.CENTER);
        datePaint.setAntiAlias(true);

        monthPaint = new TextPaint();
        monthPaint.setColor(textColor);
        monthPaint.setTextAlign(Paint.Align.CENTER);
        monthPaint.setAntiAlias(true);

        hourPaint = new TextPaint();
        hourPaint.setColor(textColor);
        hourPaint.setTextAlign(Paint.Align.CENTER);
        hourPaint.setAntiAlias(true);

        minutePaint = new TextPaint();
        // Yellow is only the fallback; styles 0 to 10 each assign their own minute and accent
        // colors below.
        minutePaint.setColor(Color.YELLOW);
        minutePaint.setTextAlign(Paint.Align.CENTER);
        minutePaint.setAntiAlias(true);

        accentPaint = new TextPaint();
        accentPaint.setColor(Color.YELLOW);
        accentPaint.setTextAlign(Paint.Align.CENTER);
        accentPaint.setAntiAlias(true);
        // Bitmap.createScaledBitmap rejects a width or height of zero or less, so a non-positive
        // radius is raised to 10 before any branch scales the background.
        if (radius <= 0) {
            radius = 10;
        }


        // Every branch sets the minute and accent colors, decodes one drawable, scales it to a
        // radius-by-radius square and assigns typefaces. Source order does not matter: case 6
        // appears before case 5.
        switch (textClockPosition) {
            case 0:

                minutePaint.setColor(Color.parseColor("#62CEFF"));
                accentPaint.setColor(Color.parseColor("#62CEFF"));
                // The drawable is decoded at full size and then stretched to a square, so its
                // original aspect ratio is not kept.
                Bitmap solarPatternBitmap0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_11);
                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap0, radius, radius, true);
                FontLoader.applyFont(this, "rubik_variablefont_wght.ttf", dayPaint);
                FontLoader.applyFont(this, "rubik_variablefont_wght.ttf", datePaint);
                FontLoader.applyFont(this, "rubik_variablefont_wght.ttf", monthPaint);
                FontLoader.applyFont(this, "open_sans_regular.ttf", hourPaint);
                FontLoader.applyFont(this, "open_sans_regular.ttf", minutePaint);
                FontLoader.applyFont(this, "open_sans_regular.ttf", accentPaint);
                // Only style 0 sets a stroke width, at 2% of radius (8 pixels at radius 400).
                // Other styles keep the paint's default width.
                accentPaint.setStrokeWidth((float) (radius * 0.02));
                break;
            case 1:
                minutePaint.setColor(Color.parseColor("#D7AA0B"));
                accentPaint.setColor(Color.parseColor("#D7AA0B"));

                Bitmap solarPatternBitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_5);
                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap1, radius, radius, true);
                // Typefaces here come from fontLoader by index; styles 1, 3 and 4 use indexes 6
                // and 7, and style 5 uses index 3.
                dayPaint.setTypeface(fontLoader.set_fonts_list(context, 6));
                datePaint.setTypeface(fontLoader.set_fonts_list(context, 7));
                monthPaint.setTypeface(fontLoader.set_fonts_list(context, 7));
                FontLoader.applyFont(this, "rubik_variablefont_wght.ttf", hourPaint);
                // Typeface.createFromAsset loads the font file from the app's assets on every call
                // and throws if the named asset is absent.
                minutePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));
                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));
                break;
            case 2:
                minutePaint.setColor(Color.parseColor("#FEFE5E"));
                accentPaint.setColor(Color.parseColor("#FEFE5E"));
                Bitmap solarPatternBitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_2);
                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap2, radius, radius, true);
                FontLoader.applyFont(this, "italicfont.ttf", dayPaint);
                FontLoader.applyFont(this, "italicfont.ttf", datePaint);
                FontLoader.applyFont(this, "italicfont.ttf", monthPaint);
                FontLoader.applyFont(this, "italicfont.ttf", hourPaint);
                FontLoader.applyFont(this, "italicfont.ttf", minutePaint);
                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "italicfont.ttf"));

                break;
            case 3:
                minutePaint.setColor(Color.parseColor("#62CEFF"));
                accentPaint.setColor(Color.parseColor("#62CEFF"));

                Bitmap solarPatternBitmap3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_7);
                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap3, radius, radius, true);
                FontLoader.applyFont(this, "pathwaygothicone_regular.ttf", dayPaint);
                datePaint.setTypeface(fontLoader.set_fonts_list(context, 7));
                monthPaint.setTypeface(fontLoader.set_fonts_list(context, 7));
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", hourPaint);
                minutePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "oswald_variable_font_wght.ttf"));
                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));

                break;
            case 4:
                minutePaint.setColor(Color.parseColor("#00F5FA"));
                accentPaint.setColor(Color.parseColor("#00F5FA"));

                Bitmap solarPatternBitmap4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_9);
                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap4, radius, radius, true);
                dayPaint.setTypeface(fontLoader.set_fonts_list(context, 6));
                datePaint.setTypeface(fontLoader.set_fonts_list(context, 7));
                monthPaint.setTypeface(fontLoader.set_fonts_list(context, 7));
                hourPaint.setTypeface(fontLoader.set_fonts_list(context, 6));
                minutePaint.setTypeface(fontLoader.set_fonts_list(context, 7));
                accentPaint.setTypeface(fontLoader.set_fonts_list(context, 7));
                break;
            case 6:
                // Styles 6 to 10 also override the hour color; styles 0 to 5 leave it at
                // textColor.
                hourPaint.setColor(Color.parseColor("#E1E1E1"));
                minutePaint.setColor(Color.parseColor("#FAE9A2"));
                accentPaint.setColor(Color.parseColor("#FAE9A2"));
                Bitmap solarPatternBitmap6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_3);
                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap6, radius, radius, true);

                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", dayPaint);
                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", datePaint);
                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", monthPaint);
                hourPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "THECHAMP-Gradient.otf"));
                FontLoader.applyFont(this, "THECHAMP-Gradient.otf", minutePaint);
                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "THECHAMP-Gradient.otf"));
                break;
            case 5:
                minutePaint.setColor(Color.parseColor("#FAE9A2"));
                accentPaint.setColor(Color.parseColor("#FAE9A2"));
                Bitmap solarPatternBitmap5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_10);
                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap5, radius, radius, true);
                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", dayPaint);
                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", datePaint);
                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", monthPaint);

                hourPaint.setTypeface(fontLoader.set_fonts_list(context, 3));
                minutePaint.setTypeface(fontLoader.set_fonts_list(context, 3));
                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));
                break;

            case 7:


                hourPaint.setColor(Color.parseColor("#060D29"));
                minutePaint.setColor(Color.parseColor("#FD75D9"));
                accentPaint.setColor(Color.parseColor("#FD75D9"));

                // Style 7 draws its day, date and month texts in black, overriding the default
                // white.
                dayPaint.setColor(Color.parseColor("#000000"));
                datePaint.setColor(Color.parseColor("#000000"));
                monthPaint.setColor(Color.parseColor("#000000"));


                Bitmap solarPatternBitmap7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_1);

                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap7, radius, radius, true);
                FontLoader.applyFont(this, "italicfont.ttf", dayPaint);
                FontLoader.applyFont(this, "italicfont.ttf", datePaint);
                FontLoader.applyFont(this, "italicfont.ttf", monthPaint);
                FontLoader.applyFont(this, "italicfont.ttf", hourPaint);
                FontLoader.applyFont(this, "italicfont.ttf", minutePaint);

                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "italicfont.ttf"));
                break;

            case 8:


                hourPaint.setColor(Color.parseColor("#010193"));
                minutePaint.setColor(Color.parseColor("#7C0CD7"));
                // In style 8, unlike most styles, the accent color differs from the minute color.
                accentPaint.setColor(Color.parseColor("#FD75D9"));

                dayPaint.setColor(Color.parseColor("#000000"));
                datePaint.setColor(Color.parseColor("#000000"));
                monthPaint.setColor(Color.parseColor("#000000"));


                Bitmap solarPatternBitmap8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_12);

                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap8, radius, radius, true);
                FontLoader.applyFont(this, "italicfont.ttf", dayPaint);
                FontLoader.applyFont(this, "italicfont.ttf", datePaint);
                FontLoader.applyFont(this, "italicfont.ttf", monthPaint);
                FontLoader.applyFont(this, "italicfont.ttf", hourPaint);
                FontLoader.applyFont(this, "italicfont.ttf", minutePaint);

                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "italicfont.ttf"));
                break;

            case 9:


                hourPaint.setColor(Color.parseColor("#FFFFFF"));
                minutePaint.setColor(Color.parseColor("#D0D42E"));
                accentPaint.setColor(Color.parseColor("#FFFFFF"));

                // Style 9 gives the weekday a different color from the date and month paints.
                dayPaint.setColor(Color.parseColor("#E50163"));
                datePaint.setColor(Color.parseColor("#FF017B"));
                monthPaint.setColor(Color.parseColor("#FF017B"));


                Bitmap solarPatternBitmap9 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_15);

                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap9, radius, radius, true);
                FontLoader.applyFont(this, "bigshoulders_stencil_display_regular.ttf", dayPaint);
                FontLoader.applyFont(this, "bigshoulders_stencil_display_regular.ttf", datePaint);
                FontLoader.applyFont(this, "bigshoulders_stencil_display_regular.ttf", monthPaint);

                hourPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "bigshoulders_stencil_display_regular.ttf"));
                FontLoader.applyFont(this, "bigshoulders_stencil_display_regular.ttf", minutePaint);
                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "bigshoulders_stencil_display_regular.ttf"));
                break;

            case 10:


                hourPaint.setColor(Color.parseColor("#FFFFFF"));
                minutePaint.setColor(Color.parseColor("#FFFFFF"));
                accentPaint.setColor(Color.parseColor("#FFFFFF"));

                dayPaint.setColor(Color.parseColor("#262626"));
                datePaint.setColor(Color.parseColor("#262626"));
                monthPaint.setColor(Color.parseColor("#262626"));


                // Style 10 reuses the same drawable as style 0 but a different color scheme and
                // font.
                Bitmap solarPatternBitmap10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.base_11);

                backgroundBitmap = Bitmap.createScaledBitmap(solarPatternBitmap10, radius, radius, true);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", dayPaint);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", datePaint);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", monthPaint);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", hourPaint);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", minutePaint);

                accentPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "oswald_variable_font_wght.ttf"));
                break;
            // An unknown position leaves the paints at their defaults and keeps the previous
            // backgroundBitmap, which is still null if no styled branch has run.
            default:
                break;
        }
    }

    /**
     * Fills dayOfMonth, monthName and weekdayName from the current time. drawClock calls it once
     * per draw, inside each style branch.
     */
    public final void updateDate() {
        Date currentDate = Calendar.getInstance().getTime();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(currentDate);
        // The pattern yields year, abbreviated month and two-digit day joined by hyphens, with the
        // month name taken from the default locale. After the split, index 1 is the month and
        // index 2 is the day; the seventh of a month gives "07".
        String monthDay = new SimpleDateFormat("yyyy-MMM-dd").format(currentDate);
        String[] parts = monthDay.split("-");
        dayOfMonth = parts[2];
        // Upper-casing makes the month match the capitalized weekday abbreviations, so a month
        // formatted as "Mar" becomes "MAR".
        monthName = parts[1].toUpperCase();
        int todayInt = todayCalendar.get(Calendar.DAY_OF_WEEK);
        weekdayName = weekdayNames[todayInt - 1]; // day_of_week is 1-based (1=Sunday)
    }


    /**
     * Stores the center and half of the given size. For example, updateLayout(540, 960, 1080)
     * gives radius 540, a 540-pixel square background, and an hour size of 108 in style 0.
     */
    public void updateLayout(float centerX, float centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        // The stored value is half the argument, so passing getRadius() back in halves it again
        // (400 becomes 200).
        this.radius = radius / 2;

        // The test uses the argument, not the halved field. Since lastRadius stays -1, initPaints
        // runs on every call unless -1 is passed.
        if (radius != lastRadius) {
            initPaints();  // rebuild paints, fonts and background
        }

        // Only schedules onDraw; nothing in this class redraws on a timer, so the displayed time
        // advances only when something invalidates the view.
        invalidate();  // trigger redraw
    }

    /**
     * Draws the background, then formats the current time and lets the style branch size and place
     * every text. Each branch calls updateDate before drawing the date parts.
     */
    public final void drawClock(Canvas canvas) {
        // clear
        canvas.drawColor(Color.TRANSPARENT);
        // The bitmap has side radius, so offsetting by half of it centers the image on the center
        // point. With center (200, 200) and radius 400, it is drawn at (0, 0).
        if (backgroundBitmap != null) {
            float left = centerX - radius / 2f;
            float top = centerY - radius / 2f;
            canvas.drawBitmap(backgroundBitmap, left, top, null);
        }
        // A new instance on each draw gives the time at the moment of drawing, not at the last
        // initPaints.
        calendar = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field (0 to 11), so 15:05 yields hour 3 and text "03".
        hour = calendar.get(Calendar.HOUR);
        hourText = hour + "";
        minute = calendar.get(Calendar.MINUTE);
        minuteText = minute + "";
        if (hour == 0)
            hourText = "12";
        // For hour 0 this padding overwrites the "12" set just above with "00". The second
        // hour-zero check below is what finally shows "12" at midnight and noon; hours 1 to 9
        // become "01" to "09".
        if (hour < 10)
            hourText = "0" + hour;
        if (minute < 10)
            minuteText = "0" + minute;
        if (minute < 10)
            minuteText = "0" + minute;
        // Restores "12" after the padding step has turned hour zero into "00".
        if (hour == 0)
            hourText = "12";

        // Each style recomputes text sizes and anchor points on every draw, so a radius change
        // takes effect on the next frame. Only the background needs initPaints.
        switch (textClockPosition) {
            case 0:
                // At radius 400, the hour and minute draw at size 80 here, and the date texts at
                // 32 further down.
                minutePaint.setTextSize((float) (radius * 0.2));
                hourPaint.setTextSize((float) (radius * 0.2));
                // The hour X and the minute X both come from the same CircleMath.share value with
                // fraction 0.16. Changing the spacing means changing both calls, while the colon
                // stays at centerX.
                hourX = (float) (centerX - CircleMath.share(radius, centerX, radius, 0.16));
                hourY = centerY;
                colonX = centerX;
                colonY = (float) CircleMath.minusShare(radius, centerY, radius, 0.02, centerY);
                minuteX = (float) CircleMath.offset(radius, centerX, centerX, CircleMath.share(radius, centerX, radius, 0.16));
                minuteY = centerY;


                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(":", colonX, colonY, minutePaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);

                // Called after the time is drawn but before the date texts, so the weekday, day
                // and month strings are current for this frame.
                updateDate();

                dayPaint.setTextSize((float) (radius * 0.08));
                datePaint.setTextSize((float) (radius * 0.08));
                monthPaint.setTextSize((float) (radius * 0.08));


                // Weekday, day of month and month are drawn in one row 12% of radius below center
                // (48 pixels at radius 400).
                canvas.drawText(weekdayName, (float) CircleMath.minusShare(radius, centerY, radius, 0.18, centerX), (float) (centerY + radius * 0.12), dayPaint);
                canvas.drawText(dayOfMonth, centerX, (float) CircleMath.plusShare(radius, centerY, radius, 0.12, centerY), datePaint);
                canvas.drawText(monthName, (float) CircleMath.plusShare(radius, centerY, radius, 0.17, centerX), (float) (centerY + radius * 0.12), monthPaint);
                break;
            case 1:
                minutePaint.setTextSize((float) (radius * 0.13));
                hourPaint.setTextSize((float) (radius * 0.22));
                accentPaint.setTextSize((float) (radius * 0.04));
                hourX = (float) (centerX - CircleMath.share(radius, centerX, radius, 0.1));
                hourY = (float) CircleMath.plusShare(radius, centerY, radius, 0.05, centerY);
                minuteX = (float) CircleMath.plusShare(radius, centerX, radius, 0.11, centerX);
                minuteY = (float) CircleMath.plusShare(radius, centerY, radius, 0.0, centerY);
                colonX = (float) CircleMath.offset(radius, centerX, centerX, CircleMath.share(radius, centerX, radius, 0.1));
                colonY = (float) CircleMath.plusShare(radius, centerY, radius, 0.06, centerY);
                // AM or PM is read from the same calendar as the hour and drawn with accentPaint
                // at the colon coordinates computed above.
                int amPm = calendar.get(Calendar.AM_PM);
                String amPmText = (amPm == Calendar.AM) ? "AM" : "PM";
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(amPmText, colonX, colonY, accentPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);


                updateDate();

                dayPaint.setTextSize((float) (radius * 0.05));
                datePaint.setTextSize((float) (radius * 0.07));
                monthPaint.setTextSize((float) (radius * 0.05));

                canvas.drawText(weekdayName, (float) CircleMath.minusShare(radius, centerY, radius, 0.07, minuteX), (float) (centerY + radius * 0.13), dayPaint);
                canvas.drawText(dayOfMonth, (float) CircleMath.plusShare(radius, centerY, radius, 0.05, minuteX), (float) (centerY + radius * 0.13), datePaint);
                // The battery level is queried from the system service on every draw of this style
                // and printed as a percentage using monthPaint.
                BatteryManager bmRegular = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                canvas.drawText(bmRegular.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%", centerX, (float) (centerY + radius * 0.25), monthPaint);

                break;
            case 2:
                // Style 2 stacks the hour above the minute in a single column at centerX. At
                // radius 400, both are sized 108.
                hourPaint.setTextSize((float) (radius * 0.27));
                minutePaint.setTextSize((float) (radius * 0.27));
                accentPaint.setTextSize((float) (radius * 0.07));
                hourX = centerX;
                hourY = (float) CircleMath.minusShare(radius, centerY, radius, 0.11, centerY);
                minuteX = centerX;
                minuteY = (float) CircleMath.plusShare(radius, centerY, radius, 0.13, centerY);
                colonX = (float) CircleMath.plusShare(radius, centerX, radius, 0.2, centerX);
                colonY = (float) CircleMath.plusShare(radius, centerY, radius, 0.05, centerY);
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);


                updateDate();

                dayPaint.setTextSize((float) (radius * 0.07));
                datePaint.setTextSize((float) (radius * 0.07));
                monthPaint.setTextSize((float) (radius * 0.07));

                canvas.drawText(weekdayName, (float) CircleMath.minusShare(radius, centerY, radius, 0.11, centerX), (float) (centerY + radius * 0.23), dayPaint);
                canvas.drawText(dayOfMonth, (float) CircleMath.minusShare(radius, centerY, radius, 0, centerX), (float) (centerY + radius * 0.23), datePaint);
                canvas.drawText(monthName, (float) CircleMath.plusShare(radius, centerY, radius, 0.1, centerX), (float) (centerY + radius * 0.23), monthPaint);
                break;
            case 3:

                minutePaint.setTextSize((float) (radius * 0.23));
                hourPaint.setTextSize((float) (radius * 0.38));

                accentPaint.setTextSize((float) (radius * 0.07));
                // Styles 3 and 7 use identical anchor formulas. They differ only in minute size
                // (0.23 versus 0.24 of radius) and in the fonts and colors from initPaints.
                hourX = (float) CircleMath.minusShare(radius, centerX, radius, 0.01, centerX);
                hourY = (float) CircleMath.plusShare(radius, centerY, radius, 0.05, centerY);
                minuteX = (float) CircleMath.plusShare(radius, centerX, radius, 0.27, centerX);
                minuteY = (float) CircleMath.plusShare(radius, centerY, radius, 0.19, centerY);
                colonX = (float) CircleMath.plusShare(radius, minuteX, radius, 0.2, minuteX);
                colonY = hourY;
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);


                updateDate();

                dayPaint.setTextSize((float) (radius * 0.12));
                datePaint.setTextSize((float) (radius * 0.07));
                monthPaint.setTextSize((float) (radius * 0.07));

                canvas.drawText(weekdayName, (float) CircleMath.plusShare(radius, centerY, radius, 0.06, centerX), (float) (centerY + radius * 0.18), dayPaint);


                break;
            case 4:
                minutePaint.setTextSize((float) (radius * 0.15));
                hourPaint.setTextSize((float) (radius * 0.15));
                hourX = (float) (centerX - CircleMath.share(radius, centerX, radius, 0.14));
                hourY = (float) CircleMath.minusShare(radius, centerY, radius, 0.05, centerY);
                colonX = centerX;
                colonY = (float) CircleMath.minusShare(radius, centerY, radius, 0.06, centerY);
                minuteX = (float) CircleMath.offset(radius, centerX, centerX, CircleMath.share(radius, centerX, radius, 0.14));
                minuteY = hourY;


                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(":", colonX, colonY, minutePaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);

                updateDate();


                // Draws a horizontal line through the center, spanning the CircleMath share at
                // fraction 0.4 on each side. Style 4 sets no stroke width, so the line uses the
                // paint's default width.
                canvas.drawLine((float) (centerX - CircleMath.share(radius, centerX, radius, 0.4)), centerY, (float) (centerX + CircleMath.share(radius, centerX, radius, 0.4)), centerY, accentPaint);

                dayPaint.setTextSize((float) (radius * 0.07));
                datePaint.setTextSize((float) (radius * 0.07));
                monthPaint.setTextSize((float) (radius * 0.06));

                canvas.drawText(weekdayName, (float) CircleMath.minusShare(radius, centerY, radius, 0.06, centerX), (float) (centerY + radius * 0.09), dayPaint);
                canvas.drawText(dayOfMonth, (float) CircleMath.plusShare(radius, centerY, radius, 0.08, centerX), (float) (centerY + radius * 0.09), datePaint);
                canvas.drawText(monthName, centerX, (float) CircleMath.plusShare(radius, centerY, radius, 0.17, centerY), monthPaint);
                BatteryManager bmRegularmonstser = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                int mnstb = bmRegularmonstser.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // This changes monthPaint during drawing and is not undone. Whatever it sets
                // carries into the next frame, where the month name above is drawn with the same
                // paint.
                FontLoader.applyFont(this, "DIN Condensed Bold.ttf", monthPaint);
                canvas.drawText(mnstb + "%", centerX, (float) (centerY + radius * 0.25), monthPaint);
                break;
            // The layout matches style 3; only the minute text size differs.
            case 7:

                minutePaint.setTextSize((float) (radius * 0.24));
                hourPaint.setTextSize((float) (radius * 0.38));

                accentPaint.setTextSize((float) (radius * 0.07));
                hourX = (float) CircleMath.minusShare(radius, centerX, radius, 0.01, centerX);
                hourY = (float) CircleMath.plusShare(radius, centerY, radius, 0.05, centerY);
                minuteX = (float) CircleMath.plusShare(radius, centerX, radius, 0.27, centerX);
                minuteY = (float) CircleMath.plusShare(radius, centerY, radius, 0.19, centerY);
                colonX = (float) CircleMath.plusShare(radius, minuteX, radius, 0.2, minuteX);
                colonY = hourY;
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);


                updateDate();

                dayPaint.setTextSize((float) (radius * 0.12));
                datePaint.setTextSize((float) (radius * 0.07));
                monthPaint.setTextSize((float) (radius * 0.07));

                canvas.drawText(weekdayName, (float) CircleMath.plusShare(radius, centerY, radius, 0.06, centerX), (float) (centerY + radius * 0.18), dayPaint);
                break;

            // Style 8 places the hour left of center and the minute at centerX, lower down; only
            // the weekday is drawn from the date parts.
            case 8:

                minutePaint.setTextSize((float) (radius * 0.24));
                hourPaint.setTextSize((float) (radius * 0.35));

                accentPaint.setTextSize((float) (radius * 0.07));
                hourX = (float) CircleMath.minusShare(radius, centerX, radius, 0.25, centerX);
                hourY = (float) CircleMath.plusShare(radius, centerY, radius, 0.08, centerY);
                minuteX = (float) CircleMath.minusShare(radius, centerX, radius, 0.0, centerX);
                minuteY = (float) CircleMath.plusShare(radius, centerY, radius, 0.19, centerY);
                colonX = (float) CircleMath.plusShare(radius, minuteX, radius, 0.2, minuteX);
                colonY = (float) CircleMath.plusShare(radius, centerY, radius, 0.05, centerY);
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);


                updateDate();

                dayPaint.setTextSize((float) (radius * 0.12));
                datePaint.setTextSize((float) (radius * 0.07));
                monthPaint.setTextSize((float) (radius * 0.07));

                canvas.drawText(weekdayName, (float) CircleMath.minusShare(radius, centerY, radius, 0.06, centerX), (float) (centerY + radius * 0.35), dayPaint);
                break;


            // Style 6 puts a large hour left of center and a smaller minute below and to the
            // right. The weekday and day of month are stacked on the left.
            case 6:
                hourPaint.setTextSize((float) (radius * 0.32));
                minutePaint.setTextSize((float) (radius * 0.17));
                accentPaint.setTextSize((float) (radius * 0.07));
                hourX = (float) CircleMath.minusShare(radius, centerX, radius, 0.1, centerX);
                hourY = centerY;
                minuteX = (float) CircleMath.plusShare(radius, centerX, radius, 0.08, centerX);
                minuteY = (float) CircleMath.plusShare(radius, centerY, radius, 0.18, centerY);
                colonX = (float) (minuteX + CircleMath.share(radius, minuteX, radius, 0.2));
                colonY = (float) CircleMath.offset(radius, centerY, centerY, CircleMath.share(radius, minuteX, radius, 0.2));
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);

                updateDate();

                dayPaint.setTextSize((float) (radius * 0.07));
                datePaint.setTextSize((float) (radius * 0.07));
                monthPaint.setTextSize((float) (radius * 0.07));


                canvas.drawText(weekdayName, (float) CircleMath.minusShare(radius, centerY, radius, 0.13, centerX), (float) (centerY + radius * 0.08), dayPaint);
                canvas.drawText(dayOfMonth, (float) CircleMath.minusShare(radius, centerY, radius, 0.13, centerX), (float) (centerY + radius * 0.17), datePaint);
                BatteryManager bm9 = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                int b9 = bm9.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // As in style 4, the monthPaint change persists across frames.
                FontLoader.applyFont(this, "DIN Condensed Bold.ttf", monthPaint);

                // The battery text sits on the center line, 13% of radius to the right (52 pixels
                // at radius 400).
                canvas.drawText(b9 + "%", (float) (centerX + 0.13 * radius), (float) (centerY - radius * 0.0), monthPaint);
                break;

            // The geometry matches style 6, except that the hour is centered exactly on the center
            // point, it is smaller (0.27 of radius), and no battery text is drawn.
            case 5:
                hourPaint.setTextSize((float) (radius * 0.27));
                minutePaint.setTextSize((float) (radius * 0.17));
                accentPaint.setTextSize((float) (radius * 0.07));
                hourX = centerX;
                hourY = centerY;
                minuteX = (float) CircleMath.plusShare(radius, centerX, radius, 0.08, centerX);
                minuteY = (float) CircleMath.plusShare(radius, centerY, radius, 0.18, centerY);
                colonX = (float) (minuteX + CircleMath.share(radius, minuteX, radius, 0.2));
                colonY = (float) CircleMath.offset(radius, centerY, centerY, CircleMath.share(radius, minuteX, radius, 0.2));
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);

                updateDate();

                dayPaint.setTextSize((float) (radius * 0.07));
                datePaint.setTextSize((float) (radius * 0.07));
                monthPaint.setTextSize((float) (radius * 0.07));


                canvas.drawText(weekdayName, (float) CircleMath.minusShare(radius, centerY, radius, 0.13, centerX), (float) (centerY + radius * 0.08), dayPaint);
                canvas.drawText(dayOfMonth, (float) CircleMath.minusShare(radius, centerY, radius, 0.13, centerX), (float) (centerY + radius * 0.17), datePaint);
                break;

            // Style 9 stacks hour and minute in one column right of center, both above the center
            // line. The weekday and day of month form a second column further right.
            case 9:
                hourPaint.setTextSize((float) (radius * 0.2));
                minutePaint.setTextSize((float) (radius * 0.2));
                accentPaint.setTextSize((float) (radius * 0.07));
                hourX = (float) CircleMath.plusShare(radius, centerX, radius, 0.15, centerX);
                hourY = (float) CircleMath.minusShare(radius, centerY, radius, 0.24, centerY);
                minuteX = hourX;
                minuteY = (float) CircleMath.minusShare(radius, centerY, radius, 0.03, centerY);
                colonX = (float) CircleMath.plusShare(radius, hourX, radius, 0.2, hourX);
                colonY = (float) CircleMath.plusShare(radius, centerY, radius, 0.05, centerY);
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);

                updateDate();

                dayPaint.setTextSize((float) (radius * 0.1));
                datePaint.setTextSize((float) (radius * 0.1));
                monthPaint.setTextSize((float) (radius * 0.1));

                // At radius 400, the weekday baseline is 12 pixels above center and the day's
                // baseline is 56 above, so the day sits above the weekday.
                canvas.drawText(weekdayName, (float) CircleMath.plusShare(radius, centerY, radius, 0.34, centerX), (float) (centerY - radius * 0.03), dayPaint);
                canvas.drawText(dayOfMonth, (float) CircleMath.plusShare(radius, centerY, radius, 0.34, centerX), (float) (centerY - radius * 0.14), datePaint);
                break;

            // Style 10 draws the hour and minute in one column offset right of center by the
            // CircleMath share at fraction 0.2.
            case 10:
                hourPaint.setTextSize((float) (radius * 0.15));
                minutePaint.setTextSize((float) (radius * 0.15));
                accentPaint.setTextSize((float) (radius * 0.07));
                hourX = (float) (centerX + CircleMath.share(radius, centerX, radius, 0.2));
                hourY = (float) CircleMath.minusShare(radius, centerY, radius, 0.01, centerY);
                minuteX = hourX;
                minuteY = (float) CircleMath.plusShare(radius, centerY, radius, 0.15, centerY);
                colonX = (float) CircleMath.offset(radius, hourX, hourX, CircleMath.share(radius, centerX, radius, 0.2));
                colonY = (float) CircleMath.plusShare(radius, centerY, radius, 0.05, centerY);
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);

                updateDate();

                dayPaint.setTextSize((float) (radius * 0.1));
                datePaint.setTextSize((float) (radius * 0.1));
                monthPaint.setTextSize((float) (radius * 0.1));
                break;
        }

    }


    /**
     * Everything visible comes from drawClock; the superclass call runs first, in the usual View
     * order.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawClock(canvas);
    }

    /**
     * Returns the halved value stored by updateLayout, not the size that was passed to it.
     */
    public int getRadius() {
        return radius;
    }

    /**
     * Unlike updateLayout, this stores the value unhalved and neither rebuilds the paints nor
     * invalidates. The background keeps its old size until initPaints runs again, while text sizes
     * follow the new value on the next draw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Returns the style index used by both switches.
     */
    public int getTextClockPosition() {
        return textClockPosition;
    }


}
