package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp;

import android.app.Application;
import android.content.Context;

import helpers.LocaleContextHelper;

/**
 * Application subclass whose only job is to wrap the base context through LocaleContextHelper
 * before any component starts.
 */
public class DualClockApp extends Application {

    public void onCreate() {
        super.onCreate();
    }

    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleContextHelper.wrap(context));
    }
}
