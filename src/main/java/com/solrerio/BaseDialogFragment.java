package com.solrerio;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.portfolio.platform.data.source.ActivitiesRepository;

/**
 * Base of the app's dialogs. ActivitiesRepositoryMembersInjector sets the repository when the
 * dialog is injected.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public ActivitiesRepository activitiesRepository;
}
