/*
 * Shows a full-screen analog clock whose dial and hands come from static `ConstantsAll` fields
 * filled in before this screen opens. Two toggles hide or show the clock hands and the digital
 * clock, and a gradient list recolours the text through a bitmap shader. `onCreate` runs its steps
 * in a fixed order: `initlization` finds the views and resets the toggle flags, `handleInfoClicks`
 * and `gridentHandling` wire the listeners, and `handleBatteryDate` builds the battery and
 * notification helpers. Only after those steps does it apply the stored gradient. The preference
 * flags are shared between the initial setup and the toggle listeners.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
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
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.AnalogClockView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.DigitalClockView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.notificationHandling.NotificationEnableDisable;

public class AnalogsClockActivity extends AppCompatActivity {

    ImageView ivBattery;
    AnalogClockView pocketClockView_obj4,ivJustDial;
    DigitalClockView digitalClock;
    RelativeLayout relShowAnalog,relShowDate ,relShowBattery, relShowDigi, relBattery;
    TextView tvDate,tvBattery;
    MAnageBatteryStat mAnageBatteryStat_obj;
    CustomizeSharedPreference sharedPreference_obj;
    NotificationEnableDisable notificationEnableDisable_obj;
    ListView listViewGridients;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one from `LocalLanguageHelper.onAttach` before
        // `super` runs, so this activity resolves its resources through that returned context.
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_stylish_clock);
        initlization();
        handleInfoClicks();
        gridentHandling();
        handleBatteryDate();
        // This needs the views found in `initlization`. The index comes from
        // `ConstantsAll.selectedGraident`, which the menu screen or a list click has set, so it
        // must be within `listGraidents`.
        applyColorEffect(ConstantsAll.listGraidents[ConstantsAll.selectedGraident]);
    }

    void initlization() {
        relShowDate =findViewById(R.id.rel_dateshow_ana);
        relShowBattery =findViewById(R.id.rel_batteryshow_ana);
        tvDate =findViewById(R.id.tv_date);
        relBattery =findViewById(R.id.rel_battery);
        ivBattery =findViewById(R.id.img_battery_ana);
        listViewGridients =findViewById(R.id.lv_gridents_ana);
        digitalClock = findViewById(R.id.DigitalClock_ana);
        tvBattery =findViewById(R.id.txt_battery_ana);
        relShowDigi =findViewById(R.id.rel_digit_clockshow);
        relShowAnalog = findViewById(R.id.rel_analogshow);
        ivJustDial =findViewById(R.id.iv_justdial);

        // Both flags are forced to true on every create, so each toggle starts in its "shown"
        // state and matches the visibility set below, whatever was stored before.
        sharedPreference_obj = new CustomizeSharedPreference(this);
        sharedPreference_obj.setShowNeddleAnalog(true);
        sharedPreference_obj.setShowNeddleDigi(true);


        pocketClockView_obj4 =findViewById(R.id.clock);
        // The full clock takes its dial, hour and minute drawables from `ConstantsAll` but always
        // uses the red second hand.
        pocketClockView_obj4.setClock_drawables(ConstantsAll.clock_dial, ConstantsAll.clock_hour, ConstantsAll.clock_minute, R.drawable.flat_red_scnd);
        pocketClockView_obj4.setVisibility(View.VISIBLE);
        // The second view has the same dial with `empty_hand` for all three hands. Swapping
        // visibility between the two views therefore shows the dial with or without hands.
        // `INVISIBLE` keeps the hidden view's layout space.
        ivJustDial.setClock_drawables(ConstantsAll.clock_dial, R.drawable.empty_hand, R.drawable.empty_hand, R.drawable.empty_hand);
        ivJustDial.setVisibility(View.INVISIBLE);

    }

    void handleInfoClicks() {
        relShowAnalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true flag means the hands are showing. Each click flips the flag, swaps the
                // button background and swaps which clock view is visible.
                if (sharedPreference_obj.getShowNeddleAnalog()) {
                    sharedPreference_obj.setShowNeddleAnalog(false);
                    relShowAnalog.setBackgroundResource(R.drawable.shadow_new_sel);


                    ivJustDial.setVisibility(View.VISIBLE);
                    pocketClockView_obj4.setVisibility(View.INVISIBLE);

                } else {
                    sharedPreference_obj.setShowNeddleAnalog(true);
                    relShowAnalog.setBackgroundResource(R.drawable.btn_seleected);


                    pocketClockView_obj4.setVisibility(View.VISIBLE);
                    ivJustDial.setVisibility(View.INVISIBLE);

                }

            }
        });
        relShowDigi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedPreference_obj.getShowNeddleDigi()) {
                    sharedPreference_obj.setShowNeddleDigi(false);
                    relShowDigi.setBackgroundResource(R.drawable.shadow_new_sel);

                    // The digital clock uses `GONE` rather than `INVISIBLE`, so hiding it also
                    // frees its layout space.
                    digitalClock.setVisibility(View.GONE);

                } else {
                    sharedPreference_obj.setShowNeddleDigi(true);
                    relShowDigi.setBackgroundResource(R.drawable.btn_seleected);

                    digitalClock.setVisibility(View.VISIBLE);

                }

            }
        });

    }

    /**
     * This relies on `notificationEnableDisable_obj`, which is assigned only in
     * `handleBatteryDate` during `onCreate`.
     */
    public void ApplyClock(View view) {
        notificationEnableDisable_obj.ApplyClock("analog");
    }

    void gridentHandling() {
        final GridentListAdapter gridentListAdapter = new GridentListAdapter(this);
        listViewGridients.setAdapter(gridentListAdapter);
        listViewGridients.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is stored globally so the choice outlives this screen. The
                // adapter is then refreshed after the shared index has changed.
                ConstantsAll.selectedGraident = i;
                applyColorEffect(ConstantsAll.listGraidents[i]);
                gridentListAdapter.notifyDataSetChanged();
            }
        });
    }

    void applyColorEffect(int resid) {

        tvDate.invalidate();
        tvBattery.invalidate();
        ivBattery.invalidate();
        // The gradient drawable is decoded into a bitmap. The shader clamps it horizontally and
        // repeats it vertically, and the same shader instance is set on the digital clock, date
        // and battery text paints.
        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), resid);
        final BitmapShader bitmapShader = new BitmapShader(myBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        digitalClock.getPaint().setShader(bitmapShader);
        tvDate.getPaint().setShader(bitmapShader);
        tvBattery.getPaint().setShader(bitmapShader);
    }

    void handleBatteryDate() {

        // The notification helper receives the date and battery views, so `ApplyClock` can only
        // work after this line has run.
        notificationEnableDisable_obj = new NotificationEnableDisable(this, relShowDate, relShowBattery, tvBattery, tvDate, relBattery);

        mAnageBatteryStat_obj = new MAnageBatteryStat(this, tvBattery, sharedPreference_obj, ivBattery);
        // The date text is set once here, when the screen is created.
        tvDate.setText(mAnageBatteryStat_obj.set_date());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the battery helper created in `handleBatteryDate`.
        mAnageBatteryStat_obj.onDestory();
    }
}
