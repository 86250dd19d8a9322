package com.solrerio;

import java.io.IOException;

/** Wire-format helpers of the nano messages, under their short names. */
public final class WireFormatNano {
    /** The empty string array a repeated string field starts with. */
    public static final String[] a = new String[0];

    private WireFormatNano() {
    }

    /** Skips an unknown field; false when the tag ends a group. */
    public static boolean b(MessageReader reader, int tag) throws IOException {
        return reader.skipField(tag);
    }

    /** How many fields in a row carry this tag, counting the one just read; the reader stays where it was. */
    public static int a(MessageReader reader, int tag) throws IOException {
        int arrayLength = 1;
        int startPos = reader.getPosition();
        reader.skipField(tag);
        while (reader.j() == tag) {
            reader.skipField(tag);
            arrayLength++;
        }
        reader.rewindToPosition(startPos);
        return arrayLength;
    }
}
