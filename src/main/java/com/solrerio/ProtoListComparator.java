/*
 * Orders two zzdu values byte by byte, comparing the pairs after each byte is passed through
 * zzdu.zza. The first pair that differs decides. If no pair differs before one value runs out, the
 * values returned by zza() on each object decide.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzdu;

import java.util.Comparator;

public final class ProtoListComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        zzdu first = (zzdu) left;
        zzdu second = (zzdu) right;
        ByteIterator firstIterator = (ByteIterator) first.iterator();
        ByteIterator secondIterator = (ByteIterator) second.iterator();
        while (firstIterator.hasNext() && secondIterator.hasNext()) {
            int compare = Integer.compare(zzdu.zza(firstIterator.nextByte()), zzdu.zza(secondIterator.nextByte()));
            if (compare != 0) {
                return compare;
            }
        }
        return Integer.compare(first.zza(), second.zza());
    }
}
