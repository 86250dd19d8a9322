package com.solrerio;

import android.view.ViewGroup;

import androidx.transition.Transition;

// Propagation of the copies' transitions (AndroidX TransitionPropagation over PropagationValues): start delays per view.
public abstract class TransitionPropagation {
    public abstract void captureValues(PropagationValues transitionValues2);

    public abstract String[] getPropagationProperties();

    public abstract long onCreateAnimator(ViewGroup viewGroup, Transition transition, PropagationValues startValues, PropagationValues endValues);
}
