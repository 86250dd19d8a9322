package com.solrerio;

/** Marks a lite message or its builder. */
public interface MessageLiteOrBuilder {
}
