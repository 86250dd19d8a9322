/*
 * Holds a protobuf-style message with three fields: bytes field 1 (data), repeated bytes field 2
 * (chunks) and string field 4 (name), plus unknown fields kept by the superclass. writeTo and
 * getSerializedSize apply the same skip rules, so the reported size matches the bytes written.
 * Both leave out empty data, an empty or null name, and null chunk entries. equals and hashCode
 * treat null and empty unknown fields alike, and every clone method routes through deepCopy.
 */
package com.solrerio;

import java.io.IOException;
import java.util.Arrays;

public final class BytesMessage extends ExtendableNanoMessage implements Cloneable {
    public byte[] data;
    public String name;
    public byte[][] chunks;

    /**
     * These defaults match the skip rules in writeTo, so none of the three fields is written for a
     * fresh message.
     */
    public BytesMessage() {
        data = ProtoConstants.EMPTY_BYTES;
        name = "";
        chunks = ProtoConstants.EMPTY_BYTES_ARRAY;
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedWriter output) throws IOException {
        // Compared by content against the shared empty array, so a separately allocated
        // zero-length array is skipped too.
        if (!Arrays.equals(this.data, ProtoConstants.EMPTY_BYTES)) {
            output.writeBytes(1, this.data);
        }
        byte[][] chunkArray = this.chunks;
        if (chunkArray != null && chunkArray.length > 0) {
            int i = 0;
            while (true) {
                byte[][] currentChunks = this.chunks;
                if (i >= currentChunks.length) {
                    break;
                }
                byte[] chunk = currentChunks[i];
                if (chunk != null) {
                    output.writeBytes(2, chunk);
                }
                i++;
            }
        }
        String nameValue = this.name;
        if (nameValue != null && !nameValue.equals("")) {
            output.writeString(4, this.name);
        }
        super.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        if (!Arrays.equals(this.data, ProtoConstants.EMPTY_BYTES)) {
            size += CodedWriter.computeBytesSize(1, this.data);
        }
        byte[][] chunkArray = this.chunks;
        if (chunkArray != null && chunkArray.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (true) {
                byte[][] currentChunks = this.chunks;
                if (i >= currentChunks.length) {
                    break;
                }
                byte[] chunk = currentChunks[i];
                if (chunk != null) {
                    dataCount++;
                    dataSize += CodedWriter.computeBytesSizeNoTag(chunk);
                }
                i++;
            }
            // Each non-null chunk adds one tag byte, because field 2 with the length-delimited
            // wire type encodes its tag as 18, which fits in a single varint byte. For chunks
            // {three bytes, null}, dataSize is 1 length byte + 3 = 4 and dataCount is 1, which
            // adds 5.
            size = (size + dataSize) + (dataCount * 1);
        }
        String nameValue = this.name;
        if (nameValue != null && !nameValue.equals("")) {
            size += CodedWriter.computeStringSize(4, this.name);
        }
        return size;
    }

    @Override
    public final ProtoMessageType copyOf() throws CloneNotSupportedException {
        return (BytesMessage) clone();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return deepCopy();
    }

    @Override
    public final ExtendableNanoMessage copy() throws CloneNotSupportedException {
        return (BytesMessage) clone();
    }

    public final BytesMessage deepCopy() {
        try {
            // Only the outer chunks array is cloned here. An array clone copies references, so
            // every inner byte[] stays shared with the original.
            BytesMessage other = (BytesMessage) super.copy();
            byte[][] chunkArray = this.chunks;
            if (chunkArray != null && chunkArray.length > 0) {
                other.chunks = (byte[][]) chunkArray.clone();
            }
            return other;
        } catch (CloneNotSupportedException e) {
            // Wraps the checked exception so that deepCopy can be called without a throws clause.
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BytesMessage)) {
            return false;
        }
        BytesMessage other = (BytesMessage) o;
        if (!Arrays.equals(this.data, other.data)) {
            return false;
        }
        String nameValue = this.name;
        if (nameValue == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!nameValue.equals(other.name)) {
            return false;
        }
        if (!ProtoArrayUtils.arraysEqual(this.chunks, other.chunks)) {
            return false;
        }
        // A null and an empty unknown-field set count as equal. When this side has none, the
        // result depends only on whether the other side is null or empty.
        SparseObjectArray fields = this.unknownFields;
        if (fields != null && !fields.isEmpty()) {
            return this.unknownFields.equals(other.unknownFields);
        }
        SparseObjectArray otherFields = other.unknownFields;
        if (otherFields != null) {
            return otherFields.isEmpty();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash;
        int result = (((BytesMessage.class.getName().hashCode() + 527) * 31) + Arrays.hashCode(this.data)) * 31;
        String nameValue = this.name;
        int unknownHash = 0;
        if (nameValue == null) {
            nameHash = 0;
        } else {
            nameHash = nameValue.hashCode();
        }
        // 1237 is the hash code of a false boolean
        int result2 = (((((result + nameHash) * 31) + ProtoArrayUtils.arrayHashCode(this.chunks)) * 31) + 1237) * 31;
        SparseObjectArray fields = this.unknownFields;
        // Empty unknown fields add 0, the same as null, which keeps hashCode consistent with
        // equals.
        if (fields != null) {
            if (!fields.isEmpty()) {
                unknownHash = this.unknownFields.hashCode();
            }
        }
        return result2 + unknownHash;
    }
}
