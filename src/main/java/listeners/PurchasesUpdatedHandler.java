package listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.subscrption.SubscriptionClocksWallpaperActivity;

import java.util.List;

import c3.e;

/**
 * End of a purchase flow: new purchases are verified; a flow the user cancelled shows a toast, and
 * any other refusal is logged.
 */
public class PurchasesUpdatedHandler {
    SubscriptionClocksWallpaperActivity activity;

    public PurchasesUpdatedHandler(SubscriptionClocksWallpaperActivity activity, int kind) {
        this.activity = activity;
    }

    /**
     * Every purchase in the list goes to verification. With 0 and a null list, the 1 check fails
     * and the call is only logged.
     */
    public void a(e billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                activity.verifySubscriptionPurchase(purchase);
            }
        } else if (billingResult.a == 1) {
            Toast.makeText(activity, "Purchase cancelled", Toast.LENGTH_SHORT).show();
        } else {
            Log.i("iamnibf", "purchase not made: " + billingResult);
        }
    }
}
