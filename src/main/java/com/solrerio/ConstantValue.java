/*
 * Firebase component factory that returns the object it was built with, the same instance for
 * every container and every create call.
 */
package com.solrerio;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantValue implements ComponentFactory {

    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }

    public static ComponentFactory of(Object value) {
        return new ConstantValue(value);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return this.value;
    }
}
