package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.subscrption.SubscriptionClocksWallpaperActivity;

import c3.e;

/**
 * Result of acknowledging a new subscription: on success premium turns on and the screen closes;
 * otherwise premium stays as it was.
 */
public class AcknowledgeCallback {
    SubscriptionClocksWallpaperActivity activity;
    Purchase purchase;

    public AcknowledgeCallback(SubscriptionClocksWallpaperActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    /**
     * Premium turns on and the screen closes only when billingResult.a is 0. Any other value only
     * logs and leaves the screen open.
     */
    public void a(e billingResult) {
        Log.i("iamnibf", "acknowledge " + purchase.getPurchaseToken() + ": " + billingResult);
        if (billingResult.a == 0) {
            new CustomizeSharedPreference(activity).setPremium(true);
            activity.finish();
        }
    }
}
