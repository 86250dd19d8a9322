/*
 * Sets the presenter and the view model factory directly into the edit activity's fields. These
 * are two separate calls with no required order and no null checks.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditPresenter;

public final class HybridCustomizeEditActivityInjector {
    public static void injectPresenter(HybridCustomizeEditActivity target, HybridCustomizeEditPresenter value) {
        target.mPresenter = value;
    }
    public static void injectViewModelFactory(HybridCustomizeEditActivity target, ViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
