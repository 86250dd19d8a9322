/*
 * Encodes characters in 6-bit form: each is mapped to a value from 0 to 63, and groups of four are
 * packed into three codewords. The writer's position advances after each character. After every
 * full group, lookAhead decides whether to keep going. When it gives any count other than four, or
 * the input runs out, the loop stops. The terminator value 31 is then appended, and encodeTail
 * writes or rewinds the rest. Both exit paths end with setNextEncoding(0).
 */
package com.solrerio;

public final class PayloadEncoder implements SymbolEncoder {

    public int getChunkSize() {
        return 4;
    }

    @Override // com.solrerio.SymbolEncoder
    public void encode(ChunkWriter writer) {
        StringBuilder sb = new StringBuilder();
        // Each full group of four values is written at once and removed, so sb never holds more
        // than four values when the loop ends.
        while (writer.hasMoreCharacters()) {
            appendEscaped(writer.getCurrentChar(), sb);
            writer.pos++;
            if (sb.length() >= 4) {
                writer.writeCodewords(packChunk(sb, 0));
                sb.delete(0, 4);
                // Stays in this encoding only if lookAhead reports a full chunk of four ahead.
                // Otherwise it switches to encoding 0 and stops reading.
                if (EscapeValidator.lookAhead(writer.getMessage(), writer.pos, getChunkSize()) != getChunkSize()) {
                    writer.setNextEncoding(0);
                    break;
                }
            }
        }
        // Value 31 is appended even when the loop ran out of input. The tail therefore has 1 to 4
        // values, counting this one.
        sb.append('\u001f');
        encodeTail(writer, sb);
    }

    public static void encodeTail(ChunkWriter writer, CharSequence charSequence) {
        try {
            int length = charSequence.length();
            // The finally block still calls setNextEncoding(0) on this and every other early
            // return.
            if (length == 0) {
                return;
            }
            if (length == 1) {
                writer.refreshSymbolInfo();
                int capacity = writer.getSymbolInfo().getDataCapacity();
                int codewordCount = writer.getCodewordCount();
                // Only the terminator is left. If the input is used up and at most two data
                // codewords remain free in the symbol, nothing is written.
                if (writer.getRemainingCharacters() == 0 && capacity - codewordCount <= 2) {
                    return;
                }
            }
            if (length > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int restChars = length - 1;
            String packed = packChunk(charSequence, 0);
            // restChars counts the values before the terminator. With no input left and at most
            // two of them, they may fit better in another encoding.
            boolean endOfSymbol = !writer.hasMoreCharacters() && restChars <= 2;
            if (restChars <= 2) {
                writer.updateSymbolInfo(writer.getCodewordCount() + restChars);
                // If the symbol still has three or more free codewords after reserving restChars,
                // the packed tail is written here after all.
                if (writer.getSymbolInfo().getDataCapacity() - writer.getCodewordCount() >= 3) {
                    writer.updateSymbolInfo(writer.getCodewordCount() + packed.length());
                    endOfSymbol = false;
                }
            }
            if (endOfSymbol) {
                writer.resetSymbolInfo();
                // Moves the position back by restChars so the next encoding encodes those
                // characters again. Example: tail "AB" plus terminator gives restChars 2, and pos
                // moves back by 2.
                writer.pos -= restChars;
            } else {
                writer.writeCodewords(packed);
            }
        } finally {
            writer.setNextEncoding(0);
        }
    }

    // Packs up to four 6-bit values into up to three 8-bit characters.
    public static String packChunk(CharSequence charSequence, int i) {
        // Example: values 1, 2, 3, 4 give packed = 262144 + 8192 + 192 + 4 = 270532, which splits
        // into 4, 32 and 196. With n values, 1 ≤ n ≤ 3, only the first n characters are emitted. n
        // = 4 also emits three.
        int length = charSequence.length() - i;
        if (length != 0) {
            char first = charSequence.charAt(i);
            char second = length >= 2 ? charSequence.charAt(i + 1) : 0;
            char third = length >= 3 ? charSequence.charAt(i + 2) : 0;
            char fourth = length >= 4 ? charSequence.charAt(i + 3) : 0;
            int packed = (first << 18) + (second << 12) + (third << 6) + fourth;
            char c = (char) ((packed >> 16) & 255);
            char c2 = (char) ((packed >> 8) & 255);
            char c3 = (char) (packed & 255);
            StringBuilder sb = new StringBuilder(3);
            sb.append(c);
            if (length >= 2) {
                sb.append(c2);
            }
            if (length >= 3) {
                sb.append(c3);
            }
            return sb.toString();
        }
        // Reached only when no values follow i, for example an empty tail.
        throw new IllegalStateException("StringBuilder must not be empty");
    }

    // Characters '@'..'^' are stored shifted down by 64; anything outside ' '..'^' is rejected.
    public static void appendEscaped(char c, StringBuilder sb) {
        if (c >= ' ' && c <= '?') {
            sb.append(c);
            return;
        }
        if (c >= '@' && c <= '^') {
            sb.append((char) (c - 64));
            return;
        }
        // Characters below space or above '^' go to rejectCharacter. The method never returns
        // normally for them.
        EscapeValidator.rejectCharacter(c);
        throw null;
    }
}
