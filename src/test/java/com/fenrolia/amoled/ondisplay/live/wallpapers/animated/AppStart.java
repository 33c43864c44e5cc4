package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ClocksMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as Android would: mvn -q test -Dtest=AppStart [-Dstart=NAME]
 * [-Dextra.KEY=N].
 * Without a name it launches the launcher activity; with one, the activity or wallpaper service of
 * the manifest whose class is NAME. It prints the texts on screen and saves
 * target/screenshot-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty name means the launcher activity from the launch intent.
        String name = System.getProperty("start", "");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        if (!name.isEmpty()) {
            for (ActivityInfo info : app.activities) {
                // Matches on the simple class name after the last dot. If two activities match,
                // the last one listed wins.
                if (info.name.endsWith("." + name))
                    intent = new Intent().setClassName(context, info.name);
            }
            // Services are checked after activities, so a matching service is started instead and
            // the activity is never launched.
            for (ServiceInfo info : app.services) {
                if (info.name.endsWith("." + name)) {
                    // asSubclass throws if the matching service is not a WallpaperService.
                    startWallpaper(Class.forName(info.name).asSubclass(WallpaperService.class));
                    return;
                }
            }
        }
        // -Dextra.KEY=N hands the activity an int extra, as the screen that opens it would.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra."))
                intent.putExtra(key.substring(6), Integer.getInteger(key));
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work posted within the first second run before the screen is read.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + type.getName());
        printTexts(root);
        // The bitmap is the size of the decor view under the w411dp-h891dp qualifier.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        save(bitmap, type);
    }

    /**
     * Opens the home screen first, as the user does: it stores the screen size that the wallpapers
     * read. Then the wallpaper draws one frame with the saved (or default) settings.
     */
    private static void startWallpaper(Class<? extends WallpaperService> type) throws Exception {
        Robolectric.buildActivity(ClocksMainActivity.class).setup();
        WallpaperHost host = new WallpaperHost(RuntimeEnvironment.getApplication(), type);
        System.out.println("Started " + type.getName());
        host.texts.forEach(System.out::println);
        save(host.bitmap, type);
    }

    private static void save(Bitmap bitmap, Class<?> type) throws Exception {
        // Relative to the working directory, one file per class; each run overwrites it.
        File file = new File("target/screenshot-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Skips hidden and gone subtrees, so only visible text is printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
