/*
 * Defines a protobuf-lite message that declares no fields: one default instance is made and
 * registered with GeneratedMessageLite when the class loads, and dynamicMethod answers the
 * runtime's requests for a new instance, a builder or that default instance.
 */
package com.solrerio;

/** A record message of SyncRecordBatch's repeated records field; callers read no field of it. */
public final class CountRecord extends GeneratedMessageLite<CountRecord, CountRecord.Builder> implements MessageLiteOrBuilder {
    public static final CountRecord DEFAULT_INSTANCE;

    static {
        CountRecord message = new CountRecord();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(CountRecord.class, message);
    }

    public static CountRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new CountRecord();
            case MethodToInvoke.NEW_BUILDER:
                return new Builder();
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Other operations, such as GET_PARSER or BUILD_MESSAGE_INFO, throw
            // UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CountRecord, Builder> implements MessageLiteOrBuilder {
        /**
         * Each builder starts from the shared default instance.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
