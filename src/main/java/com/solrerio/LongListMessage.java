/*
 * Holds a protocol buffer lite message with an optional int field and a repeated list of longs.
 * Builder methods call copyOnWrite and then the static helpers, which forward to the instance
 * mutators. Before each add, ensureValuesIsMutable copies the list when it reports itself
 * immutable. dynamicMethod returns a new instance, a builder, the message info, the default
 * instance or the lazily built parser, as the runtime asks.
 */
package com.solrerio;

import java.util.List;

public final class LongListMessage extends GeneratedMessageLite<LongListMessage, LongListMessage.Builder> implements MessageLiteOrBuilder {
    public static final LongListMessage DEFAULT_INSTANCE;
    /**
     * Built lazily in dynamicMethod under a lock on the class; volatile lets the unlocked read see
     * a fully built parser.
     */
    public static volatile Parser<LongListMessage> PARSER;
    /**
     * Bit 1 records whether value_ has been set; setValue sets it, hasValue reads it, and no code
     * here clears it.
     */
    public int bitField0_;
    public int value_;
    public LongList values_ = GeneratedMessageLite.emptyLongList();

    public static final class Builder extends GeneratedMessageLite.Builder<LongListMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(LongListMessage.getDefaultInstance());
        }

        public final Builder addAllValues(Iterable<? extends Long> iterable) {
            // copyOnWrite comes first in every builder setter, so the edit goes to the builder's
            // own instance.
            copyOnWrite();
            LongListMessage.addAllValues(this.instance, iterable);
            return this;
        }

        public final Builder addValues(long j) {
            copyOnWrite();
            LongListMessage.addValues(this.instance, j);
            return this;
        }

        public final Builder clearValues() {
            copyOnWrite();
            LongListMessage.clearValues(this.instance);
            return this;
        }

        public final Builder setValue(int i) {
            copyOnWrite();
            LongListMessage.setValue(this.instance, i);
            return this;
        }

        /**
         * The marker is ignored; dynamicMethod uses this overload to create builders.
         */
        public Builder(EnumStateSwitchMap marker) {
            this();
        }
    }

    static {
        // The default instance is created and registered once, at class load; newBuilder and the
        // parser both start from it.
        LongListMessage longListMessage = new LongListMessage();
        DEFAULT_INSTANCE = longListMessage;
        GeneratedMessageLite.registerDefaultInstance(LongListMessage.class, longListMessage);
    }

    public static void clearValues(LongListMessage longListMessage) {
        longListMessage.clearValues();
    }

    public static void setValue(LongListMessage longListMessage, int i) {
        longListMessage.setValue(i);
    }

    public static void addValues(LongListMessage longListMessage, long j) {
        longListMessage.addValues(j);
    }

    public static void addAllValues(LongListMessage longListMessage, Iterable iterable) {
        longListMessage.addAllValues(iterable);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final void addValues(long j) {
        ensureValuesIsMutable();
        // h runs only after ensureValuesIsMutable has replaced a list that reports itself
        // immutable.
        this.values_.h(j);
    }

    public final void setValue(int i) {
        // setValue(0) still sets bit 1, so hasValue becomes true even though value_ stays 0.
        this.bitField0_ |= 1;
        this.value_ = i;
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void addAllValues(Iterable<? extends Long> iterable) {
        ensureValuesIsMutable();
        // The whole iterable is appended to the now-mutable list through ProtoLists.addAll.
        ProtoLists.addAll(iterable, this.values_);
    }

    public final long getValues(int i) {
        return this.values_.zzb(i);
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getValue() {
        return this.value_;
    }

    public final List<Long> getValuesList() {
        // Returns the backing list itself, not a copy.
        return this.values_;
    }

    public final int getValuesCount() {
        return this.values_.size();
    }

    public final void ensureValuesIsMutable() {
        // When zza() is false the list cannot be changed in place, so it is copied; a list that is
        // already mutable is kept as is.
        if (!this.values_.zza()) {
            this.values_ = GeneratedMessageLite.mutableCopy(this.values_);
        }
    }

    public final void clearValues() {
        // Clearing assigns a new empty list instead of emptying the current one, so a list
        // returned earlier by getValuesList keeps its elements.
        this.values_ = GeneratedMessageLite.emptyLongList();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method - 1 turns the runtime's 1-based method number into an index into stateIndexMap;
        // the value found there selects the case.
        switch (EnumStateSwitchMap.stateIndexMap[method - 1]) {
            case 1:
                return new LongListMessage();
            case 2:
                return new Builder((EnumStateSwitchMap) null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read inside the lock stops two threads from each building a parser.
                Parser<LongListMessage> searchInTheRestOfStateTable = PARSER;
                if (searchInTheRestOfStateTable == null) {
                    synchronized (LongListMessage.class) {
                        searchInTheRestOfStateTable = PARSER;
                        if (searchInTheRestOfStateTable == null) {
                            searchInTheRestOfStateTable = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = searchInTheRestOfStateTable;
                        }
                    }
                }
                return searchInTheRestOfStateTable;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
