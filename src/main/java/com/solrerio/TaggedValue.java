/*
 * Event carrying a string value and an enabled flag, both set once in the constructor and read
 * through getters.
 */
package com.solrerio;

public class TaggedValue extends BaseEvent {
    public final boolean enabled;
    public final String value;

    public TaggedValue(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
