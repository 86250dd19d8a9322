package com.solrerio.wearables.fsl;

/** A store of the app's settings kept in its own database file. */
public interface BaseProvider {
    /** The path of the database file. */
    String getDbPath();
}
