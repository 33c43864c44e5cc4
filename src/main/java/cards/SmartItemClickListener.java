package cards;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.activity.ClockCardActivity;


/**
 * A tapped smart card is saved, with its background, for LiveClockWallpaper, and the wallpaper
 * launcher then asks for it.
 */
public class SmartItemClickListener implements CardAdapter.ClickListener<SmartClockItem> {

    ClockCardActivity activity;

    public SmartItemClickListener(ClockCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SmartClockItem item, int position) {
        // Stored before save() opens the launcher, so the wallpaper finds it during setup.
        activity.blockerHelper.setNewStyleBackground(item.background);
        DigitalItemClickListener.save(activity, "smart", activity.smartAdapter.items, position);
    }
}
