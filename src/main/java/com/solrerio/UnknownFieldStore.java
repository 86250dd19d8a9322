package com.solrerio;

import java.util.Arrays;

/** The fields of a message that its schema does not know, kept as tag and value pairs in the order read. */
public final class UnknownFieldStore extends UnknownFields {
    private int count;
    private int[] tags;
    private Object[] objects;

    private UnknownFieldStore(int count, int[] tags, Object[] objects) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
    }

    public static UnknownFieldStore newInstance() {
        return new UnknownFieldStore(0, new int[8], new Object[8]);
    }

    /** Keeps a value under its full tag (field number and wire type). */
    public void storeField(int tag, Object value) {
        if (this.count == this.tags.length) {
            int newLength = this.count < 4 ? 8 : this.count + (this.count >> 1);
            this.tags = Arrays.copyOf(this.tags, newLength);
            this.objects = Arrays.copyOf(this.objects, newLength);
        }
        this.tags[this.count] = tag;
        this.objects[this.count] = value;
        this.count++;
    }

    @Override
    public void appendTo(StringBuilder sb, int indent) {
        for (int i = 0; i < this.count; i++) {
            MessagePrinter.printField(sb, indent, String.valueOf(this.tags[i] >>> 3), this.objects[i]);
        }
    }
}
