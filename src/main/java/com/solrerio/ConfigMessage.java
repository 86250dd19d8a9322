/*
 * A protobuf-lite message holding an index, a label, a nested AppSyncRecord and three boolean
 * flags. The shared default instance is created and registered when the class loads. dynamicMethod
 * is the single entry the lite runtime calls to get new instances, builders, the parser or the
 * default. Builders change their own copy of the instance and set the label through the static
 * setLabel bridge.
 */
package com.solrerio;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessage.ConfigBuilder> implements MessageLiteOrBuilder {
    public static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * This is volatile so that the unlocked read in dynamicMethod sees a fully built parser.
     */
    public static volatile Parser<ConfigMessage> PARSER;
    /**
     * Presence bits: 0x1 marks index as set, 0x2 marks label and 0x20 marks active. hasIndex and
     * hasActive read these bits, and setLabel sets 0x2.
     */
    public int bitField0_;
    public int index_;
    public String label_ = "";
    public AppSyncRecord detail_;
    public boolean enabled_;
    public boolean flagged_;
    public boolean active_;

    static {
        ConfigMessage message = new ConfigMessage();
        DEFAULT_INSTANCE = message;
        // Registering the instance lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, message);
    }

    /**
     * This static bridge lets ConfigBuilder set the label on the instance it holds.
     */
    public static void setLabel(ConfigMessage configMessage, String label) {
        configMessage.setLabel(label);
    }

    public static ConfigMessage.ConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasIndex() {
        return (bitField0_ & 1) != 0;
    }

    public final int getIndex() {
        return index_;
    }

    public final String getLabel() {
        return label_;
    }

    /**
     * Never returns null for an unset detail. It falls back to AppSyncRecord's default instance.
     */
    public final AppSyncRecord getDetail() {
        AppSyncRecord record = detail_;
        if (record == null) {
            record = AppSyncRecord.getDefaultInstance();
        }
        return record;
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    public final boolean isFlagged() {
        return flagged_;
    }

    public final boolean hasActive() {
        return (bitField0_ & 0x20) != 0;
    }

    public final boolean isActive() {
        return active_;
    }

    @Override
    public final Object dynamicMethod(int i, Object o, Object o1) {
        // The runtime's method code goes through switchMap before a case is chosen. A mapped value
        // outside 1–7 throws UnsupportedOperationException.
        switch (ConnectionStateSwitchMap.switchMap[i - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigMessage.ConfigBuilder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Lazily creates the shared parser with double-checked locking
                Parser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void setLabel(String label) {
        // A null label throws NullPointerException. Otherwise the value is stored and presence bit
        // 0x2 is set.
        if (label != null) {
            bitField0_ |= 2;
            label_ = label;
        } else {
            throw new NullPointerException();
        }
    }

    public static final class ConfigBuilder extends GeneratedMessageLite.Builder<ConfigMessage, ConfigMessage.ConfigBuilder> implements MessageLiteOrBuilder {

        public ConfigBuilder() {
            super(ConfigMessage.getDefaultInstance());
        }

        /**
         * The argument is ignored. This overload only exists so dynamicMethod can create a builder
         * by passing null.
         */
        public ConfigBuilder(ConnectionStateSwitchMap switchMap) {
            this();
        }

        public final ConfigMessage.ConfigBuilder setLabel(String label) {
            // copyOnWrite runs first so that the builder owns its instance before any change is
            // made.
            copyOnWrite();
            ConfigMessage.setLabel(this.instance, label);
            return this;
        }
    }
}
