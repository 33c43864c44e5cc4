// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the product details query and its products.
package c3;

import h7.h_2;

public class g_2 {
    public final h_2 a;

    public g_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public h_2 a;
    }

    /** One product to query: its id and type. */
    public static class b_2 {
        public final String a;
        public final String b;

        b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
