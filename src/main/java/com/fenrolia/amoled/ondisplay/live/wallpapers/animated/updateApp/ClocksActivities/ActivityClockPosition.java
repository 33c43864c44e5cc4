/*
 * Lets the user drag an analog-clock preview around the screen and save where it sits. onCreate
 * reads the screen metrics and the stored clock size, and wires the back, reset and OK buttons.
 * composeClockPreview then builds the preview bitmap and places the layout at the position saved
 * under "X" and "Y" in "MY_PREF", or in the centre. A touch listener moves the layout while
 * keeping it inside the screen, and OK writes the layout's current X and Y plus clockSize back
 * before finishing.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import listeners.SeekBarProgressListener;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;

public class ActivityClockPosition extends Activity {
    public static final int INITIAL_OFFSET = 0;
    /**
     * Pixel amount taken off each part's width and height before scaling in composeClockPreview;
     * the 90 is replaced in onCreate by the stored size.
     */
    public int clockSize = 90;
    public int seekProgress = 30;
    public ImageView clockPreview;
    public CustomizeSharedPreference clockSettings;
    public DisplayMetrics displayMetrics;
    public SeekBar seekBar;
    public RelativeLayout clockLayout;
    /**
     * Distance from the finger to the layout's left edge, captured when the touch goes down and
     * added to every later raw X so the grab point stays under the finger.
     */
    public int touchOffsetX;
    public int touchOffsetY;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_position);
        displayMetrics = new DisplayMetrics();
        // The display size read here bounds the drag, centres the reset and default position and
        // sets the preview scale, so it must be filled before composeClockPreview runs.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        RelativeLayout relativeLayout = findViewById(R.id.activity_clock_position);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityClockPosition.this.finish();
            }
        });
        clockSettings = new CustomizeSharedPreference(this);
        // Loaded before composeClockPreview below, since the preview's size depends on it.
        clockSize = clockSettings.getClockSize();

        Button reset = findViewById(R.id.btnReset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only changes clockSize and re-centres the layout; the new size reaches
                // storage only if OK is pressed afterwards. clockLayout is assigned later in
                // onCreate, which works because a click can only come after onCreate returns.
                clockSize = getResources().getDimensionPixelSize(R.dimen._60sdp);
                // Centre example: a 1080-pixel-wide screen and a 300-pixel layout give X = 540 -
                // 150 = 390; integer division drops any half pixel.
                clockLayout.setX(displayMetrics.widthPixels / 2 - clockLayout.getWidth() / 2);
                clockLayout.setY(displayMetrics.heightPixels / 2 - clockLayout.getHeight() / 2);
            }
        });

        Button btn_ok = findViewById(R.id.imgBack);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Float positions are truncated to int and written in two separate asynchronous
                // edits; composeClockPreview reads them back as the layout's margins next time.
                getSharedPreferences("MY_PREF", MODE_PRIVATE).edit().putInt("X", (int) clockLayout.getX()).apply();
                getSharedPreferences("MY_PREF", MODE_PRIVATE).edit().putInt("Y", (int) clockLayout.getY()).apply();
                clockSettings.setClockSize(clockSize);
                ActivityClockPosition.this.finish();
            }
        });

        clockPreview = findViewById(R.id.imgClockPreview);
        // Both views must be found before composeClockPreview, which sets the preview image and
        // the layout's parameters.
        clockLayout = findViewById(R.id.rel_clockpos);
        composeClockPreview();
        clockLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int maxX;
                int maxY;
                // Masking with 255 keeps only the action code, so 0 is a finger going down and 2
                // is a move; other actions do nothing but are still consumed by returning true.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        // Example: a layout at X 100 touched at raw X 150 gives an offset of -50,
                        // so a move to raw X 300 places the layout at 250.
                        ActivityClockPosition.this.touchOffsetX = (int) (clockLayout.getX() - motionEvent.getRawX());
                        ActivityClockPosition.this.touchOffsetY = (int) (clockLayout.getY() - motionEvent.getRawY());
                        break;
                    case 2:
                        maxX = displayMetrics.widthPixels - clockLayout.getWidth();
                        maxY = displayMetrics.heightPixels - clockLayout.getHeight();
                        // Each axis moves only while the new position stays strictly between 0 and
                        // the screen size minus the layout size; a step past either edge leaves
                        // that axis where it was, while the other axis can still move.
                        if (motionEvent.getRawX() + ((float) ActivityClockPosition.this.touchOffsetX) < ((float) maxX) && motionEvent.getRawX() + ((float) ActivityClockPosition.this.touchOffsetX) > 0.0f) {
                            clockLayout.setX(motionEvent.getRawX() + ((float) ActivityClockPosition.this.touchOffsetX));
                        }
                        if (motionEvent.getRawY() + ((float) ActivityClockPosition.this.touchOffsetY) < ((float) maxY) && motionEvent.getRawY() + ((float) ActivityClockPosition.this.touchOffsetY) > 0.0f) {
                            clockLayout.setY(motionEvent.getRawY() + ((float) ActivityClockPosition.this.touchOffsetY));
                            break;
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        seekBar = findViewById(R.id.seekBar);
        seekBar.setMax(100);
        // This progress is overwritten a few lines below by ConstantsAll.analogClockProgress, so
        // the stored value shows only for a moment.
        seekBar.setProgress(clockSettings.getClockProgress());
        final TextView progressPercentage = findViewById(R.id.txtPercentage);
        // The progress shown comes from the shared static ConstantsAll.analogClockProgress rather
        // than from the stored settings.
        seekProgress = ConstantsAll.analogClockProgress;
        seekBar.setKeyProgressIncrement(1);
        progressPercentage.setText(seekProgress + " %");
        seekBar.setKeyProgressIncrement(1);
        seekBar.setProgress(seekProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(ActivityClockPosition.this,
                progressPercentage));

        // After three seconds the animation view is hidden; the Handler uses the looper of the
        // thread running onCreate, the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.animation_view).setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is replaced by what LocalLanguageHelper.onAttach returns before the
        // activity attaches it, so resources loaded later come from that context.
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
    }

    public final void composeClockPreview() {
        try {
            Log.i("iaminfg", " clock_size  = " + clockSize);
            // The background is decoded only to measure it. The bitmap drawn first, kept in
            // secondHand, comes from the drawable whose name matches ConstantsAll.clock_dial, and
            // the hour and minute images come from names kept in the settings.
            Bitmap bg = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("bg_black", "drawable", getPackageName()));
            Bitmap secondHand = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(getResources().getResourceEntryName(ConstantsAll.clock_dial), "drawable", getPackageName()));
            Resources res = getResources();
            Bitmap hourHand = BitmapFactory.decodeResource(res, res.getIdentifier(clockSettings.getClockHourName(), "drawable", getPackageName()));
            Bitmap minuteHand = BitmapFactory.decodeResource(res, res.getIdentifier(clockSettings.getClockMintueName(), "drawable", getPackageName()));
            int bgWidth = bg.getWidth();
            int bgHeight = bg.getHeight();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            float scale = 1.0f;
            // When the background is larger or smaller than the screen on both axes, the larger
            // ratio is used so it covers the screen; when only one side is larger, the ratio of
            // the other side is used. Example: a 720 by 1280 background on a 1080 by 2340 screen
            // gives max(1.5, 1.83) = 1.83.
            if ((bgWidth >= width && bgHeight >= height) || (bgWidth <= width && bgHeight <= height)) {
                scale = Math.max(((float) width) / ((float) bgWidth), ((float) height) / ((float) bgHeight));
            } else if (bgWidth > width && bgHeight <= height) {
                scale = ((float) height) / ((float) bgHeight);
            } else if (bgHeight > height && bgWidth <= width) {
                scale = ((float) width) / ((float) bgWidth);
            }
            if (scale != 1.0f) {
                // Each bitmap is shrunk by clockSize pixels per side before scaling: with
                // clockSize 90 and scale 1.83, a 500-pixel side becomes (500 - 90) × 1.83 ≈ 750. A
                // side no larger than clockSize gives a size of zero or less, so
                // createScaledBitmap throws into the catch below. When scale is exactly 1 this
                // block is skipped and clockSize has no effect.
                secondHand = Bitmap.createScaledBitmap(secondHand, (int) (((float) (secondHand.getWidth() - clockSize)) * scale), (int) (((float) (secondHand.getHeight() - clockSize)) * scale), true);
                hourHand = Bitmap.createScaledBitmap(hourHand, (int) (((float) (hourHand.getWidth() - clockSize)) * scale), (int) (((float) (hourHand.getHeight() - clockSize)) * scale), true);
                minuteHand = Bitmap.createScaledBitmap(minuteHand, (int) (((float) (minuteHand.getWidth() - clockSize)) * scale), (int) (((float) (minuteHand.getHeight() - clockSize)) * scale), true);
            }
            // The composite takes the hour image's size, and every layer is drawn from the
            // top-left corner, so a larger layer is cut off.
            Bitmap composedBitmap = Bitmap.createBitmap(hourHand.getWidth(), hourHand.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(composedBitmap);
            canvas.drawBitmap(secondHand, new Matrix(), null);
            canvas.drawBitmap(hourHand, new Matrix(), null);
            Matrix rotate = new Matrix();
            // The minute image is turned a fixed 72 degrees about its own centre before drawing.
            rotate.postRotate(72f, minuteHand.getWidth() / 2, minuteHand.getHeight() / 2);
            canvas.drawBitmap(minuteHand, rotate, null);
            clockPreview.setImageBitmap(composedBitmap);
            // Without a saved position the layout is centred using the composed bitmap's size,
            // because the layout itself has not been measured yet.
            int xPos = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("X", (displayMetrics.widthPixels / 2) - (composedBitmap.getWidth() / 2));
            int yPos = getSharedPreferences("MY_PREF", MODE_PRIVATE).getInt("Y", (displayMetrics.heightPixels / 2) - (composedBitmap.getHeight() / 2));
            // The position is applied as margins in fresh wrap-content parameters, replacing those
            // from the XML layout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = xPos;
            layoutParams.topMargin = yPos;
            clockLayout.setLayoutParams(layoutParams);
            hourHand.recycle();
            if (secondHand != null) {
                secondHand.recycle();
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
