package com.solrerio;

/**
 * View of the battery replacement screen (ReplaceBatteryFragment), as its presenter sees it.
 */
public interface ProvidedModel extends ActiveSink<AbstractSleepBase> {
}
