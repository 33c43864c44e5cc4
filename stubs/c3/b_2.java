// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the billing client. No billing service answers it, so it never becomes ready (state 2): every
// query and purchase reports that the service is not connected or billing is unavailable.
package c3;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import a7.a40;
import a7.qf0;
import h7.v3_2;
import h7.w_2;
import listeners.PurchasesUpdatedHandler;

public class b_2 extends a40 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int u;
    public final String v = "stand-in";
    public final Handler w = new Handler(Looper.getMainLooper());
    public final Listeners x;
    public final Context y;
    public ServiceConnection B;
    /** What the connected service supports; nothing, as none connects. */
    public boolean C, E, F, G, H, I, J, O;
    public final qf0 N;
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    public b_2(qf0 pendingPurchases, Context context, PurchasesUpdatedHandler purchasesUpdated) {
        N = pendingPurchases;
        y = context.getApplicationContext();
        x = new Listeners(purchasesUpdated);
    }

    public boolean E() {
        return u == 2;
    }

    public Handler F() {
        return w;
    }

    /** Tells the purchases listener how a purchase flow ended. */
    public void G(e result) {
        x.b.a(result, null);
    }

    public e H() {
        return u == 0 || u == 3 ? v_2.j : v_2.k;
    }

    /** Runs task in the background; if it is not done after timeout ms, cancels it and posts onTimeout. */
    public Future K(Callable task, long timeout, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(task);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeout);
        }
        return future;
    }

    public void L(v3_2 entry) {
        w_2.e("BillingClient", "Call failed: " + entry);
    }

    public void M(v3_2 entry) {
        w_2.d("BillingClient", "Call succeeded: " + entry);
    }

    public static class Listeners {
        public final PurchasesUpdatedHandler b;

        Listeners(PurchasesUpdatedHandler purchasesUpdated) {
            b = purchasesUpdated;
        }
    }
}
