/*
 * Opens the system live-wallpaper picker for one of the app's wallpaper services and then closes
 * itself. The service is chosen from static flags in ConstantsAll at the moment onCreate runs.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.LiveClockWallpaper;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.DigitalClockServiceWallpapers;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.ServiceForWallpapers;

import android.app.Activity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;

public class LauncWallpaperServicesActivity extends Activity {
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isNewStyleClock selects LiveClockWallpaper over both others; otherwise isDigiralShown
        // picks the digital service, and ServiceForWallpapers is the fallback.
        Intent setInt = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        setInt.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                (ConstantsAll.isNewStyleClock) ?
                        new ComponentName(this, LiveClockWallpaper.class) :
                        ConstantsAll.isDigiralShown ?
                                new ComponentName(this, DigitalClockServiceWallpapers.class) :
                                new ComponentName(this, ServiceForWallpapers.class));
        // The picker is wrapped in a chooser titled "Set As". This activity finishes right after
        // launching it and defines no onActivityResult, so request code 555 is not handled here.
        startActivityForResult(Intent.createChooser(setInt, "Set As"), 555);
        finish();
    }
}
