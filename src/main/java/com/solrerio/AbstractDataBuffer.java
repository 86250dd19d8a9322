/*
 * Base for DataBuffer implementations backed by one DataHolder. Subclasses supply the row access,
 * and close hands off to release, which closes the holder. Iterators walk the buffer through
 * DataBufferIterator.
 */
package com.solrerio;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataBufferIterator;
import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    public final DataHolder dataHolder;

    public AbstractDataBuffer(DataHolder dataHolder2) {
        this.dataHolder = dataHolder2;
    }

    @Override
    public final void close() {
        release();
    }

    @Override
    public void release() {
        DataHolder dataHolder2 = this.dataHolder;
        if (dataHolder2 != null) {
            dataHolder2.close();
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new DataBufferIterator<>(this);
    }
}
