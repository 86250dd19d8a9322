package com.solrerio;

/**
 * Declares no members of its own; it only implements mq0.
 */
public final class EmptyMarker4 implements mq0 {
}
