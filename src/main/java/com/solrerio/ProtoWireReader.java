/*
 * Decodes protocol buffer wire format from a byte array. Each method takes a read position and
 * returns the position just past what it consumed. Values that don't fit in the return value are
 * passed back through the shared DecodeRegisters: intValue holds 32-bit varints and tags,
 * longValue holds 64-bit varints, and objectValue holds strings, byte strings and messages. A
 * caller must read the register right after the call that filled it, because the next decode
 * overwrites it.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzdu;
import com.google.android.gms.internal.measurement.zzfo;

import java.io.IOException;
import java.util.List;

public final class ProtoWireReader {
    /**
     * Returns the position after a field whose tag has already been read, without keeping the
     * value. Varints are decoded into longValue, fixed64 and fixed32 fields advance by 8 and 4,
     * length-delimited fields jump by their length, and groups recurse. A field number of zero or
     * an unknown wire type throws.
     */
    public static int skipField(int tag, byte[] data, int position, int limit, DecodeRegisters registers) throws zzfo {
        if ((tag >>> 3) != 0) {
            int wireType = tag & 7;
            if (wireType == 0) {
                return decodeVarint64(data, position, registers);
            }
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType == 5) {
                            return position + 4;
                        }
                        throw zzfo.zzd();
                    }
                    // Start of a group: skip nested fields up to the matching end-group tag.
                    int endGroupTag = (tag & -8) | 4;
                    int lastTag = 0;
                    while (true) {
                        if (position >= limit) {
                            break;
                        }
                        position = decodeVarint32(data, position, registers);
                        lastTag = registers.intValue;
                        if (lastTag == endGroupTag) {
                            break;
                        }
                        position = skipField(lastTag, data, position, limit, registers);
                    }
                    // Fails if the input ran out before the matching end-group tag, or if a nested
                    // skip moved past limit.
                    if (position <= limit && lastTag == endGroupTag) {
                        return position;
                    }
                    throw zzfo.zzg();
                }
                return decodeVarint32(data, position, registers) + registers.intValue;
            }
            return position + 8;
        }
        throw zzfo.zzd();
    }

    /**
     * Works like skipField but stores each value in unknownFields under its full tag. Varints and
     * fixed64 values are stored as Long, fixed32 as Integer, length-delimited bytes through
     * zzdu.zza (or zzdu.zza itself when the length is zero), and groups as a nested store.
     */
    public static int skipFieldIntoUnknownFields(int tag, byte[] data, int position, int limit, UnknownFieldStore unknownFields, DecodeRegisters registers) throws zzfo {
        int nestedTag;
        if ((tag >>> 3) != 0) {
            int wireType = tag & 7;
            if (wireType == 0) {
                position = decodeVarint64(data, position, registers);
                unknownFields.storeField(tag, Long.valueOf(registers.longValue));
                return position;
            } else if (wireType == 1) {
                unknownFields.storeField(tag, Long.valueOf(decodeFixed64(data, position)));
                return position + 8;
            } else if (wireType == 2) {
                position = decodeVarint32(data, position, registers);
                int length = registers.intValue;
                // A negative length and a length past the end of the array throw different
                // exceptions, and both do so before any bytes are read.
                if (length >= 0) {
                    if (length <= data.length - position) {
                        if (length == 0) {
                            unknownFields.storeField(tag, zzdu.zza);
                        } else {
                            unknownFields.storeField(tag, zzdu.zza(data, position, length));
                        }
                        return position + length;
                    }
                    throw zzfo.zza();
                }
                throw zzfo.zzb();
            } else if (wireType != 3) {
                if (wireType == 5) {
                    unknownFields.storeField(tag, Integer.valueOf(decodeFixed32(data, position)));
                    return position + 4;
                }
                throw zzfo.zzd();
            } else {
                // Start of a group: collect nested fields into their own store.
                UnknownFieldStore group = UnknownFieldStore.newInstance();
                int endGroupTag = (tag & -8) | 4;
                int lastTag = 0;
                while (true) {
                    if (position >= limit) {
                        break;
                    }
                    // The tag is read into afterTag first so that, when it is the end-group tag,
                    // position can be moved past it before the loop exits.
                    int afterTag = decodeVarint32(data, position, registers);
                    nestedTag = registers.intValue;
                    if (nestedTag == endGroupTag) {
                        position = afterTag;
                        lastTag = nestedTag;
                        break;
                    }
                    lastTag = nestedTag;
                    position = skipFieldIntoUnknownFields(nestedTag, data, afterTag, limit, group, registers);
                }
                // The nested store is attached to the parent only after the end-group tag has
                // actually been seen within limit.
                if (position <= limit && lastTag == endGroupTag) {
                    unknownFields.storeField(tag, group);
                    return position;
                }
                throw zzfo.zzg();
            }
        } else {
            throw zzfo.zzd();
        }
    }

    /**
     * Reads a varint of up to ten bytes, seven bits per byte with the least significant group
     * first, continuing while the high bit is set. For bytes 0xAC 0x02 the value is 0x2C | (2 <<
     * 7) = 300, and the returned position is two past the start.
     */
    public static int decodeVarint64(byte[] data, int position, DecodeRegisters registers) {
        int next = position + 1;
        long first = (long) data[position];
        if (first >= 0) {
            registers.longValue = first;
            return next;
        }
        int index = next + 1;
        byte b = data[next];
        long value = (first & 127) | ((((long) b) & 127) << 7);
        int shift = 7;
        while (b < 0) {
            int following = index + 1;
            b = data[index];
            shift += 7;
            value |= (((long) b) & 127) << shift;
            index = following;
        }
        registers.longValue = value;
        return index;
    }

    /**
     * Fast path for a one-byte varint, where a non-negative signed byte means the continuation bit
     * is clear. Longer encodings continue in decodeVarint32Remainder, with the first byte passed
     * in.
     */
    public static int decodeVarint32(byte[] data, int position, DecodeRegisters registers) {
        int next = position + 1;
        byte b = data[position];
        if (b >= 0) {
            registers.intValue = b;
            return next;
        }
        return decodeVarint32Remainder(b, data, next, registers);
    }

    /**
     * Takes the first byte, already read, and the position after it, then adds seven bits per
     * further byte at shifts 7, 14, 21 and 28. The byte that ends the varint is ORed in unmasked,
     * which is correct because its high bit is clear.
     */
    public static int decodeVarint32Remainder(int firstByte, byte[] data, int position, DecodeRegisters registers) {
        int value = firstByte & 127;
        int index = position;
        byte b = data[index++];
        if (b >= 0) {
            registers.intValue = value | (b << 7);
            return index;
        }
        value |= (b & 127) << 7;
        b = data[index++];
        if (b >= 0) {
            registers.intValue = value | (b << 14);
            return index;
        }
        value |= (b & 127) << 14;
        b = data[index++];
        if (b >= 0) {
            registers.intValue = value | (b << 21);
            return index;
        }
        value |= (b & 127) << 21;
        b = data[index++];
        if (b >= 0) {
            registers.intValue = value | (b << 28);
            return index;
        }
        // Skip the remaining bytes of an over-long varint; only the low 32 bits are kept.
        while (true) {
            if (data[index++] >= 0) {
                registers.intValue = value | ((b & 127) << 28);
                return index;
            }
        }
    }

    /**
     * Reads eight bytes little-endian: the byte at position is the least significant and the one
     * at position + 7 the most. Masking with 255 stops sign extension, and eight bytes must be
     * available from position.
     */
    public static long decodeFixed64(byte[] data, int position) {
        return ((data[position + 7] & 255L) << 56) | (data[position] & 255L) | ((data[position + 1] & 255L) << 8) | ((data[position + 2] & 255L) << 16) | ((data[position + 3] & 255L) << 24) | ((data[position + 4] & 255L) << 32) | ((data[position + 5] & 255L) << 40) | ((data[position + 6] & 255L) << 48);
    }

    public static int decodeFixed32(byte[] data, int position) {
        return (data[position] & 255) | ((data[position + 1] & 255) << 8) | ((data[position + 2] & 255) << 16) | ((data[position + 3] & 255) << 24);
    }

    /**
     * Reads a length prefix and then the bytes it counts. The register gets zzdu.zza for a zero
     * length and zzdu.zza over the slice otherwise, and the position after the slice is returned.
     */
    public static int decodeBytes(byte[] data, int position, DecodeRegisters registers) throws zzfo {
        int start = decodeVarint32(data, position, registers);
        int length = registers.intValue;
        if (length >= 0) {
            if (length <= data.length - start) {
                if (length == 0) {
                    registers.objectValue = zzdu.zza;
                    return start;
                }
                registers.objectValue = zzdu.zza(data, start, length);
                return start + length;
            }
            throw zzfo.zza();
        }
        throw zzfo.zzb();
    }

    public static double decodeDouble(byte[] data, int position) {
        return Double.longBitsToDouble(decodeFixed64(data, position));
    }

    public static float decodeFloat(byte[] data, int position) {
        return Float.intBitsToFloat(decodeFixed32(data, position));
    }

    /**
     * Decodes length bytes as UTF-8 through the String constructor; a zero length yields the empty
     * literal without reading any data.
     */
    public static int decodeString(byte[] data, int position, DecodeRegisters registers) throws zzfo {
        int start = decodeVarint32(data, position, registers);
        int length = registers.intValue;
        if (length < 0) {
            throw zzfo.zzb();
        } else if (length == 0) {
            registers.objectValue = "";
            return start;
        } else {
            registers.objectValue = new String(data, start, length, ProtoInternal.UTF_8);
            return start + length;
        }
    }

    public static int decodeUtf8String(byte[] data, int position, DecodeRegisters registers) throws zzfo {
        int start = decodeVarint32(data, position, registers);
        int length = registers.intValue;
        if (length < 0) {
            throw zzfo.zzb();
        } else if (length == 0) {
            registers.objectValue = "";
            return start;
        } else {
            registers.objectValue = Utf8Codec.decodeUtf8(data, start, length);
            return start + length;
        }
    }

    /**
     * Decodes a group-delimited message. The codec is cast to GroupAwareCodec, which merges fields
     * up to endGroupTag, and the message goes into objectValue after makeImmutable.
     */
    public static int decodeMessageField(MessageCodec codec, byte[] data, int position, int limit, int endGroupTag, DecodeRegisters registers) throws IOException {
        GroupAwareCodec groupCodec = (GroupAwareCodec) codec;
        Object message = groupCodec.newInstance();
        int end = groupCodec.mergeGroupFrom(message, data, position, limit, endGroupTag, registers);
        groupCodec.makeImmutable(message);
        registers.objectValue = message;
        return end;
    }

    /**
     * Inlines the one-byte length fast path and checks the length against limit. The codec then
     * merges exactly the bytes from start to start + length, so a length byte of 3 at position 20
     * spans 21 to 24, and 24 is returned.
     */
    public static int decodeLengthPrefixedMessage(MessageCodec codec, byte[] data, int position, int limit, DecodeRegisters registers) throws IOException {
        int start = position + 1;
        int length = data[position];
        if (length < 0) {
            start = decodeVarint32Remainder(length, data, start, registers);
            length = registers.intValue;
        }
        if (length < 0 || length > limit - start) {
            throw zzfo.zza();
        }
        Object message = codec.newInstance();
        int end = length + start;
        codec.mergeFrom(message, data, start, end, registers);
        codec.makeImmutable(message);
        registers.objectValue = message;
        return end;
    }

    /**
     * Reads consecutive elements of one repeated field. After each message it peeks at the next
     * tag and continues only while that tag equals tag. It returns the position before the first
     * differing tag, so the caller reads that tag again.
     */
    public static int decodeRepeatedMessage(MessageCodec<?> codec, int tag, byte[] data, int position, int limit, ProtoList<?> protoList, DecodeRegisters registers) throws IOException {
        int next = decodeLengthPrefixedMessage(codec, data, position, limit, registers);
        ((List) protoList).add(registers.objectValue);
        while (next < limit) {
            int afterTag = decodeVarint32(data, next, registers);
            if (tag != registers.intValue) {
                break;
            }
            next = decodeLengthPrefixedMessage(codec, data, afterTag, limit, registers);
            ((List) protoList).add(registers.objectValue);
        }
        return next;
    }

    /**
     * Packed encoding: one length prefix covers many varints. Decoding stops at end, and it throws
     * if the last varint overshot end.
     */
    public static int decodePackedVarint32s(byte[] data, int position, ProtoList<?> protoList, DecodeRegisters registers) throws IOException {
        ProtoIntList intList = (ProtoIntList) protoList;
        int next = decodeVarint32(data, position, registers);
        int end = registers.intValue + next;
        while (next < end) {
            next = decodeVarint32(data, next, registers);
            intList.addInt(registers.intValue);
        }
        if (next == end) {
            return next;
        }
        throw zzfo.zza();
    }

    /**
     * Handles unpacked repeated varints, using the same tag peeking and return rule as
     * decodeRepeatedMessage.
     */
    public static int decodeRepeatedVarint(int tag, byte[] data, int position, int limit, ProtoList<?> protoList, DecodeRegisters registers) {
        ProtoIntList intList = (ProtoIntList) protoList;
        int next = decodeVarint32(data, position, registers);
        intList.addInt(registers.intValue);
        while (next < limit) {
            int afterTag = decodeVarint32(data, next, registers);
            if (tag != registers.intValue) {
                break;
            }
            next = decodeVarint32(data, afterTag, registers);
            intList.addInt(registers.intValue);
        }
        return next;
    }
}
