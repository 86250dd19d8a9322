/*
 * Builds a new help presenter on each call from the feedback view, device repository, Zendesk
 * information use case and analytics helper, passed in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.uirenew.home.profile.help.HelpPresenter;

public final class HelpPresenterCreator {
    public static HelpPresenter create(ZendeskFeedbackView view, DeviceRepository deviceRepository, GetZendeskInformation getZendeskInformation, AnalyticsHelper analyticsHelper) {
        return new HelpPresenter(view, deviceRepository, getZendeskInformation, analyticsHelper);
    }
}
