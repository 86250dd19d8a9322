package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the views of layout fragment_commute_time_settings by id: the commute time settings screen,
 * whose views CommuteTimeSettingsBinding holds.
 */
public class FragmentCommuteTimeSettingsBinding extends CommuteTimeSettingsBinding {

    public FragmentCommuteTimeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
