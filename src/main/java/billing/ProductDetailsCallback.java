/*
 * Matches the billing library's product details against the activity's productIds and rebuilds
 * productDetailsList in that id order. It records each plan's list index and first price in the
 * activity's fields, then fills the price and saving texts through runOnUiThread.
 */
package billing;

import android.util.Log;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.subscrption.SubscriptionClocksWallpaperActivity;

import java.util.List;

import c3.e;
import c3.f_2;

/**
 * Receives the three plans' details: keeps them in week, month, year order with their indexes and
 * prices, and shows the prices and what the monthly and yearly plans save against the weekly one.
 */
public class ProductDetailsCallback {
    SubscriptionClocksWallpaperActivity activity;

    public ProductDetailsCallback(SubscriptionClocksWallpaperActivity activity) {
        this.activity = activity;
    }

    public void a(e billingResult, List<f_2> details) {
        Log.i("iamnibf", "product details: " + billingResult + ", " + details.size());
        SubscriptionClocksWallpaperActivity activity = this.activity;
        activity.productDetailsList.clear();
        // The outer loop walks productIds, not details, so list order follows the ids. With ids
        // [week, month, year] and details [year, week], the list becomes [week, year], weeklyCount
        // is 0 and anuallyCount is 1, and the monthly fields keep their earlier values.
        for (int plan = 0; plan < activity.productIds.size(); plan++) {
            for (f_2 productDetails : details) {
                if (productDetails.c.equals(activity.productIds.get(plan))) {
                    String price = productDetails.h.get(0).b;
                    // Read before add, so it is the position the new item takes.
                    int index = activity.productDetailsList.size();
                    activity.productDetailsList.add(productDetails);
                    // Plan 0 is weekly and plan 1 monthly; every later id falls into the yearly
                    // branch.
                    if (plan == 0) {
                        activity.weeklyCount = index;
                        activity.weekly = price;
                    } else if (plan == 1) {
                        activity.monthlyCount = index;
                        activity.monthly = price;
                    } else {
                        activity.anuallyCount = index;
                        activity.anually = price;
                    }
                }
            }
        }
        // With no match nothing is shown, and the price views keep their previous text.
        if (activity.productDetailsList.isEmpty()) {
            return;
        }
        // Views are set through runOnUiThread, so this works whichever thread delivers the
        // callback. The discount and per-week texts come from the activity's static helpers, given
        // the plan codes m and y.
        activity.runOnUiThread(() -> {
            activity.weeklyPriceText.setText(activity.weekly);
            activity.monthlyPriceText.setText(activity.monthly);
            activity.yearlyPriceText.setText(activity.anually);
            activity.monthlyOff.setText(SubscriptionClocksWallpaperActivity.calculateDiscountPercent(activity, activity.weekly, activity.monthly, "m") + "% OFF");
            activity.monthlyOffTxt.setText(SubscriptionClocksWallpaperActivity.calculateMonthlyAmount(activity, activity.monthly, "m") + " / week");
            activity.yearlyOff.setText(SubscriptionClocksWallpaperActivity.calculateDiscountPercent(activity, activity.weekly, activity.anually, "y") + "% OFF");
            activity.yearlyOffTxt.setText(SubscriptionClocksWallpaperActivity.calculateMonthlyAmount(activity, activity.anually, "y") + " / week");
        });
    }
}
