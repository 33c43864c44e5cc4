package s4;

/**
 * One bundled wallpaper of the gallery.
 */
public class WallpaperItem {
    public int resId;
}
