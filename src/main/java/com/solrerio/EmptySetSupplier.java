package com.solrerio;

import java.util.Collections;

public final class EmptySetSupplier implements ValueProvider {

    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static ValueProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
