// Stand-in for Google Play Billing, which is not served: the older product details type, which the subscription screen
// never fills.
package com.android.billingclient.api;

public class SkuDetails {
}
