package com.portfolio.platform.data.legacy.threedotzero;

/** The buttons (pushers) of a hybrid watch and the position names that presets give them. */
public final class PusherConfiguration {
    public enum Pusher {
        TOP_PUSHER("top"),
        MID_PUSHER("middle"),
        BOTTOM_PUSHER("bottom");

        public final String value;

        Pusher(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private PusherConfiguration() {
    }
}
