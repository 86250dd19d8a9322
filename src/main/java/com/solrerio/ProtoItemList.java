/*
 * Lite message holding one repeated list of ProtoItem values. Writes go through Builder, which
 * calls copyOnWrite before adding to its instance. dynamicMethod returns on request a new
 * instance, a builder, message info, the default instance or the shared parser.
 */
package com.solrerio;

import java.util.List;

public final class ProtoItemList extends GeneratedMessageLite<ProtoItemList, ProtoItemList.Builder> implements MessageLiteOrBuilder {

    /**
     * Created and registered in the static block at the end of the class; newBuilder and
     * getDefaultInstance both start from it.
     */
    public static final ProtoItemList DEFAULT_INSTANCE;

    /**
     * Declared volatile so that the double-checked locking in dynamicMethod shows other threads a
     * fully built parser.
     */
    public static volatile TypedMessage<ProtoItemList> PARSER;

    /**
     * Starts as the shared empty list; addItem swaps in a mutable copy on the first write if the
     * current list cannot be modified.
     */
    public ProtoList<ProtoItem> items = GeneratedMessageLite.emptyProtobufList();

    public final void addItem(ProtoItem.Builder item) {
        if (!this.items.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(this.items);
        }

        this.items.add(item.build());
    }

    public static void addItem(ProtoItemList list, ProtoItem.Builder item) {
        list.addItem(item);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object argument, Object extra) {
        // method is translated through stateIndexMap at method - 1; a mapped value without a case
        // here throws UnsupportedOperationException.
        switch (EnumStateSwitchMap.stateIndexMap[method - 1]) {
            case 1:
                return new ProtoItemList();
            case 2:
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoItem.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Reads the volatile field first and locks the class only when it is null, then
                // reads again before creating the parser, so concurrent callers share one
                // instance.
                TypedMessage parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoItemList.class) {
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

    public final ProtoItem getItem(int index) {
        return this.items.get(index);
    }

    public final List<ProtoItem> getItemList() {
        return this.items;
    }

    static {
        DEFAULT_INSTANCE = new ProtoItemList();
        GeneratedMessageLite.registerDefaultInstance(ProtoItemList.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoItemList, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProtoItemList.getDefaultInstance());
        }

        public Builder(EnumStateSwitchMap switchMap) {
            this();
        }

        public final ProtoItem getItem(int index) {
            return this.instance.getItem(index);
        }

        public final Builder addItem(ProtoItem.Builder item) {
            copyOnWrite();
            ProtoItemList.addItem(this.instance, item);
            return this;
        }
    }
}
