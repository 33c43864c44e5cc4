package prefs;

import android.content.SharedPreferences;

/**
 * Writes one value into the given preferences and commits it at once.
 */
public class PreferenceWriter {

    /**
     * Uses commit, not apply: the value is on disk before this returns, which blocks the calling
     * thread.
     */
    public static void putInt(SharedPreferences preferences, String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
