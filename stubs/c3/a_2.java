// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the acknowledge request, holding the purchase token.
package c3;

public class a_2 {
    public String t;
}
