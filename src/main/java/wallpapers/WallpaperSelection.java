package wallpapers;

/**
 * Position of the wallpaper last tapped in the gallery; the preview screen shows that one.
 */
public class WallpaperSelection {
    /**
     * Static, so it is shared by all screens and lasts as long as the process. Until a tap it
     * stays 0, the first wallpaper.
     */
    public static int selectedIndex = 0;
}
