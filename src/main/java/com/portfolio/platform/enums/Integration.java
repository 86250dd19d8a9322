/*
 * Names external health-data integrations with lowercase text keys and resolves a key back to its
 * constant.
 */
package com.portfolio.platform.enums;

public enum Integration {
    Jawbone("jawbone"),
    UnderArmour("underarmour"),
    HealthKit("healthkit"),
    GoogleFit("googlefit");
    
    public final String name;

    private Integration(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Matches without regard to case. Returns null when nothing matches, including for a null
     * name, so callers must check the result.
     */
    public static Integration fromName(String name) {
        for (Integration integration : values()) {
            if (integration.name.equalsIgnoreCase(name)) {
                return integration;
            }
        }
        return null;
    }
}
