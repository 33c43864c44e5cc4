/*
 * Drives the subscription screen under Robolectric and checks what it shows and does. The tests
 * start the activity, tap its plan rows, buttons and icons, and feed billing callbacks by hand.
 * They then check the selection markers, the shown prices, toasts and log lines. They also check
 * whether the screen finishes and the premium flag kept in CustomizeSharedPreference. No billing
 * service is reachable in these runs, so billing results reach the screen only through the
 * callback objects the tests construct, and the static helpers build the plan and purchase inputs
 * and read back drawable ids, view texts and log entries.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.subscrption.SubscriptionClocksWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import billing.AcknowledgeCallback;
import billing.ProductDetailsCallback;
import billing.PurchasesCallback;
import c3.f_2;
import c3.v_2;
import listeners.PurchasesUpdatedHandler;

import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Builds JSON for one subscription product with a single offer, whose token is "token-" plus
     * id and whose formattedPrice is price, and passes it to the f_2 constructor.
     */
    private static f_2 plan(String id, String price) throws Exception {
        return new f_2("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"packageName\":\"app\","
                + "\"subscriptionOfferDetails\":[{\"offerToken\":\"token-" + id + "\",\"formattedPrice\":\"" + price + "\"}]}");
    }

    /**
     * Purchase's constructor parses json and throws on malformed text, which is why the helper
     * declares Exception.
     */
    private static Purchase purchase(String json) throws Exception {
        return new Purchase(json, "signature");
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, read through its
     * Robolectric shadow, so tests compare selected and unselected markers by id rather than by
     * pixels.
     */
    private static int marker(SubscriptionClocksWallpaperActivity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(SubscriptionClocksWallpaperActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * True when any entry logged under tag begins with message; the prefix match ignores whatever
     * the code appends after it.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(message));
    }

    @Test
    public void plansAreMarkedWhenTappedAndTheScreenClosesFromIconOrAds() {
        SubscriptionClocksWallpaperActivity screen = start(SubscriptionClocksWallpaperActivity.class);
        // The weekly row carries the selected marker before any tap.
        assertEquals(R.drawable.ic_inaap_fonttheme_selected, marker(screen, R.id.iv_weekly_selection));
        // Each tap moves the marker: the tapped row's image switches to the selected drawable, the
        // row that had it reverts, and selectedPlan records a letter for the plan.
        screen.findViewById(R.id.ll_anualy).performClick();
        assertEquals("a", screen.selectedPlan);
        assertEquals(R.drawable.ic_inaap_fonttheme_selected, marker(screen, R.id.iv_anualy_selection));
        assertEquals(R.drawable.ic_inaap_fonttheme_unselect, marker(screen, R.id.iv_weekly_selection));
        screen.findViewById(R.id.ll_monthly).performClick();
        assertEquals("m", screen.selectedPlan);
        assertEquals(R.drawable.ic_inaap_fonttheme_selected, marker(screen, R.id.iv_monthly_selection));
        assertEquals(R.drawable.ic_inaap_fonttheme_unselect, marker(screen, R.id.iv_anualy_selection));

        // Both the cancel icon and the ads text finish the activity; a second instance is started
        // because the first one is already finishing.
        screen.findViewById(R.id.ivCancelSubscription).performClick();
        assertTrue(screen.isFinishing());
        SubscriptionClocksWallpaperActivity again = start(SubscriptionClocksWallpaperActivity.class);
        again.findViewById(R.id.tv_ads).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutBillingContinueAsksToTryLater() {
        SubscriptionClocksWallpaperActivity screen = start(SubscriptionClocksWallpaperActivity.class);
        // Under Robolectric the billing client logs that no service exists, and the rest of this
        // test depends on that state.
        assertTrue(logged("BillingClient", "Billing service unavailable on device."));
        // With no connection, the continue button toasts, closes the screen and leaves premium
        // unset.
        screen.findViewById(R.id.btn3dayFreeTrialSubscription).performClick();
        assertEquals("Please try later ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(new CustomizeSharedPreference(screen).isPremium());
    }

    @Test
    public void givenPlansThePricesShowAndTheSelectedPlanIsRefused() throws Exception {
        SubscriptionClocksWallpaperActivity screen = start(SubscriptionClocksWallpaperActivity.class);
        // The plans arrive year, week, month; the assertions show the list held in week, month,
        // year order, each price in its own row, and the discount and per-week texts the screen
        // derives from these three prices.
        new ProductDetailsCallback(screen).a(v_2.i, Arrays.asList(plan("one_year", "$99.99"), plan("one_week", "$3.99"), plan("one_month", "$9.99")));
        assertEquals("one_week", screen.productDetailsList.get(0).c);
        assertEquals("one_year", screen.productDetailsList.get(2).c);
        assertEquals("$3.99", text(screen, R.id.tv_weeklyprice));
        assertEquals("$9.99", text(screen, R.id.tv_monthlyprice));
        assertEquals("$99.99", text(screen, R.id.tv_anualprice));
        assertEquals("25% OFF", text(screen, R.id.tv_monthly_off));
        assertEquals("2 / week", text(screen, R.id.tv_monthly_discount));
        assertEquals("36% OFF", text(screen, R.id.tv_anually_off));
        assertEquals("1 / week", text(screen, R.id.tv_anually_discount));

        // selectedIndex follows the annual row to the one_year entry, so the purchase flow is
        // launched for that plan.
        screen.findViewById(R.id.ll_anualy).performClick();
        assertEquals("one_year", screen.productDetailsList.get(screen.selectedIndex).c);
        screen.findViewById(R.id.btn3dayFreeTrialSubscription).performClick();
        assertTrue(logged("EventLogger", "Subscription_launchPurchaseFlow"));
        // The flow is logged as attempted and then refused with response code -1; no toast
        // appears, the screen stays open and premium stays off.
        assertTrue(logged("iamnibf", "purchase not made: Response Code: -1"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(new CustomizeSharedPreference(screen).isPremium());
    }

    @Test
    public void purchasesDecidePremium() throws Exception {
        SubscriptionClocksWallpaperActivity screen = start(SubscriptionClocksWallpaperActivity.class);
        CustomizeSharedPreference settings = new CustomizeSharedPreference(screen);
        // A purchase with purchaseState 1 and acknowledged true turns premium on. A later empty
        // list turns it off again, so each callback sets the flag both ways.
        List<Purchase> held = new ArrayList<>(Collections.singletonList(
                purchase("{\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":true}")));
        new PurchasesCallback(screen).a(v_2.i, held);
        assertTrue(settings.isPremium());
        new PurchasesCallback(screen).a(v_2.i, new ArrayList<>());
        assertFalse(settings.isPremium());

        // Not yet acknowledged: verified through the client, which is not connected.
        Purchase fresh = purchase("{\"purchaseToken\":\"t2\",\"purchaseState\":1}");
        // Passing the same unacknowledged purchase through both the purchases callback and the
        // update handler leaves premium off and the screen open.
        new PurchasesCallback(screen).a(v_2.i, Collections.singletonList(fresh));
        new PurchasesUpdatedHandler(screen, 0).a(v_2.i, Collections.singletonList(fresh));
        assertFalse(settings.isPremium());
        assertFalse(screen.isFinishing());
        // A purchase parsed from empty JSON makes verifySubscriptionPurchase throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> screen.verifySubscriptionPurchase(purchase("{}")));

        // The update handler accepts a null purchase list alongside the cancellation result and
        // shows the Purchase cancelled toast.
        new PurchasesUpdatedHandler(screen, 0).a(v_2.a(1, "cancelled"), null);
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
        // Only the acknowledge callback for the fresh purchase turns premium on and closes the
        // screen.
        new AcknowledgeCallback(screen, fresh).a(v_2.i);
        assertTrue(settings.isPremium());
        assertTrue(screen.isFinishing());
    }
}
