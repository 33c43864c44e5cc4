// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: an unmodifiable list.
package h7;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class h_2<E> extends AbstractList<E> {
    final List<E> items;

    protected h_2(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> h_2<E> t(Collection<? extends E> items) {
        return new h_2<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
