/*
 * Runs one engine per wallpaper instance. When the surface changes, the engine reads the saved
 * clock kind, new-style position and background, then builds either a SmartClockPreview over a
 * scaled background bitmap or a TextClockPreview. Becoming visible starts a Handler chain that
 * calls Draw once a second; hiding the wallpaper, destroying the surface or destroying the engine
 * removes the pending message.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.viewUtils.SmartClockPreview;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.viewUtils.TextClockPreview;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

import java.util.concurrent.TimeUnit;

/**
 * Live wallpaper for the new-style cards. A digital card is drawn by TextClockPreview at the saved
 * position; a smart card's background fills the screen and SmartClockPreview at the saved position
 * is drawn centred on it. It redraws each second while visible.
 */
public class LiveClockWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }

    public class MyWallpaperEngine extends Engine {

        /**
         * Made in the constructor with no looper argument, so it is bound to the looper of the
         * thread that builds the engine.
         */
        Handler update;
        int height, width;
        static final int MSG_UPDATE_TIME = 0;
        CustomizeSharedPreference sharedPreference_obj;
        TextClockPreview textClock;
        /**
         * Non-null only for a smart clock; Draw tests it to choose between the two previews.
         */
        SmartClockPreview smartClock;
        Bitmap background;

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            sharedPreference_obj = new CustomizeSharedPreference(getApplicationContext());
        }

        MyWallpaperEngine() {
            // Redraws once per second, aligned to the start of each second, while visible
            update = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == MSG_UPDATE_TIME) {
                        Draw();
                        // Rescheduling only while visible lets the chain end by itself once the
                        // wallpaper is hidden.
                        if (isVisible()) {
                            long delay = TimeUnit.SECONDS.toMillis(1);
                            // Waits until the next whole second: with currentTimeMillis ending in
                            // 250 the delay is 1000 - 250 = 750 ms.
                            update.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delay - System.currentTimeMillis() % delay);
                        }
                    }
                }
            };
        }

        public void Draw() {
            SurfaceHolder sh = getSurfaceHolder();
            Canvas c1 = sh.lockCanvas();
            // lockCanvas gives null when the surface is not ready, and then the frame is skipped.
            if (c1 != null) {
                try {
                    c1.drawColor(Color.BLACK);
                    if (smartClock != null) {
                        c1.drawBitmap(background, 0, 0, null);
                        smartClock.drawClock(c1);
                    } else {
                        textClock.onDraw(c1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                sh.unlockCanvasAndPost(c1);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // The message is handled at once, which draws immediately and starts the chain.
                update.sendEmptyMessage(MSG_UPDATE_TIME);
            } else {
                update.removeMessages(MSG_UPDATE_TIME);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Size comes from stored preferences, as in the app's other wallpapers.
            this.width = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("SCREEN_WIDTH", 1);
            this.height = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("SCREEN_HEIGHT", 1);
            int position = sharedPreference_obj.getNewStylePosition();
            // Both previews halve the size they are given, so the clock spans half the width.
            if (sharedPreference_obj.getApplyClok().equals("smart")) {
                background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                        sharedPreference_obj.getNewStyleBackground()), this.width, this.height, true);
                smartClock = new SmartClockPreview(getApplicationContext());
                smartClock.setTextClockPosition(position);
                // The width and height passed in are not used. With SCREEN_WIDTH 1080 and
                // SCREEN_HEIGHT 2400, the centre is (540, 1200) and the size is 1080.
                smartClock.updateLayout(this.width / 2f, this.height / 2f, this.width);
            } else {
                // Cleared so that Draw uses textClock after a switch from a smart clock to a
                // digital one.
                smartClock = null;
                textClock = new TextClockPreview(getApplicationContext());
                textClock.setTextClockPosition(position);
                textClock.setLayoutSize(this.width / 2f, this.height / 2f, this.width);
            }
            // Draws the new layout right away instead of waiting for the next tick.
            Draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Stop pending redraws
            update.removeMessages(MSG_UPDATE_TIME);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            update.removeMessages(MSG_UPDATE_TIME);
        }
    }
}
