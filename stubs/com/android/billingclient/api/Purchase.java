// Stand-in for Google Play Billing, which is not served: a purchase, read from its JSON (purchaseToken, purchaseState
// 1 purchased or 2 pending, acknowledged). Only a test's own call makes one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    final JSONObject json;

    /**
     * The signature is dropped; Play Billing keeps it for getSignature.
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        json = new JSONObject(originalJson);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", null);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }
}
