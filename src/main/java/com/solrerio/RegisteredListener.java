package com.solrerio;

/** A listener held by ListenerRegistry2. */
public interface RegisteredListener {
}
