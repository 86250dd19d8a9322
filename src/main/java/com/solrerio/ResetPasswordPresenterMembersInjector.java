/*
 * Member injection here only calls bindView on the given presenter.
 */
package com.solrerio;

public final class ResetPasswordPresenterMembersInjector {
    public static void injectMembers(ResetPasswordPresenter presenter) {
        presenter.bindView();
    }
}
