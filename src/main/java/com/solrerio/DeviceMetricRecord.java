/*
 * Holds one metric sample as a lite protobuf message, with a timestamp, name, type, duration and
 * value, and records in a bit mask which fields were set. Callers build instances through Builder.
 * Its setters call copyOnWrite, then go through the static bridge methods to the instance setters,
 * which update both the field and its presence bit. The protobuf runtime reaches the default
 * instance, new builders and a lazily created parser through dynamicMethod.
 */
package com.solrerio;

public final class DeviceMetricRecord extends GeneratedMessageLite<DeviceMetricRecord, DeviceMetricRecord.Builder> implements MessageLiteOrBuilder {
    public static final DeviceMetricRecord DEFAULT_INSTANCE;
    public static volatile Parser<DeviceMetricRecord> PARSER;
    /**
     * Presence bits are 1 for when, 2 for name, 4 for type, 8 for duration and 32 for windowValue.
     * A has-method tests its bit and a clear method drops it.
     */
    public int bitField0_;
    public long when_;
    public String name_ = "";
    public String type_ = "";
    public long duration_;
    public float windowRate_;
    public double windowValue_;

    static {
        DeviceMetricRecord deviceMetricRecord = new DeviceMetricRecord();
        DEFAULT_INSTANCE = deviceMetricRecord;
        GeneratedMessageLite.registerDefaultInstance(DeviceMetricRecord.class, deviceMetricRecord);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceMetricRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The static methods below only forward to the instance methods; Builder calls them on its own
     * working instance.
     */
    public static void clearType(DeviceMetricRecord deviceMetricRecord) {
        deviceMetricRecord.clearType();
    }

    public static void setWindowValue(DeviceMetricRecord deviceMetricRecord, double d) {
        deviceMetricRecord.setWindowValue(d);
    }

    public static void setWhen(DeviceMetricRecord deviceMetricRecord, long j) {
        deviceMetricRecord.setWhen(j);
    }

    public static void setName(DeviceMetricRecord deviceMetricRecord, String str) {
        deviceMetricRecord.setName(str);
    }

    public static void clearDuration(DeviceMetricRecord deviceMetricRecord) {
        deviceMetricRecord.clearDuration();
    }

    public static void setDuration(DeviceMetricRecord deviceMetricRecord, long j) {
        deviceMetricRecord.setDuration(j);
    }

    public static void setType(DeviceMetricRecord deviceMetricRecord, String str) {
        deviceMetricRecord.setType(str);
    }

    public static void clearWindowValue(DeviceMetricRecord deviceMetricRecord) {
        deviceMetricRecord.clearWindowValue();
    }

    // Dispatches the message runtime's numbered operations (instance, builder, schema, default, parser, ...).
    @Override
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        // The operation number is shifted down by one to index methodCases, and the case number
        // found there picks the branch.
        switch (DeviceMetricRecordSwitchMap.methodCases[method - 1]) {
            case 1:
                return new DeviceMetricRecord();
            case 2:
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // This is double-checked locking. Reading the volatile field first skips the lock
                // once PARSER exists. The second read inside the lock keeps two threads from each
                // creating and publishing a parser.
                Parser<DeviceMetricRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceMetricRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returns the byte 1 for this operation whatever the field values are.
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any case number not handled above throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public final void setWindowValue(double d) {
        this.bitField0_ |= 32;
        this.windowValue_ = d;
    }

    public final void setWhen(long j) {
        this.bitField0_ |= 1;
        this.when_ = j;
    }

    public final void setName(String str) {
        // A null name throws NullPointerException through throw null before any change, so neither
        // the bit nor the field is touched; setType follows the same rule.
        if (str != null) {
            this.bitField0_ |= 2;
            this.name_ = str;
            return;
        }
        throw null;
    }

    public final void setDuration(long j) {
        this.bitField0_ |= 8;
        this.duration_ = j;
    }

    public final void setType(String str) {
        if (str != null) {
            this.bitField0_ |= 4;
            this.type_ = str;
            return;
        }
        throw null;
    }

    public final boolean hasWhen() {
        return (this.bitField0_ & 1) != 0;
    }

    public final long getWhen() {
        return this.when_;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasType() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getType() {
        return this.type_;
    }

    public final boolean hasDuration() {
        return (this.bitField0_ & 8) != 0;
    }

    public final long getDuration() {
        return this.duration_;
    }

    public final boolean hasWindowValue() {
        return (this.bitField0_ & 32) != 0;
    }

    public final double getWindowValue() {
        return this.windowValue_;
    }

    public final void clearType() {
        // -5 is ~4, so only the type bit is cleared. The string is reset to the default instance's
        // type rather than to null.
        this.bitField0_ &= -5;
        this.type_ = getDefaultInstance().getType();
    }

    public final void clearDuration() {
        // -9 is ~8, so only the duration bit drops; -33 below is ~32 for windowValue. For example,
        // a bitField0_ of 13 (bits 1, 4 and 8) becomes 5.
        this.bitField0_ &= -9;
        this.duration_ = 0;
    }

    public final void clearWindowValue() {
        this.bitField0_ &= -33;
        this.windowValue_ = 0.0d;
    }

    /**
     * Builder starts from the default instance. copyOnWrite runs before every change, so the
     * builder writes to its own copy and never to the instance it started from.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceMetricRecord, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DeviceMetricRecord.getDefaultInstance());
        }

        /**
         * The marker argument is ignored. This constructor exists so that dynamicMethod can call
         * new Builder(null).
         */
        public Builder(DeviceMetricRecordSwitchMap marker) {
            this();
        }

        public final Builder setWindowValue(double d) {
            copyOnWrite();
            DeviceMetricRecord.setWindowValue(this.instance, d);
            return this;
        }

        public final Builder setWhen(long j) {
            copyOnWrite();
            DeviceMetricRecord.setWhen(this.instance, j);
            return this;
        }

        public final Builder setName(String str) {
            copyOnWrite();
            DeviceMetricRecord.setName(this.instance, str);
            return this;
        }

        public final Builder setDuration(long j) {
            copyOnWrite();
            DeviceMetricRecord.setDuration(this.instance, j);
            return this;
        }

        public final Builder setType(String str) {
            copyOnWrite();
            DeviceMetricRecord.setType(this.instance, str);
            return this;
        }

        public final Builder clearType() {
            copyOnWrite();
            DeviceMetricRecord.clearType(this.instance);
            return this;
        }

        public final Builder clearDuration() {
            copyOnWrite();
            DeviceMetricRecord.clearDuration(this.instance);
            return this;
        }

        public final Builder clearWindowValue() {
            copyOnWrite();
            DeviceMetricRecord.clearWindowValue(this.instance);
            return this;
        }
    }
}
