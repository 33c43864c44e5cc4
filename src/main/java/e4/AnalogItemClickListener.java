package e4;

import android.content.Intent;
import android.content.res.Resources;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.activity.ClockCardActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.LauncWallpaperServicesActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

import f4.CardAdapter;
import g4.AnalogClockItem;

/**
 * A tapped analog card is saved for the analog wallpaper, as the analog screen's Apply saves it,
 * and the wallpaper launcher then asks for ServiceForWallpapers.
 */
public class AnalogItemClickListener implements CardAdapter.ClickListener<AnalogClockItem> {

    ClockCardActivity activity;

    public AnalogItemClickListener(ClockCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AnalogClockItem item, int position) {
        ConstantsAll.clock_dial = item.dial;
        ConstantsAll.clock_hour = item.hours;
        ConstantsAll.clock_minute = item.minutes;
        ConstantsAll.clock_sec = item.sec;
        ConstantsAll.isNewStyleClock = false;
        ConstantsAll.isDigiralShown = false;

        CustomizeSharedPreference settings = activity.blockerHelper;
        Resources res = activity.getResources();
        settings.setApplyClock("analog");
        settings.setShowDate(ConstantsAll.isShowDate);
        settings.setShowBattery(ConstantsAll.isShowBattery);
        settings.setNoti_service(ConstantsAll.isShowNotifi);
        settings.setSelectedGraident(ConstantsAll.selectedGraident);
        settings.setClockDialName(res.getResourceEntryName(item.dial));
        settings.setClockHourName(res.getResourceEntryName(item.hours));
        settings.setClockMintueName(res.getResourceEntryName(item.minutes));
        settings.setDialAnlogClock(item.dial);
        settings.setHourAnlogClock(item.hours);
        settings.setMinuteAnlogClock(item.minutes);
        settings.setSecAnlogClock(item.sec);
        activity.startActivity(new Intent(activity, LauncWallpaperServicesActivity.class));
    }
}
