// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: reads response bundles and writes the client's log.
package h7;

import android.os.Bundle;
import android.util.Log;

public class w_2 {
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
