/*
 * Shows a digital clock preview in one of several styles, picked by the shared name in
 * ConstantsAll, and lets the user tint its text with a bitmap pattern chosen from a list. onCreate
 * looks up the views first, then sets the toggle and list handlers, the notification helper, the
 * chosen clock and the saved pattern, and last the battery helper that fills the date text. The
 * pattern becomes one BitmapShader shared by the clock, date and battery text and the other clock
 * views. Only the animated style runs a Handler ticker, which redraws the time once a second until
 * mTickerStopped is set.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ColorsAdapters.GridentListAdapter;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ServicesForbatteryetc.MAnageBatteryStat;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.DigitalClockView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.Note8ClockkView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.NoteSevenClockView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.FontsForDigitalClocks;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.notificationHandling.NotificationEnableDisable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class AllDigitalActivity extends AppCompatActivity {


    DigitalClockView digitalClock;
    RelativeLayout relShowDate, relShowBattery;
    TextView tvBattery, tvDate;
    /**
     * Starting state of the two toggles: the date begins shown and the battery hidden, and each
     * click on its row flips the flag.
     */
    boolean isShowDate = true, isShowBattery = false;
    ImageView ivBattery;
    RelativeLayout relBattery;
    ListView listViewGridients;

    Note8ClockkView s8Clock;

    NoteSevenClockView s7Clock;

    DigitalClockView emojiDigitalClock;
    ImageView ivEmoji;

    TextView tvAnimatedClockDigi;
    /**
     * Ticker state for the animated style; mHandler is made on the main thread in animatedClock
     * and mTicker reposts itself on it.
     */
    private Handler mHandler;
    private Runnable mTicker;
    private Random mRandom = new Random();
    /**
     * Reused on every tick: paint measures the time text into rectangle, whose size bounds the
     * random gradient.
     */
    Paint paint = new Paint();
    Rect rectangle = new Rect();
    /**
     * Emboss lit from direction (1, 5, 1), with ambient 0.5, specular 10 and blur radius 7.5.
     */
    EmbossMaskFilter filter = new EmbossMaskFilter(
            new float[]{1, 5, 1}, 0.5f, 10, 7.5f);

    CustomizeSharedPreference sharedPreference_obj;
    NotificationEnableDisable notificationEnableDisable_obj;
    FontsForDigitalClocks fontsForDigitalClocksobj;

    MAnageBatteryStat mAnageBatteryStat_obj;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language helper so resources load in the chosen locale.
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_digital);
        // Must run first, because every later step here reads the views and helpers it looks up.
        initlization();
        handleInfoClicks();
        gridentHandling();
        notificationEnableDisable_obj =
                new NotificationEnableDisable(this, relShowDate, relShowBattery, tvBattery, tvDate, relBattery);
        handleDigitalClocks();

        // Restores the pattern whose index is held in ConstantsAll.selectedGraident, so the last
        // pick in the list is shown again while the process lives.
        applyColorEffect(ConstantsAll.listGraidents[ConstantsAll.selectedGraident]);

        mAnageBatteryStat_obj = new MAnageBatteryStat(this, tvBattery, sharedPreference_obj, ivBattery);
        // The date text comes from the battery helper, which also receives the battery views.
        tvDate.setText(mAnageBatteryStat_obj.set_date());
    }


    void initlization() {
        relShowDate = findViewById(R.id.rel_dateshow_ana);
        relShowBattery = findViewById(R.id.rel_batteryshow_ana);
        tvDate = findViewById(R.id.tv_date);
        relBattery = findViewById(R.id.rel_battery);
        ivBattery = findViewById(R.id.img_battery_ana);
        listViewGridients = findViewById(R.id.lv_gridents_ana);
        digitalClock = findViewById(R.id.DigitalClock_digi);
        tvBattery = findViewById(R.id.txt_battery_ana);
        s7Clock = findViewById(R.id.new_digital_s7clock);
        s8Clock = findViewById(R.id.new_digital_S8clock);
        ivEmoji = findViewById(R.id.iv_emoji);
        emojiDigitalClock = findViewById(R.id.DigitalClock_emoji);
        tvAnimatedClockDigi = findViewById(R.id.tv_newanimated_clock);
        sharedPreference_obj = new CustomizeSharedPreference(this);
        fontsForDigitalClocksobj = new FontsForDigitalClocks();
    }

    /**
     * Each row works as a toggle: its flag selects the row background and whether the date text or
     * battery group is gone or visible.
     */
    void handleInfoClicks() {
        relShowDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isShowDate) {

                    relShowDate.setBackgroundResource(R.drawable.shadow_new_sel);
                    isShowDate = false;
                    tvDate.setVisibility(View.GONE);

                } else {
                    relShowDate.setBackgroundResource(R.drawable.btn_seleected);
                    isShowDate = true;
                    tvDate.setVisibility(View.VISIBLE);
                }
            }
        });


        relShowBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowBattery) {
                    relShowBattery.setBackgroundResource(R.drawable.shadow_new_sel);
                    isShowBattery = false;
                    relBattery.setVisibility(View.GONE);

                } else {
                    relShowBattery.setBackgroundResource(R.drawable.btn_seleected);
                    isShowBattery = true;
                    relBattery.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    void gridentHandling() {
        GridentListAdapter gridentListAdapter = new GridentListAdapter(this);
        listViewGridients.setAdapter(gridentListAdapter);
        listViewGridients.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes the pattern array directly, so list rows and array entries
                // must line up; the index is kept in the shared field for onCreate to restore.
                ConstantsAll.selectedGraident = i;
                applyColorEffect(ConstantsAll.listGraidents[i]);
                // Redraws the rows after the selection has changed.
                gridentListAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * path is a drawable resource id, not a file path. CLAMP stretches the bitmap's edge pixels
     * past its right side while REPEAT tiles it downward, and the one shader object is shared by
     * all the text it is set on.
     */
    void applyColorEffect(int path) {

        tvDate.invalidate();
        tvBattery.invalidate();
        ivBattery.invalidate();

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), path);
        BitmapShader shader = new BitmapShader(bitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        digitalClock.getPaint().setShader(shader);
        tvDate.getPaint().setShader(shader);
        tvBattery.getPaint().setShader(shader);

        applyShaderOnClocks(shader);
    }


    /**
     * Only the branch matching ConstantsAll.digiClockName makes a clock visible here; a name
     * matching none makes none visible.
     */
    void handleDigitalClocks() {
        if (ConstantsAll.digiClockName.equals("no7")) {

            Log.i("iaminf", " path digi=== " + sharedPreference_obj.getImage_Path());

            s7Clock.setVisibility(View.VISIBLE);
            s7Clock.set_newdigital_clock(fontsForDigitalClocksobj.set_fonts_list(this, ConstantsAll.digitalClockTypeface),
                    sharedPreference_obj.getBatteryLevel(),
                    sharedPreference_obj.getClock_color_value());

            // Weekday over date on two lines, for example "Mon" and "Jan 5" in English, both from
            // the current time and with no year.
            s7Clock.new_digital_date(
                    DateUtils.formatDateTime(this,
                            Calendar.getInstance().getTime().getTime(),
                            DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY)
                            + "\n" + DateUtils.formatDateTime(this,
                            Calendar.getInstance().getTime().getTime(),
                            DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR)

            );
            s7Clock.new_digital_refresh();

            // This style draws its own date, so the shared date and battery views and their
            // toggles are hidden.
            relBattery.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            relShowBattery.setVisibility(View.GONE);
            relShowDate.setVisibility(View.GONE);
        } else if (ConstantsAll.digiClockName.equals("no8")) {
            s8Clock.setVisibility(View.VISIBLE);
            // Unlike no7, the second argument here is the size from ConstantsAll rather than the
            // battery level.
            s8Clock.set_newdigital_clock(fontsForDigitalClocksobj.set_fonts_list(this, ConstantsAll.digitalClockTypeface),
                    ConstantsAll.digiClockSize,
                    sharedPreference_obj.getClock_color_value()
            );

            // Weekday and date on one line, joined by a comma.
            s8Clock.new_digital_date(

                    DateUtils.formatDateTime(this,
                            Calendar.getInstance().getTime().getTime(),
                            DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY)
                            + "," + DateUtils.formatDateTime(this,
                            Calendar.getInstance().getTime().getTime(),
                            DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR)
            );

            s8Clock.new_digital_refresh();

        } else if (ConstantsAll.digiClockName.equals("no")) {
            digitalClock.setVisibility(View.VISIBLE);
            digitalClock.setTypeface(fontsForDigitalClocksobj.set_fonts_list(this, ConstantsAll.digitalClockTypeface));
            // The size is in raw pixels, not sp.
            digitalClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConstantsAll.digiClockSize);

        } else if (ConstantsAll.digiClockName.equals("anim")) {

            tvAnimatedClockDigi.setVisibility(View.VISIBLE);
            tvAnimatedClockDigi.setTypeface(fontsForDigitalClocksobj.set_fonts_list(this, ConstantsAll.digitalClockTypeface)
            );

            tvAnimatedClockDigi.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen._20sdp));
            // Starts the once-a-second ticker that redraws this text with a new gradient.
            animatedClock(Calendar.getInstance().getTime());

        } else if (ConstantsAll.digiClockName.equals("emoji") || ConstantsAll.digiClockName.equals("love")) {


            ivEmoji.setVisibility(View.VISIBLE);
            emojiDigitalClock.setVisibility(View.VISIBLE);
            // The picture is the drawable id saved in preferences; the text clock beside it gets
            // its shader in applyShaderOnClocks.
            ivEmoji.setImageResource(sharedPreference_obj.getEmojiClockDrawable());
        }
    }

    /**
     * Pushes the shader to the remaining clock views, whichever of them is visible.
     */
    void applyShaderOnClocks(Shader shader) {
        emojiDigitalClock.getPaint().setShader(shader);
        digitalClock.getPaint().setShader(shader);
        s7Clock.applyShader(shader);
        s8Clock.applyShader(shader);
    }

    /**
     * Public with a View argument, as an android:onClick handler needs; hands the "digital" type
     * to the notification helper.
     */
    public void ApplyDigitalClock(View v) {

        notificationEnableDisable_obj.ApplyClock(
                "digital");
    }


    void drawAnimatedClock(Date date) {
        // The gradient below is sized from this string's bounds at the 60sdp size and the chosen
        // typeface.
        String TextToDraw = set_time(date);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen._60sdp));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(fontsForDigitalClocksobj.set_fonts_list(this, ConstantsAll.digitalClockTypeface));

        paint.setMaskFilter(filter);
        paint.getTextBounds(TextToDraw, 0, TextToDraw.length(), rectangle);

        // Random.nextInt needs a bound above 0 and RadialGradient a radius above 0; digits resting
        // on the baseline give a bottom of 0, so the bottom and the radius are raised by one. A
        // new random gradient is made on each tick.
        Shader gradient = new RadialGradient(mRandom.nextInt(rectangle.right),
                mRandom.nextInt(rectangle.bottom + 1), 1 + mRandom.nextInt(rectangle.right),
                new int[]{getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor()},
                null, Shader.TileMode.MIRROR);
        paint.setShader(gradient);

        tvAnimatedClockDigi.setText(TextToDraw);
        // Only the shader is handed to the text view, so the size and typeface set on it in
        // handleDigitalClocks stay as they are.
        tvAnimatedClockDigi.getPaint().setShader(paint.getShader());
    }

    protected int getRandomHSVColor() {
        // Alpha 255 with a hue from 0 to 360 inclusive at full saturation and value, so each color
        // is bright and opaque.
        return Color.HSVToColor(0xFF, new float[]{mRandom.nextInt(361), 1f, 1f});
    }

    public String set_time(Date mytime) {

        // hh is the 12-hour clock with no AM/PM marker, so 14:05 shows as 02:05.
        String myformat = "hh:mm";
        SimpleDateFormat myformate = new SimpleDateFormat(myformat);
        return (myformate.format(mytime));
    }

    void animatedClock(Date date) {
        // Cleared first so the ticker can run again after an earlier stop.
        mTickerStopped = false;
        super.onAttachedToWindow();
        mHandler = new Handler();


        mTicker = new Runnable() {
            public void run() {
                if (mTickerStopped) {
                    return;
                }

                drawAnimatedClock(Calendar.getInstance().getTime());
                // calculate the target time for the next update
                long delay = 1000 - (System.currentTimeMillis() % 1000);
                // Waits until the next whole second: at 14:05:07.250 the delay is 1000 - 250 = 750
                // ms. uptimeMillis is the clock that postAtTime expects.
                long next = SystemClock.uptimeMillis() + delay;

                mHandler.postAtTime(mTicker, next);
            }

        };
        // The first draw happens at once on this thread; later ones come from the handler.
        mTicker.run();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops rescheduling; a run already posted still fires once but returns straight away.
        // onDestroy sets the same flag when the screen is left any other way.
        mTickerStopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers leaving the screen any way other than back; a run still pending then returns
        // without reposting.
        mTickerStopped = true;
    }

    /**
     * Checked at the top of each run; once true, the ticker posts nothing further.
     */
    private boolean mTickerStopped = false;



}
