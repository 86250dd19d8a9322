/*
 * Holds one sample with a name, a label, a timestamp, a value and a ratio, in the form of a
 * GeneratedMessageLite message. bitField0_ records which fields were set: bit 1 for name, bit 2
 * for label, bit 4 for timestamp and bit 16 for value. Setters raise the bit and store the value,
 * clear methods drop the bit and restore the default, and the has methods read the bit. Builder
 * changes its instance only through copyOnWrite followed by the static forwarders. dynamicMethod
 * answers the base class's requests for a new instance, a builder, message info, the default
 * instance or the parser.
 */
package com.solrerio;

public final class DeviceSampleProto extends GeneratedMessageLite<DeviceSampleProto, DeviceSampleProto.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty instance, registered with GeneratedMessageLite at class load. newBuilder starts
     * from it, and clearLabel copies its label.
     */
    public static final DeviceSampleProto DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod case 5. Being volatile lets the unlocked first read see a
     * fully published parser.
     */
    public static volatile TypedMessage<DeviceSampleProto> PARSER;
    /**
     * Set bits mark fields as present: 1 name, 2 label, 4 timestamp, 16 value.
     */
    public int bitField0_;
    public float ratio;
    public long timestamp;
    public double value;
    /**
     * Strings start empty rather than null, so the getters never return null before a setter runs.
     */
    public String name_ = "";
    public String label_ = "";

    static {
        DeviceSampleProto deviceSampleProto = new DeviceSampleProto();
        DEFAULT_INSTANCE = deviceSampleProto;
        GeneratedMessageLite.registerDefaultInstance(DeviceSampleProto.class, deviceSampleProto);
    }

    public DeviceSampleProto() {
    }

    public final void setName(String str) {
        // A null name throws NullPointerException and leaves both the bit and the field unchanged.
        if (str != null) {
            this.bitField0_ |= 1;
            this.name_ = str;
            return;
        }
        throw new NullPointerException();
    }

    public final void clearLabel() {
        // -3 is ~2 and clears only the label bit; for example, 22 & -3 = 20.
        this.bitField0_ &= -3;
        DeviceSampleProto deviceSampleProto = DEFAULT_INSTANCE;
        this.label_ = deviceSampleProto.label_;
    }

    public final void clearValue() {
        // -17 is ~16 and clears only the value bit.
        this.bitField0_ &= -17;
        this.value = 0.0;
    }

    public final void setValue(double d) {
        this.bitField0_ |= 16;
        this.value = d;
    }

    /**
     * The static forwarders are what Builder calls on its instance.
     */
    public static void clearLabel(DeviceSampleProto deviceSampleProto) {
        deviceSampleProto.clearLabel();
    }

    public static void setValue(DeviceSampleProto deviceSampleProto, double d) {
        deviceSampleProto.setValue(d);
    }

    public static void setTimestamp(DeviceSampleProto deviceSampleProto, long timestamp) {
        deviceSampleProto.setTimestamp(timestamp);
    }

    public static void setName(DeviceSampleProto deviceSampleProto, String str) {
        deviceSampleProto.setName(str);
    }

    public static void clearTimestamp(DeviceSampleProto deviceSampleProto) {
        deviceSampleProto.clearTimestamp();
    }

    public static void setLabel(DeviceSampleProto deviceSampleProto, String str) {
        deviceSampleProto.setLabel(str);
    }

    public final void setLabel(String str) {
        if (str != null) {
            this.bitField0_ |= 2;
            this.label_ = str;
            return;
        }
        throw new NullPointerException();
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasLabel() {
        // Reports the bit, not the content, so a label set to "" still counts as present.
        return (this.bitField0_ & 2) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 16) != 0;
    }

    public final double getValue() {
        return this.value;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0_ |= 4;
        this.timestamp = timestamp;
    }

    public static void clearValue(DeviceSampleProto deviceSampleProto) {
        deviceSampleProto.clearValue();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceSampleProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void clearTimestamp() {
        // -5 is ~4 and clears only the timestamp bit.
        this.bitField0_ &= -5;
        this.timestamp = 0;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i is first mapped through stateIndexMap at i - 1, so it must be 1 or more and within the
        // table. Any result with no case throws UnsupportedOperationException.
        switch (EnumStateSwitchMap.stateIndexMap[i - 1]) {
            case 1 :
                return new DeviceSampleProto();
            case 2 :
                return new Builder((EnumStateSwitchMap) null);
            case 3 :
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 4 :
                return DEFAULT_INSTANCE;
            case 5 :
                TypedMessage<DeviceSampleProto> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the field is read again under the class lock, so
                    // concurrent first calls still create only one parser.
                    synchronized (DeviceSampleProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6 :
                return (byte) 1;
            case 7 :
                return null;
            default :
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Every mutator calls copyOnWrite before it changes instance, then returns this so calls can
     * be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceSampleProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DeviceSampleProto.getDefaultInstance());
        }

        public final Builder setValue(double d) {
            copyOnWrite();
            DeviceSampleProto.setValue(this.instance, d);
            return this;
        }

        public final Builder setTimestamp(long timestamp) {
            copyOnWrite();
            DeviceSampleProto.setTimestamp(this.instance, timestamp);
            return this;
        }

        public final com.solrerio.DeviceSampleProto.Builder setName(String str) {
            copyOnWrite();
            DeviceSampleProto.setName(this.instance, str);
            return this;
        }

        public final com.solrerio.DeviceSampleProto.Builder setLabel(String str) {
            copyOnWrite();
            DeviceSampleProto.setLabel(this.instance, str);
            return this;
        }

        public final com.solrerio.DeviceSampleProto.Builder clearLabel() {
            copyOnWrite();
            DeviceSampleProto.clearLabel(this.instance);
            return this;
        }

        public final com.solrerio.DeviceSampleProto.Builder clearTimestamp() {
            copyOnWrite();
            DeviceSampleProto.clearTimestamp(this.instance);
            return this;
        }

        public final com.solrerio.DeviceSampleProto.Builder clearValue() {
            copyOnWrite();
            DeviceSampleProto.clearValue(this.instance);
            return this;
        }

        /**
         * The argument is ignored; this only forwards to the no-argument constructor.
         */
        public Builder(EnumStateSwitchMap enumStateSwitchMap) {
            this();
        }
    }
}
