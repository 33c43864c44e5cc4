/*
 * Drives the show-date and show-battery toggles of a clock settings screen and applies the chosen
 * clock as a live wallpaper. The toggle state lives in static ConstantsAll flags shared with other
 * code. The click handlers flip those flags and update the views, while check_conditions repaints
 * the views from the flags without changing them. ApplyClock first persists the flags and clock
 * picks through saveClock, then opens the system live-wallpaper chooser for one of three wallpaper
 * services.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.notificationHandling;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.DigitalClockServiceWallpapers;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.ServiceForWallpapers;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.TextWritingClockServiceWallpapers;

public class NotificationEnableDisable {
    Activity activity;
    CustomizeSharedPreference sharedPreference_obj;
    RelativeLayout relShowBattery;
    RelativeLayout relShowDate;
    TextView tvBattery;
    TextView tvDate;
    RelativeLayout relBattery;

    private MaxInterstitialAd mInterstitial2Applovin;

    public NotificationEnableDisable(Activity activity, RelativeLayout relShowDate, RelativeLayout relShowBattery, TextView tvBattery, TextView tvDate, RelativeLayout relBattery) {
        this.activity=activity;
        // Preferences are built once from the activity and reused by ApplyClock.
        sharedPreference_obj = new CustomizeSharedPreference(activity);
        this.relShowBattery = relShowBattery;
        this.relShowDate = relShowDate;
        this.tvBattery = tvBattery;
        this.tvDate = tvDate;
        this.relBattery = relBattery;

        // Listeners are attached before check_conditions, so when construction ends the views are
        // both clickable and painted to match the current flags.
        handleClicks();

        check_conditions();
    }

    void handleClicks() {
        relShowBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap inverts the flag. btn_seleected marks on and shadow_new_sel marks off,
                // and the battery row is shown or hidden along with it. The new value stays only
                // in ConstantsAll until saveClock writes it.
                if (ConstantsAll.isShowBattery) {


                    ConstantsAll.isShowBattery = false;
                    relShowBattery.setBackgroundResource(R.drawable.shadow_new_sel);
                    relBattery.setVisibility(View.GONE);


                } else {
                    ConstantsAll.isShowBattery = true;

                    relShowBattery.setBackgroundResource(R.drawable.btn_seleected);
                    relBattery.setVisibility(View.VISIBLE);

                }
            }
        });

        relShowDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern as the battery button, but it hides or shows tvDate itself.
                if (ConstantsAll.isShowDate) {
                    ConstantsAll.isShowDate = false;
                    relShowDate.setBackgroundResource(R.drawable.shadow_new_sel);
                    tvDate.setVisibility(View.GONE);


                } else {
                    ConstantsAll.isShowDate = true;

                    relShowDate.setBackgroundResource(R.drawable.btn_seleected);
                    tvDate.setVisibility(View.VISIBLE);

                }
            }
        });


    }

    public void ApplyClock(String ApplyClocks) {
        // Preferences are written before the chooser opens, so they already hold the current picks
        // when the user chooses.
        saveClock(activity, sharedPreference_obj, ApplyClocks);

        // The CHANGE_LIVE_WALLPAPER action with the LIVE_WALLPAPER_COMPONENT extra asks the system
        // to preview the named wallpaper service.
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        // "text" asks for the text wallpaper; otherwise the choice of service depends on
        // isDigiralShown, not on the ApplyClocks argument, so the two can disagree.
        if (ApplyClocks.equals("text")) {
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(activity, TextWritingClockServiceWallpapers.class));
        } else if (ConstantsAll.isDigiralShown) {
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(activity, DigitalClockServiceWallpapers.class));
        } else {
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(activity, ServiceForWallpapers.class));
        }
        // createChooser lets the user pick which app handles the request. The result comes back to
        // the activity's onActivityResult with request code 555.
        activity.startActivityForResult(Intent.createChooser(intent, "Set As"), 555);


    }


    /**
     * Saves the current ConstantsAll selections for the given clock kind. ApplyClock and the
     * analog cards of the new-style list both save through it.
     */
    public static void saveClock(Activity activity, CustomizeSharedPreference sharedPreference_obj, String ApplyClocks) {
        // These five values are saved for every clock kind. Only "analog" and "digital" add more,
        // so "text" or any other string stores just these.
        sharedPreference_obj.setApplyClock(ApplyClocks);
        sharedPreference_obj.setShowDate(ConstantsAll.isShowDate);
        sharedPreference_obj.setShowBattery(ConstantsAll.isShowBattery);
        sharedPreference_obj.setNoti_service(ConstantsAll.isShowNotifi);
        sharedPreference_obj.setSelectedGraident(ConstantsAll.selectedGraident);


        if (ApplyClocks.equals("analog")) {

            // Both resource entry names and raw ids are stored for the dial, hour and minute.
            // getResourceEntryName throws Resources.NotFoundException if an id is not a valid
            // resource. The second hand is kept only as a raw id.
            sharedPreference_obj.setClockDialName(activity.getResources().getResourceEntryName(ConstantsAll.clock_dial));
            sharedPreference_obj.setClockHourName(activity.getResources().getResourceEntryName(ConstantsAll.clock_hour));
            sharedPreference_obj.setClockMintueName(activity.getResources().getResourceEntryName(ConstantsAll.clock_minute));
            sharedPreference_obj.setDialAnlogClock(ConstantsAll.clock_dial);
            sharedPreference_obj.setHourAnlogClock(ConstantsAll.clock_hour);
            sharedPreference_obj.setMinuteAnlogClock(ConstantsAll.clock_minute);
            sharedPreference_obj.setSecAnlogClock(ConstantsAll.clock_sec);




        } else if (ApplyClocks.equals("digital")) {

            // Digital saves only its name, typeface and size. The analog fields keep whatever they
            // held before.
            sharedPreference_obj.setDigiClockName(ConstantsAll.digiClockName);
            sharedPreference_obj.setFontDigiClock(ConstantsAll.digitalClockTypeface);
            sharedPreference_obj.setDigiClockSize(ConstantsAll.digiClockSize);

        }
    }


    public void check_conditions() {


        // Mirrors the click handlers' visuals without flipping the flags, so calling it again
        // after ConstantsAll changes elsewhere brings the buttons back in line with the flags.
        if (!ConstantsAll.isShowDate) {
            relShowDate.setBackgroundResource(R.drawable.shadow_new_sel);
            tvDate.setVisibility(View.GONE);


        } else {
            relShowDate.setBackgroundResource(R.drawable.btn_seleected);
            tvDate.setVisibility(View.VISIBLE);

        }

        if (!ConstantsAll.isShowBattery) {
            relShowBattery.setBackgroundResource(R.drawable.shadow_new_sel);
            relBattery.setVisibility(View.GONE);


        } else {
            relShowBattery.setBackgroundResource(R.drawable.btn_seleected);
            relBattery.setVisibility(View.VISIBLE);

        }


    }
}
