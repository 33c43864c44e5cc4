// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: builds the client's log entries.
package c3;

import h7.v3_2;

public class t_2 {
    public static v3_2 a(int reason, int call, e result) {
        return new v3_2(reason, call, result);
    }

    public static v3_2 b(int call) {
        return new v3_2(0, call, v_2.i);
    }
}
