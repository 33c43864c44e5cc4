/*
 * Lets the user drag a digital-clock preview, choose its size with a seek bar and save both.
 * onCreate binds all clock views and wires the back, reset and OK buttons and the drag listener.
 * applyClockStyle then shows the style named in ConstantsAll.digiClockName and places the layout
 * at the saved digital position. The gradient chosen by ConstantsAll.selectedGraident becomes a
 * shader for every clock text, and setupSeekBar links progress to clockSize. State is shared
 * through static ConstantsAll fields: the seek bar writes digiClockSize and digiClockProgress on
 * release, and applyClockStyle reads them back.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities;

import prefs.PreferenceWriter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.DigitalClockView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.Note8ClockkView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.NoteSevenClockView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import java.util.Calendar;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.FontsForDigitalClocks;

/**
 * Digital-clock counterpart of the position screen. It shows one of several clock views depending
 * on ConstantsAll.digiClockName and saves the position under "XPosDigi" and "YPosDigi" in
 * "BlockerPrefrences".
 */
public class ClockPositionDigitalActivity extends Activity {
    /**
     * Finger-to-layout offsets captured when the touch goes down and added to the raw coordinates
     * on every move.
     */
    public int touchOffsetX;
    public int touchOffsetY;
    public RelativeLayout batteryLayout;
    public DisplayMetrics displayMetrics;
    public DigitalClockView digitalClock;
    public DigitalClockView emojiClock;
    public ImageView emojiImage;
    public FontsForDigitalClocks fontHelper;
    public RelativeLayout bottomLayout;
    public NoteSevenClockView note7Clock;
    public Note8ClockkView note8Clock;
    public TextView batteryText;
    public RelativeLayout clockLayout;
    public CustomizeSharedPreference clockSettings;
    /**
     * Pixel size for the clock text. It is read from settings in onCreate, replaced by the seek
     * bar's mapped sdp size and saved by the OK button.
     */
    public int clockSize = 90;
    public TextView dateText;
    public int seekProgress = 30;
    public SeekBar seekBar;

    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_clock_position_digi);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // All style views are bound here; applyClockStyle sets only the ones for the current style
        // visible.
        this.digitalClock = (DigitalClockView) findViewById(R.id.DigitalClock_digi_pos);
        this.note7Clock = (NoteSevenClockView) findViewById(R.id.new_digital_s7clock);
        this.note8Clock = (Note8ClockkView) findViewById(R.id.new_digital_S8clock);
        this.dateText = (TextView) findViewById(R.id.tv_date);
        this.batteryText = (TextView) findViewById(R.id.txt_battery_ana);
        this.batteryLayout = (RelativeLayout) findViewById(R.id.rel_battery);
        this.emojiImage = (ImageView) findViewById(R.id.iv_emoji);
        this.emojiClock = (DigitalClockView) findViewById(R.id.DigitalClock_emoji);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.rel_bottom);
        this.clockSettings = new CustomizeSharedPreference(this);
        this.fontHelper = new FontsForDigitalClocks();
        this.clockSize = this.clockSettings.getClockSize();
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClockPositionDigitalActivity.this.finish();
            }
        });
        // The plain clock gets its font and size now, so it is styled before applyClockStyle runs;
        // font index 1 is used for every style on this screen.
        this.digitalClock.setTypeface(this.fontHelper.set_fonts_list(this, 1));
        // Text size comes from the shared static ConstantsAll.digiClockSize, which the seek bar
        // listener rewrites when a drag ends.
        this.digitalClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ConstantsAll.digiClockSize);

        ((Button) findViewById(R.id.btnReset)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClockPositionDigitalActivity clockPositionDigitalActivity = ClockPositionDigitalActivity.this;
                // Reset only re-centres the layout from its current measured size; clockSize and
                // the seek bar are left as they are.
                clockPositionDigitalActivity.clockLayout.setX(clockPositionDigitalActivity.displayMetrics.widthPixels / 2 - (ClockPositionDigitalActivity.this.clockLayout.getWidth() / 2));
                ClockPositionDigitalActivity clockPositionDigitalActivity2 = ClockPositionDigitalActivity.this;
                clockPositionDigitalActivity2.clockLayout.setY(clockPositionDigitalActivity2.displayMetrics.heightPixels / 2 - (ClockPositionDigitalActivity.this.clockLayout.getHeight() / 2));
            }
        });

        ((Button) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The float position is truncated to int before saving.
                int x = (int) ClockPositionDigitalActivity.this.clockLayout.getX();
                int y = (int) ClockPositionDigitalActivity.this.clockLayout.getY();
                // This assigns the static CustomizeSharedPreference.pref as a side effect, and it
                // depends on CustomizeSharedPreference._context being set before this runs.
                PreferenceWriter.putInt(CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "XPosDigi", x);
                PreferenceWriter.putInt(CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "YPosDigi", y);
                // Saves whatever clockSize holds now: the seek bar's mapped size if the progress
                // changed, otherwise the value read at start.
                ClockPositionDigitalActivity.this.clockSettings.setClockSize(ClockPositionDigitalActivity.this.clockSize);
                // These reads go through clockSettings with 30 as the default, the same default
                // applyClockStyle uses.
                Log.i("aimnnfgd", " x= " + ClockPositionDigitalActivity.this.clockSettings.getDigitalPosX(30));
                Log.i("aimnnfgd", " y= " + ClockPositionDigitalActivity.this.clockSettings.getDigitalPosY(30));
                ClockPositionDigitalActivity.this.finish();
            }
        });
        // Must be bound before applyClockStyle below, which sets its layout parameters; the button
        // listeners above read it only on click, after onCreate.
        this.clockLayout = (RelativeLayout) findViewById(R.id.rel_clockpos);
        this.clockLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int maxWidth;
                int maxHeight;
                // After masking the action with 255, 0 is a finger going down and 2 is a move; all
                // events are consumed.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        ClockPositionDigitalActivity.this.touchOffsetX = (int) (clockLayout.getX() - motionEvent.getRawX());
                        ClockPositionDigitalActivity.this.touchOffsetY = (int) (clockLayout.getY() - motionEvent.getRawY());
                        break;
                    case 2:
                        maxWidth = displayMetrics.widthPixels - clockLayout.getWidth();
                        maxHeight = displayMetrics.heightPixels - clockLayout.getHeight();
                        // Example: a 1080-pixel screen and a 400-pixel layout allow X strictly
                        // between 0 and 680; a move that would reach 680 or beyond leaves X
                        // unchanged, while Y may still follow.
                        if (motionEvent.getRawX() + ((float) ClockPositionDigitalActivity.this.touchOffsetX) < ((float) maxWidth) && motionEvent.getRawX() + ((float) ClockPositionDigitalActivity.this.touchOffsetX) > 0.0f) {
                            clockLayout.setX(motionEvent.getRawX() + ((float) ClockPositionDigitalActivity.this.touchOffsetX));
                        }
                        if (motionEvent.getRawY() + ((float) ClockPositionDigitalActivity.this.touchOffsetY) < ((float) maxHeight) && motionEvent.getRawY() + ((float) ClockPositionDigitalActivity.this.touchOffsetY) > 0.0f) {
                            clockLayout.setY(motionEvent.getRawY() + ((float) ClockPositionDigitalActivity.this.touchOffsetY));
                            break;
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        applyClockStyle();
        // The gradient resource is picked from the static array by the static index, so an index
        // outside the array throws here.
        int bgRes = ConstantsAll.listGraidents[ConstantsAll.selectedGraident];
        this.dateText.invalidate();
        this.batteryText.invalidate();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bgRes);
        // The shader clamps horizontally, stretching the edge columns past the bitmap's width, and
        // repeats vertically. It is shared by all text paints, so every clock, date and battery
        // text shows the same gradient.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        this.digitalClock.getPaint().setShader(bitmapShader);
        this.dateText.getPaint().setShader(bitmapShader);
        this.batteryText.getPaint().setShader(bitmapShader);
        this.emojiClock.getPaint().setShader(bitmapShader);
        this.digitalClock.getPaint().setShader(bitmapShader);
        this.note7Clock.applyShader(bitmapShader);
        this.note8Clock.applyShader(bitmapShader);
        // Each call re-binds the seek bar and replaces its listener, so the listener from the last
        // call is the one in effect.
        setupSeekBar();
        setupSeekBar();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 8 is View.GONE; the animation view is hidden three seconds after creation.
                ClockPositionDigitalActivity.this.findViewById(R.id.animation_view_digi).setVisibility(8);
            }
        }, 3000);
    }

    public void attachBaseContext(Context context) {
        // Wraps the base context with LocalLanguageHelper.onAttach before it is attached.
        super.attachBaseContext(LocalLanguageHelper.onAttach(context));
    }

    /**
     * Sets the seek bar from ConstantsAll.digiClockProgress and maps its 0–100 progress onto fixed
     * sdp sizes.
     */
    public void setupSeekBar() {
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.seekBar.setMax(100);
        // This progress is replaced at once by ConstantsAll.digiClockProgress below, so the stored
        // progress shows only briefly.
        this.seekBar.setProgress(this.clockSettings.getClockProgress());
        final TextView progressPercentage = (TextView) findViewById(R.id.txtPercentage);
        this.seekProgress = ConstantsAll.digiClockProgress;
        this.seekBar.setKeyProgressIncrement(1);
        progressPercentage.setText(this.seekProgress + " %");
        this.seekBar.setProgress(this.seekProgress);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                // clockSize already holds the size mapped during the drag. Copying it into the
                // static field and calling applyClockStyle makes the plain and note8 styles resize
                // only once the finger lifts.
                ConstantsAll.digiClockSize = ClockPositionDigitalActivity.this.clockSize;
                Log.i("iaminfg", " onStopTrackingTouch  = " + seekBar.getProgress()
                        + "   ConstantsAll.digiClockSize = " + ConstantsAll.digiClockSize);
                ConstantsAll.digiClockProgress = seekBar.getProgress();
                ClockPositionDigitalActivity.this.applyClockStyle();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // setProgress in this method also fires this callback (fromUser false) when the value
            // changes, so clockSize can be replaced by a mapped size before any drag.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i("iaminfg", " progress  = " + progress);
                // Progress bands map to fixed sizes: 0–20 gives _20sdp, each further band of ten
                // steps up, 71–90 share _30sdp, and 91–100 give _32sdp. Example: progress 55 falls
                // in the band up to 60 and yields _27sdp in pixels.
                if (progress <= 20) {
                    ClockPositionDigitalActivity clockPositionDigitalActivity = ClockPositionDigitalActivity.this;
                    clockPositionDigitalActivity.clockSize = clockPositionDigitalActivity.getResources().getDimensionPixelSize(R.dimen._20sdp);
                } else if (progress <= 30) {
                    ClockPositionDigitalActivity clockPositionDigitalActivity2 = ClockPositionDigitalActivity.this;
                    clockPositionDigitalActivity2.clockSize = clockPositionDigitalActivity2.getResources().getDimensionPixelSize(R.dimen._22sdp);
                } else if (progress <= 40) {
                    ClockPositionDigitalActivity clockPositionDigitalActivity3 = ClockPositionDigitalActivity.this;
                    clockPositionDigitalActivity3.clockSize = clockPositionDigitalActivity3.getResources().getDimensionPixelSize(R.dimen._23sdp);
                } else if (progress <= 50) {
                    ClockPositionDigitalActivity clockPositionDigitalActivity4 = ClockPositionDigitalActivity.this;
                    clockPositionDigitalActivity4.clockSize = clockPositionDigitalActivity4.getResources().getDimensionPixelSize(R.dimen._25sdp);
                } else if (progress <= 60) {
                    ClockPositionDigitalActivity clockPositionDigitalActivity5 = ClockPositionDigitalActivity.this;
                    clockPositionDigitalActivity5.clockSize = clockPositionDigitalActivity5.getResources().getDimensionPixelSize(R.dimen._27sdp);
                } else if (progress <= 70) {
                    ClockPositionDigitalActivity clockPositionDigitalActivity6 = ClockPositionDigitalActivity.this;
                    clockPositionDigitalActivity6.clockSize = clockPositionDigitalActivity6.getResources().getDimensionPixelSize(R.dimen._29sdp);
                } else if (progress <= 80 || progress <= 90) {
                    ClockPositionDigitalActivity clockPositionDigitalActivity7 = ClockPositionDigitalActivity.this;
                    clockPositionDigitalActivity7.clockSize = clockPositionDigitalActivity7.getResources().getDimensionPixelSize(R.dimen._30sdp);
                } else {
                    ClockPositionDigitalActivity clockPositionDigitalActivity8 = ClockPositionDigitalActivity.this;
                    clockPositionDigitalActivity8.clockSize = clockPositionDigitalActivity8.getResources().getDimensionPixelSize(R.dimen._32sdp);
                }
                // The label follows every change, while the static progress is updated only on
                // release.
                ClockPositionDigitalActivity.this.seekProgress = progress;
                progressPercentage.setText(ClockPositionDigitalActivity.this.seekProgress + " %");
            }
        });
    }

    /**
     * Shows the view that matches ConstantsAll.digiClockName and places the layout at the saved
     * digital position, with 30 as the default for each axis. An unknown style returns early,
     * leaving the layout where it is.
     */
    public void applyClockStyle() {
        RelativeLayout.LayoutParams layoutParams;
        // Matching is exact and case-sensitive, and a null name would throw here.
        if (ConstantsAll.digiClockName.equals("no7")) {
            Log.i("iaminf", " path digi=== " + this.clockSettings.getImage_Path());
            this.bottomLayout.setVisibility(View.GONE);
            this.note7Clock.setVisibility(View.VISIBLE);
            // The note7 style shows the battery level and keeps its layout's text size, while note8
            // and the plain style use ConstantsAll.digiClockSize, so only they follow the seek bar.
            this.note7Clock.set_newdigital_clock(this.fontHelper.set_fonts_list(this, 1), this.clockSettings.getBatteryLevel(), this.clockSettings.getClock_color_value());
            RelativeLayout relativeLayout = this.note7Clock;
            // The date text is two DateUtils formats of the current time, one per line; note8
            // joins the same two with a comma.
            String dateLine = DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 32770) + "\n"
                    + DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 65560);
            ((TextView) relativeLayout.findViewById(R.id.txt_digital_date)).setText(dateLine);
            this.note7Clock.new_digital_refresh();
            // For note7 the separate battery row and date text are hidden, since the note7 view is
            // given the battery level and its own date text.
            this.batteryLayout.setVisibility(View.GONE);
            this.dateText.setVisibility(View.GONE);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both dimensions.
            layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        } else if (ConstantsAll.digiClockName.equals("no8")) {
            this.note8Clock.setVisibility(View.VISIBLE);
            this.note8Clock.set_newdigital_clock(this.fontHelper.set_fonts_list(this, 1), ConstantsAll.digiClockSize, this.clockSettings.getClock_color_value());
            RelativeLayout relativeLayout2 = this.note8Clock;
            String dateLine = DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 32770) + ","
                    + DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 65560);
            ((TextView) relativeLayout2.findViewById(R.id.txt_digital_date)).setText(dateLine);
            this.note8Clock.new_digital_refresh();
            layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        } else if (ConstantsAll.digiClockName.equals("no")) {
            this.digitalClock.setVisibility(View.VISIBLE);
            this.digitalClock.setTypeface(this.fontHelper.set_fonts_list(this, 1));
            this.digitalClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ConstantsAll.digiClockSize);
            layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        } else if (ConstantsAll.digiClockName.equals("emoji") || ConstantsAll.digiClockName.equals("love")) {
            this.emojiImage.setVisibility(View.VISIBLE);
            this.emojiClock.setVisibility(View.VISIBLE);
            this.emojiImage.setImageResource(this.clockSettings.getEmojiClockDrawable());
            layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        } else {
            return;
        }
        // Fresh parameters replace the old ones, so the saved position becomes the margins and any
        // rules from the XML layout are dropped.
        layoutParams.leftMargin = this.clockSettings.getDigitalPosX(30);
        layoutParams.topMargin = this.clockSettings.getDigitalPosY(30);
        this.clockLayout.setLayoutParams(layoutParams);
    }
}
