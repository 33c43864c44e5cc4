// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the product details query's timeout: it reports a timeout with no details.
package c3;

import java.util.ArrayList;

import billing.ProductDetailsCallback;

public class l_2 implements Runnable {
    final ProductDetailsCallback listener;

    public l_2(b_2 client, ProductDetailsCallback listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v_2.k, new ArrayList<>());
    }
}
