package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp;

import android.app.Application;
import android.content.Context;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;

/**
 * Application subclass whose only job is to wrap the base context through LocalLanguageHelper
 * before any component starts.
 */
public class DualClockApp extends Application {

    public void onCreate() {
        super.onCreate();
    }

    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocalLanguageHelper.onAttach(context));
    }
}
