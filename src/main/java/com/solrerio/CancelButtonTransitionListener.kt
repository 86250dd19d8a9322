/*
 * Fades the cancel button in or out when a transition starts. A button at alpha 0 animates to 1
 * over the given duration, and a button at any other alpha animates to 0. The other callbacks do
 * nothing.
 */
package com.solrerio

import android.transition.Transition

class CancelButtonTransitionListener(private val binding: WatchAppSearchBinding, private val duration: Long) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {

    }

    override fun onTransitionResume(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionStart(transition: Transition) {
        val view = binding.btnCancel
        if (view.alpha == 0f) {
            view.animate().setDuration(duration).alpha(1f)
        } else {
            view.animate().setDuration(duration).alpha(0f)
        }
    }
}
