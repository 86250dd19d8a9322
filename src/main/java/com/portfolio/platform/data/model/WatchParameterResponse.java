/*
 * Gson model of a watch parameter record: identifiers, a data block holding string content, and
 * metadata about the device and the parameter's major/minor version. toWatchParamModel turns a
 * filled response into a WatchParam for a given serial, taking the version from metadata and the
 * content from data. toString dumps the whole object back to JSON. Metadata and its version must
 * both be set before that conversion or it throws, while a missing data block or content just
 * yields null content.
 */
package com.portfolio.platform.data.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class WatchParameterResponse {
    @SerializedName("category")
    public String category;
    @SerializedName("data")
    public ResponseData data;
    @SerializedName("id")
    public String id;
    @SerializedName("metadata")
    public MetaData metaData;
    @SerializedName("name")
    public String name;

    /**
     * Device description and version for the parameter; the JSON key "prefixSerialNumbers" maps to
     * serialNumbers.
     */
    public static final class MetaData {
        @SerializedName("deviceLongName")
        public String deviceLongName;
        @SerializedName("deviceShortName")
        public String deviceShortName;
        @SerializedName("mainHandsFlipped")
        public boolean mainHandsFlipped;
        @SerializedName("prefixSerialNumbers")
        public ArrayList<String> serialNumbers;
        @SerializedName("themeMode")
        public String themeMode;
        @SerializedName("version")
        public Version version;

        /**
         * Two-part version; both parts stay 0 when nothing sets them.
         */
        public static final class Version {
            @SerializedName("major")
            public int versionMajor;
            @SerializedName("minor")
            public int versionMinor;

            public final int getVersionMajor() {
                return this.versionMajor;
            }

            public final int getVersionMinor() {
                return this.versionMinor;
            }

            public final void setVersionMajor(int versionMajor) {
                this.versionMajor = versionMajor;
            }

            public final void setVersionMinor(int versionMinor) {
                this.versionMinor = versionMinor;
            }
        }

        public final String getDeviceLongName() {
            return this.deviceLongName;
        }

        public final String getDeviceShortName() {
            return this.deviceShortName;
        }

        public final boolean getMainHandsFlipped() {
            return this.mainHandsFlipped;
        }

        public final ArrayList<String> getSerialNumbers() {
            return this.serialNumbers;
        }

        public final String getThemeMode() {
            return this.themeMode;
        }

        public final Version getVersion() {
            // Unlike the other getters, an unset version throws
            // UninitializedPropertyAccessException instead of returning null; the throw null after
            // it never runs, because the call before it always throws.
            Version currentVersion = this.version;
            if (currentVersion != null) {
                return currentVersion;
            }
            Intrinsics.throwUninitializedPropertyAccessException("version");
            throw null;
        }

        public final void setDeviceLongName(String deviceLongName) {
            this.deviceLongName = deviceLongName;
        }

        public final void setDeviceShortName(String deviceShortName) {
            this.deviceShortName = deviceShortName;
        }

        public final void setMainHandsFlipped(boolean mainHandsFlipped) {
            this.mainHandsFlipped = mainHandsFlipped;
        }

        public final void setSerialNumbers(ArrayList<String> serialNumbers) {
            this.serialNumbers = serialNumbers;
        }

        public final void setThemeMode(String themeMode) {
            this.themeMode = themeMode;
        }

        public final void setVersion(Version newVersion) {
            // Rejects null with an exception, so this setter never clears version, though a direct
            // field write still can.
            Intrinsics.checkParameterIsNotNull(newVersion, "<set-?>");
            this.version = newVersion;
        }
    }

    public static final class ResponseData {
        @SerializedName("content")
        public String content;

        public final String getContent() {
            return this.content;
        }

        public final void setContent(String content) {
            this.content = content;
        }
    }

    public final String getCategory() {
        return this.category;
    }

    public final ResponseData getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final MetaData getMetaData() {
        return this.metaData;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setData(ResponseData responseData) {
        this.data = responseData;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMetaData(MetaData newMetaData) {
        this.metaData = newMetaData;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Builds a new Gson with default settings on each call and serializes the object, nested
        // metadata and data included, so the output reflects the current field values.
        String json = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(this)");
        return json;
    }

    /**
     * Needs metadata with a version set; otherwise throws NullPointerException when metadata is
     * null or UninitializedPropertyAccessException when version is null. Example: major 2, minor 5
     * and content "abc" pass serial, "2", "5", "abc" to the WatchParam constructor.
     */
    public final WatchParam toWatchParamModel(String serial) {
        // A null serial is rejected before any field is read.
        Intrinsics.checkParameterIsNotNull(serial, "serial");
        MetaData currentMetaData = this.metaData;
        String content = null;
        if (currentMetaData != null) {
            int versionMajor = currentMetaData.getVersion().getVersionMajor();
            // Metadata is read a second time from the same field, so this null check fails only if
            // the field changes between the two reads.
            MetaData metaDataAgain = this.metaData;
            if (metaDataAgain != null) {
                int versionMinor = metaDataAgain.getVersion().getVersionMinor();
                // Missing data leaves content null instead of failing.
                ResponseData responseData = this.data;
                if (responseData != null) {
                    content = responseData.getContent();
                }
                return new WatchParam(serial, String.valueOf(versionMajor), String.valueOf(versionMinor), content);
            }
            // Intrinsics.throwNpe throws NullPointerException, so the throw null below it never
            // runs.
            Intrinsics.throwNpe();
            throw null;
        }
        // Reached when metadata is null.
        Intrinsics.throwNpe();
        throw null;
    }
}
