// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: one log entry: why a call ended, which call, and its result.
package h7;

import c3.e;

public class v3_2 {
    public final int a;
    public final int b;
    public final e c;

    public v3_2(int reason, int call, e result) {
        a = reason;
        b = call;
        c = result;
    }

    @Override
    public String toString() {
        return "reason " + a + ", call " + b + ", " + c;
    }
}
