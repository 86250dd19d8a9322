/*
 * Holds four single strings and one repeated string array; clear resets them to empty values and
 * parseFrom fills them from a MessageReader. parseFrom reads tags until the reader returns 0,
 * stores known string fields and skips or discards the rest. mergeFrom delegates to it, so later
 * values overwrite earlier ones and array entries accumulate.
 */
package com.solrerio;

import java.io.IOException;

public final class ProtoMessage2 extends MessageBuilder {
    /**
     * Shared zero-length array, created lazily under NanoLock.a with a double null check; volatile
     * makes the new array visible to other threads.
     */
    public static volatile ProtoMessage2[] EMPTY_ARRAY = null;
    public String title;
    public String subtitle;
    public String[] tags;
    public String summary;
    public String url;

    public ProtoMessage2() {
        clear();
    }

    public static ProtoMessage2[] emptyArray() {
        if (EMPTY_ARRAY == null) {
            synchronized (NanoLock.a) {
                if (EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new ProtoMessage2[0];
                }
            }
        }
        return EMPTY_ARRAY;
    }

    /**
     * Uses empty values rather than null, so a field absent from the input reads as empty.
     */
    public ProtoMessage2 clear() {
        this.title = "";
        this.subtitle = "";
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.summary = "";
        this.url = "";
        return this;
    }

    @Override // com.solrerio.MessageBuilder
    public ProtoMessage2 mergeFrom(MessageReader messageReader) throws IOException {
        parseFrom(messageReader);
        return this;
    }

    public ProtoMessage2 parseFrom(MessageReader messageReader) throws IOException {
        while (true) {
            int j = messageReader.j();
            if (j == 0) {
                return this;
            }
            if (j == 10) {
                this.title = messageReader.i();
            } else if (j == 18) {
                this.subtitle = messageReader.i();
            } else if (j != 26) {
                if (j == 34) {
                    this.summary = messageReader.i();
                } else if (j == 42) {
                    this.url = messageReader.i();
                } else if (j != 48) {
                    // Unknown tags go to skipField. A false return stops parsing with the
                    // fields read so far kept.
                    if (!messageReader.skipField(j)) {
                        return this;
                    }
                } else {
                    // This tag's value is read through c() and discarded, not stored.
                    messageReader.c();
                }
            } else {
                // The helper gives the number of consecutive entries with this tag, and the array
                // grows by that many while keeping earlier tags. Example: 2 existing tags and a =
                // 3 give length 5, with slots 2 to 4 filled here.
                int a = WireFormatNano.getRepeatedFieldArrayLength(messageReader, 26);
                String[] strArr = this.tags;
                int length = strArr == null ? 0 : strArr.length;
                String[] strArr2 = new String[(a + length)];
                if (length != 0) {
                    System.arraycopy(strArr, 0, strArr2, 0, length);
                }
                while (length < strArr2.length - 1) {
                    strArr2[length] = messageReader.i();
                    // Consumes the next tag, which the count says is this same tag; after the last
                    // string no tag is read, so the outer loop reads it.
                    messageReader.j();
                    length++;
                }
                strArr2[length] = messageReader.i();
                this.tags = strArr2;
            }
        }
    }
}
