package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;

import java.util.ArrayList;

/**
 * Module of the hybrid "everyone" screen: hands its view, the hand group and the contacts already
 * selected to its presenter.
 */
public final class NotificationHybridEveryoneModule {
    public final NotificationHybridEveryoneContract.View view;
    public final int handGroup;
    public final ArrayList<ContactWrapper> contactWrappersSelected;

    public NotificationHybridEveryoneModule(NotificationHybridEveryoneContract.View view, int handGroup, ArrayList<ContactWrapper> contactWrappersSelected) {
        this.view = view;
        this.handGroup = handGroup;
        this.contactWrappersSelected = contactWrappersSelected;
    }

    public final NotificationHybridEveryoneContract.View provideView() {
        return this.view;
    }

    public final int provideHandGroup() {
        return this.handGroup;
    }

    public final ArrayList<ContactWrapper> provideContactWrappersSelected() {
        return this.contactWrappersSelected;
    }
}
