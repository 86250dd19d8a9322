package com.portfolio.platform.enums;

/** How the commute time is worked out: by car, the only mode the watch offers. */
public enum DirectionBy {
    CAR("driving");

    public final String type;

    DirectionBy(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
