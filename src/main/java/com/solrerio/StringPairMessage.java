/*
 * Message type holding two strings, exposed through getFirst and getSecond, with a shared default
 * instance and a lazily built parser. dynamicMethod answers the base class's requests by case
 * number: new instance, builder, message info, default instance, parser, a byte constant, or null.
 * The default instance is registered with GeneratedMessageLite when the class loads.
 */
package com.solrerio;

public final class StringPairMessage extends GeneratedMessageLite<StringPairMessage, StringPairMessage.Builder> implements MessageLiteOrBuilder {
    public static final StringPairMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the parser published by one thread in the locked block is seen fully built by
     * the others.
     */
    public static volatile TypedMessage<StringPairMessage> PARSER;
    public int zzc;
    public String zzd;
    public String zze;

    public static final class Builder extends GeneratedMessageLite.Builder<StringPairMessage, StringPairMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(StringPairMessage.getDefaultInstance());
        }

        public Builder(ConnectionPriorityEnumMap connectionPriorityEnumMap) {
            this();
        }
    }

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    /**
     * Both string fields start as empty strings, never null.
     */
    public StringPairMessage() {
        String str = "";
        this.zzd = str;
        this.zze = str;
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        // The case number comes from ConnectionPriorityEnumMap.ordinalMap at index method minus 1.
        // An unmapped value reaches default and throws UnsupportedOperationException.
        switch (ConnectionPriorityEnumMap.ordinalMap[method - 1]) {
            case 1:
                return new StringPairMessage();
            case 2:
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the first read skips the lock once PARSER is set, and
                // the second read inside the lock stops two racing threads from each creating one.
                TypedMessage<StringPairMessage> typedMessage = PARSER;
                if (typedMessage == null) {
                    synchronized (StringPairMessage.class) {
                        typedMessage = PARSER;
                        if (typedMessage == null) {
                            typedMessage = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = typedMessage;
                        }
                    }
                }
                return typedMessage;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns zzd.
     */
    public final String getFirst() {
        return this.zzd;
    }

    /**
     * Returns zze.
     */
    public final String getSecond() {
        return this.zze;
    }
}
