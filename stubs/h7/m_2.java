// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the empty unmodifiable list.
package h7;

import java.util.Collections;

public class m_2 {
    public static final h_2 x = h_2.t(Collections.emptyList());
}
