package com.solrerio;

import android.view.ViewGroup;

import androidx.transition.Transition;

// Propagation of the copies' transitions (AndroidX TransitionPropagation over TransitionValues2): start delays per view.
public abstract class TransitionPropagation {
    public abstract void captureValues(TransitionValues2 transitionValues2);

    public abstract String[] getPropagationProperties();

    public abstract long onCreateAnimator(ViewGroup viewGroup, Transition transition, TransitionValues2 startValues, TransitionValues2 endValues);
}
