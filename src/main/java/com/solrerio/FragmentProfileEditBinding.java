package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper makes for the profile edit layout: the ProfileEditBinding that
 * ProfileEditFragment reads.
 */
public class FragmentProfileEditBinding extends ProfileEditBinding {

    public FragmentProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
