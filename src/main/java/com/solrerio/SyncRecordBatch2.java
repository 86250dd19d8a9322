/*
 * A lite protocol-buffer message with a timestamp, a name, a count, a tag, an enabled flag and
 * three repeated fields: segments, steps and items. The message runtime calls dynamicMethod for
 * new instances, builders, schema info and the parser, all anchored on one default instance
 * registered at class load. A Builder changes its instance through copyOnWrite and the static
 * helpers, which call the message's mutators. Presence of timestamp and name is tracked in
 * bitField0_.
 */
package com.solrerio;

import java.util.Collections;
import java.util.List;

public final class SyncRecordBatch2 extends GeneratedMessageLite<SyncRecordBatch2, SyncRecordBatch2.Builder> implements MessageLiteOrBuilder {
    public static final SyncRecordBatch2 DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod and declared volatile so that other threads see a fully
     * built parser.
     */
    public static volatile Parser<SyncRecordBatch2> PARSER;
    /**
     * Presence bits: 1 marks timestamp and 2 marks name, so a value of 3 means both are set.
     */
    public int bitField0_;
    public long timestamp_;
    public String name_ = "";
    public int count_;
    /**
     * Starts as a shared, unmodifiable empty list; setSteps copies steps_ before its first write.
     */
    public ProtoList<StringPairMessage> segments_ = GeneratedMessageLite.emptyProtobufList();
    public ProtoList<ProtoStringMessage> steps_ = GeneratedMessageLite.emptyProtobufList();
    public ProtoList<SyncRequest2> items_ = GeneratedMessageLite.emptyProtobufList();
    public String tag_ = "";
    public boolean enabled_;

    static {
        SyncRecordBatch2 syncRecordBatch2 = new SyncRecordBatch2();
        DEFAULT_INSTANCE = syncRecordBatch2;
        GeneratedMessageLite.registerDefaultInstance(SyncRecordBatch2.class, syncRecordBatch2);
    }

    /**
     * These static helpers let the nested Builder reach the message's mutators.
     */
    public static void clearItemsOf(SyncRecordBatch2 message) {
        message.clearItems();
    }

    public static void setStepsOf(SyncRecordBatch2 message, int index, ProtoStringMessage.Builder builder) {
        message.setSteps(index, builder);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static SyncRecordBatch2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SyncRecordBatch2 defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    // Per-message operations requested by the message runtime
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The runtime's method number is mapped through MessageMethodSwitch.methods before a case
        // is chosen; mapped values outside 1 to 7 throw UnsupportedOperationException.
        switch (MessageMethodSwitch.methods[method - 1]) {
            case 1:
                return new SyncRecordBatch2();
            case 2:
                return new Builder(null);
            case 3:
                // Schema info built on the default instance; the class entries give the element
                // types of the repeated fields in the order segments, steps, items.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", StringPairMessage.class, "", ProtoStringMessage.class, "", SyncRequest2.class,
                        "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    Parser<SyncRecordBatch2> parser = PARSER;
                    if (parser == null) {
                        Parser<SyncRecordBatch2> result;
                        // Double-checked: PARSER is read again under the class lock, so only one
                        // parser is created even when several threads arrive together.
                        synchronized (SyncRecordBatch2.class) {
                            Parser<SyncRecordBatch2> current = PARSER;
                            result = current;
                            if (current == null) {
                                result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = result;
                            }
                        }
                        return result;
                    }
                    return parser;
                }
            case 6:
                // Returns byte 1 whatever the fields hold, and case 7 returns null without storing
                // anything.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds the builder into a message and replaces the entry at index, copying the list first if
     * it is still the shared unmodifiable one.
     */
    public final void setSteps(int index, ProtoStringMessage.Builder builder) {
        if (!steps_.isModifiable()) {
            steps_ = GeneratedMessageLite.mutableCopy(steps_);
        }
        steps_.set(index, (ProtoStringMessage) builder.build());
    }

    public final ProtoStringMessage getSteps(int index) {
        return steps_.get(index);
    }

    public final boolean hasTimestamp() {
        if ((bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    public final boolean hasName() {
        if ((bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    public final String getName() {
        return name_;
    }

    public final List<StringPairMessage> getSegmentsList() {
        return segments_;
    }

    public final int getStepsCount() {
        return steps_.size();
    }

    public final List<SyncRequest2> getItemsList() {
        return items_;
    }

    public final boolean getEnabled() {
        return enabled_;
    }

    public final void clearItems() {
        // Swaps in the shared empty list instead of clearing in place, so a list obtained earlier
        // from getItemsList keeps its contents.
        items_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SyncRecordBatch2, Builder> implements MessageLiteOrBuilder {
        /**
         * Starts from the default instance; the one-argument constructor ignores its argument and
         * does the same.
         */
        public Builder() {
            super(SyncRecordBatch2.defaultInstanceForBuilder());
        }

        public Builder(MessageMethodSwitch methodSwitch) {
            this();
        }

        public final ProtoStringMessage getSteps(int index) {
            return ((SyncRecordBatch2) instance).getSteps(index);
        }

        public final Builder setSteps(int index, ProtoStringMessage.Builder builder) {
            copyOnWrite();
            SyncRecordBatch2.setStepsOf((SyncRecordBatch2) instance, index, builder);
            return this;
        }

        public final int getStepsCount() {
            return ((SyncRecordBatch2) instance).getStepsCount();
        }

        public final List<SyncRequest2> getItemsList() {
            // A read-only view of the current items list; since clearItems swaps the list, an
            // earlier view goes on showing the old items.
            return Collections.unmodifiableList(((SyncRecordBatch2) instance).getItemsList());
        }

        public final Builder clearItems() {
            copyOnWrite();
            SyncRecordBatch2.clearItemsOf((SyncRecordBatch2) instance);
            return this;
        }
    }
}
