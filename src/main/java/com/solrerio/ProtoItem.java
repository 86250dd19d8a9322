/*
 * Defines a lite message with no fields. One default instance is made and registered when the
 * class loads, and the builder starts from it.
 */
package com.solrerio;

/** An item message of ProtoItemList's repeated field; callers build it and read no field of it. */
public final class ProtoItem extends GeneratedMessageLite<ProtoItem, ProtoItem.Builder> implements MessageLiteOrBuilder {
    public static final ProtoItem DEFAULT_INSTANCE;

    static {
        ProtoItem message = new ProtoItem();
        DEFAULT_INSTANCE = message;
        // Registers the default instance with the lite runtime under this class.
        GeneratedMessageLite.registerDefaultInstance(ProtoItem.class, message);
    }

    public static ProtoItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Answers only requests for a new instance, a new builder or the default instance; any
        // other method code throws UnsupportedOperationException.
        switch (method) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new ProtoItem();
            case MethodToInvoke.NEW_BUILDER:
                return new Builder();
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoItem, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Each builder begins from the shared default instance.
            super(DEFAULT_INSTANCE);
        }
    }
}
