package com.solrerio;

/**
 * Single-method callback handed a ThemesFragment, so it can be written as a lambda.
 */
public interface ResultListener4 {
    void onResult(ThemesFragment view);
}
