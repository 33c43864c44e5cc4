// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: a billing result, its response code and debug message.
package c3;

public class e {
    public final int a;
    public final String b;

    public e(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
