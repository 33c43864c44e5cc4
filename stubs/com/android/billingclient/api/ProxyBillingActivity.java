// Stand-in for Google Play Billing, which is not served: the screen that shows the store's purchase page. The stand-in
// never hands out a purchase page, so nothing starts it.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
