/*
 * Mutable Gson model of a watch's parameters. It holds two names, two flags, a version string, a
 * raw base64 payload and three nested groups for date, progress and subeye settings. No
 * constructor is declared, so Java supplies a no-argument one that Gson can use. Any key missing
 * from the JSON leaves its field at the Java default: null for objects and strings, false for the
 * two booleans. Every getter and setter reads or writes its field with no checks or conversion, so
 * values stay as the strings received.
 */
package com.portfolio.platform.data;

import com.google.gson.annotations.SerializedName;
public final class WatchParamSkuModel {
    @SerializedName("date")
    public DateResponse date;
    @SerializedName("deviceLongName")
    public String deviceLongName;
    @SerializedName("deviceShortName")
    public String deviceShortName;
    /**
     * An absent key reads as false, so a missing value cannot be told apart from an explicit false
     * here.
     */
    @SerializedName("enableAlarmAnimation")
    public boolean enableAlarmAnimation;
    @SerializedName("mainHandsFlipped")
    public boolean mainHandsFlipped;
    @SerializedName("progress")
    public Progress progress;
    /**
     * Stored exactly as received; nothing in this class decodes or checks it.
     */
    @SerializedName("rawBase64")
    public String rawBase64;
    @SerializedName("subeye")
    public Subeye subeye;
    @SerializedName("version")
    public String version;

    /**
     * Direction, hand and both angles arrive as strings and are not parsed here, so any numeric
     * use needs conversion and validation by the caller.
     */
    public static final class DateResponse {
        @SerializedName("direction")
        public String direction;
        @SerializedName("endAngle")
        public String endAngle;
        @SerializedName("hand")
        public String hand;
        @SerializedName("startAngle")
        public String startAngle;

        public final String getDirection() {
            return this.direction;
        }

        public final String getEndAngle() {
            return this.endAngle;
        }

        public final String getHand() {
            return this.hand;
        }

        public final String getStartAngle() {
            return this.startAngle;
        }

        public final void setDirection(String direction) {
            this.direction = direction;
        }

        public final void setEndAngle(String endAngle) {
            this.endAngle = endAngle;
        }

        public final void setHand(String hand) {
            this.hand = hand;
        }

        public final void setStartAngle(String startAngle) {
            this.startAngle = startAngle;
        }
    }

    /**
     * Same four keys and shape as DateResponse, but a separate type: code written for one cannot
     * take the other, and editing one leaves the other unchanged.
     */
    public static final class Progress {
        @SerializedName("direction")
        public String direction;
        @SerializedName("endAngle")
        public String endAngle;
        @SerializedName("hand")
        public String hand;
        @SerializedName("startAngle")
        public String startAngle;

        public final String getDirection() {
            return this.direction;
        }

        public final String getEndAngle() {
            return this.endAngle;
        }

        public final String getHand() {
            return this.hand;
        }

        public final String getStartAngle() {
            return this.startAngle;
        }

        public final void setDirection(String direction) {
            this.direction = direction;
        }

        public final void setEndAngle(String endAngle) {
            this.endAngle = endAngle;
        }

        public final void setHand(String hand) {
            this.hand = hand;
        }

        public final void setStartAngle(String startAngle) {
            this.startAngle = startAngle;
        }
    }

    /**
     * Four string slots keyed alarm, alert, date and time2, stored without validation like the
     * other groups.
     */
    public static final class Subeye {
        @SerializedName("alarm")
        public String alarm;
        @SerializedName("alert")
        public String alert;
        @SerializedName("date")
        public String date;
        @SerializedName("time2")
        public String time2;

        public final String getAlarm() {
            return this.alarm;
        }

        public final String getAlert() {
            return this.alert;
        }

        public final String getDate() {
            return this.date;
        }

        public final String getTime2() {
            return this.time2;
        }

        public final void setAlarm(String alarm) {
            this.alarm = alarm;
        }

        public final void setAlert(String alert) {
            this.alert = alert;
        }

        public final void setDate(String date) {
            this.date = date;
        }

        public final void setTime2(String time2) {
            this.time2 = time2;
        }
    }

    /**
     * Returns null when the JSON had no date object; getProgress and getSubeye behave the same way
     * for their groups.
     */
    public final DateResponse getDate() {
        return this.date;
    }

    public final String getDeviceLongName() {
        return this.deviceLongName;
    }

    public final String getDeviceShortName() {
        return this.deviceShortName;
    }

    public final boolean getEnableAlarmAnimation() {
        return this.enableAlarmAnimation;
    }

    public final boolean getMainHandsFlipped() {
        return this.mainHandsFlipped;
    }

    public final Progress getProgress() {
        return this.progress;
    }

    public final String getRawBase64() {
        return this.rawBase64;
    }

    public final Subeye getSubeye() {
        return this.subeye;
    }

    public final String getVersion() {
        return this.version;
    }

    /**
     * Setters for the nested groups store the passed reference without copying it, so later edits
     * through that object show up in this model.
     */
    public final void setDate(DateResponse dateResponse) {
        this.date = dateResponse;
    }

    public final void setDeviceLongName(String deviceLongName) {
        this.deviceLongName = deviceLongName;
    }

    public final void setDeviceShortName(String deviceShortName) {
        this.deviceShortName = deviceShortName;
    }

    public final void setEnableAlarmAnimation(boolean enableAlarmAnimation) {
        this.enableAlarmAnimation = enableAlarmAnimation;
    }

    public final void setMainHandsFlipped(boolean mainHandsFlipped) {
        this.mainHandsFlipped = mainHandsFlipped;
    }

    public final void setProgress(Progress progress) {
        this.progress = progress;
    }

    public final void setRawBase64(String rawBase64) {
        this.rawBase64 = rawBase64;
    }

    public final void setSubeye(Subeye subeye) {
        this.subeye = subeye;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
