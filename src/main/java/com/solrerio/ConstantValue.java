package com.solrerio;

public final class ConstantValue implements ComponentFactory {

    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }

    public static ComponentFactory of(Object value) {
        return new ConstantValue(value);
    }

    @Override
    public Object apply(InstanceProvider instanceProvider) {
        Object value = this.value;
        ComponentFactories.provide(value, instanceProvider);
        return value;
    }
}
