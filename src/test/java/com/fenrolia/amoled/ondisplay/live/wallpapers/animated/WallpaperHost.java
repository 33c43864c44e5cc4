/*
 * Plays Android's wallpaper host for one engine in tests. The constructor creates the service and
 * hands the engine this holder. It then runs the engine's create, surface and visibility
 * callbacks. Every frame the engine then draws lands in bitmap, and its texts and text sizes are
 * recorded. Tests read bitmap, texts, sizes and frames, toggle visibility through setVisible, and
 * use nextTick to find when the engine's handler will draw next.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for Android's wallpaper host: it gives an engine a surface whose canvas draws into a
 * Bitmap and calls the engine as Android does when the wallpaper is set and shown.
 */
class WallpaperHost extends BaseSurfaceHolder {
    final Bitmap bitmap;
    /** The texts drawn since the last lockCanvas, their sizes, and how many frames were posted. */
    final List<String> texts = new ArrayList<>();
    final List<Float> sizes = new ArrayList<>();
    int frames;
    WallpaperService.Engine engine;

    WallpaperHost(Context context, Class<? extends WallpaperService> type) {
        // The size comes from SCREEN_WIDTH and SCREEN_HEIGHT in MY_PREF and falls back to 1, so
        // the bitmap is 1 by 1 pixel when nothing was saved.
        int width = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("SCREEN_WIDTH", 1);
        int height = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("SCREEN_HEIGHT", 1);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        engine = Robolectric.setupService(type).onCreateEngine();
        // Overwriting the engine's mSurfaceHolder field makes the engine's getSurfaceHolder return
        // this host, so its lockCanvas draws into bitmap.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mSurfaceHolder", this);
        // Callbacks follow the order Android uses: create, surface created, surface changed with
        // the bitmap's size, then shown.
        engine.onCreate(this);
        engine.onSurfaceCreated(this);
        engine.onSurfaceChanged(this, PixelFormat.RGBA_8888, width, height);
        setVisible(true);
    }

    void setVisible(boolean visible) {
        // mReportedVisible is set first so the engine's own visibility flag agrees with the
        // callback; idling the main looper then runs whatever the engine posted in response.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mReportedVisible", visible);
        engine.onVisibilityChanged(visible);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Milliseconds until the engine's handler draws again, or -1 when nothing is queued. */
    long nextTick() {
        // Messages in the main queue are chained through next in order of their when time, so the
        // first one aimed at the engine's update handler is its next draw.
        Handler update = ReflectionHelpers.getField(engine, "update");
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
             m = ReflectionHelpers.getField(m, "next"))
            if (m.getTarget() == update)
                return m.getWhen() - SystemClock.uptimeMillis();
        return -1;
    }

    boolean shows(int colour) {
        // Compares raw ARGB values, so only pixels of exactly that colour count; blended edge
        // pixels do not.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels)
            if (pixel == colour)
                return true;
        return false;
    }

    @Override
    public Canvas lockCanvas() {
        // Clearing here limits texts and sizes to the frame being drawn. The bitmap itself is not
        // cleared, so earlier pixels stay unless the engine paints over them.
        texts.clear();
        sizes.clear();
        return new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only this drawText overload is recorded; sizes.get(i) is the text size used for
                // texts.get(i).
                texts.add(text);
                sizes.add(paint.getTextSize());
                super.drawText(text, x, y, paint);
            }
        };
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        // The canvas has already written into bitmap, so posting only counts the frame.
        frames++;
    }

    @Override
    public void onUpdateSurface() {
    }

    @Override
    public void onRelayoutContainer() {
    }

    @Override
    public boolean onAllowLockCanvas() {
        // Returning true lets lockCanvas proceed.
        return true;
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}
