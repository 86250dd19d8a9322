/*
 * A fixed 8192-byte buffer node in a circular doubly linked list, holding readable bytes from pos
 * up to limit. sharedCopy lets segments share one array; only an owner may be written into, and a
 * shared array's bytes before pos are never reused. split, compact, push and pop move bytes and
 * links between neighbours, and compact hands emptied segments back to SegmentPool.
 */
package com.solrerio;

public final class ByteSegment {
    public final byte[] data;
    public int limit;
    public ByteSegment next;
    public boolean owner;
    public int pos;
    public ByteSegment prev;
    public boolean shared;

    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public final void compact() {
        ByteSegment segment = this.prev;
        // A segment that is its own prev is alone in the list, with nothing to merge into.
        if (segment == this) {
            throw new IllegalStateException();
        } else if (segment.owner) {
            int byteCount = this.limit - this.pos;
            int prevLimit = this.prev.limit;
            ByteSegment previous = this.prev;
            int reusable = 0;
            if (!previous.shared) {
                reusable = previous.pos;
            }
            // Room in prev is its tail space plus, when its array is not shared, the bytes before
            // pos that writeTo can shift out; prev with pos 100 and limit 8000 takes up to 292
            // bytes.
            if (byteCount <= (8192 - prevLimit) + reusable) {
                writeTo(this.prev, byteCount);
                pop();
                SegmentPool.recycle(this);
            }
        }
    }

    public final ByteSegment pop() {
        ByteSegment segment = this.next;
        // A lone node's next points back to itself, so null tells the caller the list is now
        // empty.
        if (segment == this) {
            segment = null;
        }
        ByteSegment previous = this.prev;
        previous.next = this.next;
        this.next.prev = previous;
        this.next = null;
        this.prev = null;
        return segment;
    }

    public final ByteSegment push(ByteSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }

    public final ByteSegment sharedCopy() {
        this.shared = true;
        return new ByteSegment(this.data, this.pos, this.limit, true, false);
    }

    public final ByteSegment split(int i) {
        ByteSegment segment;
        if (i <= 0 || i > this.limit - this.pos) {
            throw new IllegalArgumentException();
        }
        // Large splits share the data array instead of copying it
        if (i >= 1024) {
            segment = sharedCopy();
        } else {
            segment = SegmentPool.take();
            System.arraycopy(this.data, this.pos, segment.data, 0, i);
        }
        // The new segment holds the first i readable bytes and is placed before this one, which
        // keeps the list in byte order.
        segment.limit = segment.pos + i;
        this.pos += i;
        this.prev.push(segment);
        return segment;
    }

    public final void writeTo(ByteSegment segment, int i) {
        if (segment.owner) {
            int sinkLimit = segment.limit;
            if (sinkLimit + i > 8192) {
                if (!segment.shared) {
                    int sinkPos = segment.pos;
                    // With no room at the tail, unread bytes shift to index 0 when the total fits;
                    // pos 4000, limit 8000 and i 1000 give 5000 bytes, which fit after the shift.
                    if ((sinkLimit + i) - sinkPos <= 8192) {
                        byte[] sinkData = segment.data;
                        System.arraycopy(sinkData, sinkPos, sinkData, 0, sinkLimit - sinkPos);
                        segment.limit -= segment.pos;
                        segment.pos = 0;
                    } else {
                        throw new IllegalArgumentException();
                    }
                } else {
                    throw new IllegalArgumentException();
                }
            }
            System.arraycopy(this.data, this.pos, segment.data, segment.limit, i);
            segment.limit += i;
            this.pos += i;
            return;
        }
        throw new IllegalArgumentException();
    }

    public ByteSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
