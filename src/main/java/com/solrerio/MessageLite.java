package com.solrerio;

/** A lite protocol message; MessageLite2 under this name. */
public interface MessageLite extends MessageLite2 {
}
