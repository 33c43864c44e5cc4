// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the acknowledge request's timeout: it reports a timeout.
package c3;

import billing.AcknowledgeCallback;

public class e0_2 implements Runnable {
    final AcknowledgeCallback listener;

    public e0_2(b_2 client, AcknowledgeCallback listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v_2.k);
    }
}
