// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the older task asking for a purchase screen; like m_2 it answers billing unavailable.
package c3;

public class d0_2 extends m_2 {
    public d0_2(b_2 client, String productId, String productType) {
        super(client, 0, productId, productType, null, null);
    }
}
