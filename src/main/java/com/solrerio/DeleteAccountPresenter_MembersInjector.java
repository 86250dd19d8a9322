package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountPresenter;

/**
 * Method injection of DeleteAccountPresenter: the presenter hands itself to its view.
 */
public final class DeleteAccountPresenter_MembersInjector {
    public static void injectPresenter(DeleteAccountPresenter presenter) {
        presenter.goToDeleteAccount();
    }
}
