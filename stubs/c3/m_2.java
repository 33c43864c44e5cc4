// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the task asking for a purchase screen. No service sells anything, so the answer is billing
// unavailable and holds no purchase screen.
package c3;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class m_2 implements Callable<Bundle> {
    public m_2(b_2 client, int apiVersion, String productId, String productType, d_2 flow, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", v_2.c.a);
        answer.putString("DEBUG_MESSAGE", v_2.c.b);
        return answer;
    }
}
