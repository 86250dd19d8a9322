/*
 * Holds a record with device info, session info, an enabled flag and a label, and tracks which
 * fields are present in bitField. One default instance is built and registered when the class
 * loads, and getDefaultInstance and each new Builder start from it. Builder.setLabel goes through
 * the static setLabelFor into the instance setLabel. dynamicMethod answers numbered requests with
 * a new record, a new builder, the default instance or a lazily built parser.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzbj;

public final class AppSyncRecord extends GeneratedMessageLite<AppSyncRecord, AppSyncRecord.Builder> implements MessageLiteOrBuilder {
    public static final AppSyncRecord defaultInstance;
    /**
     * Marked volatile so the double-checked creation in dynamicMethod hands other threads a fully
     * built parser.
     */
    public static volatile TypedMessage<AppSyncRecord> parser;
    /**
     * Presence bits read by the has methods: 1 for deviceInfo, 2 for sessionInfo, 4 for enabled
     * and 8 for label.
     */
    public int bitField;
    public zzbj.zzf deviceInfo;
    public boolean enabled;
    public String label = "";
    public zzbj.zzd sessionInfo;

    static {
        // The default instance must exist before anything calls getDefaultInstance or builds a
        // Builder, so it is created and registered in the static initializer.
        AppSyncRecord appSyncRecord = new AppSyncRecord();
        defaultInstance = appSyncRecord;
        GeneratedMessageLite.registerDefaultInstance(AppSyncRecord.class, appSyncRecord);
    }

    public final void setLabel(String str) {
        // A null label throws NullPointerException and leaves both the field and its presence bit
        // unchanged.
        if (str != null) {
            this.bitField |= 8;
            this.label = str;
            return;
        }
        throw new NullPointerException();
    }

    public static AppSyncRecord getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean hasDeviceInfo() {
        return (this.bitField & 1) != 0;
    }

    public final zzbj.zzf getDeviceInfo() {
        zzbj.zzf zzbj_zzf = this.deviceInfo;
        // Does not return the raw null field; when unset it returns the result of a static call on
        // the field's type instead.
        return zzbj_zzf == null ? zzbj.zzf.w() : zzbj_zzf;
    }

    public final boolean hasSessionInfo() {
        return (this.bitField & 2) != 0;
    }

    public final zzbj.zzd getSessionInfo() {
        zzbj.zzd zzbj_zzd = this.sessionInfo;
        return zzbj_zzd == null ? zzbj.zzd.y() : zzbj_zzd;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 4) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i is 1-based because it indexes switchMap at i - 1, so i of 0 throws
        // ArrayIndexOutOfBoundsException, and a mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (ConnectionStateSwitchMap.switchMap[i - 1]) {
            case 1:
                return new AppSyncRecord();
            case 2:
                return new Builder((ConnectionStateSwitchMap) null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                TypedMessage<AppSyncRecord> typedMessage = parser;
                // Checks once without the lock and again inside it, so concurrent first calls
                // build a single parser and later calls skip the lock.
                if (typedMessage == null) {
                    synchronized (AppSyncRecord.class) {
                        TypedMessage<AppSyncRecord> typedMessage2 = parser;
                        typedMessage = typedMessage2;
                        if (typedMessage2 == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = defaultInstanceParser;
                            typedMessage = defaultInstanceParser;
                        }
                    }
                }
                return typedMessage;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<AppSyncRecord, AppSyncRecord.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(AppSyncRecord.getDefaultInstanceForBuilder());
        }

        public final Builder setLabel(String str) {
            // copyOnWrite is called before the write, and the label then goes to this.instance
            // through setLabelFor, which throws NullPointerException for null.
            copyOnWrite();
            AppSyncRecord.setLabelFor((AppSyncRecord) this.instance, str);
            return this;
        }

        public Builder(ConnectionStateSwitchMap connectionStateSwitchMap) {
            this();
        }
    }

    public static void setLabelFor(AppSyncRecord appSyncRecord, String str) {
        appSyncRecord.setLabel(str);
    }

    public static AppSyncRecord getDefaultInstanceForBuilder() {
        return defaultInstance;
    }
}
