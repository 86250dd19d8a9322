/*
 * Holds one sleep-state change from synced data: a state code and the minute index where it
 * begins. getSleepStateChanges parses a JSON array of these and appends an end marker, and
 * getSleepState maps codes to the enum.
 */
package com.portfolio.platform.service.syncmodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class WrapperSleepStateChange {

    public long index;
    public int state;

    @ParcelConstructor
    public WrapperSleepStateChange(int state, long index) {
        this.state = state;
        this.index = index;
    }

    public enum SleepState {
        WAKE(0),
        SLEEP(1),
        DEEP_SLEEP(2);

        public int value;

        SleepState(int value) {
            this.value = value;
        }

        /**
         * Scans the three values in order; a code with no match, such as -1 or 5, yields WAKE
         * rather than null.
         */
        public static SleepState getSleepStateFromValue(int state) {
            for (SleepState sleepState : SleepState.values()) {
                if (sleepState.value == state) {
                    return sleepState;
                }
            }
            return SleepState.WAKE;
        }
    }

    public SleepState getSleepState() {
        return SleepState.getSleepStateFromValue(state);
    }

    public long getIndex() {
        return index;
    }

    public int getState() {
        return state;
    }

    public static List<WrapperSleepStateChange> getSleepStateChanges(String rawData, int totalMinutes) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<WrapperSleepStateChange>>() {
        }.getType();
        List<WrapperSleepStateChange> sleepStateChanges = gson.fromJson(rawData, type);

        // add end of data
        WrapperSleepStateChange endOfSleepData = new WrapperSleepStateChange(-1, totalMinutes);
        // The closing entry makes the list end at totalMinutes, e.g. 480 for a 480-minute record,
        // and its state -1 reads back as WAKE through getSleepState.
        sleepStateChanges.add(endOfSleepData);

        return sleepStateChanges;
    }

}
