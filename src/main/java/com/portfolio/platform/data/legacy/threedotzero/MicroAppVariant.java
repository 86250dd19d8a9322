/*
 * Plain bean for one micro app variant, with a getter and setter for each field. None of the
 * setters check their values.
 */
package com.portfolio.platform.data.legacy.threedotzero;

/**
 * A variant of a micro app for a range of watch firmware versions (3.0 app): its version numbers
 * and the serial numbers it applies to.
 */
public class MicroAppVariant {
    private String id;
    /**
     * Id of the micro app this variant is a version of.
     */
    private String appId;
    private String name;
    private String description;
    /**
     * createAt and updateAt are raw long timestamps; the setters take any value.
     */
    private long createAt;
    private long updateAt;
    /**
     * majorNumber and minorNumber hold the variant's version as two ints, 0 until set.
     */
    private int majorNumber;
    private int minorNumber;
    /**
     * All serial numbers sit in one string; this class does not parse or split it.
     */
    private String serialNumbers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public int getMajorNumber() {
        return majorNumber;
    }

    public void setMajorNumber(int majorNumber) {
        this.majorNumber = majorNumber;
    }

    public int getMinorNumber() {
        return minorNumber;
    }

    public void setMinorNumber(int minorNumber) {
        this.minorNumber = minorNumber;
    }

    public String getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(String serialNumbers) {
        this.serialNumbers = serialNumbers;
    }
}
