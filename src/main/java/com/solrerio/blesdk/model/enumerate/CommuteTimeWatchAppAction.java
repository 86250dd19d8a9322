/*
 * Maps each commute-time watch-app action to its JSON name. FACTORY gives the reverse lookup from
 * a name back to the constant.
 */
package com.solrerio.blesdk.model.enumerate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CommuteTimeWatchAppAction {
    START("start"),
    STOP("stop"),
    DESTINATION("destination");

    public static final Lookup FACTORY = new Lookup(null);
    public final String jsonName;

    public static final class Lookup {
        public Lookup() {
        }

        public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order using case-sensitive equality. A name with no match,
         * such as "Start", returns null rather than throwing.
         */
        public final CommuteTimeWatchAppAction fromJsonName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "jsonName");
            for (CommuteTimeWatchAppAction commuteTimeWatchAppAction : CommuteTimeWatchAppAction.values()) {
                if (Intrinsics.areEqual((Object) commuteTimeWatchAppAction.getJsonName(), (Object) str)) {
                    return commuteTimeWatchAppAction;
                }
            }
            return null;
        }
    }

    private CommuteTimeWatchAppAction(String str) {
        this.jsonName = str;
    }

    public final String getJsonName() {
        return this.jsonName;
    }
}
