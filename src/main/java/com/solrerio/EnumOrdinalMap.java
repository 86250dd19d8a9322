/*
 * Builds a table sized to the count of Operation values. Each Operation constant minus one is used
 * as an index, and a case number from 1 to 7 is stored there. The table is filled in the static
 * initializer when the class loads.
 */
package com.solrerio;

public final class EnumOrdinalMap {
    public static final int[] ordinalMap = new int[ProtoMessage.Operation.values().length];

    static {
        // Each store has its own try block, so a NoSuchFieldError for one missing constant leaves
        // only that slot at 0 while the other slots still fill.
        try {
            // Example: a constant equal to 1 writes case 1 into slot 0.
            ordinalMap[ProtoMessage.Operation.GET_INITIALIZED - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.SET_INITIALIZED - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.BUILD_INFO - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.NEW_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.NEW_BUILDER - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.GET_DEFAULT - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Operation.GET_PARSER - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
