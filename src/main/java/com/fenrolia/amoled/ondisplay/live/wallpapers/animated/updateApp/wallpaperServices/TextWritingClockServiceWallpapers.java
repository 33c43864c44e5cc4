/*
 * Runs a live wallpaper that draws a gradient-shaded phrase, a 12-hour time and, if the saved
 * settings ask for them, a date and a battery reading. Drawing happens in Draw, which reads every
 * style choice from CustomizeSharedPreference on each frame, so a change in settings shows on the
 * next redraw. A Handler message loop calls Draw once per second while the wallpaper is visible;
 * visibility changes start and stop that loop. onSurfaceChanged must run before any useful frame,
 * because it creates the Paint and reads the screen size that Draw depends on. A double tap on the
 * wallpaper opens AnalogsClockActivity.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices;

import android.content.Intent;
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
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AnalogsClockActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TextWritingClockServiceWallpapers extends WallpaperService {


    @Override
    public Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }

    /**
     * Each engine keeps its own Paint, size, Handler and preference objects, so previews and the
     * live wallpaper draw independently.
     */
    public class MyWallpaperEngine extends Engine {



        /**
         * Created fresh in onSurfaceChanged; until then Draw fails inside its catch-all and posts
         * an empty frame.
         */
        Paint handsPaint;
        Handler update;
        /**
         * Filled from the saved screen size, not from the surface size passed to onSurfaceChanged.
         */
        int height, width;
        /**
         * Decoded again on each frame in Draw, then replaced by a half-size copy in drawBattery.
         */
        Bitmap bitmapBattery;
        static final int MSG_UPDATE_TIME = 0;
        GestureDetector mGestureDetector;


        CustomizeSharedPreference sharedPreference_obj;
        BatteryStatService batteryStatService_ob;

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            sharedPreference_obj = new CustomizeSharedPreference(getApplicationContext());
            batteryStatService_ob = new BatteryStatService(TextWritingClockServiceWallpapers.this, sharedPreference_obj);
            setTouchEventsEnabled(true);
        }

        /**
         * Resets the "cc" visibility counter to 1 each time an engine is built, before
         * onVisibilityChanged starts counting.
         */
        MyWallpaperEngine() {
            getSharedPreferences("cc", MODE_PRIVATE).edit().putString("c", "1").apply();

            mGestureDetector = new GestureDetector(getApplicationContext(), new GestureListener());
            Log.i("iaminc", " handle");
            // Redraws once per second, aligned to the start of each second, while visible
            update = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    switch (message.what) {
                        case MSG_UPDATE_TIME:
                            Draw();
                            // The next tick is queued only while visible, so a hidden wallpaper
                            // stops its own loop after one final draw.
                            if (isVisible()) {
                                long nowMillis = System.currentTimeMillis();
                                long delay = TimeUnit.SECONDS.toMillis(1);
                                // For example, at a time ending in 250 ms the remainder is 250, so
                                // the next message waits 750 ms and lands on the next whole
                                // second.
                                long extra_delay = nowMillis % delay;
                                update.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delay - extra_delay);

                            }
                            break;


                    }
                }
            };


        }


        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
        }


        /**
         * Locks the surface canvas, clears it, draws the phrase, then the time and optional lines,
         * and posts the frame; any error in drawing is swallowed so the canvas is still unlocked
         * and posted.
         */
        public void Draw() {
            final Calendar c = Calendar.getInstance();
            Log.i("iaminc", " Draw");
            SurfaceHolder sh = getSurfaceHolder();
            try {
                Canvas c1 = sh.lockCanvas();
                if (c1 != null) {

                    try {



                        // clear the previous frame
                        c1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        // The battery icon is looked up by resource name at run time.
                        bitmapBattery = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("battery_ic", "drawable", getPackageName()));

                        // The saved gradient index selects a drawable from
                        // ConstantsAll.listGraidents; the shader clamps it horizontally and
                        // repeats it vertically, so the text is filled with the image.
                        Bitmap btnPlayGradientBmp = BitmapFactory.decodeResource(getResources(), ConstantsAll.listGraidents[sharedPreference_obj.getSelectedGraident()]);
                        BitmapShader btnPlayGradientBMPshader = new BitmapShader(btnPlayGradientBmp, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
                        handsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        handsPaint.setShader(btnPlayGradientBMPshader);
                        // The saved size is added to a small fixed dimension, so a saved size of 0
                        // still gives readable text.
                        handsPaint.setTextSize(sharedPreference_obj.getSizeTextStyle() + getResources().getDimensionPixelSize(R.dimen._2sdp));
                        Date currentTime = c.getTime();
                        // The saved style picks the text: 1 hello world, 2 do good, 3 work hard,
                        // 4 the custom text.
                        String textClockNum = sharedPreference_obj.getTextClockNum();
                        String text = textClockNum.equals("4") ? sharedPreference_obj.getCustomText() : getResources().getString(
                                textClockNum.equals("2") ? R.string.str_dogood : textClockNum.equals("3") ? R.string.str_workhard : R.string.str_helloworld);
                        handsPaint.setLetterSpacing(sharedPreference_obj.getCharSpaceTextStyle());
                        float textWidth = handsPaint.measureText(text);
                        // Placed as the text screen's preview shows it: alignment 1, 2, 3 is left,
                        // centre, right; angle 270 turns the text to read upwards along the top
                        // edge, angle 0 keeps it in the middle row.
                        float shift = (sharedPreference_obj.getAligmentTextStyle() - 1) / 2f;
                        // save and restore keep the translate and rotate from affecting the time,
                        // date and battery drawn afterwards.
                        c1.save();
                        if (sharedPreference_obj.getAngleTextStyle() == 270) {
                            Paint.FontMetrics line = handsPaint.getFontMetrics();
                            // Ascent is negative, so width minus the line height is the free room
                            // across the screen; subtracting ascent moves the baseline in by the
                            // glyph height, and translating down by textWidth makes the
                            // upward-running text end at the top edge.
                            c1.translate((width - line.descent + line.ascent) * shift - line.ascent, textWidth);
                            c1.rotate(270);
                            c1.drawText(text, 0, 0, handsPaint);
                        } else
                            c1.drawText(text, (width - textWidth) * shift, height / 2 - getResources().getDimensionPixelSize(R.dimen._2sdp), handsPaint);
                        c1.restore();
                        handsPaint.setLetterSpacing(0);


                        int x = width / 2;
                        // The time and date lines sit below centre, offset by the saved text size,
                        // so a larger text moves them down.
                        int y = (height / 2) + sharedPreference_obj.getSizeTextStyle();


                        // Text size is reset after the text line, so time, date and battery share
                        // this smaller size.
                        handsPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen._12sdp));
                        // The time is offset a fixed 40 pixels left of centre, regardless of its
                        // measured width.
                        c1.drawText(set_time(currentTime), x - 40, y, handsPaint);

                        // The date sits one line lower and further left than the time, using fixed
                        // dimension offsets.
                        if (sharedPreference_obj.getShowDate())
                            c1.drawText(set_date(currentTime), x - getResources().getDimensionPixelSize(R.dimen._45sdp), y + getResources().getDimensionPixelSize(R.dimen._15sdp), handsPaint);
                        if (sharedPreference_obj.getShowBattery())
                            drawBattery(c1, x, y);
                    } catch (Throwable e) {
                    }
                }
                // Posting only a locked canvas; lockCanvas returns null when the surface is not
                // ready.
                if (c1 != null) {
                    sh.unlockCanvasAndPost(c1);
                }
            } finally {
            }
        }


        /**
         * Halves the icon just decoded in Draw, places it left of x with a small gap below the
         * time, and writes the saved battery percentage under it starting at x.
         */
        void drawBattery(Canvas c, int x, int y) {
            bitmapBattery = Bitmap.createScaledBitmap(bitmapBattery, bitmapBattery.getWidth() / 2, bitmapBattery.getHeight() / 2, false);
            Matrix m = new Matrix();
            m.setTranslate(x - (bitmapBattery.getWidth() + getResources().getDimensionPixelSize(R.dimen._3sdp)), y + getResources().getDimensionPixelSize(R.dimen._20sdp));
            c.drawBitmap(bitmapBattery, m, handsPaint);

            c.drawText(sharedPreference_obj.getBatteryLevel() + "%", x, y + getResources().getDimensionPixelSize(R.dimen._35sdp), handsPaint);
        }


        /**
         * Builds the short weekday name, a comma and then day and full month name with no space
         * after the comma; the weekday is taken from the current moment, not from the passed date.
         */
        public String set_date(Date today) {
            SimpleDateFormat df1 = new SimpleDateFormat("dd MMMM");
            String formattedDate = df1.format(today);
            SimpleDateFormat sdf = new SimpleDateFormat("EE");
            String dayOfTheWeek = sdf.format(new Date());
            formattedDate = dayOfTheWeek + "," + formattedDate;
            return formattedDate;
        }

        /**
         * 12-hour hours and minutes with no AM/PM marker, so 14:05 shows as 02:05.
         */
        public String set_time(Date today) {

            SimpleDateFormat df = new SimpleDateFormat("hh:mm");
            String formattedTime = df.format(today);
            return formattedTime;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {


            // Reads the counter the constructor reset; while visible it rises by one per call
            // until it reaches 4 and then stays there.
            int pos = Integer.parseInt(getSharedPreferences("cc", MODE_PRIVATE).getString("c", "1"));
            Log.e("COUNT", String.valueOf(pos));
            if (visible) {
                if (pos < 4) {
                    try {
                        getSharedPreferences("cc", MODE_PRIVATE).edit().putString("c", String.valueOf(++pos)).apply();
                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                        // If saving the counter fails, the loop is stopped and this visibility
                        // change draws nothing.
                        update.removeMessages(MSG_UPDATE_TIME);
                        return;
                    }
                }
                // Sends the first tick at once; the Handler then keeps rescheduling itself while
                // visible.
                update.sendEmptyMessage(MSG_UPDATE_TIME);

            } else {
                // Removing queued ticks stops the loop when hidden.
                update.removeMessages(MSG_UPDATE_TIME);

            }
        }


        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.e("TAG", "SURFACE CHANGE");
            // Both sizes default to 1 when none has been saved, which places everything near the
            // top-left corner.
            this.width = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("SCREEN_WIDTH", 1);
            this.height = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("SCREEN_HEIGHT", 1);
            // A new Paint is made on each surface change, so shader and text settings are rebuilt
            // by Draw every frame.
            handsPaint = new Paint();
            handsPaint.setFilterBitmap(true);
            handsPaint.setAntiAlias(true);
            try {
                // Draws one frame at once so the new surface is not blank until the next tick.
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
            // Stop pending redraws
            update.removeMessages(MSG_UPDATE_TIME);
            Log.e("TAG", "SURFACE DESTROY");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stop pending redraws
            update.removeMessages(MSG_UPDATE_TIME);
            batteryStatService_ob.onDestory();
            Log.e("TAG", "DESTROY");
        }

        private class GestureListener extends GestureDetector.SimpleOnGestureListener {


            @Override
            public boolean onDown(MotionEvent e) {
                // Reports every touch-down as handled.
                return true;
            }


            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Intent i = new Intent(TextWritingClockServiceWallpapers.this, AnalogsClockActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the service context,
                // and CLEAR_TOP reuses an existing instance in that task instead of stacking
                // another.
                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return true;
            }


        }
    }


}
