/*
 * Plain Gson model for a weather temperature with current, maximum and minimum values plus a unit
 * string, exposed only through getters, so values come from Gson or direct field access.
 */
package com.portfolio.platform.data.model.microapp.weather;

import com.google.gson.annotations.SerializedName;
public class Temperature {

    @SerializedName("currently")
    public float currently;

    @SerializedName("max")
    public float max;

    @SerializedName("min")
    public float min;

    @SerializedName("unit")
    public String unit;

    public float getCurrently() {
        return this.currently;
    }

    public float getMax() {
        return this.max;
    }

    public float getMin() {
        return this.min;
    }

    public String getUnit() {
        return this.unit;
    }

}
