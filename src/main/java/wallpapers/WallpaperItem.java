package wallpapers;

/**
 * One bundled wallpaper of the gallery.
 */
public class WallpaperItem {
    /**
     * Drawable id of the wallpaper.
     */
    public int resId;
}
