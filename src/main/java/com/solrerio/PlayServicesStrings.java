package com.solrerio;

/**
 * The Play services string resources the copies read, as Play services' own R gives them.
 */
public final class PlayServicesStrings {
    public static final int common_google_play_services_unknown_issue = com.google.android.gms.common.R.string.common_google_play_services_unknown_issue;

    private PlayServicesStrings() {
    }
}
