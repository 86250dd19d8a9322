package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper makes for the heart rate detail layout: the
 * FragmentHeartRateDetailBinding that HeartRateDetailFragment reads.
 */
public class FragmentHeartrateDetailBinding extends FragmentHeartRateDetailBinding {

    public FragmentHeartrateDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
