/*
 * Member injection of the presenter consists only of calling its bindView().
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditPresenter;

public final class DianaCustomizeEditPresenter_MembersInjector {
    public static void injectPresenter(DianaCustomizeEditPresenter presenter) {
        presenter.bindView();
    }
}
