/*
 * Preset animations for a DashBar. Each animate method builds a DashBarConfig from fixed numbers,
 * picking one of two sets by the boolean state where it takes one, and passes it to
 * animateWithConfig. That method sets the bar's length and progress at once. When the config
 * reports that it is animated, it also runs an ObjectAnimator on the bar's progress for the given
 * duration.
 */
package com.solrerio;

import android.animation.ObjectAnimator;

import com.portfolio.platform.ui.view.DashBar;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashBarAnimator {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void animateCompact(DashBar dashBar, long duration) {
            Intrinsics.checkParameterIsNotNull(dashBar, "dashBar");
            // animateCompact and animateDefault take no state and always use the same four values.
            animateWithConfig(dashBar, new DashBarConfig(4, 10, 10, 20), duration);
        }

        public final void animateCompactByState(DashBar dashBar, boolean state, long duration) {
            Intrinsics.checkParameterIsNotNull(dashBar, "dashBar");
            // Example: state true gives (4, 60, 50, 60), and false gives (3, 33, 33, 33).
            animateWithConfig(dashBar, new DashBarConfig(state ? 4 : 3, state ? 60 : 33, state ? 50 : 33, state ? 60 : 33), duration);
        }

        public final void animateDefault(DashBar dashBar, long duration) {
            Intrinsics.checkParameterIsNotNull(dashBar, "dashBar");
            animateWithConfig(dashBar, new DashBarConfig(4, 30, 20, 30), duration);
        }

        public final void animateFull(DashBar dashBar, boolean state, long duration) {
            Intrinsics.checkParameterIsNotNull(dashBar, "dashBar");
            animateWithConfig(dashBar, new DashBarConfig(state ? 4 : 3, 100, state ? 90 : 100, 100), duration);
        }

        public final void animateHigh(DashBar dashBar, boolean state, long duration) {
            Intrinsics.checkParameterIsNotNull(dashBar, "dashBar");
            int i = 66;
            // i2 and i both start at 66. State true raises them to 90 and 80, so the config is (4,
            // 90, 80, 90) for true and (3, 66, 66, 66) for false.
            int i2 = state ? 90 : 66;
            if (state) {
                i = 80;
            }
            animateWithConfig(dashBar, new DashBarConfig(state ? 4 : 3, i2, i, i2), duration);
        }

        public final void animateLow(DashBar dashBar, boolean state, long duration) {
            Intrinsics.checkParameterIsNotNull(dashBar, "dashBar");
            // State false gives (3, 33, 0, 33), the only preset with 0 in the third position.
            animateWithConfig(dashBar, new DashBarConfig(state ? 4 : 3, state ? 40 : 33, state ? 30 : 0, state ? 40 : 33), duration);
        }

        public final void animateMedium(DashBar dashBar, boolean state, long duration) {
            Intrinsics.checkParameterIsNotNull(dashBar, "dashBar");
            animateWithConfig(dashBar, new DashBarConfig(state ? 4 : 3, state ? 50 : 33, state ? 40 : 33, state ? 50 : 33), duration);
        }

        public final void animateByState(DashBar dashBar, boolean state, long duration) {
            Intrinsics.checkParameterIsNotNull(dashBar, "dashBar");
            animateWithConfig(dashBar, new DashBarConfig(state ? 4 : 3, state ? 80 : 66, state ? 70 : 66, state ? 80 : 66), duration);
        }

        public final void animateWithConfig(DashBar dashBar, DashBarConfig dashBarConfig, long duration) {
            // Length and progress are applied directly first, so the bar is already updated when
            // the config is not animated.
            dashBar.setLength(dashBarConfig.getLength());
            dashBar.setProgress(dashBarConfig.getProgress());
            if (dashBarConfig.isAnimated()) {
                // ofInt drives the bar through the property name "progress", so DashBar needs a
                // matching setProgress(int) setter. The animator runs from start to end progress
                // and is not stored, so nothing here can cancel it.
                ObjectAnimator progressAnimator = ObjectAnimator.ofInt(dashBar, "progress", new int[]{dashBarConfig.getStartProgress(), dashBarConfig.getEndProgress()});
                Intrinsics.checkExpressionValueIsNotNull((Object) progressAnimator, "progressAnimator");
                progressAnimator.setDuration(duration);
                progressAnimator.start();
            }
        }
    }
}
