/*
 * Cascades a fragment's fade-in into its content: when the outer animation starts, a fast fade-in
 * is loaded and run on the title, the device list and the pair button of the bound layout.
 */
package com.solrerio

import com.portfolio.platform.R
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class ContentAnimationListener(
    private val binding: FragmentPairingDeviceFoundBinding,
    private val fragment: PairingDeviceFoundFragment
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        // All three views share one Animation instance, so they fade together.
        val animation =
            AnimationUtils.loadAnimation(fragment.activity, R.anim.anim_fade_in_fast)
        binding.titleText.startAnimation(animation)
        binding.recyclerView.startAnimation(animation)
        binding.pairButton.startAnimation(animation)
    }
}
