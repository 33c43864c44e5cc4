package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Writes a screen's events to the log under the tag "EventLogger".
 */
public class EventLogger {

    /**
     * context is not read. Only the name is logged, at info level.
     */
    public static void log(Context context, String name) {
        Log.i("EventLogger", name);
    }
}
