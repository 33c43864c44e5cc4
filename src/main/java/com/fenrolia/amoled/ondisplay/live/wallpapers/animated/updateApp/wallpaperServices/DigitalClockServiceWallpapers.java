/*
 * Runs a live wallpaper that draws a digital clock face chosen from stored preferences.
 * onVisibilityChanged starts a redraw loop through the engine's Handler. Each message calls Draw
 * and, while the wallpaper is visible, schedules the next message at the next 5-second or
 * whole-minute boundary. Draw locks the surface, picks a battery icon from the stored level,
 * clears the canvas and hands off to one face painter. The painters share handsPaint and the width
 * and height fields, which onSurfaceChanged sets. Hiding the wallpaper, destroying the surface or
 * destroying the engine each remove the pending message and so stop the loop.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.FontsForDigitalClocks;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Each onCreateEngine call builds a fresh engine, and all drawing state lives in that engine
 * rather than in the service.
 */
public class DigitalClockServiceWallpapers extends WallpaperService {


    @Override
    public Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }

    public class MyWallpaperEngine extends Engine {


        /**
         * Created in onSurfaceChanged and null before it, so painters that use it need a surface
         * change first. Each face changes its shader, size, style and typeface, so every painter
         * sets what it needs before drawing.
         */
        Paint handsPaint;
        FontsForDigitalClocks fontsForDigitalClocks_obj;
        CustomizeSharedPreference sharedPreference_obj;
        BatteryStatService batteryStatService_ob;
        /**
         * bitmapBattery is decoded again on every Draw, and drawBattery and drawNote7Clock then
         * replace it with a scaled copy. Because of the fresh decode, the shrinking does not build
         * up from frame to frame.
         */
        Bitmap bitmapShader, bitmapEmoji, bitmapBattery;
        Shader shader;
        /**
         * Shared by the animated face's gradient position, radius and hue choices.
         */
        private Random mRandom = new Random();
        /**
         * Used only by the animated face, so its centre alignment and emboss filter never reach
         * handsPaint.
         */
        Paint paint = new Paint();
        EmbossMaskFilter filter = new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.5f, 10, 7.5f);
        /**
         * Reused by drawAnimatedClock to receive the measured bounds of the time text.
         */
        Rect rectangle = new Rect();

        /**
         * Read from the "MY_PREF" screen-size keys in onSurfaceChanged and defaulting to 1. Most
         * positions below are offsets from width / 2 and height / 2.
         */
        int height;
        int width;


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            sharedPreference_obj = new CustomizeSharedPreference(DigitalClockServiceWallpapers.this.getApplicationContext());
            fontsForDigitalClocks_obj = new FontsForDigitalClocks();

            batteryStatService_ob = new BatteryStatService(DigitalClockServiceWallpapers.this, sharedPreference_obj);
        }


        MyWallpaperEngine() {

            // Resets the visibility counter to "1" each time an engine is built;
            // onVisibilityChanged raises it to at most 4.
            SharedPreferences pref = getSharedPreferences("cc", Context.MODE_PRIVATE);
            pref.edit().putString("c", "1").apply();
            // Only message what == 0 does anything; sending it draws a frame and, while visible,
            // queues the next one.
            update = new Handler() {
                @Override
                public void handleMessage(Message msg) {

                    if (msg.what == 0) {

                        Draw();

                        // Rescheduling only while visible lets a hidden wallpaper stop after one
                        // final draw.
                        if (isVisible()) {


                            long interval;

                            if (sharedPreference_obj.getDigiClockName().equals("anim"))
                                interval = TimeUnit.SECONDS.toMillis(5);
                            else
                                interval = TimeUnit.MINUTES.toMillis(1);

                            long currentTimeMillis = System.currentTimeMillis();
                            // Aligns wake-ups to interval boundaries rather than adding a fixed
                            // gap. With a one-minute interval and currentTimeMillis % 60000 =
                            // 42000, the delay is 18000 ms, so the next frame lands on the minute
                            // change. A remainder of 0 gives a full interval.
                            long delay = interval - (currentTimeMillis % interval);
                            update.sendEmptyMessageDelayed(0, delay);

                        }
                    }
                }
            };
        }


        @Override

        public void onTouchEvent(MotionEvent event) {

            super.onTouchEvent(event);
        }


        Handler update;

        public void Draw() {


            final SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;


            try {
                // lockCanvas can return null, for example when there is no valid surface; the
                // whole frame is then skipped.
                c = holder.lockCanvas();

                if (c != null) {

                    // Picks the battery icon by level; the 20 icon takes every level of 30 or below.
                    if (sharedPreference_obj.getBatteryLevel() > 90)
                        bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_100", "drawable", getPackageName()));
                    else if (sharedPreference_obj.getBatteryLevel() > 70)
                        bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_80", "drawable", getPackageName()));
                    else if (sharedPreference_obj.getBatteryLevel() > 50)
                        bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_60", "drawable", getPackageName()));
                    else if (sharedPreference_obj.getBatteryLevel() > 30)
                        bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_40", "drawable", getPackageName()));
                    else
                        bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_20", "drawable", getPackageName()));

                    // One time snapshot is passed to every painter, so all text in a frame shows
                    // the same minute.
                    Date cal = Calendar.getInstance().getTime();

// Clear the screen
                    c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    // The base text size is the stored clock size plus a fixed _25sdp offset.
                    // Battery and date positions are derived from it.
                    int textsizeHorizontal = sharedPreference_obj.getDigiClockSize() + getResources().getDimensionPixelSize(R.dimen._25sdp);
                    Log.i("iamins", " time  = " + sharedPreference_obj.getDigiClockName());

                    // The face is chosen by the stored clock name.
                    if (sharedPreference_obj.getDigiClockName().equals("no7")) {
                        // The no7 face swaps the level-based icon for its own single icon and then
                        // draws its own date and battery inside drawNote7Clock.
                        bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("battery_ic", "drawable", getPackageName()));
                        drawNote7Clock(c, cal, textsizeHorizontal);

                    } else if (sharedPreference_obj.getDigiClockName().equals("no8")) {
                        drawVerticalClock(c, cal, textsizeHorizontal);

                        if (sharedPreference_obj.getShowDate())
                            drawDate(c, cal, textsizeHorizontal);


                        // The battery shares the date's baseline row but starts 10 px right of the
                        // date's left edge; drawBattery shifts the icon further down.
                        if (sharedPreference_obj.getShowBattery())
                            drawBattery(c, ((width / 2) - (textsizeHorizontal / 2)) + 10, (height / 2) + ((textsizeHorizontal / 3) + 10));


                    } else if (sharedPreference_obj.getDigiClockName().equals("anim")) {
                        drawAnimatedClock(c, cal);
                    } else if (!sharedPreference_obj.getDigiClockName().equals("emoji") && !sharedPreference_obj.getDigiClockName().equals("love")) {

                        // Any stored name not matched above, including an unknown one, falls
                        // through to this horizontal face.
                        drawHorizontalClock(c, cal, textsizeHorizontal);

                        Log.i("iamins", " time  = " + set_time(cal));

                        if (sharedPreference_obj.getShowDate())
                            drawDate(c, cal, textsizeHorizontal);

                        if (sharedPreference_obj.getShowBattery())
                            drawBattery(c, ((width / 2) - (textsizeHorizontal / 2)) + 10, (height / 2) + ((textsizeHorizontal / 3) + 10));

                    } else {
                        // Turns the stored resource id into its entry name and looks that name up
                        // again as a drawable of this package before decoding it.
                        bitmapEmoji = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(getResources().getResourceEntryName(sharedPreference_obj.getEmojiClockDrawable()), "drawable", getPackageName()));
                        bitmapShader = BitmapFactory.decodeResource(getResources(), ConstantsAll.listGraidents[sharedPreference_obj.getSelectedGraident()]);
                        shader = new BitmapShader(bitmapShader, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
                        // This branch sets the gradient on handsPaint itself because
                        // drawEmojiClock only draws the bitmap and sets no shader.
                        handsPaint.setShader(shader);


                        drawEmojiClock(c, cal);

                        Log.i("iamins", " time  = " + set_time(cal));


                        if (sharedPreference_obj.getShowDate()) {
                            handsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                            handsPaint.setTextSize((float) getResources().getDimensionPixelSize(R.dimen._12sdp));
                            handsPaint.setTypeface(null);
                            c.drawText(set_date(cal), (width / 2) - ((textsizeHorizontal / 2) + getResources().getDimensionPixelSize(R.dimen._12sdp)), (height / 2) + ((textsizeHorizontal / 3) + 10), handsPaint);
                        }
                        if (sharedPreference_obj.getShowBattery())
                            drawBattery(c, ((width / 2) - (textsizeHorizontal / 2)) + 10, (height / 2) + ((textsizeHorizontal / 3) + 10));

                        // By now drawEmojiClock has replaced bitmapEmoji with its _100sdp square
                        // copy, so width / 11 is measured on the scaled bitmap.
                        if (sharedPreference_obj.getShowNeddleDigi())
                            c.drawText(set_time(cal), (width / 2) - bitmapEmoji.getWidth() / 11, (height / 2) + 10, handsPaint);


                    }
                }
            } finally {
                // A canvas locked above must be posted back exactly once, even if drawing throws;
                // an unlocked null canvas must not be posted.
                if (c != null)
                    holder.unlockCanvasAndPost(c);
            }
        }


        /**
         * Fills the "hh:mm" text with the chosen gradient bitmap. CLAMP stretches its edge pixels
         * horizontally and REPEAT tiles it vertically.
         */
        private void drawHorizontalClock(Canvas c, Date cal, int textsizeHorizontal) {
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), ConstantsAll.listGraidents[sharedPreference_obj.getSelectedGraident()]);
            BitmapShader shader = new BitmapShader(bitmap1, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

            handsPaint.setShader(shader);

            handsPaint.setTypeface(fontsForDigitalClocks_obj.set_fonts_list(DigitalClockServiceWallpapers.this, sharedPreference_obj.getFontDigiClock()));
            handsPaint.setTextSize((float) textsizeHorizontal);

            handsPaint.setStyle(Paint.Style.FILL);

            // handsPaint keeps left alignment, so the text starts one text size left of centre.
            // For width 1080 and size 200, x = 340, with the baseline at mid-height.
            c.drawText(set_time(cal), (width / 2) - textsizeHorizontal, (height / 2), handsPaint);
        }


        private void drawVerticalClock(Canvas c, Date cal, int textsizeHorizontal) {

            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), ConstantsAll.listGraidents[sharedPreference_obj.getSelectedGraident()]);
            BitmapShader shader = new BitmapShader(bitmap1, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

            handsPaint.setShader(shader);
            handsPaint.setTypeface(fontsForDigitalClocks_obj.set_fonts_list(DigitalClockServiceWallpapers.this, sharedPreference_obj.getFontDigiClock()));
            handsPaint.setTextSize((float) textsizeHorizontal);

            handsPaint.setStyle(Paint.Style.FILL);

            // Hour and minute go on two lines one text size apart: the hour baseline sits at
            // height / 2 - size and the minute baseline at height / 2. Both start a quarter size
            // left of centre.
            SimpleDateFormat hour_date = new SimpleDateFormat("hh");
            SimpleDateFormat min_date = new SimpleDateFormat("mm");
            String hour = hour_date.format(cal);
            String min = min_date.format(cal);
            c.drawText(hour, (width / 2) - (textsizeHorizontal / 4), (height / 2) - textsizeHorizontal, handsPaint);
            c.drawText(min, (width / 2) - (textsizeHorizontal / 4), (height / 2), handsPaint);

        }



        /**
         * The big hour uses the stored size plus _45sdp, without the _25sdp used elsewhere. The
         * minutes, weekday, date and battery are stacked to its upper right, offset from width / 2
         * + stored size.
         */
        private void drawNote7Clock(Canvas c, Date cal, int textsizeHorizontal) {
            int textsize = (sharedPreference_obj.getDigiClockSize());

            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), ConstantsAll.listGraidents[sharedPreference_obj.getSelectedGraident()]);
            BitmapShader shader = new BitmapShader(bitmap1, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

            handsPaint.setShader(shader);
            handsPaint.setTypeface(fontsForDigitalClocks_obj.set_fonts_list(DigitalClockServiceWallpapers.this, sharedPreference_obj.getFontDigiClock()));
            // The shader set above still applies, so the hour and the minutes drawn next both use
            // the gradient.
            handsPaint.setTextSize((float) textsize + (float) getResources().getDimensionPixelSize(R.dimen._45sdp));


            handsPaint.setStyle(Paint.Style.FILL);


            SimpleDateFormat hour_date = new SimpleDateFormat("hh");
            String hour = hour_date.format(cal);


            c.drawText(hour, (width / 2) - (textsize), (height / 2), handsPaint);


            SimpleDateFormat min_date = new SimpleDateFormat("mm");
            String min = min_date.format(cal);

            handsPaint.setTextSize((float) getResources().getDimensionPixelSize(R.dimen._30sdp));
            c.drawText(min, (width / 2) + textsize + (float) getResources().getDimensionPixelSize(R.dimen._35sdp), (height / 2) - textsize - (float) getResources().getDimensionPixelSize(R.dimen._15sdp), handsPaint);

            // The small weekday, date and battery text is plain white. The gradient faces set
            // their shader again on their next Draw.
            handsPaint.setShader(null);

            handsPaint.setColor(Color.WHITE);

            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM");
            SimpleDateFormat dayOfTheWeek = new SimpleDateFormat("EE");
            String day_name = dayOfTheWeek.format(new Date());
            String circenter = formatter.format(cal);
            handsPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen._8sdp));

            c.drawText(day_name, (width / 2) + textsize + (float) getResources().getDimensionPixelSize(R.dimen._40sdp), (height / 2) - (textsize + (float) getResources().getDimensionPixelSize(R.dimen._5sdp)), handsPaint);
            c.drawText(circenter, (width / 2) + textsize + (float) getResources().getDimensionPixelSize(R.dimen._40sdp), (height / 2) - (textsize - (float) getResources().getDimensionPixelSize(R.dimen._5sdp)), handsPaint);

            // Shrinks the no7 icon to a third in both dimensions, keeping its proportions, unlike
            // drawBattery's width/3 by height/2.
            bitmapBattery = Bitmap.createScaledBitmap(bitmapBattery, (bitmapBattery.getWidth() / 3), (bitmapBattery.getHeight() / 3), false);

            float s1 = width / 2;

            float f1 = getResources().getDimensionPixelSize(R.dimen._40sdp);

            float s2 = height / 2;

            float f2 = getResources().getDimensionPixelSize(R.dimen._7sdp);

            Matrix matrix = new Matrix();

            // Places the icon _40sdp right of the hour block and just above mid-height. The
            // percent text follows the icon's scaled width plus _3sdp.
            matrix.setTranslate(s1 + textsize + f1, s2 - (textsize - f2));


            c.drawBitmap(bitmapBattery, matrix, handsPaint);

            c.drawText(sharedPreference_obj.getBatteryLevel() + "%", (s1 + textsize + f1 + (float) (bitmapBattery.getWidth() + getResources().getDimensionPixelSize(R.dimen._3sdp))), s2 - (textsize - getResources().getDimensionPixelSize(R.dimen._17sdp)), handsPaint);


        }

        /**
         * Draws the time with the separate paint and a new random five-colour radial gradient on
         * each call. Draw runs every 5 seconds for this face, so the colours keep shifting.
         */
        void drawAnimatedClock(Canvas c, Date cal) {
            int textsize = getResources().getDimensionPixelSize(R.dimen._60sdp);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            paint.setAntiAlias(true);
            paint.setTextSize((float) textsize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(fontsForDigitalClocks_obj.set_fonts_list(DigitalClockServiceWallpapers.this, sharedPreference_obj.getFontDigiClock()));
            paint.setMaskFilter(filter);

            String dtime = set_time(cal);

            Log.i("iamint", " time  = " + dtime);

            //Get the dimensions of the text.
            paint.getTextBounds(dtime, 0, dtime.length(), rectangle);

            //A new random gradient on every redraw makes the text look "animated".
            // Random.nextInt needs a bound above 0 and RadialGradient a radius above 0; digits
            // resting on the baseline give a bottom of 0, so the bottom and the radius are raised
            // by one.
            Shader gradShader = new RadialGradient(mRandom.nextInt(rectangle.right), //X coordinate
                    mRandom.nextInt(rectangle.bottom + 1), //Y coordinate
                    1 + mRandom.nextInt(rectangle.right), //Radius
                    new int[]{getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor()},
                    null, Shader.TileMode.MIRROR);

            // The baseline drawn next is the canvas centre plus half the measured text height,
            // which centres the text vertically. For a 2000 px canvas and a 120 px high text, the
            // baseline is at 1060. This face uses the canvas size, not the stored width and
            // height.
            paint.setShader(gradShader);

            //Draw the time in gradient paint in the canvas.
            c.drawText(dtime, c.getWidth() / 2, c.getHeight() / 2 + Math.abs(rectangle.height()) / 2, paint);


            if (sharedPreference_obj.getShowDate()) {
                handsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                handsPaint.setTextSize((float) getResources().getDimensionPixelSize(R.dimen._12sdp));
                handsPaint.setTypeface(null);
                // The date goes below the time at textsize / 3 - 10 past its baseline; the battery
                // follows at textsize / 4.
                c.drawText(set_date(cal), (c.getWidth() / 2) - (textsize / 2), (c.getHeight() / 2 + Math.abs(rectangle.height()) / 2) + (textsize / 3) - 10, handsPaint);
            }


            if (sharedPreference_obj.getShowBattery())
                drawBattery(c, (c.getWidth() / 2) - (textsize / 2), (c.getHeight() / 2 + Math.abs(rectangle.height()) / 2) + (textsize / 4));


        }


        /**
         * Returns an opaque colour of full saturation and brightness. nextInt(361) gives hues 0 to
         * 360, and both ends are the same red.
         */
        protected int getRandomHSVColor() {
            //Pick a random hue value between 0 and 360.
            int hue = mRandom.nextInt(361);
            //Full saturation and brightness.
            float[] hsv = new float[]{
                    (float) hue, 1, 1
            };
            int color = Color.HSVToColor(255, hsv);

            return color;
        }

        /**
         * Worked example: with width 1080, height 2000 and text size 200, integer division gives x
         * = 540 - 110 = 430 and y = 1000 + 66 + 10 = 1076.
         */
        private void drawDate(Canvas c, Date cal, int textsizeHorizontal) {
            handsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            handsPaint.setTextSize((float) getResources().getDimensionPixelSize(R.dimen._12sdp));
            handsPaint.setTypeface(null);
            c.drawText(set_date(cal), (width / 2) - ((textsizeHorizontal / 2) + 10), (height / 2) + ((textsizeHorizontal / 3) + 10), handsPaint);
        }


        /**
         * Scales the icon to a third of its width and half its height, then draws it at (x +
         * _10sdp, y + _4sdp). The percent sign text starts _12sdp past the scaled width, so it
         * always follows the icon.
         */
        void drawBattery(Canvas c, int x, int y) {
            handsPaint.setTextSize((float) getResources().getDimensionPixelSize(R.dimen._12sdp));

            bitmapBattery = Bitmap.createScaledBitmap(bitmapBattery, (bitmapBattery.getWidth() / 3), (bitmapBattery.getHeight() / 2), false);
            Matrix matrix = new Matrix();
            matrix.setTranslate((x) + (float) getResources().getDimensionPixelSize(R.dimen._10sdp), (y) + (float) getResources().getDimensionPixelSize(R.dimen._4sdp));
            c.drawBitmap(bitmapBattery, matrix, handsPaint);
            c.drawText(sharedPreference_obj.getBatteryLevel() + "%", (x) + (bitmapBattery.getWidth() + (float) getResources().getDimensionPixelSize(R.dimen._12sdp)), (y) + (float) getResources().getDimensionPixelSize(R.dimen._18sdp), handsPaint);

        }

        /**
         * Scales the emoji to a _100sdp square and places it _10sdp right of horizontal centre,
         * with its bottom edge _10sdp above mid-height. The time text goes below it.
         */
        void drawEmojiClock(Canvas c, Date dtime) {
            bitmapEmoji = Bitmap.createScaledBitmap(bitmapEmoji, getResources().getDimensionPixelSize(R.dimen._100sdp), getResources().getDimensionPixelSize(R.dimen._100sdp), false);
            Matrix matrix = new Matrix();
            matrix.setTranslate((float) (width / 2) - bitmapEmoji.getWidth() / 2 + (float) getResources().getDimensionPixelSize(R.dimen._10sdp), (float) (height / 2) - (bitmapEmoji.getHeight() + (float) getResources().getDimensionPixelSize(R.dimen._10sdp)));
            c.drawBitmap(bitmapEmoji, matrix, handsPaint);
        }


        /**
         * Joins the weekday abbreviation, a comma with no space, the two-digit day and the full
         * month name, formatted in the default locale.
         */
        public String set_date(Date cal) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM");

            SimpleDateFormat dayOfTheWeek = new SimpleDateFormat("EE");
            String day_name = dayOfTheWeek.format(new Date());
            String circenter = formatter.format(cal);
            return day_name + "," + circenter;

        }


        /**
         * Uses a 12-hour clock with no AM/PM marker, so 14:07 becomes "02:07".
         */
        public String set_time(Date cal) {

            SimpleDateFormat set_time = new SimpleDateFormat("hh:mm");

            return set_time.format(cal);

        }

        /**
         * Gives the same hour and minute as set_time but separated by a newline, so 14:07 becomes
         * "02\n07".
         */
        public String set_Verticaltime(Date cal) {


            SimpleDateFormat hour_date = new SimpleDateFormat("hh");
            SimpleDateFormat min_date = new SimpleDateFormat("mm");
            String hour = hour_date.format(cal);
            String min = min_date.format(cal);

            return hour + "\n" + min;

        }


        @Override
        public void onVisibilityChanged(boolean visible) {
            SharedPreferences pref = getSharedPreferences("cc", Context.MODE_PRIVATE);
            // The counter is stored as a string and parsed on each visibility change, with "1"
            // read when the key is absent.
            int c1 = Integer.parseInt(pref.getString("c", "1"));

            Log.e("iamins", "onVisibilityChanged = " + String.valueOf(c1) + "  chk = " + visible);

            if (visible) {

                // The counter only grows while below 4: from "1" it reaches 4 on the third visible
                // change and then stays there.
                if (c1 < 4) {
                    try {
                        pref = getSharedPreferences("cc", Context.MODE_PRIVATE);
                        c1++;
                        pref.edit().putString("c", String.valueOf(c1)).apply();

                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                        update.removeMessages(0);
                        return;
                    }


                }

                // An immediate message draws at once, and the handler then aligns later frames to
                // the interval.
                update.sendEmptyMessage(0);
            } else {

                // Removing the pending message stops the loop until the next visible change.
                update.removeMessages(0);


            }

        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.e("iamins", "SURFACE CHANGE");

            // The size passed to this callback is ignored; the stored screen size is used instead.
            this.width = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("SCREEN_WIDTH", 1);
            this.height = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("SCREEN_HEIGHT", 1);

            // A new paint on each surface change drops the shader, typeface and size left by the
            // previous face.
            handsPaint = new Paint();

            handsPaint.setFilterBitmap(true);
            handsPaint.setAntiAlias(true);

            // An exception or out-of-memory error from the first draw is only printed, so a
            // surface change does not crash the wallpaper.
            try
            {
                Draw();
            } catch (Exception | OutOfMemoryError e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            Log.e("TAG", "SURFACE CREATE");
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // With no message pending, nothing will try to lock the destroyed surface.
            update.removeMessages(0);
            Log.e("TAG", "SURFACE DESTROY");
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            update.removeMessages(0);
            // Stops the loop and then shuts down the battery helper built in onCreate.
            batteryStatService_ob.onDestory();
            Log.e("TAG", "DESTROY");
        }

        /**
         * Reports that it consumed both the down and double-tap events, so a detector using it
         * would treat both as handled.
         */
        private class GestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }

        }

    }


}
