package com.solrerio;

/**
 * Empty class with no fields, methods or behavior of its own.
 * Empty final class with no members and no behaviour.
 */
public final class Placeholder {
}
