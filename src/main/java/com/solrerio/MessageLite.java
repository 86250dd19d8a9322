package com.solrerio;

/** A lite protocol message, as the extension registry keys and extensions name it. */
public interface MessageLite {
}
