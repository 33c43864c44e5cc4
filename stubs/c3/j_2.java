// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the purchases query's timeout: it reports a timeout with no purchases.
package c3;

import billing.PurchasesCallback;
import h7.m_2;

public class j_2 implements Runnable {
    final PurchasesCallback listener;

    public j_2(b_2 client, PurchasesCallback listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v_2.k, m_2.x);
    }
}
