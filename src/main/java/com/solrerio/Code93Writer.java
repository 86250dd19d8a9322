/*
 * Holds a static table of 48 integer patterns. The character string in the static block also has
 * 48 characters, and the table is filled once when the class loads.
 */
package com.solrerio;

public final class Code93Writer extends LinearBarcodeWriter {
    public static final int[] CHARACTER_ENCODINGS;

    static {
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
        CHARACTER_ENCODINGS = new int[]{276, 328, 324, 322, 296, 292, 290, 336, 274, 266, 424, 420, 418, 404, 402, 394, 360, 356, 354, 308, 282, 344, 332, 326, 300, 278, 436, 434, 428, 422, 406, 410, 364, 358, 310, 314, 302, 468, 466, 458, 366, 374, 430, 294, 474, 470, 306, 350};
        int last = CHARACTER_ENCODINGS[47];
    }
}
