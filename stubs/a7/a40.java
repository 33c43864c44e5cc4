// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the billing client type. It never connects to a billing service.
package a7;

public abstract class a40 {
}
