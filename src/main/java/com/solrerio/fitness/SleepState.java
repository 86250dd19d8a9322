/*
 * Four sleep states, parcelled by ordinal, so constant order matters.
 */
package com.solrerio.fitness;

public enum SleepState
{
    AWAKE,
    SLEEP,
    DEEP_SLEEP,
    UNKNOWN;
}
