/*
 * Fades the cancel button in or out whenever the attached transition starts, toggling by its
 * current alpha; the other transition callbacks do nothing.
 */
package com.solrerio

import android.transition.Transition

class AlphaTransitionListener(private val binding: FragmentSearchMicroAppBinding,
                              private val duration: Long) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition?) {
    }

    override fun onTransitionResume(transition: Transition?) {
    }

    override fun onTransitionPause(transition: Transition?) {
    }

    override fun onTransitionCancel(transition: Transition?) {
    }

    override fun onTransitionStart(transition: Transition?) {
        // Exactly 0 means hidden, so fade it in to 1. Any other value, even a partial fade, fades
        // it out to 0 over the same duration.
        if (binding.btnCancel.alpha == 0F) {
            binding.btnCancel.animate()
                    .setDuration(duration)
                    .alpha(1f)
        } else {
            binding.btnCancel.animate()
                    .setDuration(duration)
                    .alpha(0f)
        }
    }

}
