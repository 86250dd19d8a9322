package com.solrerio;

import java.util.List;

public final class ProtoItemList extends GeneratedMessageLite<ProtoItemList, ProtoItemList.Builder> implements MessageLiteOrBuilder {

    public static final ProtoItemList DEFAULT_INSTANCE;

    public static volatile TypedMessage<ProtoItemList> PARSER;

    public ProtoList<ProtoItem> items = GeneratedMessageLite.m();

    public final void addItem(ProtoItem.Builder item) {
        if (!this.items.isModifiable()) {
            this.items = GeneratedMessageLite.a(this.items);
        }

        this.items.add((ProtoItem) item.i());
    }

    public static void addItem(ProtoItemList list, ProtoItem.Builder item) {
        list.addItem(item);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.h();
    }

    public static ProtoItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object a(int method, Object argument, Object extra) {
        switch (EnumStateSwitchMap.stateIndexMap[method - 1]) {
            case 1:
                return new ProtoItemList();
            case 2:
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.a(DEFAULT_INSTANCE, "", new Object[]{"", ProtoItem.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                TypedMessage parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.a<>(DEFAULT_INSTANCE);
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
        return this.items.get(0);
    }

    public final List<ProtoItem> getItemList() {
        return this.items;
    }

    static {
        DEFAULT_INSTANCE = new ProtoItemList();
        GeneratedMessageLite.a(ProtoItemList.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.b<ProtoItemList, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProtoItemList.getDefaultInstance());
        }

        public Builder(EnumStateSwitchMap switchMap) {
            this();
        }

        public final ProtoItem getItem(int index) {
            return ((ProtoItemList) this.f).getItem(0);
        }

        public final Builder addItem(ProtoItem.Builder item) {
            f();
            ProtoItemList.addItem((ProtoItemList) this.f, item);
            return this;
        }
    }
}
