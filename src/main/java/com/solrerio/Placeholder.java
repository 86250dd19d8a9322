package com.solrerio;

/**
 * Empty class with no fields, methods or behavior of its own.
 */
public final class Placeholder {
}
