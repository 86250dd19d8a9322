/*
 * Holds a traffic estimate that Gson maps from the keys distance, durationEstimation,
 * durationInTraffic, status and trafficStatus. Only trafficStatus is null-checked, in both the
 * constructor and its setter. So through these entry points status can be null but trafficStatus
 * cannot.
 */
package com.portfolio.platform.data.model.diana.commutetime;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class TrafficResponse {

    @SerializedName("distance")
    public long distance;

    @SerializedName("durationEstimation")
    public long durationEstimation;

    @SerializedName("durationInTraffic")
    public long durationInTraffic;

    @SerializedName("status")
    public String status;

    @SerializedName("trafficStatus")
    public String trafficStatus;

    /**
     * The argument order differs from the field order: durationEstimation, then distance, then
     * durationInTraffic. All three are long, so a call with two of them swapped still compiles.
     */
    public TrafficResponse(long durationEstimation, long distance, long durationInTraffic, String trafficStatus, String status) {
        Intrinsics.checkParameterIsNotNull(trafficStatus, "trafficStatus");
        this.durationEstimation = durationEstimation;
        this.distance = distance;
        this.durationInTraffic = durationInTraffic;
        this.trafficStatus = trafficStatus;
        this.status = status;
    }

    public final long getDistance() {
        return this.distance;
    }

    public final long getDurationEstimation() {
        return this.durationEstimation;
    }

    public final long getDurationInTraffic() {
        return this.durationInTraffic;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTrafficStatus() {
        return this.trafficStatus;
    }

    public final void setDistance(long distance) {
        this.distance = distance;
    }

    public final void setDurationEstimation(long durationEstimation) {
        this.durationEstimation = durationEstimation;
    }

    public final void setDurationInTraffic(long durationInTraffic) {
        this.durationInTraffic = durationInTraffic;
    }

    /**
     * No null check here, unlike setTrafficStatus.
     */
    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * Throws on null, the same rule the constructor applies.
     */
    public final void setTrafficStatus(String trafficStatus) {
        Intrinsics.checkParameterIsNotNull(trafficStatus, "<set-?>");
        this.trafficStatus = trafficStatus;
    }
}
