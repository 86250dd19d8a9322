package com.solrerio;

/**
 * Method injection of PermissionPresenter: the presenter hands itself to its view.
 */
public final class InitializingMembersInjector {
    public static void injectMembers(PermissionPresenter presenter) {
        presenter.attachView();
    }
}
