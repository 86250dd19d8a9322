/*
 * Static access point to one shared SessionLogger named "GLOBAL", whose session is started and
 * stopped through startSession and stopSession.
 */
package com.solrerio;

public class GlobalLogger {
    public static final SessionLogger logger = new SessionLogger("GLOBAL");

    public static SessionLogger getLogger() {
        return logger;
    }

    public static void startSession() {
        logger.start();
    }

    public static void stopSession() {
        logger.stop();
    }
}
