/*
 * Holds the log database file name and schema version as static constants for other code to read.
 */
package com.evlaria.frameworks.buttonservice.log.db;

public final class DBConstants {
    public static final DBConstants INSTANCE = new DBConstants();
    public static final String LOG_DB_NAME = "log_db.db";
    public static final int LOG_DB_VERSION = 1;
}
