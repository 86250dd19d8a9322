package com.solrerio;

import java.io.IOException;

/** Wire-format helpers of the nano messages. */
public final class WireFormatNano {
    /** The empty string array a repeated string field starts with. */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private WireFormatNano() {
    }

    /** How many fields in a row carry this tag, counting the one just read; the reader stays where it was. */
    public static int getRepeatedFieldArrayLength(MessageReader reader, int tag) throws IOException {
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
