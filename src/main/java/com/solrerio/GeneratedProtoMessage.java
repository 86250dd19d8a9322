/*
 * Defines a lite protocol buffer message with a bit field, a text value and a timestamp, and its
 * runtime behaviour comes from dynamicMethod. The static block builds and registers the shared
 * default instance. Both the builder and the parser, which is created on first request, are based
 * on that instance.
 */
package com.solrerio;

public final class GeneratedProtoMessage extends GeneratedMessageLite<GeneratedProtoMessage, GeneratedProtoMessage.Builder> implements MessageLiteOrBuilder {
    public static final GeneratedProtoMessage DEFAULT_INSTANCE;
    public static volatile Parser<GeneratedProtoMessage> PARSER;
    public int bitField0;
    public String text = "";
    public long timestamp;

    public static final class Builder extends GeneratedMessageLite.Builder<GeneratedProtoMessage, GeneratedProtoMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(GeneratedProtoMessage.getDefaultInstance());
        }

        public /* synthetic */ Builder(EnumStateSwitchMap enumStateSwitchMap) {
            this();
        }
    }

    static {
        GeneratedProtoMessage generatedProtoMessage = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = generatedProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(GeneratedProtoMessage.class, generatedProtoMessage);
    }

    public static GeneratedProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.solrerio.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The operation number is first mapped through EnumStateSwitchMap.stateIndexMap, so the
        // cases follow that table rather than the raw argument. A mapped value with no case throws
        // UnsupportedOperationException.
        switch (EnumStateSwitchMap.stateIndexMap[i - 1]) {
            case 1:
                return new GeneratedProtoMessage();
            case 2:
                return new Builder((EnumStateSwitchMap) null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<GeneratedProtoMessage> parser = PARSER;
                // Double-checked creation: PARSER is volatile and is read again inside the class
                // lock, so concurrent first calls all share one parser.
                if (parser == null) {
                    synchronized (GeneratedProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
