package cards;

import android.content.Intent;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.activity.ClockCardActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.LauncWallpaperServicesActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;

import java.util.ArrayList;


/**
 * A tapped digital card is saved for LiveClockWallpaper, and the wallpaper launcher then asks for
 * it.
 */
public class DigitalItemClickListener implements CardAdapter.ClickListener<DigitalClockItem> {

    ClockCardActivity activity;

    public DigitalItemClickListener(ClockCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(DigitalClockItem item, int position) {
        // The position counts ad slots in the adapter's list. save() leaves them out.
        save(activity, "digital", activity.digitalAdapter.items, position);
    }

    /**
     * Saves the card's kind and its position among the clocks of its list, ad slots not counted,
     * then opens the launcher.
     */
    static void save(ClockCardActivity activity, String kind, ArrayList<?> items, int position) {
        // Example: with items [card, null, card, card] and position 3, there is one null before
        // it, so the clock position is 2.
        int clockPosition = 0;
        for (int i = 0; i < position; i++) {
            if (items.get(i) != null) {
                clockPosition++;
            }
        }
        ConstantsAll.isNewStyleClock = true;
        // Kind and position are stored before the launcher opens, so the wallpaper reads the new
        // choice.
        activity.blockerHelper.setApplyClock(kind);
        activity.blockerHelper.setNewStylePosition(clockPosition);
        activity.startActivity(new Intent(activity, LauncWallpaperServicesActivity.class));
    }
}
