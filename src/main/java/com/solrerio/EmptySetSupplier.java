/*
 * Provider whose get() returns an empty set each time. It holds no state, so one shared INSTANCE
 * is handed out by getInstance.
 */
package com.solrerio;

import java.util.Collections;
import com.google.firebase.inject.Provider;

public final class EmptySetSupplier implements Provider {

    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static Provider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        // Collections.emptySet is immutable, so callers that try to add elements get
        // UnsupportedOperationException.
        return Collections.emptySet();
    }
}
