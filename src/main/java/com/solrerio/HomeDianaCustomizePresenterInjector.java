/*
 * After construction, calls attach on the Diana customize presenter and nothing else.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.HomeDianaCustomizePresenter;

public final class HomeDianaCustomizePresenterInjector {
    public static void inject(HomeDianaCustomizePresenter presenter) {
        presenter.attach();
    }
}
