/*
 * Keeps a pool of byte arrays for reuse, with the sum of their lengths capped at sizeLimit. Each
 * array pooled by put sits in two lists. insertionOrder lets trimToSize evict the oldest first.
 * sizeSorted lets get find the smallest array that fits. Every method locks on the pool, and
 * currentSize holds the summed length of the pooled arrays.
 */
package com.solrerio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool2 {
    public static final Comparator<byte[]> LENGTH_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] bArr, byte[] bArr2) {
            // Lengths are never negative, so this subtraction cannot overflow.
            return bArr.length - bArr2.length;
        }
    };
    public final List<byte[]> insertionOrder = new ArrayList();
    public final int sizeLimit;
    public final List<byte[]> sizeSorted = new ArrayList(64);
    public int currentSize = 0;

    public ByteArrayPool2(int i) {
        this.sizeLimit = i;
    }

    public final void trimToSize() {
        synchronized (this) {
            while (this.currentSize > this.sizeLimit) {
                byte[] remove = this.insertionOrder.remove(0);
                this.sizeSorted.remove(remove);
                this.currentSize -= remove.length;
            }
        }
    }

    public void put(byte[] bArr) {
        synchronized (this) {
            if (bArr != null) {
                // Null input and arrays longer than the whole limit are dropped, and the pool is
                // not changed.
                if (bArr.length <= this.sizeLimit) {
                    this.insertionOrder.add(bArr);
                    int binarySearch = Collections.binarySearch(this.sizeSorted, bArr, LENGTH_COMPARATOR);
                    if (binarySearch < 0) {
                        // A miss returns minus the insertion point minus one, so -3 becomes index
                        // 2 and sizeSorted stays ordered by length.
                        binarySearch = (-binarySearch) - 1;
                    }
                    this.sizeSorted.add(binarySearch, bArr);
                    this.currentSize += bArr.length;
                    trimToSize();
                }
            }
        }
    }

    public byte[] get(int i) {
        synchronized (this) {
            for (int i2 = 0; i2 < this.sizeSorted.size(); i2++) {
                byte[] bArr = this.sizeSorted.get(i2);
                if (bArr.length >= i) {
                    this.currentSize -= bArr.length;
                    this.sizeSorted.remove(i2);
                    this.insertionOrder.remove(bArr);
                    return bArr;
                }
            }
            // When no pooled array is long enough, a fresh array of exactly the asked length is
            // made and the pool is left as it was.
            return new byte[i];
        }
    }
}
