/*
 * Holds a minimum and a maximum heart-rate value as shorts, with equality based on both values.
 */
package com.solrerio;

public final class HeartRateDwmModel {
    public short maxValue;
    public short minValue;

    public final short getMaxValue() {
        return this.maxValue;
    }

    public final short getMinValue() {
        return this.minValue;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is always equal. Otherwise both fields must match, and null or any
        // other type gives false.
        if (this != obj) {
            if (obj instanceof HeartRateDwmModel) {
                HeartRateDwmModel heartRateDwmModel = (HeartRateDwmModel) obj;
                if (this.minValue == heartRateDwmModel.minValue && this.maxValue == heartRateDwmModel.maxValue) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Short.hashCode returns the value itself, so minValue 60 and maxValue 100 give 60 * 31 +
        // 100 = 1960.
        return Short.hashCode(this.minValue) * 31 + Short.hashCode(this.maxValue);
    }

    @Override
    public String toString() {
        return "HeartRateDWMModel(minValue=" + this.minValue + ", maxValue=" + this.maxValue + ")";
    }
}
