package com.solrerio;

import java.util.Collections;
import java.util.List;

/**
 * Build configuration read by the data layer. This build excludes no micro app from the ones
 * the server lists, so the excluded-id list is empty.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private final List<String> excludedMicroAppIds = Collections.emptyList();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Ids of the micro apps that the micro app repositories neither store nor list.
     */
    public List<String> excludedMicroAppIds() {
        return excludedMicroAppIds;
    }
}
