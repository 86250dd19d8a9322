/*
 * Keeps one process-wide free list of ByteSegment objects guarded by the class lock. take pops a
 * segment or makes a new one, and recycle pushes back unlinked, unshared segments. Each segment
 * counts as 8192 bytes against a cap of 65536, so at most eight are held and extra ones are
 * dropped.
 */
package com.solrerio;

public final class SegmentPool {
    public static ByteSegment next;
    public static long byteCount;

    public static ByteSegment take() {
        synchronized (SegmentPool.class) {
            if (next != null) {
                ByteSegment next2 = next;
                next = next2.next;
                next2.next = null;
                byteCount -= 8192L;
                return next2;
            }
            return new ByteSegment();
        }
    }

    public static void recycle(ByteSegment segment) {
        // Segments still linked to others are rejected, and shared ones are simply not pooled.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        } else if (!segment.shared) {
            synchronized (SegmentPool.class) {
                if (byteCount + 8192L <= 65536L) {
                    byteCount += 8192L;
                    segment.next = next;
                    segment.pos = 0;
                    segment.limit = 0;
                    next = segment;
                }
            }
        }
    }
}
