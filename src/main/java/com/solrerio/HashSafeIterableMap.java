/*
 * Adds a HashMap from key to list node on top of SafeIterableMap, so findNode becomes a hash
 * lookup. putIfAbsent appends through the base class and records the new node, and remove deletes
 * from both, which keeps the two structures in step.
 */
package com.solrerio;

import java.util.HashMap;
import java.util.Map;

public class HashSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, SafeIterableMap.Node<K, V>> mHashMap;

    public HashSafeIterableMap() {
        HashMap<K, SafeIterableMap.Node<K, V>> hashMap = new HashMap<>();
        this.mHashMap = hashMap;
    }

    @Override // com.solrerio.SafeIterableMap
    public SafeIterableMap.Node<K, V> findNode(K k) {
        return this.mHashMap.get(k);
    }

    @Override // com.solrerio.SafeIterableMap
    public V putIfAbsent(K k, V v) {
        SafeIterableMap.Node<K, V> findNode = findNode(k);
        if (findNode != null) {
            return (V) findNode.mValue;
        }
        this.mHashMap.put(k, append(k, v));
        return null;
    }

    public Map.Entry<K, V> getPreviousEntry(K k) {
        if (contains(k)) {
            // Gives the entry linked before this key's node, or null for an unknown key.
            return this.mHashMap.get(k).mPrevious;
        }
        return null;
    }

    public boolean contains(K k) {
        return this.mHashMap.containsKey(k);
    }

    @Override // com.solrerio.SafeIterableMap
    public V remove(K k) {
        V v = (V) super.remove(k);
        this.mHashMap.remove(k);
        return v;
    }
}
