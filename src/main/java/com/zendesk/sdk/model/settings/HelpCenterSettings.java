/*
 * Holds an enabled flag and a locale, both returned unchanged by getters.
 */
package com.zendesk.sdk.model.settings;

public class HelpCenterSettings {

    public boolean enabled;
    public String locale;

    public String getLocale() {
        return locale;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
