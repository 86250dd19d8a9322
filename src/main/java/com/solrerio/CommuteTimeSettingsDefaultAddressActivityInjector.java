/*
 * Writes the given CommuteTimeSettingsDefaultAddressPresenter into the mPresenter field of a
 * CommuteTimeSettingsDefaultAddressActivity, replacing any presenter already there; a null value
 * is stored without any check.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressPresenter;

public final class CommuteTimeSettingsDefaultAddressActivityInjector {
    public static void injectPresenter(CommuteTimeSettingsDefaultAddressActivity target, CommuteTimeSettingsDefaultAddressPresenter value) {
        target.mPresenter = value;
    }
}
