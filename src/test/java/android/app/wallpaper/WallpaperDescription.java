package android.app.wallpaper;

/**
 * Host shim for the tests: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class,
 * which the SDK 35 android-all jar lacks (a Gradle build gets it from android.jar). The shadow uses
 * it only on SDK 36, so the class stays empty.
 */
public class WallpaperDescription {
}
