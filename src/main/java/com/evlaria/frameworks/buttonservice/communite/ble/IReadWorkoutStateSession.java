/*
 * Single callback giving a serial and whether stopping the workout was confirmed.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

public interface IReadWorkoutStateSession {
    void confirmStopWorkout(String serial, boolean confirmed);
}
