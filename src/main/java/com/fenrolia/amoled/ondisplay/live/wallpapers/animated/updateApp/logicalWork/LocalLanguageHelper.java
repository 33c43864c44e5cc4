/*
 * Stores a language code under one default-preferences key and returns contexts reconfigured to
 * it. onAttach reapplies the stored code; setLocale saves a new code and applies it.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the chosen language in the default preferences and gives contexts whose resources use it;
 * before any choice the device language is used.
 */
public class LocalLanguageHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Languagets";

    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    public static String getLanguage(Context context) {
        // updateResources changes Locale.getDefault. With nothing stored, this falls back to the
        // last language applied in the process, not necessarily the device's.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    /**
     * Copies the configuration, so the given context is unchanged and only the returned one uses
     * the language. It also sets the process-wide default Locale.
     */
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
