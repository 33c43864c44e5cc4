package cards;

/**
 * One smart card: its thumbnail's drawable id and the drawable the wallpaper shows behind the clock.
 */
public class SmartClockItem {
    public int thumb;
    /**
     * A drawable id that LiveClockWallpaper scales to the screen.
     */
    public int background;

    public SmartClockItem(int thumb, int background) {
        this.thumb = thumb;
        this.background = background;
    }
}
