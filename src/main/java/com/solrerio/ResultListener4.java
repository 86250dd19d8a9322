package com.solrerio;

/**
 * Injects a ThemesFragment (the subcomponent that plus(SleepSummaryRequest) returns).
 */
public interface ResultListener4 {
    void inject(ThemesFragment view);
}
