// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the listener told how the connection to the billing service ended.
package c3;

public interface c_2 {
    void a(e billingResult);
}
