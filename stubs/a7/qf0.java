// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the pending purchases options given to the client.
package a7;

public class qf0 {
    public final boolean a;
    public final boolean b;

    public qf0(boolean oneTimeProducts, boolean prepaidPlans, Object unused) {
        a = oneTimeProducts;
        b = prepaidPlans;
    }
}
