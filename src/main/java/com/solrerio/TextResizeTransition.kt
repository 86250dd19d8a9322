/*
 * Animates a TextView's font size between two scene states. The framework calls captureStartValues
 * and captureEndValues, and each stores the view's pixel text size under one key. createAnimator
 * compares the two stored sizes and, when they differ, applies the final size to the end view. It
 * then returns an ObjectAnimator that drives the size from start to end through a custom Property.
 * Views that are not TextViews record nothing, so no animator is created for them.
 */
package com.solrerio

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.util.Property
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.evlaria.frameworks.buttonservice.log.FLogger

class TextResizeTransition : Transition() {
    override fun captureEndValues(transitionValues: TransitionValues) {
        FLogger.getLocal().d(TAG, "captureEndValues()")
        captureValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        FLogger.getLocal().d(TAG, "captureStartValues()")
        captureValues(transitionValues)
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?,
                                endValues: TransitionValues?): Animator? {
        // Returns null, meaning no animation, when either state or either size is missing or the
        // sizes are equal; for example 14px to 14px yields none, while 14px to 20px animates.
        if (startValues != null && endValues != null) {
            if (startValues.values[TRANSITION_PROPERTIES[0]] == null) {
                return null
            }
            if (endValues.values[TRANSITION_PROPERTIES[0]] == null) {
                return null
            }
            val startSize = startValues.values[TRANSITION_PROPERTIES[0]] as Float
            val endSize = endValues.values[TRANSITION_PROPERTIES[0]] as Float
            if (startSize == endSize) {
                return null
            }
            val endViewAsTextView = endValues.view as TextView
            // The end size is applied first, and the animator then writes values stepping from
            // startSize to endSize through TEXT_SIZE_PROPERTY.
            endViewAsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize)
            return ObjectAnimator.ofFloat(endViewAsTextView,
                    TEXT_SIZE_PROPERTY, startSize, endSize)
        }
        return null
    }

    override fun getTransitionProperties(): Array<String>? {
        return TRANSITION_PROPERTIES
    }

    /**
     * Writes and reads in raw pixels (COMPLEX_UNIT_PX), the same unit textSize returns, so
     * captured values round-trip without scaling; value!! throws if a null size is ever set.
     */
    private class TextSizeProperty(name: String) : Property<TextView, Float>(Float::class.java, name) {
        override fun set(textView: TextView, value: Float?) {
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, value!!)
        }

        override fun get(textView: TextView): Float {
            return textView.textSize
        }
    }

    fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        if (view is TextView) {
            FLogger.getLocal().d(TAG, "captureValues textView.textSize = " + view.textSize)
            transitionValues.values[TRANSITION_PROPERTIES[0]] = view.textSize
        }
    }

    companion object {
        private val TAG = TextResizeTransition::class.java.simpleName
        /**
         * The single key serves both as the storage slot in TransitionValues and as the property
         * list the framework is told this transition uses.
         */
        private val TRANSITION_PROPERTIES = arrayOf("transition:textResize")
        private val TEXT_SIZE_PROPERTY: Property<TextView, Float> = TextSizeProperty("textSize")
    }
}
