/*
 * Draws a live wallpaper showing an analog clock dial with hands, plus optional digital time, date
 * and battery readout. onCreateEngine gives each wallpaper instance its own engine.
 * onSurfaceChanged reads the stored screen size, builds the paint, loads and scales the bitmaps in
 * SetBitmaps and draws once. onVisibilityChanged starts a Handler loop that calls Draw at each
 * whole second while the wallpaper is visible. The loop stops when the wallpaper is hidden, its
 * surface is destroyed or the engine ends. Draw reads the paint, bitmap, size and position fields
 * that onSurfaceChanged and SetBitmaps fill in, and a double tap opens ClocksMainActivity.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ClocksMainActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ServiceForWallpapers extends WallpaperService {
    public ServiceForWallpapers() {
    }

    @Override
    public Engine onCreateEngine() {
        // Each call builds a new engine, so every field below belongs to one wallpaper instance.
        return new MyWallpaperEngine();
    }


    public class MyWallpaperEngine extends Engine {

        /**
         * Set in onSurfaceChanged from the stored SCREEN_WIDTH and SCREEN_HEIGHT preferences, not
         * from the surface size passed in; both default to 1 when unset.
         */
        int width, height;
        Paint handsPaint;
        Bitmap minuteHand, hourHand, secondsHand, backgoundImage, backgroundClock;
        /**
         * centerX and centerY are the pivot every hand is drawn around; clockWidth is the scaled
         * dial width, used for both axes.
         */
        int centerX, centerY, clockWidth;
        /**
         * Top-left corner of the dial; DrawClockBackground centres the dial instead only when both
         * are -1.
         */
        int x, y;
        /**
         * The only message code the update handler acts on.
         */
        final static int MSG_UPDATE_TIME = 0;
        CustomizeSharedPreference sharedPreference_obj;
        /**
         * Decoded again on every drawBattery call.
         */
        Bitmap bitmapBattery;
        BatteryStatService batteryStatService_ob;
        GestureDetector mGestureDetector;


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The preference object must exist before the battery service, which receives it, and
            // before any draw reads it.
            sharedPreference_obj = new CustomizeSharedPreference(getApplicationContext());
            batteryStatService_ob = new BatteryStatService(ServiceForWallpapers.this, sharedPreference_obj);
            // Touch events must be enabled or onTouchEvent never runs and double taps are never
            // seen.
            setTouchEventsEnabled(true);
            mGestureDetector = new GestureDetector(getApplicationContext(), new GestureListener());
        }


        // Redraws and reschedules itself at the start of the next full second while visible
        Handler update =  new Handler(){
            @Override
            public void handleMessage(Message message) {
                if(message.what==MSG_UPDATE_TIME){
                    Draw();
                    // Rescheduling only while visible means a hidden wallpaper ends the loop after
                    // one more draw.
                    if(isVisible()){
                        long timeMs = System.currentTimeMillis();
                        // The delay reaches the next whole second: at 12345 ms, 12345 % 1000 =
                        // 345, so the delay is 655 ms and the next draw lands at 13000; on an
                        // exact second it is a full 1000 ms.
                        long delayMs = TimeUnit.SECONDS.toMillis(1) - (timeMs % TimeUnit.SECONDS.toMillis(1));
                        update.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delayMs);
                    }
                }
            }
        }
                ;


        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            // Each event goes to the gesture detector; GestureListener returns true from onDown so
            // the detector keeps following the sequence it needs to spot a double tap.
            mGestureDetector.onTouchEvent(event);


        }


        public void Draw() {

            final Calendar time = Calendar.getInstance();
            Log.i("iaminc", " Draw");
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas can return null when the surface is not ready; in that case nothing
                // is drawn and nothing is unlocked.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    try {
                        // Clearing to transparent first keeps the previous frame from showing
                        // under the new one.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        DrawClockBackground(canvas);
                        if (sharedPreference_obj.getShowNeddleAnalog()) {
                            DrawMainClockHands(canvas);
                        }

                        // The gradient is decoded on every frame from the stored index. It is
                        // clamped horizontally and repeated vertically, and it fills the text and
                        // battery drawn after it.
                        Bitmap gradentBitmap= BitmapFactory.decodeResource(getResources(), ConstantsAll.listGraidents[sharedPreference_obj.getSelectedGraident()]);

                        BitmapShader shader1 = new BitmapShader(gradentBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

                        handsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        handsPaint.setShader(shader1);

                        handsPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen._12sdp));
                        Date currentTime = Calendar.getInstance().getTime();
                        int centrePoint = width / 2;
                        // Text baseline sits below a vertically centred dial, with a gap of an
                        // eighth of its height: a 2000 px screen and an 800 px dial give 1000 +
                        // 400 + 100 = 1500.
                        int drawPointHeight = (height / 2) + (backgroundClock.getHeight() / 2) + (backgroundClock.getHeight()/8);
                        if (sharedPreference_obj.getShowNeddleDigi()) {
                            // The time starts a fixed 40 px left of the screen centre.
                            canvas.drawText(set_time(currentTime), centrePoint - 40, drawPointHeight, handsPaint);
                        }
                        if (sharedPreference_obj.getShowDate()) {
                            // The date sits one _15sdp step below the time baseline.
                            canvas.drawText(set_date(currentTime), centrePoint -  getResources().getDimensionPixelSize(R.dimen._45sdp), drawPointHeight + getResources().getDimensionPixelSize(R.dimen._15sdp), handsPaint);
                        }

                        if (sharedPreference_obj.getShowBattery()) {
                            drawBattery(canvas, centrePoint, drawPointHeight);
                        }
                    } catch (Throwable e) {
                        Log.e("iaminc", " Draw failed", e);
                    }

                }
            }  finally {
                // unlockCanvasAndPost must pair with a lock that returned a canvas.
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }

        }


        /**
         * The battery icon is picked from the stored level: above 90 uses the 100 icon, above 70
         * the 80 icon, and so on down to the 20 icon, which takes every level of 30 or below.
         */
        void drawBattery(Canvas canvas, int centerX, int centerY) {

            // Boundaries are strict: a stored level of 90 picks the 80 icon and 91 picks the 100
            // icon.
            if (sharedPreference_obj.getBatteryLevel() > 90) {
                bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_100", "drawable", getPackageName()));
            } else if (sharedPreference_obj.getBatteryLevel() > 70) {
                bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_80", "drawable", getPackageName()));
            } else if (sharedPreference_obj.getBatteryLevel() > 50) {
                bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_60", "drawable", getPackageName()));
            } else if (sharedPreference_obj.getBatteryLevel() > 30) {
                bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_40", "drawable", getPackageName()));
            } else {
                bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("ic_battery_20", "drawable", getPackageName()));
            }

            // The width is cut to a third and the height to a half, so the icon shape changes.
            bitmapBattery = Bitmap.createScaledBitmap(bitmapBattery, bitmapBattery.getWidth() / 3, bitmapBattery.getHeight() / 2, false);
            Matrix matrix = new Matrix();

            // Here centerX and centerY are the values Draw passes in, the screen centre and the
            // text baseline, not the fields. The icon ends _3sdp left of that centre and starts
            // _20sdp below the baseline.
            matrix.setTranslate(centerX - (bitmapBattery.getWidth() + getResources().getDimensionPixelSize(R.dimen._3sdp)),  getResources().getDimensionPixelSize(R.dimen._20sdp) + centerY);
            canvas.drawBitmap(bitmapBattery, matrix, handsPaint);

            // The percentage starts at the centre, to the right of the icon, _33sdp below the
            // baseline.
            canvas.drawText(sharedPreference_obj.getBatteryLevel() + "%", centerX , centerY +getResources().getDimensionPixelSize(R.dimen._33sdp), handsPaint);
        }


        /**
         * The day and month come from the given date, but the weekday is taken from the current
         * time. The two are joined by a comma with no space, in the default locale.
         */
        public String set_date(Date date) {
            SimpleDateFormat format = new SimpleDateFormat("dd MMMM");
            String day = format.format(date);

            format = new SimpleDateFormat("EE");
            String getDay = format.format(new Date());
            return getDay + "," + day;
        }

        public String set_time(Date date) {
            // The hh pattern is 12-hour with no AM/PM marker, so 13:05 shows as 01:05.
            SimpleDateFormat format = new SimpleDateFormat("hh:mm");

            return format.format(date);

        }

        private void DrawClockBackground(Canvas canvas) {
            Matrix matrix = new Matrix();
            // Otherwise the dial is placed at the corner SetBitmaps computed.
            if (x == -1 && y == -1) {
                matrix.setTranslate((width - backgroundClock.getWidth()) / 2,
                        (height - backgroundClock.getHeight()) / 2);
            } else {
                matrix.setTranslate(x, y);
            }

            canvas.drawBitmap(backgroundClock, matrix, handsPaint);
            Log.i("iaminc", " DrawClockBackground");

        }

        private void DrawMainClockHands(Canvas canvas) {
            Calendar calendar = Calendar.getInstance();
            Matrix matrix = new Matrix();
            // The hour hand moves 30 degrees per hour plus 0.5 per minute, so 3:30 gives 90 + 15 =
            // 105 degrees. Each hand rotates about its own bitmap centre and is then moved so that
            // centre lands on centerX, centerY.
            matrix.postRotate((float) ((calendar.get(Calendar.HOUR) * 30)
                            + (calendar.get(Calendar.MINUTE) * 0.5)) % 360,
                    hourHand.getWidth() / 2, hourHand.getHeight() / 2);
            matrix.postTranslate(centerX - hourHand.getWidth() / 2, centerY
                    - hourHand.getHeight() / 2);
            canvas.drawBitmap(hourHand, matrix, handsPaint);
            matrix = new Matrix();
            // The minute hand moves 6 degrees per whole minute, so it jumps once a minute; the
            // seconds hand below works the same way per second.
            matrix.postRotate((calendar.get(Calendar.MINUTE) * 6) % 360,
                    minuteHand.getWidth() / 2, minuteHand.getHeight() / 2);
            matrix.postTranslate(centerX - minuteHand.getWidth() / 2, centerY
                    - minuteHand.getHeight() / 2);
            canvas.drawBitmap(minuteHand, matrix, handsPaint);
            matrix = new Matrix();
            matrix.postRotate((calendar.get(Calendar.SECOND) * 6) % 360,
                    secondsHand.getWidth() / 2, secondsHand.getHeight() / 2);
            matrix.postTranslate(centerX - secondsHand.getWidth() / 2, centerY
                    - secondsHand.getHeight() / 2);
            canvas.drawBitmap(secondsHand, matrix, handsPaint);

        }


        MyWallpaperEngine() {
            // The reload counter in the cc preferences is reset to 1 whenever an engine is built.
            SharedPreferences DC = getSharedPreferences("cc", MODE_PRIVATE);
            DC.edit().putString("c", "1").apply();
            Log.i("iaminc", " handle");
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            SharedPreferences DC = getSharedPreferences("cc", MODE_PRIVATE);
            int count = Integer.parseInt(DC.getString("c", "1"));
            Log.e("COUNT", String.valueOf(count));
            if (visible) {
                // With the counter starting at 1, the first three visibility gains reload the
                // bitmaps and step it through 2, 3 and 4. Later gains reuse the bitmaps already
                // loaded.
                if (count < 4) {
                    try {
                        SetBitmaps();
                        SharedPreferences DCN = getSharedPreferences("cc", MODE_PRIVATE);
                        DCN.edit().putString("c", String.valueOf(count + 1)).apply();
                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                        // On a load failure the loop is stopped and nothing is scheduled, so the
                        // clock stays still until the next visibility change.
                        update.removeMessages(MSG_UPDATE_TIME);
                        return;
                    }
                }
                // The first message draws at once; the handler then lines later draws up with
                // whole seconds.
                update.sendEmptyMessage(MSG_UPDATE_TIME);

            } else {
                update.removeMessages(MSG_UPDATE_TIME);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format,
                                     int surfaceWidth, int surfaceHeight) {
            Log.e("TAG", "SURFACE CHANGE");
            width = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("SCREEN_WIDTH", 1);
            height = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("SCREEN_HEIGHT", 1);
            // A fresh paint on every surface change; Draw sets its shader and text size again on
            // each frame.
            handsPaint = new Paint();
            handsPaint.setFilterBitmap(true);
            handsPaint.setAntiAlias(true);

            try {
                // Both load and draw failures, including running out of memory, are caught and
                // only printed.
                SetBitmaps();
                Draw();
            } catch (Exception | OutOfMemoryError e) {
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
            // Stops the loop, since no later draw could lock a canvas on a destroyed surface.
            update.removeMessages(MSG_UPDATE_TIME);
            Log.e("TAG", "SURFACE DESTROY");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            update.removeMessages(MSG_UPDATE_TIME);
            // Pending messages are removed first, so no queued draw runs against the recycled
            // bitmaps.
            DestroyBitmaps();
            batteryStatService_ob.onDestory();
            Log.e("TAG", "DESTROY");
        }

        /**
         * Loads the dial, hour and minute hand images named in preferences, plus a fixed seconds
         * hand and a black background. The background's size decides the scale factor, then the
         * dial position and centre are derived.
         */
        public void SetBitmaps() {
            Log.e("SET", "BITMAPS");
            Resources res = getResources();

            String background_name = "bg_black";
            backgoundImage = BitmapFactory.decodeResource(res,
                    res.getIdentifier(background_name, "drawable",
                            getPackageName()));

            background_name = "stylishbg_" + "1";
            backgroundClock = BitmapFactory.decodeResource(res,
                    res.getIdentifier(sharedPreference_obj.getClockDialName(), "drawable",
                            getPackageName()));

            background_name = "flat_hour_hand";
            hourHand = BitmapFactory.decodeResource(res,
                    res.getIdentifier(sharedPreference_obj.getClockHourName(), "drawable",
                            getPackageName()));

            background_name = "flat_minute_hand";
            minuteHand = BitmapFactory.decodeResource(res,
                    res.getIdentifier(sharedPreference_obj.getClockMintueName(), "drawable",
                            getPackageName()));

            background_name = "flat_red_scnd";
            secondsHand = BitmapFactory.decodeResource(res,
                    res.getIdentifier(background_name, "drawable",
                            getPackageName()));

            float chk_dim = CheckDimensions(backgoundImage.getWidth(), backgoundImage.getHeight(), width, height);
            // Each clock bitmap is first reduced by _60sdp on both sides and then multiplied by
            // the factor. A 900 px dial with a 180 px reduction and factor 0.5 becomes (900 - 180)
            // * 0.5 = 360 px. A side no larger than the reduction gives a non-positive size, and
            // createScaledBitmap throws, which the callers catch.
            if (chk_dim != 1.0f) {
                int decreaseClockSize = getResources().getDimensionPixelSize(R.dimen._60sdp);

                Log.i("imangf", "bg height = " + backgoundImage.getHeight() + " chk dim = " + chk_dim);
                backgoundImage = Bitmap.createScaledBitmap(backgoundImage,
                        (int)(backgoundImage.getWidth() * chk_dim),
                        (int)(backgoundImage.getHeight() * chk_dim), true);
                backgroundClock = Bitmap.createScaledBitmap(backgroundClock,
                        (int)((backgroundClock.getWidth() - decreaseClockSize) * chk_dim),
                       (int)((backgroundClock.getHeight() - decreaseClockSize) * chk_dim), true);

                hourHand = Bitmap.createScaledBitmap(hourHand,
                        (int)((hourHand.getWidth() - decreaseClockSize) * chk_dim),
                        (int)((hourHand.getHeight() - decreaseClockSize) * chk_dim), true);

                minuteHand = Bitmap.createScaledBitmap(minuteHand,
                        (int)((minuteHand.getWidth() - decreaseClockSize) * chk_dim),
                        (int)((minuteHand.getHeight() - decreaseClockSize) * chk_dim), true);

                secondsHand = Bitmap.createScaledBitmap(secondsHand,
                        (int)((secondsHand.getWidth() - decreaseClockSize) * chk_dim),
                        (int)((secondsHand.getHeight() - decreaseClockSize) * chk_dim), true);
            }

            // The dial width is used for both axes. With width 1080 and a 361 px dial, x = 540 -
            // 180 = 360 and centerX = 360 + 180 = 540.
            clockWidth = backgroundClock.getWidth();
            x = width / 2 - clockWidth / 2;
            y = (height / 2 - clockWidth / 2);
            centerX = x + clockWidth / 2;
            centerY = y + clockWidth / 2;
        }

        /**
         * When the image is larger or smaller than the screen in both directions, the larger ratio
         * is used, so the scaled image covers the screen. A 720x1280 image on a 1080x2340 screen
         * gives max(1.5, 1.828) = 1.828. When only one side is larger, the factor comes from the
         * other side's ratio.
         */
        private float CheckDimensions(int bgWidth, int bgHeight, int w, int h) {
            float dim;

            if (bgWidth >= w && bgHeight >= h) {
                dim = Math.max(((float) w) / bgWidth, ((float) h) / bgHeight);
                return dim;
            }
            if (bgWidth <= w && bgHeight <= h) {
                dim = Math.max(((float) w) / bgWidth, ((float) h) / bgHeight);
                return dim;
            }
            if (bgWidth > w && bgHeight <= h) {
                dim = ((float) h) / bgHeight;
                return dim;
            }
            if (bgHeight > h && bgWidth <= w) {
                dim = ((float) w) / bgWidth;
                return dim;
            }
            return 1.0f;
        }

        private void DestroyBitmaps() {
            // The null checks let this run when a bitmap was never loaded, and the cleared fields
            // stop later code from reusing a recycled bitmap.
            if (backgroundClock != null) {
                backgroundClock.recycle();
                backgroundClock = null;
            }
            if (hourHand != null) {
                hourHand.recycle();
                hourHand = null;
            }
            if (minuteHand != null) {
                minuteHand.recycle();
                minuteHand = null;
            }
            if (secondsHand != null) {
                secondsHand.recycle();
                secondsHand = null;
            }
            if (backgoundImage != null) {
                backgoundImage.recycle();
                backgoundImage = null;
            }
        }

        private class GestureListener extends GestureDetector.SimpleOnGestureListener {
            /**
             * Returning true here lets the detector go on to recognise the double tap.
             */
            public boolean onDown(MotionEvent e) {
                return true;
            }

            public boolean onDoubleTap(MotionEvent e) {
                // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP
                // removes activities stacked above an existing instance of the target.
                startActivity(new Intent(ServiceForWallpapers.this, ClocksMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                return true;
            }
        }

    }
}
