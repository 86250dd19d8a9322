/*
 * Names the two measurement systems with lowercase text values.
 */
package com.portfolio.platform.enums;

public enum Unit {
    IMPERIAL("imperial"),
    METRIC("metric");
    
    public final String value;

    private Unit(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Only "imperial", in any case, gives IMPERIAL. Any other text gives METRIC, and a null text
     * throws NullPointerException.
     */
    public static Unit fromString(String text) {
        if (text.equalsIgnoreCase("imperial")) {
            return IMPERIAL;
        }
        return METRIC;
    }
}
