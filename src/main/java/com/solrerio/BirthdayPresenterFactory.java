/*
 * Builds a BirthdayPresenter for a given view.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class BirthdayPresenterFactory {
    public static BirthdayPresenter create(BirthdayView view) {
        return new BirthdayPresenter(view);
    }
}
