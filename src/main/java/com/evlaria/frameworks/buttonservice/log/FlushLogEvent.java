package com.evlaria.frameworks.buttonservice.log;

/**
 * Asks the buffer writer to rotate its file now, whatever it holds; never written itself.
 */
public final class FlushLogEvent extends LogEvent {
    public FlushLogEvent() {
        super(FLogger.LogLevel.DEBUG, System.currentTimeMillis(), "", "", "", "", "", "", "", "", "", FLogger.Component.APP, FLogger.Session.OTHER, "", "");
    }
}
