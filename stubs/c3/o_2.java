// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the purchases query task (kind 0) and the acknowledge task (kind 1). There is no service to
// ask, so each reports the service as not connected.
package c3;

import java.util.concurrent.Callable;

import billing.AcknowledgeCallback;
import billing.PurchasesCallback;
import h7.m_2;

public class o_2 implements Callable<Void> {
    final Object listener;
    final int kind;

    public o_2(b_2 client, Object request, Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Void call() {
        if (kind == 0) {
            ((PurchasesCallback) listener).a(v_2.j, m_2.x);
        } else {
            ((AcknowledgeCallback) listener).a(v_2.j);
        }
        return null;
    }
}
