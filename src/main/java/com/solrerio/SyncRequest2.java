/*
 * Protocol-buffer lite message holding a priority guarded by bit value 1 of bitFlags, two booleans
 * and two repeated lists of ConfigMessage and TrackingMessage. The lite runtime calls
 * dynamicMethod to obtain new instances, builders, schema info, the default instance and the
 * parser. Builder mutates its own copy of the message through copyOnWrite before each change. The
 * lists start as immutable empty lists and are copied to mutable lists on the first write.
 */
package com.solrerio;

import java.util.List;

public final class SyncRequest2 extends GeneratedMessageLite<SyncRequest2, SyncRequest2.Builder> implements MessageLiteOrBuilder {
    public static final SyncRequest2 DEFAULT_INSTANCE;
    /**
     * This is created lazily in dynamicMethod case 5; volatile makes the double-checked locking
     * publish a fully built parser.
     */
    public static volatile TypedMessage<SyncRequest2> PARSER;
    public int bitFlags;
    public int priority_;
    public ProtoList<ConfigMessage> entries_ = GeneratedMessageLite.emptyProtobufList();
    public ProtoList<TrackingMessage> labels_ = GeneratedMessageLite.emptyProtobufList();
    public boolean active_;
    public boolean self;

    public static final class Builder extends GeneratedMessageLite.Builder<SyncRequest2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SyncRequest2.getDefaultInstance());
        }

        public Builder(ConnectionStateSwitchMap switchMap) {
            this();
        }

        public final Builder addEntry(int i, TrackingMessage.Builder builder) {
            // copyOnWrite must run first so that the change does not reach a message already built
            // or shared. The TrackingMessage overload replaces the element at index i of labels_,
            // so i must already exist in that list.
            copyOnWrite();
            SyncRequest2.setEntryAt(this.instance, i, builder);
            return this;
        }

        public final Builder addEntry(int i, ConfigMessage.ConfigBuilder configBuilder) {
            copyOnWrite();
            SyncRequest2.setEntryAt(this.instance, i, configBuilder);
            return this;
        }

        public final ConfigMessage getEntry(int i) {
            return this.instance.getEntry(i);
        }

        public final TrackingMessage getLabel(int i) {
            return this.instance.getLabel(i);
        }

        public final int getEntryCount() {
            return this.instance.getEntryCount();
        }

        public final int getLabelCount() {
            return this.instance.getLabelCount();
        }
    }

    static {
        SyncRequest2 syncRequest2 = new SyncRequest2();
        DEFAULT_INSTANCE = syncRequest2;
        // Registration lets the runtime find this default instance by class before any message is
        // parsed.
        GeneratedMessageLite.registerDefaultInstance(SyncRequest2.class, syncRequest2);
    }

    public static void setEntryAt(SyncRequest2 syncRequest2, int i, TrackingMessage.Builder builder) {
        syncRequest2.setEntryAt(i, builder);
    }

    public static void setEntryAt(SyncRequest2 syncRequest2, int i, ConfigMessage.ConfigBuilder configBuilder) {
        syncRequest2.setEntryAt(i, configBuilder);
    }

    public static SyncRequest2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // switchMap turns the runtime's 1-based method number into cases 1 to 7; any other value
        // throws UnsupportedOperationException.
        int i = ConnectionStateSwitchMap.switchMap[method - 1];
        if (i == 1) {
            return new SyncRequest2();
        }
        if (i == 2) {
            return new Builder(null);
        }
        if (i == 3) {
            Class<ConfigMessage> cls = ConfigMessage.class;
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", cls, "", TrackingMessage.class, "", ""});
        } else if (i == 4) {
            return DEFAULT_INSTANCE;
        } else {
            if (i == 5) {
                TypedMessage<SyncRequest2> typedMessage = PARSER;
                if (typedMessage == null) {
                    synchronized (SyncRequest2.class) {
                        typedMessage = PARSER;
                        if (typedMessage == null) {
                            typedMessage = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = typedMessage;
                        }
                    }
                }
                return typedMessage;
            } else if (i == 6) {
                // The (byte) 1 reports the message as already initialized.
                return (byte) 1;
            } else {
                if (i == 7) {
                    return null;
                }
                throw new UnsupportedOperationException();
            }
        }
    }

    public final void setEntryAt(int i, TrackingMessage.Builder builder) {
        // The list is copied to a mutable one before the first write, because the initial empty
        // list and lists from parsing may be immutable.
        if (!this.labels_.isMutable()) {
            this.labels_ = GeneratedMessageLite.mutableCopy(this.labels_);
        }
        // set replaces the existing element rather than appending, so i must be below
        // getLabelCount(), and the builder is built at this point.
        this.labels_.set(i, builder.build());
    }

    public final void setEntryAt(int i, ConfigMessage.ConfigBuilder configBuilder) {
        if (!this.entries_.isMutable()) {
            this.entries_ = GeneratedMessageLite.mutableCopy(this.entries_);
        }
        // Same rule for entries_: i must be below getEntryCount().
        this.entries_.set(i, configBuilder.build());
    }

    public final int getEntryCount() {
        return this.entries_.size();
    }

    public final ConfigMessage getEntry(int i) {
        return this.entries_.get(i);
    }

    public final List<ConfigMessage> getEntryList() {
        return this.entries_;
    }

    public final boolean hasPriority() {
        // The bit of value 1 records whether priority was set, so a zero priority can be told
        // apart from a missing one.
        return (this.bitFlags & 1) != 0;
    }

    public final int getPriority() {
        return this.priority_;
    }

    public final int getLabelCount() {
        return this.labels_.size();
    }

    public final TrackingMessage getLabel(int i) {
        return this.labels_.get(i);
    }

    public final List<TrackingMessage> getLabelList() {
        return this.labels_;
    }
}
