/*
 * Java form of a suspending send: sendLog returns either the resulting event list or the
 * coroutine-suspended marker.
 */
package com.evlaria.frameworks.buttonservice.log;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface IRemoteLogWriter {

  Object sendLog(List<LogEvent> logEvents,
                 Continuation<? super List<LogEvent>> continuation);
}
