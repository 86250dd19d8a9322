/*
 * Describes a route query for Gson to serialize under the keys destination, origin, avoid and
 * mode. The constructor requires both addresses, sets mode to "driving" and fills avoid only when
 * asked. The setters for the addresses and mode reject null, while setAvoid does not.
 */
package com.portfolio.platform.data.model.diana.commutetime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class TrafficRequest {

    @SerializedName("destination")
    public Address destination;

    @SerializedName("origin")
    public Address origin;

    @SerializedName("avoid")
    public List<String> avoid;

    @SerializedName("mode")
    public String mode;


    /**
     * Throws if either address is null.
     */
    public TrafficRequest(boolean needAvoidTool, Address destination, Address origin) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        this.destination = destination;
        this.origin = origin;
        this.mode = "driving";
        // For example, true yields the list ["tolls"] and false yields null, which Gson's default
        // settings leave out of the JSON.
        avoid = needAvoidTool ? CollectionsKt.arrayListOf(new String[]{"tolls"}) : null;
        this.mode = "driving";
    }

    public final List<String> getAvoid() {
        return this.avoid;
    }

    public final Address getDestination() {
        return this.destination;
    }

    public final String getMode() {
        return this.mode;
    }

    public final Address getOrigin() {
        return this.origin;
    }

    /**
     * Accepts null, the same state the constructor uses when no avoidance is requested.
     */
    public final void setAvoid(List<String> list) {
        this.avoid = list;
    }

    public final void setDestination(Address address) {
        Intrinsics.checkParameterIsNotNull(address, "<set-?>");
        this.destination = address;
    }

    public final void setMode(String mode) {
        Intrinsics.checkParameterIsNotNull(mode, "<set-?>");
        this.mode = mode;
    }

    public final void setOrigin(Address address) {
        Intrinsics.checkParameterIsNotNull(address, "<set-?>");
        this.origin = address;
    }
}
