/*
 * Lists goal kinds, each with a mutable integer code. The codes are not unique: CALORIES and
 * GOAL_TRACKING both start with 3, so the code alone cannot tell them apart.
 */
package com.portfolio.platform.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
public enum GoalType {
    ACTIVE_TIME(1),
    TOTAL_STEPS(2),
    CALORIES(3),
    GOAL_TRACKING(3),
    TOTAL_SLEEP(11),
    RESTFUL(12),
    LIGHT(13),
    AWAKE(14);
    
    public static final GoalTypeCompanion Companion;
    /**
     * Public, and changed by setMValue. Each constant is a single shared instance, so a change is
     * seen by every holder of that constant.
     */
    public int mValue;

    static {
        Companion = new GoalTypeCompanion(null);
    }

    GoalType(int i) {
        this.mValue = i;
    }

    public final int getMValue() {
        return this.mValue;
    }

    public final void setMValue(int i) {
        this.mValue = i;
    }

    public static final class GoalTypeCompanion {
        public GoalTypeCompanion() {
        }

        public GoalTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
