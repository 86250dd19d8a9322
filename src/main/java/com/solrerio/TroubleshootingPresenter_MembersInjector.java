package com.solrerio;

/**
 * Method injection of TroubleshootingPresenter: the presenter hands itself to its view.
 */
public final class TroubleshootingPresenter_MembersInjector {
    public static void injectPresenter(TroubleshootingPresenter presenter) {
        presenter.attachView();
    }
}
