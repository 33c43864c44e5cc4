package billing;

import com.android.billingclient.api.Purchase;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.subscrption.SubscriptionClocksWallpaperActivity;

import java.util.List;

import c3.e;

/**
 * Receives the subscriptions the user holds: an acknowledged one turns premium on, one not yet
 * acknowledged is verified first, and none turns premium off.
 */
public class PurchasesCallback {
    SubscriptionClocksWallpaperActivity activity;

    public PurchasesCallback(SubscriptionClocksWallpaperActivity activity) {
        this.activity = activity;
    }

    public void a(e billingResult, List<Purchase> purchases) {
        CustomizeSharedPreference settings = new CustomizeSharedPreference(activity);
        // Premium is switched off only for an empty list. A list that holds only pending purchases
        // changes nothing.
        if (purchases.isEmpty()) {
            settings.setPremium(false);
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (purchase.isAcknowledged()) {
                    settings.setPremium(true);
                } else {
                    // Premium is not set here for this purchase. It stays as it was until
                    // verification decides.
                    activity.verifySubscriptionPurchase(purchase);
                }
            }
        }
    }
}
