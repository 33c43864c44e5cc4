// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: a Bundle holding one string.
package a7;

import android.os.Bundle;

public class l2_2 {
    public static Bundle e(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
