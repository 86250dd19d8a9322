package com.solrerio;

/** FieldWriter under another name. */
public interface ProtoWriter extends FieldWriter {
}
