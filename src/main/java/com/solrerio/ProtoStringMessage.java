/*
 * Protocol-buffer lite message that holds a string value, a count and two flags. Its Builder reads
 * through to the wrapped instance and copies that instance before each write. dynamicMethod is the
 * dispatch hook the lite runtime calls to get new instances, builders, message info, the default
 * instance, the parser and the initialization state. The static block creates and registers the
 * default instance.
 */
package com.solrerio;

public final class ProtoStringMessage extends GeneratedMessageLite<ProtoStringMessage, ProtoStringMessage.Builder> implements MessageLiteOrBuilder {
    public static final ProtoStringMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod with double-checked locking; volatile makes the published
     * parser visible to other threads.
     */
    public static volatile TypedMessage<ProtoStringMessage> PARSER;
    /**
     * Presence bits: setValue sets the bit with value 1, and hasBit tests the bit with value 8.
     */
    public int bitField0_;
    public int count_;
    public boolean enabled_;
    public boolean isActive_;
    public String value_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoStringMessage, ProtoStringMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProtoStringMessage.getDefaultInstance());
        }

        public Builder(ConnectionPriorityEnumMap connectionPriorityEnumMap) {
            this();
        }

        public final int getCount() {
            return ((ProtoStringMessage) this.instance).getCount();
        }

        public final String getValue() {
            return ((ProtoStringMessage) this.instance).getValue();
        }

        public final boolean hasBit() {
            return ((ProtoStringMessage) this.instance).hasBit();
        }

        public final boolean isActive() {
            return ((ProtoStringMessage) this.instance).isActive();
        }

        public final boolean isEnabled() {
            return ((ProtoStringMessage) this.instance).isEnabled();
        }

        public final Builder setValue(String value) {
            // copyOnWrite gives the builder its own instance before any change, so messages
            // already built from it are not altered.
            copyOnWrite();
            ProtoStringMessage.setValueOn((ProtoStringMessage) this.instance, value);
            return this;
        }
    }

    static {
        // The shared default is created once at class initialization and registered, so the
        // runtime can look it up by class.
        ProtoStringMessage defaultInstance = new ProtoStringMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoStringMessage.class, defaultInstance);
    }

    public static void setValueOn(ProtoStringMessage message, String value) {
        message.setValue(value);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method number is mapped through ordinalMap before the switch, so the cases follow
        // that table's values, not the raw argument.
        switch (ConnectionPriorityEnumMap.ordinalMap[method - 1]) {
            case 1:
                return new ProtoStringMessage();
            case 2:
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                TypedMessage<ProtoStringMessage> typedMessage = PARSER;
                if (typedMessage == null) {
                    synchronized (ProtoStringMessage.class) {
                        typedMessage = PARSER;
                        if (typedMessage == null) {
                            // The check is repeated inside the lock, so threads that race past the
                            // first null check still end up sharing one parser.
                            typedMessage = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = typedMessage;
                        }
                    }
                }
                return typedMessage;
            case 6:
                // Answering byte 1 reports the message as initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any method number that maps to none of the cases above throws.
                throw new UnsupportedOperationException();
        }
    }

    public final int getCount() {
        return this.count_;
    }

    public final String getValue() {
        return this.value_;
    }

    public final boolean hasBit() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean isActive() {
        return this.isActive_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public static ProtoStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setValue(String value) {
        // Null is rejected with a NullPointerException before any state changes, so a failed call
        // leaves both the presence bit and the value as they were.
        if (value != null) {
            this.bitField0_ |= 1;
            this.value_ = value;
            return;
        }
        throw new NullPointerException();
    }
}
