package com.solrerio;

/** Base of a class that captures a type argument T through its subclass. */
public abstract class CapturedType<T> {
}
