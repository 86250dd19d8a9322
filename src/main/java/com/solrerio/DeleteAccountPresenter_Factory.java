/*
 * Holds one static method that builds a DeleteAccountPresenter from its five collaborators; the
 * class keeps no state.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.ui.user.usecase.DeleteLogoutUserUseCase;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountPresenter;

import dagger.internal.Factory;

public final class DeleteAccountPresenter_Factory {

    /**
     * Forwards every argument unchanged to the presenter constructor in the same order, so the two
     * parameter lists must stay aligned.
     */
    public static DeleteAccountPresenter newInstance(FeedbackContractView view, DeviceRepository deviceRepository,
            AnalyticsHelper analyticsHelper, GetZendeskInformation deleteAccountHelper,
            DeleteLogoutUserUseCase deleteLogoutUserUseCase) {
        return new DeleteAccountPresenter(view, deviceRepository, analyticsHelper, deleteAccountHelper,
                deleteLogoutUserUseCase);
    }
}
