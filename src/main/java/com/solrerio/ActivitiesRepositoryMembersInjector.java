/*
 * Assigns the activities repository straight to a dialog fragment's field, so injection can supply
 * it after the fragment is created.
 */
package com.solrerio;

import com.portfolio.platform.data.source.ActivitiesRepository;

import dagger.MembersInjector;

public final class ActivitiesRepositoryMembersInjector {
    public static void injectActivitiesRepository(BaseDialogFragment baseDialogFragment, ActivitiesRepository activitiesRepository) {
        baseDialogFragment.activitiesRepository = activitiesRepository;
    }
}
