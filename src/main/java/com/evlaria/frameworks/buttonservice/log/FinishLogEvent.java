package com.evlaria.frameworks.buttonservice.log;

/**
 * Tells the buffer writer that no more events follow; never written itself.
 */
public final class FinishLogEvent extends LogEvent {
    public FinishLogEvent() {
        super(FLogger.LogLevel.DEBUG, System.currentTimeMillis(), "", "", "", "", "", "", "", "", "", FLogger.Component.APP, FLogger.Session.OTHER, "", "");
    }
}
