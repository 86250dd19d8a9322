/*
 * Holds a message with four repeated fields: two lists of long ids and lists of CountRecord and
 * SyncEntry values. Each list starts as a shared empty list and is swapped for a mutable copy on
 * its first write, so edits land on a list owned by this instance. The Builder calls copyOnWrite
 * before each change, then routes it through the static helpers to the instance methods.
 * dynamicMethod answers the base class's requests for new instances, builders, schema info, the
 * default instance and a lazily created parser.
 */
package com.solrerio;

import java.util.List;

public final class SyncRecordBatch extends GeneratedMessageLite<SyncRecordBatch, SyncRecordBatch.Builder> implements SyncRecordBatchOrBuilder {
    /**
     * Shared default instance, registered with the base class in the static block and used as the
     * template for builders and the parser.
     */
    public static final SyncRecordBatch DEFAULT_INSTANCE = new SyncRecordBatch();
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked creation publishes a fully
     * built parser to other threads.
     */
    public static volatile Parser<SyncRecordBatch> PARSER = null;
    /**
     * Each list field starts as a shared list that cannot be changed; the add and remove methods
     * replace it with a mutable copy before writing.
     */
    public ProtoIntList primaryIds_ = GeneratedMessageLite.emptyLongList();
    public ProtoIntList secondaryIds_ = GeneratedMessageLite.emptyLongList();
    public ProtoList<CountRecord> records_ = GeneratedMessageLite.emptyProtobufList();
    public ProtoList<SyncEntry> entries_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<SyncRecordBatch, Builder> implements SyncRecordBatchOrBuilder {
        /**
         * The argument is ignored; dynamicMethod calls this with null.
         */
        public Builder(MessageMethodMap map) {
            this();
        }

        public Builder() {
            // Every builder starts from the shared default instance.
            super(SyncRecordBatch.defaultInstance());
        }

        public final Builder addAllPrimaryIds(Iterable<? extends Long> iterable) {
            // copyOnWrite runs before every change so the edit lands on an instance owned by this
            // builder.
            copyOnWrite();
            SyncRecordBatch.addAllPrimaryIds(this.instance, iterable);
            return this;
        }

        public final Builder addAllSecondaryIds(Iterable<? extends Long> iterable) {
            copyOnWrite();
            SyncRecordBatch.addAllSecondaryIds(this.instance, iterable);
            return this;
        }

        public final Builder removeRecord(int i) {
            copyOnWrite();
            SyncRecordBatch.removeRecordAt(this.instance, i);
            return this;
        }

        public final Builder addAllRecords(Iterable<? extends CountRecord> iterable) {
            copyOnWrite();
            SyncRecordBatch.addAllRecordsStatic(this.instance, iterable);
            return this;
        }

        public final Builder addAllEntries(Iterable<? extends SyncEntry> iterable) {
            copyOnWrite();
            SyncRecordBatch.addAllEntriesStatic(this.instance, iterable);
            return this;
        }

        public final Builder removeEntry(int i) {
            copyOnWrite();
            SyncRecordBatch.removeEntryAt(this.instance, i);
            return this;
        }

        /**
         * Clearing swaps in the shared empty list rather than emptying the current one.
         */
        public final Builder clearSecondaryIds() {
            copyOnWrite();
            SyncRecordBatch.clearSecondaryIds(this.instance);
            return this;
        }

        public final Builder clearPrimaryIds() {
            copyOnWrite();
            SyncRecordBatch.clearPrimaryIds(this.instance);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SyncRecordBatch.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SyncRecordBatch getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    public static SyncRecordBatch defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the live field list; after a later write swaps in a mutable copy, this reference no
     * longer tracks the message.
     */
    public final List<Long> getPrimaryIds() {
        return this.primaryIds_;
    }

    public final int getPrimaryIdsCount() {
        return this.primaryIds_.size();
    }

    /**
     * Copies the list first when it is not modifiable, then appends every element of the iterable.
     */
    public final void addPrimaryIds(Iterable<? extends Long> iterable) {
        if (!this.primaryIds_.isModifiable()) {
            this.primaryIds_ = GeneratedMessageLite.mutableCopy(this.primaryIds_);
        }
        ProtoLists.addAll(iterable, this.primaryIds_);
    }

    public final void resetPrimaryIds() {
        // Replaces rather than empties, so a list returned earlier by getPrimaryIds keeps its
        // elements.
        this.primaryIds_ = GeneratedMessageLite.emptyLongList();
    }

    public final List<Long> getSecondaryIds() {
        return this.secondaryIds_;
    }

    public final int getSecondaryIdsCount() {
        return this.secondaryIds_.size();
    }

    /**
     * Same copy-then-append steps as addPrimaryIds, applied to the secondary ids.
     */
    public final void addSecondaryIds(Iterable<? extends Long> iterable) {
        if (!this.secondaryIds_.isModifiable()) {
            this.secondaryIds_ = GeneratedMessageLite.mutableCopy(this.secondaryIds_);
        }
        ProtoLists.addAll(iterable, this.secondaryIds_);
    }

    public final void resetSecondaryIds() {
        this.secondaryIds_ = GeneratedMessageLite.emptyLongList();
    }

    public final List<CountRecord> getRecordList() {
        return this.records_;
    }

    public final int getRecordCount() {
        return this.records_.size();
    }

    public final CountRecord getRecord(int i) {
        return this.records_.get(i);
    }

    public final void addRecords(Iterable<? extends CountRecord> iterable) {
        ensureRecordsMutable();
        ProtoLists.addAll(iterable, this.records_);
    }

    /**
     * Shared by addRecords and removeRecord so both write to a modifiable list.
     */
    public final void ensureRecordsMutable() {
        if (!this.records_.isModifiable()) {
            this.records_ = GeneratedMessageLite.mutableCopy(this.records_);
        }
    }

    public final void removeRecord(int i) {
        ensureRecordsMutable();
        this.records_.remove(i);
    }

    public final List<SyncEntry> getEntryList() {
        return this.entries_;
    }

    public final int getEntryCount() {
        return this.entries_.size();
    }

    public final SyncEntry getEntry(int i) {
        return this.entries_.get(i);
    }

    public final void addEntries(Iterable<? extends SyncEntry> iterable) {
        ensureEntriesMutable();
        ProtoLists.addAll(iterable, this.entries_);
    }

    /**
     * Same guard as ensureRecordsMutable, for the entries list used by addEntries and removeEntry.
     */
    public final void ensureEntriesMutable() {
        if (!this.entries_.isModifiable()) {
            this.entries_ = GeneratedMessageLite.mutableCopy(this.entries_);
        }
    }

    public final void removeEntry(int i) {
        ensureEntriesMutable();
        this.entries_.remove(i);
    }

    @Override
    public final Object dynamicMethod(int i, Object first, Object second) {
        // Maps i through MessageMethodMap.stateIndexMap, counting i from 1, and returns the
        // matching object; an i outside the array throws ArrayIndexOutOfBoundsException and a
        // mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (MessageMethodMap.stateIndexMap[i - 1]) {
            case 1:
                return new SyncRecordBatch();
            case 2:
                return new Builder(null);
            case 3:
                // Schema info built from the default instance; the object array names CountRecord
                // and SyncEntry as element classes of the two message lists.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", CountRecord.class, "", SyncEntry.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                // Double-checked creation: the second read inside the lock makes sure only one
                // parser is ever stored.
                if (parser == null) {
                    synchronized (SyncRecordBatch.class) {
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

    /**
     * Static helpers the Builder uses to reach the instance methods; each one only forwards its
     * arguments.
     */
    public static void addAllPrimaryIds(SyncRecordBatch syncRecordBatch, Iterable iterable) {
        syncRecordBatch.addPrimaryIds(iterable);
    }

    public static void clearPrimaryIds(SyncRecordBatch syncRecordBatch) {
        syncRecordBatch.resetPrimaryIds();
    }

    public static void addAllSecondaryIds(SyncRecordBatch syncRecordBatch, Iterable iterable) {
        syncRecordBatch.addSecondaryIds(iterable);
    }

    public static void clearSecondaryIds(SyncRecordBatch syncRecordBatch) {
        syncRecordBatch.resetSecondaryIds();
    }

    public static void addAllRecordsStatic(SyncRecordBatch syncRecordBatch, Iterable iterable) {
        syncRecordBatch.addRecords(iterable);
    }

    public static void removeRecordAt(SyncRecordBatch syncRecordBatch, int i) {
        syncRecordBatch.removeRecord(i);
    }

    public static void addAllEntriesStatic(SyncRecordBatch syncRecordBatch, Iterable iterable) {
        syncRecordBatch.addEntries(iterable);
    }

    public static void removeEntryAt(SyncRecordBatch syncRecordBatch, int i) {
        syncRecordBatch.removeEntry(i);
    }
}
