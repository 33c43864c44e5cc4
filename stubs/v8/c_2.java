// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: an unmodifiable list of the given items.
package v8;

import java.util.Arrays;

import h7.h_2;

public class c_2<E> extends h_2<E> {
    c_2(E[] items) {
        super(Arrays.asList(items));
    }

    @SafeVarargs
    public static <E> c_2<E> m(E... items) {
        return new c_2<>(items);
    }
}
