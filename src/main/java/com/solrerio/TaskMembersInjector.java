/*
 * Dagger members injector for BirthdayPresenter whose only injection step calls the presenter's
 * start method.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class TaskMembersInjector implements MembersInjector<BirthdayPresenter> {
    @Override
    public void injectMembers(BirthdayPresenter birthdayPresenter) {
        injectStart(birthdayPresenter);
    }

    public static void injectStart(BirthdayPresenter birthdayPresenter) {
        birthdayPresenter.start();
    }
}
