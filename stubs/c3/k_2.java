// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the product details query task. There is no service to ask, so it reports the service as not
// connected with no details.
package c3;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import billing.ProductDetailsCallback;

public class k_2 implements Callable<Void> {
    final ProductDetailsCallback listener;

    public k_2(b_2 client, g_2 query, ProductDetailsCallback listener, int kind) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(v_2.j, new ArrayList<>());
        return null;
    }
}
