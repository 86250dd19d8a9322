/*
 * A message type with no fields. The static block makes its one default instance and registers it
 * under SyncEntry.class. dynamicMethod answers the runtime's requests for a new instance, a new
 * Builder or that default.
 */
package com.solrerio;

/** An entry message of SyncRecordBatch's repeated entries field; callers read no field of it. */
public final class SyncEntry extends GeneratedMessageLite<SyncEntry, SyncEntry.Builder> implements MessageLiteOrBuilder {
    public static final SyncEntry DEFAULT_INSTANCE;

    static {
        SyncEntry message = new SyncEntry();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(SyncEntry.class, message);
    }

    public static SyncEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Any other request, whatever MethodToInvoke value it carries, throws
        // UnsupportedOperationException.
        switch (method) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new SyncEntry();
            case MethodToInvoke.NEW_BUILDER:
                return new Builder();
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SyncEntry, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Reading DEFAULT_INSTANCE here first runs SyncEntry's static block, so the builder
            // never gets null.
            super(DEFAULT_INSTANCE);
        }
    }
}
