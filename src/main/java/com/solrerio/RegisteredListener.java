package com.solrerio;

/** A listener held by RegisteredListenerRegistry. */
public interface RegisteredListener {
}
