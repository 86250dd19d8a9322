/*
 * Message class built on GeneratedMessageLite, holding an int level, a boolean enabled flag and
 * two SyncRecordBatch sub-messages. Each setter records presence in bitField0, and the has methods
 * test those bits. The sub-message getters return the default instance when a field is unset.
 * Builder setters call copyOnWrite and then go through static forwarders to the instance setters.
 * dynamicMethod answers the runtime's requests for new instances, builders, the default instance
 * and a lazily created parser.
 */
package com.solrerio;

public final class PreferenceSettings extends GeneratedMessageLite<PreferenceSettings, PreferenceSettings.Builder> implements MessageLiteOrBuilder {
    public static final PreferenceSettings DEFAULT_INSTANCE = new PreferenceSettings();
    /**
     * Created at most once, on the first parser request through dynamicMethod, under the class
     * lock. It is volatile so other threads see the fully built parser.
     */
    public static volatile Parser<PreferenceSettings> PARSER;
    /**
     * Presence bits are 1 for level, 2 for primary, 4 for secondary and 8 for enabled. Example:
     * after setLevel(5) and setEnabled(false) the value is 9, so hasLevel and hasEnabled both
     * return true even though enabled is false.
     */
    public int bitField0;
    public boolean enabled;
    public int level;
    public SyncRecordBatch primary;
    public SyncRecordBatch secondary;

    public static final class Builder extends GeneratedMessageLite.Builder<PreferenceSettings, Builder> implements MessageLiteOrBuilder {
        /**
         * The argument is ignored; dynamicMethod calls this constructor with null.
         */
        public Builder(EnumStateSwitchMap switchMap) {
            this();
        }

        public final boolean hasSecondary() {
            return this.instance.hasSecondary();
        }

        public final Builder setEnabled(boolean enabled) {
            // Each builder setter calls copyOnWrite before changing instance, then returns the
            // builder so calls can be chained.
            copyOnWrite();
            PreferenceSettings.setEnabledOf(this.instance, enabled);
            return this;
        }

        public final Builder setLevel(int level) {
            copyOnWrite();
            PreferenceSettings.setLevelOf(this.instance, level);
            return this;
        }

        public final Builder setPrimaryBuilder(SyncRecordBatch.Builder builder) {
            copyOnWrite();
            PreferenceSettings.setPrimaryBuilderOf(this.instance, builder);
            return this;
        }

        public final Builder setSecondary(SyncRecordBatch syncRecordBatch) {
            copyOnWrite();
            PreferenceSettings.setSecondaryOf(this.instance, syncRecordBatch);
            return this;
        }

        public final SyncRecordBatch getSecondary() {
            return this.instance.getSecondary();
        }

        public Builder() {
            super(PreferenceSettings.getDefaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PreferenceSettings.class, DEFAULT_INSTANCE);
    }

    public static void setEnabledOf(PreferenceSettings preferenceSettings, boolean enabled) {
        preferenceSettings.setEnabled(enabled);
    }

    public static void setLevelOf(PreferenceSettings preferenceSettings, int level) {
        preferenceSettings.setLevel(level);
    }

    public static void setPrimaryBuilderOf(PreferenceSettings preferenceSettings, SyncRecordBatch.Builder builder) {
        preferenceSettings.setPrimaryBuilder(builder);
    }

    public static void setSecondaryOf(PreferenceSettings preferenceSettings, SyncRecordBatch syncRecordBatch) {
        preferenceSettings.setSecondary(syncRecordBatch);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getLevel() {
        return this.level;
    }

    public final SyncRecordBatch getPrimary() {
        SyncRecordBatch syncRecordBatch = this.primary;
        // An unset sub-message reads as SyncRecordBatch.defaultInstance() rather than null.
        // Callers must use the has methods to tell an unset field from an empty one.
        return syncRecordBatch == null ? SyncRecordBatch.defaultInstance() : syncRecordBatch;
    }

    public final SyncRecordBatch getSecondary() {
        SyncRecordBatch syncRecordBatch = this.secondary;
        return syncRecordBatch == null ? SyncRecordBatch.defaultInstance() : syncRecordBatch;
    }

    public final boolean hasEnabled() {
        // True once setEnabled has been called with any value, so enabled false with the bit set
        // is different from never set.
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasLevel() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasSecondary() {
        return (this.bitField0 & 4) != 0;
    }

    public final void setEnabled(boolean enabled) {
        this.bitField0 |= 8;
        this.enabled = enabled;
    }

    public final void setLevel(int level) {
        this.bitField0 |= 1;
        this.level = level;
    }

    public final void setPrimaryBuilder(SyncRecordBatch.Builder builder) {
        // Stores builder.build() and then sets bit 2. A null builder fails with a
        // NullPointerException before the bit is set.
        this.primary = builder.build();
        this.bitField0 |= 2;
    }

    public final void setSecondary(SyncRecordBatch syncRecordBatch) {
        // Null is refused with a NullPointerException, leaving both the field and bit 4 unchanged.
        if (syncRecordBatch != null) {
            this.secondary = syncRecordBatch;
            this.bitField0 |= 4;
            return;
        }
        throw new NullPointerException();
    }

    public static PreferenceSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Generated dispatcher for the message runtime's operations.
    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // method is 1-based: it is shifted down by one to index stateIndexMap, and the mapped
        // value selects a case. Mapped values outside 1 to 7 throw UnsupportedOperationException.
        switch (EnumStateSwitchMap.stateIndexMap[method - 1]) {
            case 1:
                return new PreferenceSettings();
            case 2:
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<PreferenceSettings> parser = PARSER;
                // Double-checked: PARSER is read once without the lock and again inside it, so
                // threads racing here still end up sharing one parser.
                if (parser == null) {
                    synchronized (PreferenceSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 always returns 1 as a byte, and case 7 returns null, whatever arg and
                // extra hold.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
