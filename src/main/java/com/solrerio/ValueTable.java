/*
 * A fixed table of 44 ints, loaded once in the static initializer, plus fallbackValue taken from
 * that table.
 */
package com.solrerio;

public final class ValueTable extends ValueTableBase {
    public static final int[] values;
    public static final int fallbackValue;

    static {
        int[] table = new int[]{52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 148, 168, 162, 138, 42};
        values = table;
        // Index 39 holds 148, so fallbackValue is 148.
        fallbackValue = table[39];
    }
}
