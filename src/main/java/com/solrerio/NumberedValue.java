package com.solrerio;

/** A value identified by its number, as enum values of a message schema are. */
public interface NumberedValue {
    int getNumber();
}
