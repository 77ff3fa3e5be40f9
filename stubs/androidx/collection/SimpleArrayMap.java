// Stand-in for androidx.collection.SimpleArrayMap: a small map kept in two parallel lists, read by index.
package androidx.collection;

import java.util.ArrayList;

/**
 * Here keyAt follows insertion order, while the real SimpleArrayMap keeps its keys sorted by hash
 * code.
 */
public class SimpleArrayMap<K, V> {
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) return values.set(index, value);
        keys.add(key);
        values.add(value);
        return null;
    }

    public int size() {
        return keys.size();
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) text.append(", ");
            text.append(keys.get(i)).append('=').append(values.get(i));
        }
        return text.append('}').toString();
    }
}
