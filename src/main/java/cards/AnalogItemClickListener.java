/*
 * Handles taps on analog cards for ClockCardActivity. It copies the card's four drawable ids into
 * static ConstantsAll fields, marks the clock as not new-style and not digital, saves it, and
 * opens the wallpaper launcher.
 */
package cards;

import android.content.Intent;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.activity.ClockCardActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.LauncWallpaperServicesActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.notificationHandling.NotificationEnableDisable;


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

        // Runs after the static fields are set and before the launcher starts.
        NotificationEnableDisable.saveClock(activity, activity.blockerHelper, "analog");
        activity.startActivity(new Intent(activity, LauncWallpaperServicesActivity.class));
    }
}
