package dials;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Keeps the analog list. Each item is written as JSON and the items are joined by the separator
 * that ListClockActivity splits on; an ad slot (null) is written as "null" and reads back as null.
 */
public class ClockStorage {

    public SharedPreferences prefs;

    public ClockStorage(Context context) {
        prefs = context.getSharedPreferences("ClockStorage", Context.MODE_PRIVATE);
    }

    /**
     * Gson writes a null item as "null", so ad slots keep their place in the string.
     */
    public void save(String key, ArrayList<ClockItem> clocks) {
        Gson gson = new Gson();
        ArrayList<String> items = new ArrayList<>();
        // An empty list joins to an empty string.
        for (ClockItem item : clocks) {
            items.add(gson.toJson(item));
        }
        // Item JSON holds only ints and a boolean, so it can never contain the separator. apply()
        // returns at once and writes later.
        prefs.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", items)).apply();
    }
}
