package com.solrerio;

/**
 * Injects a ThemesFragment (the subcomponent that plus(SleepSummaryRequest) returns).
 */
public interface ThemesFragmentInjector {
    void inject(ThemesFragment view);
}
