/*
 * Keeps key-value pairs under a total size limit, dropping least recently used entries first. The
 * LinkedHashMap runs in access order, so get and put move an entry to the end and trimToSize
 * removes from the front. Sizes come from getSize, 1 per entry unless overridden, and
 * onItemEvicted hears of trimmed, refused or unequally replaced values. Every map and size access
 * runs under the instance lock.
 */
package com.solrerio;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    public final Map<T, Y> cache = new LinkedHashMap(100, 0.75f, true);
    public long currentSize;
    public long maxSize;

    public LruCache(long j) {
        this.maxSize = j;
    }

    public final void trimToMaxSize() {
        trimToSize(this.maxSize);
    }

    public void evictAll() {
        trimToSize(0);
    }

    public Y get(T t) {
        Y y;
        synchronized (this) {
            y = this.cache.get(t);
        }
        return y;
    }

    public long getMaxSize() {
        long j;
        synchronized (this) {
            j = this.maxSize;
        }
        return j;
    }

    public int getSize(Y y) {
        return 1;
    }

    public void onItemEvicted(T t, Y y) {
    }

    /**
     * An item whose size reaches maxSize is refused: onItemEvicted gets it, null is returned and
     * any entry under that key stays. With default sizes and maxSize 3, putting a, b, c leaves
     * currentSize 3; putting d makes 4 and trimming removes a.
     */
    public Y put(T t, Y y) {
        synchronized (this) {
            long size = (long) getSize(y);
            if (size >= this.maxSize) {
                onItemEvicted(t, y);
                return null;
            }
            if (y != null) {
                this.currentSize += size;
            }
            Y put = this.cache.put(t, y);
            if (put != null) {
                this.currentSize -= (long) getSize(put);
                if (!put.equals(y)) {
                    onItemEvicted(t, put);
                }
            }
            trimToMaxSize();
            return put;
        }
    }

    public Y remove(T t) {
        Y remove;
        synchronized (this) {
            remove = this.cache.remove(t);
            if (remove != null) {
                this.currentSize -= (long) getSize(remove);
            }
        }
        return remove;
    }

    public void trimToSize(long j) {
        synchronized (this) {
            while (this.currentSize > j) {
                Iterator<Map.Entry<T, Y>> it = this.cache.entrySet().iterator();
                Map.Entry<T, Y> next = it.next();
                Y value = next.getValue();
                this.currentSize -= (long) getSize(value);
                T key = next.getKey();
                it.remove();
                onItemEvicted(key, value);
            }
        }
    }
}
