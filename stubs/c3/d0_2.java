// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the older task asking for a purchase screen; like m_2 it answers billing unavailable.
package c3;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class d0_2 implements Callable<Bundle> {
    public d0_2(b_2 client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        return new m_2(null, 0, null, null, null, null).call();
    }
}
