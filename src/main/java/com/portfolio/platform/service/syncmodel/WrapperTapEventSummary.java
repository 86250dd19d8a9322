/*
 * Parcelable record of one tap-event summary: a start time, a timezone offset in seconds and a
 * goal id, all set through the Parcel constructor.
 */
package com.portfolio.platform.service.syncmodel;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class WrapperTapEventSummary {

    public int startTime;
    public int timezoneOffsetInSecond;
    public int goalId;

    @ParcelConstructor
    public WrapperTapEventSummary(int startTime, int timezoneOffsetInSecond, int goalId) {
        this.startTime = startTime;
        this.timezoneOffsetInSecond = timezoneOffsetInSecond;
        this.goalId = goalId;
    }

}
