package com.solrerio;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

import java.lang.reflect.Field;

/**
 * The Aztec encoder's mode tables (latch and shift codes between the five modes, and the mode
 * names), as ZXing's HighLevelEncoder holds them.
 */
public final class ModeTables {
    public static final int[][] LATCH_CODES = (int[][]) encoderTable("LATCH_TABLE");
    public static final int[][] SHIFT_CODES = (int[][]) encoderTable("SHIFT_TABLE");
    public static final String[] MODE_NAMES = (String[]) encoderTable("MODE_NAMES");

    private ModeTables() {
    }

    private static Object encoderTable(String name) {
        try {
            Field field = HighLevelEncoder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
