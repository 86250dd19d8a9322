package com.solrerio

import android.content.Context
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * The window transitions of the customize screens: a fade for the screen itself and a move of the
 * shared preset card from the list into the editor.
 */
object TransitionHelper {
    private const val DEFAULT_DURATION = 300L
    private const val CARD_ANIMATION_DURATION = 500L

    /**
     * The enter transition of a screen: its views fade in over duration ms.
     */
    fun createEnterTransition(duration: Long = DEFAULT_DURATION): TransitionSet {
        val set = TransitionSet()
        set.addTransition(Fade(Fade.IN))
        set.duration = duration
        set.interpolator = AccelerateDecelerateInterpolator()
        return set
    }

    /**
     * The shared element moves, resizes and scales into place, all together.
     */
    fun createSharedElementEnterTransition(context: Context): Transition {
        val set = TransitionSet()
        set.ordering = TransitionSet.ORDERING_TOGETHER
        set.addTransition(ChangeBounds())
        set.addTransition(ChangeTransform())
        set.addTransition(ChangeImageTransform())
        set.duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        set.interpolator = AccelerateDecelerateInterpolator()
        return set
    }

    /**
     * Run when the shared element transition starts: the card fades in with the labels.
     */
    fun startCardAnimation(view: View) {
        view.alpha = 0f
        view.animate().setDuration(CARD_ANIMATION_DURATION).alpha(1.0f)
    }
}
