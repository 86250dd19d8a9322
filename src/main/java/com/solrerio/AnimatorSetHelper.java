/*
 * Makes an AnimatorSet last as long as its longest animator: the largest start delay plus duration
 * is found, an empty value animator of that length goes first in the list, and all of them are
 * played together.
 */
package com.solrerio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

/**
 * Plays animations together, padded with an empty animator that lasts as long as the longest one.
 */
public class AnimatorSetHelper {

    public static void addDelayAndPlayTogether(AnimatorSet animatorSet, List<Animator> animations) {
        long maxDelay = 0L;
        int length = animations.size();
        for (int i = 0; i < length; i++) {
            Animator animationToCheck = animations.get(i);
            maxDelay = Math.max(maxDelay, animationToCheck.getStartDelay() + animationToCheck.getDuration());
        }

        Animator delayAnimation = ValueAnimator.ofInt(0, 0);
        delayAnimation.setDuration(maxDelay);
        // The caller's list is changed in place.
        animations.add(0, delayAnimation);
        animatorSet.playTogether(animations);
    }
}
