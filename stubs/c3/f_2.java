// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: a product's details, read from the JSON the billing service sends.
package c3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<d_2> h;
    final String packageName;
    final d_2 oneTimeOffer;

    public f_2(String json) throws JSONException {
        JSONObject product = new JSONObject(json);
        c = product.getString("productId");
        d = product.getString("type");
        f = product.optString("skuDetailsToken");
        g = product.optString("serializedDocid");
        packageName = product.optString("packageName");
        JSONArray offers = product.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                h.add(new d_2(offers.getJSONObject(i)));
            }
        }
        JSONObject oneTime = product.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new d_2(oneTime);
    }

    public d_2 a() {
        return oneTimeOffer;
    }

    public String b() {
        return packageName;
    }

    /** An offer: its token and its formatted price. */
    public static class d_2 {
        public final String a;
        public final String b;

        d_2(JSONObject offer) {
            a = offer.optString("offerToken");
            b = offer.optString("formattedPrice");
        }
    }
}
