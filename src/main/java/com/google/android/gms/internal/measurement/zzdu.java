package com.google.android.gms.internal.measurement;

import com.solrerio.ByteIterator;

import java.util.Arrays;
import java.util.NoSuchElementException;

/** An unchangeable string of bytes, as a protocol message's bytes field holds. */
public final class zzdu implements Iterable<Byte> {
    /** The empty string of bytes. */
    public static final zzdu zza = new zzdu(new byte[0]);

    private final byte[] bytes;

    private zzdu(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of length bytes of data from offset. */
    public static zzdu zza(byte[] data, int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > data.length) {
            throw new IndexOutOfBoundsException("Range [" + offset + ", " + (offset + length) + ") of " + data.length);
        }
        return new zzdu(Arrays.copyOfRange(data, offset, offset + length));
    }

    /** The byte as an unsigned value, 0 to 255. */
    public static int zza(byte value) {
        return value & 0xFF;
    }

    /** The number of bytes. */
    public int zza() {
        return bytes.length;
    }

    @Override
    public ByteIterator iterator() {
        return new ByteIterator() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < bytes.length;
            }

            @Override
            public byte nextByte() {
                if (position >= bytes.length) {
                    throw new NoSuchElementException();
                }
                return bytes[position++];
            }

            @Override
            public Byte next() {
                return nextByte();
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof zzdu && Arrays.equals(bytes, ((zzdu) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
