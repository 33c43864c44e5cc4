// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the purchase flow request, its products and update options.
package c3;

import java.util.List;

import h7.h_2;

public class d_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public h_2 e;
    public List f;
    public boolean g;

    /** One product of the flow and the offer token chosen for it. */
    public static class a_2 {
        public final f_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_3 {
            public f_2 a;
            public String b;
        }
    }

    /** The subscription being replaced, if any. */
    public static class b_2 {
        public String a;
        public String b;
        public int c;
    }
}
