/*
 * Event holding an enabled flag and a string value, both fixed at construction and read back
 * through the two getters.
 */
package com.solrerio;

public class NamedFlag extends BaseEvent {
    public final boolean enabled;
    public final String value;

    public NamedFlag(boolean enabled, String value) {
        this.enabled = enabled;
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
