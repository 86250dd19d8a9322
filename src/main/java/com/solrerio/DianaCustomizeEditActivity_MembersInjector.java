/*
 * Assigns the presenter and the view model factory straight to the activity's fields; the two
 * methods are independent and can run in either order.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditPresenter;

public final class DianaCustomizeEditActivity_MembersInjector {
    public static void injectPresenter(DianaCustomizeEditActivity target, DianaCustomizeEditPresenter value) {
        target.mPresenter = value;
    }
    public static void injectViewModelFactory(DianaCustomizeEditActivity target, ViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
