/*
 * Labels watch face entries with mutable integer codes. A single static companion instance
 * resolves a code back to its constant and falls back to BACKGROUND.
 */
package com.portfolio.platform.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
public enum WatchFaceType {
    BACKGROUND(0),
    PHOTO(1),
    ADD(2);
    
    public static final WatchFaceTypeCompanion Companion;
    /**
     * Public and writable through setValue. Constants are shared, so a change affects every holder
     * and also what fromValue matches.
     */
    public int value;

    static {
        Companion = new WatchFaceTypeCompanion(null);
    }

    WatchFaceType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int i) {
        this.value = i;
    }

    public static final class WatchFaceTypeCompanion {
        public WatchFaceTypeCompanion() {
        }

        /**
         * The marker argument is unused. The static block calls this constructor with null, and it
         * only delegates to the no-arg constructor.
         */
        public WatchFaceTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Looks up the type with the given value; falls back to BACKGROUND.
        public final WatchFaceType fromValue(int i) {
            WatchFaceType watchFaceType;
            WatchFaceType[] values = WatchFaceType.values();
            int length = values.length;
            int i2 = 0;
            while (true) {
                // Scanning past the last constant leaves the result null, which the return turns
                // into BACKGROUND.
                if (i2 >= length) {
                    watchFaceType = null;
                    break;
                }
                WatchFaceType watchFaceType2 = values[i2];
                // The first constant whose current value equals i wins. For example, fromValue(2)
                // gives ADD and fromValue(7) gives BACKGROUND.
                if (watchFaceType2.getValue() == i) {
                    watchFaceType = watchFaceType2;
                    break;
                }
                i2++;
            }
            return watchFaceType != null ? watchFaceType : WatchFaceType.BACKGROUND;
        }
    }
}
