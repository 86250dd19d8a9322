/*
 * Interface over Material's CircularRevealWidget that adds start and end hooks and two static
 * holders. onRevealStart builds the widget's reveal cache and onRevealEnd destroys it, so the two
 * calls pair up around one reveal.
 */
package com.solrerio;

import android.animation.TypeEvaluator;
import android.util.Property;

import com.google.android.material.circularreveal.CircularRevealWidget;

/** Names the reveal copies use for Material's CircularRevealWidget, handed on to it. */
public interface CircularRevealView extends CircularRevealWidget {
    default void onRevealStart() {
        buildCircularRevealCache();
    }

    default void onRevealEnd() {
        destroyCircularRevealCache();
    }

    final class RevealInfoProperty {
        /**
         * Alias of Material's reveal property; it animates RevealInfo together with the evaluator
         * below.
         */
        public static final Property<CircularRevealWidget, RevealInfo> CIRCULAR_REVEAL = CircularRevealProperty.CIRCULAR_REVEAL;

        private RevealInfoProperty() {
        }
    }

    final class RevealInfoEvaluator {
        public static final TypeEvaluator<RevealInfo> EVALUATOR = CircularRevealEvaluator.CIRCULAR_REVEAL;

        private RevealInfoEvaluator() {
        }
    }
}
