/*
 * Animation listener that, as soon as the animation it watches begins, starts a second animation
 * on two text views of the given activity; end and repeat events are ignored.
 */
package com.solrerio;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import com.portfolio.platform.view.FlexibleTextView;

public final class OnboardingAnimationListener implements Animation.AnimationListener {
    public final FragmentActivity activity;

    public OnboardingAnimationListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        // The animation is loaded again on each start, and one loaded instance is shared by both
        // views.
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, 2130772003);
        FlexibleTextView flexibleTextView = (FlexibleTextView) this.activity.findViewById(2131362382);
        // Either view may be absent from the current layout; a missing one is skipped.
        if (flexibleTextView != null) {
            flexibleTextView.startAnimation(loadAnimation);
        }
        FlexibleTextView flexibleTextView2 = (FlexibleTextView) this.activity.findViewById(2131362275);
        if (flexibleTextView2 != null) {
            flexibleTextView2.startAnimation(loadAnimation);
        }
    }
}
