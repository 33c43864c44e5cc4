/*
 * Draws a digital clock preview as a custom View: hour, minute, a colon or AM/PM marker, and
 * weekday, day and month text, in one of ten styles picked by textClockPosition (0 to 9).
 * setupPaints builds six centred, anti-aliased TextPaints, colours them and picks each one's
 * typeface for the current style. onDraw reads the time on every draw, zero-pads it, sizes text as
 * fractions of halfSize and places it around (centerX, centerY) through CircleMath, and calls
 * updateDate for the date strings. setLayoutSize and setTextClockPosition change the shared fields
 * and invalidate the view. Any other style value keeps default typefaces and draws no text.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.viewUtils;

import util.FontLoader;
import calc.CircleMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.FontsForDigitalClocks;

public class TextClockPreview extends View {
    public Context context;
    public Calendar calendar;
    public Paint minutePaint;
    public Paint hourPaint;
    public Paint amPmPaint;
    /**
     * Starting centre and size that each constructor passes to setLayoutSize; with the size
     * halved, the layout begins at centre (250, 100) with halfSize 440.
     */
    public float centerX = 250.0F;
    public float centerY = 100.0F;
    public int halfSize = 880;
    /**
     * Hour on the 12-hour scale (0 to 11) from Calendar field 10, overwritten on every draw along
     * with the text and coordinate fields below it.
     */
    public int hour;
    public String hourText;
    /**
     * Drawing coordinates are recomputed in onDraw for the active style; they are fields only so
     * that later steps in the same case can build on earlier ones, such as amPmX derived from
     * minuteX.
     */
    public float hourX;
    public float hourY;
    public int minute;
    public String minuteText;
    public float minuteX;
    public float minuteY;
    public FontsForDigitalClocks fontLoader;
    public float amPmX;
    public float amPmY;
    /**
     * Packed colour ints that setupPaints copies into the paints once; changing either field later
     * has no visible effect until setupPaints runs again, for example through
     * setTextClockPosition.
     */
    public int textColor = -1;
    public int accentColor = -256;
    /**
     * Style index read by both switch statements; the default of 9 selects the stencil-font
     * layout.
     */
    public int textClockPosition = 9;

    /**
     * Placeholders shown until the first updateDate call replaces them.
     */
    public String dayText = "";
    public String monthText = "MM";
    public String weekdayText = "DD";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so slot 0 is Sunday; these names stay in English
     * whatever the device locale.
     */
    public String[] weekdayNames = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    public Paint dayOfMonthPaint;

    public Paint monthPaint;

    public Paint weekdayPaint;

    /**
     * The order matters here: fontLoader and context must be assigned before setupPaints, which
     * reads both for typefaces, and setLayoutSize comes last so halfSize is 440 before the first
     * draw.
     */
    public TextClockPreview(Context context) {
        super(context);
        PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        this.fontLoader = new FontsForDigitalClocks();
        setupPaints();
        setLayoutSize(centerX, centerY, halfSize);
    }

    /**
     * Layout-inflation constructor; it runs the same steps in the same order as the
     * single-argument one, and the attribute set is only passed on to View.
     */
    public TextClockPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        this.fontLoader = new FontsForDigitalClocks();
        setupPaints();
        setLayoutSize(centerX, centerY, halfSize);
    }

    /**
     * Builds all paints from scratch, so calling it again discards any size or typeface set
     * earlier; onDraw later sets only text sizes, so typeface and colour choices live here alone.
     */
    public void setupPaints() {
        this.calendar = Calendar.getInstance();
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        this.weekdayPaint = new TextPaint();
        // Every paint uses centre alignment, so each X passed to drawText in onDraw is the middle
        // of the text rather than its left edge.
        this.weekdayPaint.setTextAlign(Paint.Align.CENTER);
        this.weekdayPaint.setAntiAlias(true);

        this.dayOfMonthPaint = new TextPaint();
        this.dayOfMonthPaint.setTextAlign(Paint.Align.CENTER);
        this.dayOfMonthPaint.setAntiAlias(true);

        this.monthPaint = new TextPaint();
        this.monthPaint.setTextAlign(Paint.Align.CENTER);
        this.monthPaint.setAntiAlias(true);

        this.hourPaint = new TextPaint();
        this.hourPaint.setTextAlign(Paint.Align.CENTER);
        this.hourPaint.setAntiAlias(true);
        this.minutePaint = new TextPaint();
        this.minutePaint.setTextAlign(Paint.Align.CENTER);
        this.minutePaint.setAntiAlias(true);
        this.amPmPaint = new TextPaint();
        this.amPmPaint.setTextAlign(Paint.Align.CENTER);
        this.amPmPaint.setAntiAlias(true);
        // Base colours are set before the switch so that cases 7 and 8 can override the weekday
        // colour afterwards and keep the accent colour.
        this.hourPaint.setColor(this.textColor);
        this.minutePaint.setColor(this.accentColor);
        this.amPmPaint.setColor(this.accentColor);
        this.weekdayPaint.setColor(this.textColor);
        this.dayOfMonthPaint.setColor(this.textColor);
        this.monthPaint.setColor(this.textColor);
        // Each case returns right after assigning typefaces; the two loading paths are
        // fontLoader.set_fonts_list with the numbers shown and asset files by name, through
        // FontLoader.applyFont or Typeface.createFromAsset.
        switch (this.textClockPosition) {
            case 0:
                this.weekdayPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 6));
                this.dayOfMonthPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 7));
                this.monthPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 7));
                this.hourPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 6));
                this.minutePaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 7));
                this.amPmPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 7));
                return;
            // Typeface.createFromAsset throws a RuntimeException when the named asset is missing,
            // and because setupPaints runs inside the constructors, a renamed font file would stop
            // the view from being created.
            case 1:
                this.weekdayPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 6));
                this.dayOfMonthPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 7));
                this.monthPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 7));
                FontLoader.applyFont(this, "rubik_variablefont_wght.ttf", this.hourPaint);
                this.minutePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));
                this.amPmPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));
                return;
            case 2:
                FontLoader.applyFont(this, "open_sans_bold.ttf", this.weekdayPaint);
                FontLoader.applyFont(this, "open_sans_bold.ttf", this.dayOfMonthPaint);
                FontLoader.applyFont(this, "open_sans_bold.ttf", this.monthPaint);
                FontLoader.applyFont(this, "tokarev.ttf", this.hourPaint);
                this.minutePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "tokarev.ttf"));
                this.amPmPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));
                return;
            case 3:
                FontLoader.applyFont(this, "pathwaygothicone_regular.ttf", this.weekdayPaint);
                this.dayOfMonthPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 7));
                this.monthPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 7));
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", this.hourPaint);
                this.minutePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "oswald_variable_font_wght.ttf"));
                this.amPmPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));
                return;
            // The stroke width of 12 on amPmPaint matters only for style 4, where onDraw uses
            // amPmPaint to draw the vertical divider line rather than any AM/PM text.
            case 4:
                FontLoader.applyFont(this, "rubik_variablefont_wght.ttf", this.weekdayPaint);
                FontLoader.applyFont(this, "rubik_variablefont_wght.ttf", this.dayOfMonthPaint);
                FontLoader.applyFont(this, "rubik_variablefont_wght.ttf", this.monthPaint);
                FontLoader.applyFont(this, "open_sans_regular.ttf", this.hourPaint);
                FontLoader.applyFont(this, "open_sans_regular.ttf", this.minutePaint);
                FontLoader.applyFont(this, "open_sans_regular.ttf", this.amPmPaint);
                this.amPmPaint.setStrokeWidth(12.0f);
                return;
            case 5:
                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", this.weekdayPaint);
                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", this.dayOfMonthPaint);
                FontLoader.applyFont(this, "jetbrains_mono_medium.ttf", this.monthPaint);
                this.hourPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 3));
                this.minutePaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 3));
                this.amPmPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "rubik_variablefont_wght.ttf"));
                return;
            // Style 6 takes every typeface from the same set_fonts_list entry, so all six paints
            // share one font.
            case 6:
                this.weekdayPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 1));
                this.dayOfMonthPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 1));
                this.monthPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 1));
                this.hourPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 1));
                this.minutePaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 1));
                this.amPmPaint.setTypeface(this.fontLoader.set_fonts_list(this.context, 1));
                return;
            // The weekday colour is switched to the accent colour here, after the base colours
            // were applied, so only the weekday differs from the other date text.
            case 7:
                this.weekdayPaint.setColor(this.accentColor);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", this.weekdayPaint);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", this.dayOfMonthPaint);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", this.monthPaint);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", this.hourPaint);
                FontLoader.applyFont(this, "oswald_variable_font_wght.ttf", this.minutePaint);
                this.amPmPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "oswald_variable_font_wght.ttf"));
                return;
            case 8:
                this.weekdayPaint.setColor(this.accentColor);
                this.weekdayPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "open_sans_light.ttf"));
                FontLoader.applyFont(this, "open_sans_light.ttf", this.dayOfMonthPaint);
                FontLoader.applyFont(this, "open_sans_light.ttf", this.monthPaint);
                FontLoader.applyFont(this, "open_sans_light.ttf", this.hourPaint);
                FontLoader.applyFont(this, "open_sans_light.ttf", this.minutePaint);
                this.amPmPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "open_sans_light.ttf"));
                return;
            case 9:
                this.weekdayPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "bigshoulders_stencil_display_regular.ttf"));
                FontLoader.applyFont(this, "bigshoulders_stencil_display_regular.ttf", this.dayOfMonthPaint);
                FontLoader.applyFont(this, "bigshoulders_stencil_display_regular.ttf", this.monthPaint);
                FontLoader.applyFont(this, "bigshoulders_stencil_display_regular.ttf", this.hourPaint);
                FontLoader.applyFont(this, "bigshoulders_stencil_display_regular.ttf", this.minutePaint);
                this.amPmPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "bigshoulders_stencil_display_regular.ttf"));
                return;
            // Any position outside 0 to 9 keeps the platform default typeface on every paint.
            default:
                return;
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0);
        // A fresh Calendar is fetched on each draw so the shown time is the time of this draw;
        // nothing in this class schedules further redraws, so the clock only advances when the
        // view is invalidated.
        this.calendar = Calendar.getInstance();
        this.hour = this.calendar.get(10);
        this.hourText = this.hour + "";
        this.minute = this.calendar.get(12);
        this.minuteText = this.minute + "";
        // The order of these checks decides the midnight and noon text: with hour 0 this line sets
        // "12", the padding below turns it into "00", and the later check restores "12"; hour 7
        // becomes "07" and hour 11 stays "11".
        if (this.hour == 0) {
            this.hourText = "12";
        }
        if (this.hour < 10) {
            this.hourText = "0" + this.hour;
        }
        // Minutes 0 to 9 are padded to two digits, so minute 5 is shown as "05".
        if (this.minute < 10) {
            this.minuteText = "0" + this.minute;
        }
        if (this.minute < 10) {
            this.minuteText = "0" + this.minute;
        }
        // Runs after the padding so that hour 0 finally reads "12" rather than "00".
        if (this.hour == 0) {
            this.hourText = "12";
        }
        // every position has its own layout, scaled by halfSize around the centre point
        double shift;
        switch (textClockPosition) {
            case 0:
                // Text sizes are fractions of halfSize, so the whole layout scales with it: with
                // the default halfSize of 440 the time here is 0.4 × 440 = 176 pixels tall; Y
                // values passed to drawText are baselines.
                minutePaint.setTextSize((float) (halfSize * 0.4));
                hourPaint.setTextSize((float) (halfSize * 0.4));
                // One shift value places both halves of the time: the hour is drawn at centerX
                // minus shift, and the minute position comes from CircleMath.offset with the same
                // shift, so changing the 0.29 moves both.
                shift = CircleMath.share(halfSize, centerX, halfSize, 0.29);
                hourX = (float) (centerX - shift);
                hourY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.13, centerY);
                amPmX = centerX;
                amPmY = hourY;
                minuteX = (float) CircleMath.offset(halfSize, centerX, centerX, shift);
                minuteY = hourY;
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                // The colon is drawn at the amPm coordinates with the minute paint, so in this
                // style amPmX and amPmY locate the colon rather than an AM/PM marker.
                canvas.drawText(":", amPmX, amPmY, minutePaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                // The date strings are refreshed only after the time is drawn and before the date
                // row is sized and drawn; every style case makes this call before drawing any date
                // text.
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.1));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.1));
                monthPaint.setTextSize((float) (halfSize * 0.1));
                // The date row sits 0.3 × halfSize below the centre, which is 132 pixels with the
                // default size, giving a baseline Y of 232 when centerY is 100.
                canvas.drawText(weekdayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.21, centerX), (float) (halfSize * 0.3 + centerY), weekdayPaint);
                canvas.drawText(dayText, centerX, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.3, centerY), dayOfMonthPaint);
                canvas.drawText(monthText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.2, centerX), (float) (halfSize * 0.3 + centerY), monthPaint);
                return;
            case 1:
                minutePaint.setTextSize((float) (halfSize * 0.25));
                hourPaint.setTextSize((float) (halfSize * 0.39));
                amPmPaint.setTextSize((float) (halfSize * 0.07));
                // In this style the hour is the largest text (0.39 × halfSize), and the minute and
                // AM/PM marker sit to its right with smaller sizes.
                hourX = (float) CircleMath.minusShare(halfSize, centerX, halfSize, 0.17, centerX);
                hourY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.13, centerY);
                shift = CircleMath.share(halfSize, centerX, halfSize, 0.2);
                minuteX = (float) (centerX + shift);
                minuteY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.05, centerY);
                // The AM/PM X is derived from minuteX and the same shift that placed the minute,
                // so it follows the minute when the minute moves.
                amPmX = (float) CircleMath.offset(halfSize, minuteX, minuteX, shift);
                amPmY = minuteY;
                // Calendar field 9 is AM_PM, where 0 means AM; it is read from the calendar
                // fetched at the top of this draw, so the marker agrees with the hour shown.
                String amPm = calendar.get(9) == 0 ? "AM" : "PM";
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(amPm, amPmX, amPmY, amPmPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.05));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.07));
                monthPaint.setTextSize((float) (halfSize * 0.07));
                // The date row is anchored on minuteX rather than centerX, so it lines up under
                // the minute block.
                canvas.drawText(weekdayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.07, minuteX), (float) (halfSize * 0.13 + centerY), weekdayPaint);
                canvas.drawText(dayText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.05, minuteX), (float) (halfSize * 0.13 + centerY), dayOfMonthPaint);
                canvas.drawText(monthText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.18, minuteX), (float) (halfSize * 0.13 + centerY), monthPaint);
                return;
            case 2:
                hourPaint.setTextSize((float) (halfSize * 0.27));
                minutePaint.setTextSize((float) (halfSize * 0.27));
                amPmPaint.setTextSize((float) (halfSize * 0.07));
                hourX = centerX;
                // Hour and minute are stacked: the hour baseline is centerY minus shift and the
                // minute Y comes from CircleMath.offset with the same shift.
                shift = CircleMath.share(halfSize, centerY, halfSize, 0.13);
                hourY = (float) (centerY - shift);
                minuteX = centerX;
                minuteY = (float) CircleMath.offset(halfSize, centerY, shift, centerY);
                amPmX = (float) CircleMath.plusShare(halfSize, centerX, halfSize, 0.2, centerX);
                amPmY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.05, centerY);
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.07));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.07));
                monthPaint.setTextSize((float) (halfSize * 0.07));
                canvas.drawText(weekdayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.13, centerX), (float) (halfSize * 0.23 + centerY), weekdayPaint);
                // A share of 0.0 is passed for the day, which sits between the weekday and the
                // month on the shared baseline 0.23 × halfSize below the centre.
                canvas.drawText(dayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.0, centerX), (float) (halfSize * 0.23 + centerY), dayOfMonthPaint);
                canvas.drawText(monthText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.13, centerX), (float) (halfSize * 0.23 + centerY), monthPaint);
                return;
            case 3:
                minutePaint.setTextSize((float) (halfSize * 0.23));
                hourPaint.setTextSize((float) (halfSize * 0.38));
                amPmPaint.setTextSize((float) (halfSize * 0.07));
                hourX = (float) CircleMath.minusShare(halfSize, centerX, halfSize, 0.17, centerX);
                // The hour baseline here is centerY plus shift, and the minute X is tied to the
                // same shift through CircleMath.offset.
                shift = CircleMath.share(halfSize, centerY, halfSize, 0.13);
                hourY = (float) (centerY + shift);
                minuteX = (float) CircleMath.offset(halfSize, centerX, centerX, shift);
                minuteY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.02, centerY);
                amPmX = (float) CircleMath.plusShare(halfSize, minuteX, halfSize, 0.2, minuteX);
                amPmY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.05, centerY);
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.12));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.07));
                monthPaint.setTextSize((float) (halfSize * 0.07));
                // Only the weekday is drawn in this style, centred on the minute column 0.14 ×
                // halfSize below the centre.
                canvas.drawText(weekdayText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.0, minuteX), (float) (halfSize * 0.14 + centerY), weekdayPaint);
                return;
            case 4:
                minutePaint.setTextSize((float) (halfSize * 0.25));
                hourPaint.setTextSize((float) (halfSize * 0.25));
                // The hour is placed 0.36 × halfSize left of centre and the colon 0.18 × halfSize
                // left of centre, while the minute stays on centerX.
                hourX = (float) CircleMath.minusShare(halfSize, centerX, halfSize, 0.36, centerX);
                hourY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.13, centerY);
                amPmX = (float) CircleMath.minusShare(halfSize, centerX, halfSize, 0.18, centerX);
                amPmY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.12, centerY);
                minuteX = centerX;
                minuteY = hourY;
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(":", amPmX, amPmY, minutePaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                updateDate();
                // vertical divider between the time and the date
                float lineX = (float) (halfSize * 0.2 + centerX);
                // The line uses amPmPaint, which setupPaints gives a 12-pixel stroke and the
                // accent colour for this style; with the defaults it sits at X = 100 + 0.2 × 440 =
                // 338.
                canvas.drawLine(lineX, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.13, centerY), lineX, (float) (halfSize * 0.21 + centerY), amPmPaint);
                weekdayPaint.setTextSize((float) (halfSize * 0.1));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.1));
                monthPaint.setTextSize((float) (halfSize * 0.1));
                // The weekday, day and month are stacked at one X, 0.35 × halfSize right of
                // centre, with baselines 0.05 × halfSize above the centre and 0.08 and 0.2 ×
                // halfSize below it.
                canvas.drawText(weekdayText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.35, centerX), (float) (centerY - halfSize * 0.05), weekdayPaint);
                canvas.drawText(dayText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.35, centerX), (float) (halfSize * 0.08 + centerY), dayOfMonthPaint);
                canvas.drawText(monthText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.35, centerX), (float) (halfSize * 0.2 + centerY), monthPaint);
                return;
            case 5:
                hourPaint.setTextSize((float) (halfSize * 0.27));
                minutePaint.setTextSize((float) (halfSize * 0.17));
                amPmPaint.setTextSize((float) (halfSize * 0.07));
                hourX = centerX;
                hourY = centerY;
                // The minute sits below and to the right of the hour, which is drawn exactly at
                // the centre point.
                minuteX = (float) CircleMath.plusShare(halfSize, centerX, halfSize, 0.08, centerX);
                minuteY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.18, centerY);
                // This shift is computed from minuteX, so the AM/PM X at minuteX plus shift
                // follows the minute's position.
                shift = CircleMath.share(halfSize, minuteX, halfSize, 0.2);
                amPmX = (float) (minuteX + shift);
                amPmY = (float) CircleMath.offset(halfSize, centerY, centerY, shift);
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.07));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.07));
                monthPaint.setTextSize((float) (halfSize * 0.07));
                // Only the weekday and the day are drawn, stacked at one X to the left of centre.
                canvas.drawText(weekdayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.13, centerX), (float) (halfSize * 0.08 + centerY), weekdayPaint);
                canvas.drawText(dayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.13, centerX), (float) (halfSize * 0.17 + centerY), dayOfMonthPaint);
                return;
            case 6:
                minutePaint.setTextSize((float) (halfSize * 0.2));
                hourPaint.setTextSize((float) (halfSize * 0.2));
                // The same geometry as style 0 with half the text size (0.2 × halfSize), so the
                // colon and digits keep their spacing rule but shrink.
                shift = CircleMath.share(halfSize, centerX, halfSize, 0.29);
                hourX = (float) (centerX - shift);
                hourY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.13, centerY);
                amPmX = centerX;
                amPmY = hourY;
                minuteX = (float) CircleMath.offset(halfSize, centerX, centerX, shift);
                minuteY = hourY;
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(":", amPmX, amPmY, minutePaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.1));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.1));
                monthPaint.setTextSize((float) (halfSize * 0.1));
                // The weekday goes above the time, with its baseline at centerY minus 0.1 ×
                // halfSize, while the day and month go below it at 0.3 × halfSize.
                canvas.drawText(weekdayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.25, centerX), (float) (centerY - halfSize * 0.1), weekdayPaint);
                canvas.drawText(dayText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.15, centerX), (float) (halfSize * 0.3 + centerY), dayOfMonthPaint);
                canvas.drawText(monthText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.39, centerX), (float) (halfSize * 0.3 + centerY), monthPaint);
                return;
            case 7:
                minutePaint.setTextSize((float) (halfSize * 0.2));
                hourPaint.setTextSize((float) (halfSize * 0.2));
                // A smaller share (0.17) than styles 0 and 6 is used, which draws the hour and
                // minute closer to the colon.
                shift = CircleMath.share(halfSize, centerX, halfSize, 0.17);
                hourX = (float) (centerX - shift);
                hourY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.13, centerY);
                amPmX = centerX;
                amPmY = hourY;
                minuteX = (float) CircleMath.offset(halfSize, centerX, centerX, shift);
                minuteY = hourY;
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(":", amPmX, amPmY, minutePaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.1));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.1));
                monthPaint.setTextSize((float) (halfSize * 0.1));
                // All three date parts share one baseline above the time: with the defaults, 100 −
                // 0.1 × 440 = 56.
                canvas.drawText(weekdayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.3, centerX), (float) (centerY - halfSize * 0.1), weekdayPaint);
                canvas.drawText(dayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.14, centerX), (float) (centerY - halfSize * 0.1), dayOfMonthPaint);
                canvas.drawText(monthText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.0, centerX), (float) (centerY - halfSize * 0.1), monthPaint);
                return;
            case 8:
                minutePaint.setTextSize((float) (halfSize * 0.25));
                hourPaint.setTextSize((float) (halfSize * 0.28));
                amPmPaint.setTextSize((float) (halfSize * 0.07));
                hourX = (float) CircleMath.minusShare(halfSize, centerX, halfSize, 0.17, centerX);
                hourY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.13, centerY);
                minuteX = (float) CircleMath.plusShare(halfSize, centerX, halfSize, 0.15, centerX);
                minuteY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.12, centerY);
                amPmX = (float) CircleMath.plusShare(halfSize, minuteX, halfSize, 0.25, minuteX);
                amPmY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.05, centerY);
                // Drawing order sets stacking: the AM/PM marker is painted first and the hour
                // last, so where they overlap the hour covers the others.
                canvas.drawText(calendar.get(9) == 0 ? "AM" : "PM", amPmX, amPmY, amPmPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.05));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.07));
                monthPaint.setTextSize((float) (halfSize * 0.07));
                canvas.drawText(weekdayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.07, centerX), (float) (halfSize * 0.22 + centerY), weekdayPaint);
                canvas.drawText(dayText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.05, centerX), (float) (halfSize * 0.22 + centerY), dayOfMonthPaint);
                canvas.drawText(monthText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.18, centerX), (float) (halfSize * 0.22 + centerY), monthPaint);
                return;
            case 9:
                hourPaint.setTextSize((float) (halfSize * 0.25));
                minutePaint.setTextSize((float) (halfSize * 0.25));
                amPmPaint.setTextSize((float) (halfSize * 0.07));
                hourX = centerX;
                // Hour and minute are stacked on centerX, with baselines 0.05 and 0.29 × halfSize
                // below the centre.
                hourY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.05, centerY);
                minuteX = centerX;
                minuteY = (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.29, centerY);
                amPmX = (float) CircleMath.plusShare(halfSize, centerX, halfSize, 0.2, centerX);
                amPmY = hourY;
                canvas.drawText(hourText, hourX, hourY, hourPaint);
                canvas.drawText(minuteText, minuteX, minuteY, minutePaint);
                updateDate();
                weekdayPaint.setTextSize((float) (halfSize * 0.1));
                dayOfMonthPaint.setTextSize((float) (halfSize * 0.1));
                monthPaint.setTextSize((float) (halfSize * 0.1));
                // Only the day and month are drawn, side by side 0.4 × halfSize below the centre.
                canvas.drawText(dayText, (float) CircleMath.minusShare(halfSize, centerY, halfSize, 0.07, centerX), (float) (halfSize * 0.4 + centerY), dayOfMonthPaint);
                canvas.drawText(monthText, (float) CircleMath.plusShare(halfSize, centerY, halfSize, 0.06, centerX), (float) (halfSize * 0.4 + centerY), monthPaint);
                return;
            default:
                return;
        }
    }

    /**
     * Fills dayText, monthText and weekdayText from the current moment, using its own Calendar
     * rather than the field set in onDraw.
     */
    public final void updateDate() {
        Date time = Calendar.getInstance().getTime();
        Calendar instance = Calendar.getInstance();
        instance.setTime(time);
        // The pattern gives three dash-separated parts (year, abbreviated month, day of month), so
        // index 2 is the zero-padded day and index 1 the month; the month name follows the default
        // locale and is upper-cased to match the weekday names.
        String simpleDateFormat = new SimpleDateFormat("yyyy-MMM-dd").format(time);
        dayText = simpleDateFormat.split("-")[2];
        monthText = simpleDateFormat.split("-")[1].toUpperCase();
        String[] strArr = weekdayNames;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekdayNames: Wednesday is 4 and selects index 3, "WED".
        int i = instance.get(Calendar.DAY_OF_WEEK);
        weekdayText = strArr[i - 1];
    }

    // the given size is halved before it is used for the layout
    public void setLayoutSize(float mx, float my, int newSize) {
        // Integer division drops any odd pixel (881 becomes 440), and invalidate asks for a redraw
        // so the new centre and size apply on the next onDraw.
        centerX = mx;
        centerY = my;
        halfSize = newSize / 2;
        invalidate();
    }

    /**
     * Returns the style index that both switches read.
     */
    public int getTextClockPosition() {
        return this.textClockPosition;
    }

    /**
     * setupPaints must run before the redraw because the typefaces and colour overrides for a
     * style are chosen only there; onDraw alone would reuse the previous style's fonts.
     */
    public void setTextClockPosition(int i) {
        this.textClockPosition = i;
        setupPaints();
        invalidate();
    }
}
