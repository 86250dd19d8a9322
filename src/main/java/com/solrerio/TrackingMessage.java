/*
 * A protobuf-lite message holding a label, a name, a repeated list of AppSyncRecord items, several
 * boolean flags and a detail value. Field presence is tracked in bitField. Builder changes a
 * private instance after copyOnWrite, through static bridge methods on the message. The protobuf
 * runtime calls dynamicMethod to create instances, builders, the message info, the default
 * instance and the shared parser. The class's static initializer creates DEFAULT_INSTANCE once and
 * registers it.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzbj;

import java.util.List;

public final class TrackingMessage extends GeneratedMessageLite<TrackingMessage,
        TrackingMessage.Builder> implements MessageLiteOrBuilder {
    public static final TrackingMessage DEFAULT_INSTANCE;
    /**
     * volatile makes a parser published by one thread in dynamicMethod's double-checked locking
     * visible, fully built, to other threads.
     */
    public static volatile TypedMessage<TrackingMessage> parser;
    public int label;
    /**
     * Presence bits: 1 for label, 2 for name, 8 for detail and 64 for wakeUp. Among the methods
     * here, only setName sets a bit.
     */
    public int bitField;
    public ProtoList<AppSyncRecord> items;
    public String name;
    public boolean enabled;
    public zzbj.zzd detail;
    public boolean vibrate;
    public boolean sound;
    public boolean wakeUp;

    /**
     * Starts with an empty name and the runtime's empty list, so getName and getItems never return
     * null on a fresh message.
     */
    public TrackingMessage() {
        this.name = "";
        this.items = GeneratedMessageLite.emptyProtobufList();
    }

    public static TrackingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridges let Builder change its held instance.
     */
    public static void setItem(TrackingMessage trackingMessage, int i, AppSyncRecord appSyncRecord) {
        trackingMessage.setItem(i, appSyncRecord);
    }

    public static void setName(TrackingMessage trackingMessage, String str) {
        trackingMessage.setName(str);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request code i is translated through ConnectionStateSwitchMap.switchMap at index i -
        // 1, so the case numbers follow that table rather than i itself.
        switch (ConnectionStateSwitchMap.switchMap[i - 1]) {
            case 1:
                return new TrackingMessage();
            case 2:
                return new Builder(null);
            case 3:
                // AppSyncRecord.class is passed among the message-info objects as the element type
                // of the repeated items field.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", AppSyncRecord.class, "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily creates the shared parser with double-checked locking
                TypedMessage typedMessage = parser;
                if (typedMessage == null) {
                    synchronized (TrackingMessage.class) {
                        typedMessage = parser;
                        if (typedMessage == null) {
                            typedMessage = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = typedMessage;
                        }
                    }
                }
                return typedMessage;
            case 6:
                // Returns the constant 1 for this request, whatever the arguments.
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                // Any table value outside 1 to 7 throws.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * A null record is rejected before any change. If the current list is not modifiable, for
     * example the runtime's empty list, it is first swapped for a mutable copy, so that list is
     * never written to.
     */
    public final void setItem(int i, AppSyncRecord appSyncRecord) {
        if (appSyncRecord != null) {
            if (!this.items.isModifiable()) {
                this.items = GeneratedMessageLite.mutableCopy(this.items);
            }
            this.items.set(i, appSyncRecord);
            return;
        }
        throw new NullPointerException();
    }

    public final void setName(String str) {
        if (str != null) {
            // Bit 2 records that the name was explicitly set, even when it is set to "".
            this.bitField |= 2;
            this.name = str;
            return;
        }
        throw new NullPointerException();
    }

    public final AppSyncRecord getItem(int i) {
        return this.items.get(i);
    }

    public final boolean hasLabel() {
        // getLabel returns 0 when this bit is clear, since label is never assigned here.
        return (this.bitField & 1) != 0;
    }

    public final int getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final List<AppSyncRecord> getItems() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final boolean hasDetail() {
        return (this.bitField & 8) != 0;
    }

    public final zzbj.zzd getDetail() {
        zzbj.zzd value = this.detail;
        // An unset detail falls back to zzbj.zzd.y() instead of returning null.
        return value == null ? zzbj.zzd.y() : value;
    }

    public final boolean isVibrate() {
        return this.vibrate;
    }

    public final boolean isSound() {
        return this.sound;
    }

    public final boolean hasWakeUp() {
        return (this.bitField & 64) != 0;
    }

    public final boolean isWakeUp() {
        return this.wakeUp;
    }

    /**
     * Each setter calls copyOnWrite before delegating to the message's static bridge and returns
     * this, so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<TrackingMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(TrackingMessage.getDefaultInstance());
        }

        /**
         * The argument is ignored; this overload exists so that dynamicMethod's case 2 can call
         * new Builder(null).
         */
        public Builder(ConnectionStateSwitchMap connectionStateSwitchMap) {
            this();
        }

        public final Builder setItem(int i, AppSyncRecord appSyncRecord) {
            copyOnWrite();
            TrackingMessage.setItem((TrackingMessage) this.instance, i, appSyncRecord);
            return this;
        }

        public final Builder setName(String str) {
            copyOnWrite();
            TrackingMessage.setName((TrackingMessage) this.instance, str);
            return this;
        }

        public final AppSyncRecord getItem(int i) {
            return ((TrackingMessage) this.instance).getItem(i);
        }

        public final String getName() {
            return ((TrackingMessage) this.instance).getName();
        }

        public final int getItemsCount() {
            return ((TrackingMessage) this.instance).getItemsCount();
        }
    }

    static {
        // Runs once at class initialization. Registration lets the runtime look up the default
        // instance by class before any builder or parser needs it.
        TrackingMessage trackingMessage = new TrackingMessage();
        DEFAULT_INSTANCE = trackingMessage;
        GeneratedMessageLite.registerDefaultInstance(TrackingMessage.class, trackingMessage);
    }
}
