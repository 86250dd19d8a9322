/*
 * Reads variable-length integers packed into the chars of a string, with nextPosition marking
 * where the next read begins.
 */
package com.solrerio;

public final class StringCursor {
    public final String input;
    public int nextPosition;

    public StringCursor(String str) {
        this.input = str;
        this.nextPosition = 0;
    }

    public final boolean hasNext() {
        return this.nextPosition < this.input.length();
    }

    public final int readVarInt() {
        String str = this.input;
        int position = this.nextPosition;
        this.nextPosition = position + 1;
        char charAt = str.charAt(position);
        // chars below 0xD800 are complete values; higher chars carry 13 bits each
        if (charAt < 55296) {
            return charAt;
        }
        // Each extra char adds 13 more bits until a char below 0xD800 ends the value; for example
        // 0xE005 then 0x0002 gives 5 | 2<<13 = 16389. Reading past the end throws
        // StringIndexOutOfBoundsException, so check hasNext before each read.
        int result = charAt & 8191;
        int shift = 13;
        while (true) {
            String text = this.input;
            int nextIndex = this.nextPosition;
            this.nextPosition = nextIndex + 1;
            char next = text.charAt(nextIndex);
            if (next < 55296) {
                return result | (next << shift);
            }
            result |= (next & 8191) << shift;
            shift += 13;
        }
    }
}
