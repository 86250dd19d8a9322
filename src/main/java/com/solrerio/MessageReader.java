/*
 * Decodes protocol buffer wire format from a slice of a byte array by moving one cursor,
 * bufferPos, between bufferStart and the exclusive end bufferSize. Callers loop on j() for each
 * tag, then read the value with i() or c() or pass the tag to skipField. When skipField skips a
 * group, it checks the closing tag against the lastTag that j() records. getPosition and
 * rewindToPosition let a caller mark a point relative to the slice start and return to it.
 */
package com.solrerio;

import java.io.IOException;
import java.nio.charset.Charset;

/** Reads protocol buffer wire data (tags, varints, strings) from a byte array, for the nano messages. */
public final class MessageReader {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final byte[] buffer;
    private final int bufferStart;
    /**
     * Holds the exclusive end index (offset + length), not the length; every bounds check compares
     * bufferPos against it.
     */
    private final int bufferSize;
    private int bufferPos;
    /**
     * Set by each j() call; skipField reads it after skipping a group to see which tag ended the
     * group.
     */
    private int lastTag;

    public MessageReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.bufferStart = offset;
        this.bufferSize = offset + length;
        this.bufferPos = offset;
    }

    /** Reads the next tag; 0 at the end of the data. */
    public int j() throws IOException {
        // A clean end of input yields tag 0 and resets lastTag, so a group skip that runs out of
        // data fails its end-tag check.
        if (this.bufferPos == this.bufferSize) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = readRawVarint32();
        // Field numbers start at 1, so a zero tag read from the data is rejected; only the end of
        // input may produce 0.
        if (this.lastTag != 0) {
            return this.lastTag;
        }
        throw new IOException("Protocol message contained an invalid tag (zero).");
    }

    /** Reads a length-prefixed UTF-8 string. */
    public String i() throws IOException {
        int size = readRawVarint32();
        if (size < 0) {
            throw new IOException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // Checked against the bytes left, so a size past the end throws instead of reading beyond
        // the slice.
        if (size > this.bufferSize - this.bufferPos) {
            throw truncated();
        }
        String value = new String(this.buffer, this.bufferPos, size, UTF_8);
        this.bufferPos += size;
        return value;
    }

    /** Reads a varint field's value. */
    public long c() throws IOException {
        return readRawVarint64();
    }

    public int getPosition() {
        return this.bufferPos - this.bufferStart;
    }

    public void rewindToPosition(int position) {
        // Only moves back within what has been read are allowed: position must lie between 0 and
        // getPosition().
        if (position > this.bufferPos - this.bufferStart) {
            throw new IllegalArgumentException("Position " + position + " is beyond current " + (this.bufferPos - this.bufferStart));
        } else if (position < 0) {
            throw new IllegalArgumentException("Bad position " + position);
        }
        this.bufferPos = this.bufferStart + position;
    }

    /** Skips the field whose tag was just read; false for an end-group tag. */
    public boolean skipField(int tag) throws IOException {
        // The low three bits of a tag are the wire type; e.g. tag 0x1A is field 3 with type 2, so
        // a varint length and then that many bytes are skipped.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                skipMessage();
                // Builds the end-group tag for the same field by keeping the field number and
                // setting wire type 4; e.g. start tag 0x0B (field 1, type 3) expects 0x0C.
                if (this.lastTag != (((tag >>> 3) << 3) | 4)) {
                    throw new IOException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                // Returning false on an end-group tag is what stops skipMessage's loop, with
                // lastTag still holding that tag.
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new IOException("Protocol message tag had invalid wire type.");
        }
    }

    private void skipMessage() throws IOException {
        int tag;
        do {
            // Reads and skips fields until the data ends or a skip returns false, which happens
            // only on an end-group tag.
            tag = j();
        } while (tag != 0 && skipField(tag));
    }

    private void skipRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new IOException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (size > this.bufferSize - this.bufferPos) {
            throw truncated();
        }
        this.bufferPos += size;
    }

    private byte readRawByte() throws IOException {
        if (this.bufferPos == this.bufferSize) {
            throw truncated();
        }
        return this.buffer[this.bufferPos++];
    }

    private int readRawVarint32() throws IOException {
        // Keeps only the low 32 bits, so a longer varint is accepted with its high bits dropped.
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws IOException {
        long result = 0;
        // At most ten bytes are read (shifts 0 to 63); if the tenth byte still has the
        // continuation bit set, the varint is rejected as malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            // Each byte adds its low seven bits at the next higher position; e.g. bytes 0x96 0x01
            // give 0x16 | (1 << 7) = 150.
            result |= ((long) (b & 0x7F)) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("CodedInputStream encountered a malformed varint.");
    }

    private static IOException truncated() {
        return new IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
