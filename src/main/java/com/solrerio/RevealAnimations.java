/*
 * Builds circular reveal animations for a CircularRevealView and a listener that forwards an
 * animation's start and end to that view. The animator changes the view's reveal property through
 * its evaluator. On Lollipop and later it is paired with the platform's circular reveal so the two
 * run together.
 */
package com.solrerio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimations {
    /**
     * The returned listener calls onRevealStart when an animation starts and onRevealEnd when it
     * ends.
     */
    public static Animator.AnimatorListener createRevealListener(final CircularRevealView circularRevealView) {
        return new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter
            public void onAnimationEnd(Animator animator) {
                circularRevealView.onRevealEnd();
            }

            @Override // android.animation.AnimatorListenerAdapter
            public void onAnimationStart(Animator animator) {
                circularRevealView.onRevealStart();
            }
        };
    }

    public static Animator createRevealAnimator(CircularRevealView circularRevealView, float f, float f2, float f3) {
        // Given one target value, the animator goes from the property's current value to a
        // RevealInfo built from centre (f, f2) and radius f3.
        ObjectAnimator ofObject = ObjectAnimator.ofObject(circularRevealView, CircularRevealView.RevealInfoProperty.CIRCULAR_REVEAL, CircularRevealView.RevealInfoEvaluator.EVALUATOR, new CircularRevealView.RevealInfo(f, f2, f3));
        // Below Lollipop only the property animator is returned, and a null current RevealInfo is
        // not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircularRevealView.RevealInfo revealInfo = circularRevealView.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            // The centre is cast to int, so 10.7 becomes 10, and the radius grows or shrinks from
            // the current one to f3.
            Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((View) circularRevealView, (int) f, (int) f2, revealInfo.radius, f3);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ofObject, createCircularReveal);
            return animatorSet;
        }
        return ofObject;
    }
}
