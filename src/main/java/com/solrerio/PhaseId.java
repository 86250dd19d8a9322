package com.solrerio;

import java.io.Closeable;

/** Open helper of a SqlDatabase (the SupportOpenHelperDelegate copy implements it). */
public interface PhaseId extends Closeable {
    @Override
    void close();

    String getDatabaseName();

    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled2(boolean enabled);

    /** What the open helper calls while it opens the database of the given version. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onConfigure(SqlDatabase db);

        public abstract void onCreate(SqlDatabase db);

        public abstract void onUpgrade(SqlDatabase db, int oldVersion, int newVersion);

        public abstract void onDowngrade(SqlDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SqlDatabase db);

        public abstract void onCorruption(SqlDatabase db);
    }
}
