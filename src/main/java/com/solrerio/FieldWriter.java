package com.solrerio;

/** Where a message schema writes a message's fields. */
public interface FieldWriter {
}
