/*
 * A Transition that animates three colors of a CustomizeWidget between two scenes: background
 * drawable color, bottom text color and icon tint. Capture stores each color as an Integer under
 * its property key and prefers values from a Bundle held in the view's tag, which putColors fills
 * from a widget's current colors. createAnimator compares each start/end pair and builds one
 * animator per changed color, then plays them together. Text color and icon tint are blended by
 * ArgbEvaluator inside ValueAnimator listeners that write to child views. The background goes
 * through ObjectAnimator on the widget's "backgroundDrawableColor" property.
 */
package com.solrerio

import androidx.core.content.ContextCompat
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import android.widget.ImageView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.view.CustomizeWidget
import com.portfolio.platform.view.FlexibleTextView

class WidgetControlTransition : Transition() {
    companion object {
        /**
         * getTransitionProperties returns these keys. putColors, captureValues and createAnimator
         * repeat the same literals, so a renamed key must be changed in every place.
         */
        private val transitionProperties = arrayOf("android:widgetControl:backgroundDrawableColorgjhkh", "android:widgetControl:bottomTextColor", "android:widgetControl:iconTintColor")

        /**
         * Writes the widget's current colors under the capture keys. When this Bundle is set as
         * the view's tag under the id that captureValues reads, these values replace the live
         * colors at capture time.
         */
        fun putColors(view: CustomizeWidget, extra: Bundle) {
            extra.putInt("android:widgetControl:backgroundDrawableColorgjhkh", view.getBackgroundDrawableColor())
            extra.putInt("android:widgetControl:bottomTextColor", view.getBottomTextColor())
            extra.putInt("android:widgetControl:iconTintColor", view.getIconTintColor())
        }
    }

    override fun getTransitionProperties(): Array<String> {
        return transitionProperties
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        // Views of any other type get no entries in their values map.
        if (view is CustomizeWidget) {
            captureValues(view, transitionValues)
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        if (view is CustomizeWidget) {
            captureValues(view, transitionValues)
        }
    }

    // Colors stored in the view's tag bundle take precedence over the widget's current colors.
    fun captureValues(view: CustomizeWidget, transitionValues: TransitionValues) {
        // Each key falls back to the live color on its own: a Bundle holding only bottomTextColor
        // still captures the widget's current background and icon tint.
        val extra = transitionValues.view.getTag(2131362879) as Bundle?
        if (extra != null) {
            transitionValues.values["android:widgetControl:backgroundDrawableColorgjhkh"] = Integer.valueOf(extra.getInt("android:widgetControl:backgroundDrawableColorgjhkh", view.getBackgroundDrawableColor()))
            transitionValues.values["android:widgetControl:bottomTextColor"] = Integer.valueOf(extra.getInt("android:widgetControl:bottomTextColor", view.getBottomTextColor()))
            transitionValues.values["android:widgetControl:iconTintColor"] = Integer.valueOf(extra.getInt("android:widgetControl:iconTintColor", view.getIconTintColor()))
            return
        }
        transitionValues.values["android:widgetControl:backgroundDrawableColorgjhkh"] = Integer.valueOf(view.getBackgroundDrawableColor())
        transitionValues.values["android:widgetControl:bottomTextColor"] = Integer.valueOf(view.getBottomTextColor())
        transitionValues.values["android:widgetControl:iconTintColor"] = Integer.valueOf(view.getIconTintColor())
    }

    public override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        FLogger.INSTANCE.getLocal().d("WidgetControlTransition", "createAnimator startValues " + startValues + " endValues " + endValues)
        // A null side means the view exists in only one scene, so no color animation is built.
        if (startValues == null || endValues == null) {
            return null
        }
        val arrayList = ArrayList<Animator>()
        // The casts assume a CustomizeWidget whose captureValues filled all three keys. A missing
        // key makes the Int cast throw.
        val customizeWidget = endValues.view as CustomizeWidget
        val startValue = startValues.values.get("android:widgetControl:bottomTextColor") as Int
        val endValue = endValues.values.get("android:widgetControl:bottomTextColor") as Int
        if (startValue != endValue) {
            val evaluator = ArgbEvaluator()
            val ofFloat: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            // findViewById(...)!! throws if the widget has no such child text view.
            ofFloat.addUpdateListener(TextColorUpdateListener(evaluator, startValue, endValue, customizeWidget.findViewById(2131362965)!!))
            arrayList.add(ofFloat)
        }
        var startValue2 = startValues.values.get("android:widgetControl:backgroundDrawableColorgjhkh") as Int
        var endValue2 = endValues.values.get("android:widgetControl:backgroundDrawableColorgjhkh") as Int
        // Both ends go through ContextCompat.getColor only when they differ. If either call throws, that end keeps
        // its captured value.
        if (startValue2 != endValue2) {
            try {
                // getColor treats the captured int as a color resource id and resolves it against
                // PortfolioApp.instance.
                startValue2 = ContextCompat.getColor(PortfolioApp.instance, startValue2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                endValue2 = ContextCompat.getColor(PortfolioApp.instance, endValue2)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            // ofArgb interpolates in ARGB space and calls the widget's setBackgroundDrawableColor
            // on each frame.
            arrayList.add(ObjectAnimator.ofArgb(customizeWidget, "backgroundDrawableColor", startValue2, endValue2))
        }
        val startValue3 = startValues.values.get("android:widgetControl:iconTintColor") as Int
        val endValue3 = endValues.values.get("android:widgetControl:iconTintColor") as Int
        if (startValue3 != endValue3) {
            val evaluator2 = ArgbEvaluator()
            val ofFloat2: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            // findViewById(...)!! throws if the widget has no such child ImageView.
            ofFloat2.addUpdateListener(IconTintUpdateListener(evaluator2, startValue3, endValue3, customizeWidget.findViewById(2131362548)!!))
            arrayList.add(ofFloat2)
        }
        // When no pair differs, the list is empty and the returned set has nothing to play.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(arrayList)
        return animatorSet
    }

    class TextColorUpdateListener(private val evaluator: ArgbEvaluator, private val startColor: Int, private val endColor: Int, private val view: FlexibleTextView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // evaluate returns Object, so it is cast to Int: fraction 0 gives startColor, fraction
            // 1 gives endColor, and values in between blend the two per channel.
            this.view.setTextColor(this.evaluator.evaluate(animator.getAnimatedFraction(), Integer.valueOf(this.startColor), Integer.valueOf(this.endColor)) as Int)
        }
    }

    class IconTintUpdateListener(private val evaluator: ArgbEvaluator, private val startColor: Int, private val endColor: Int, private val view: ImageView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // The blended color is wrapped in a single-color ColorStateList, so every drawable
            // state of the ImageView gets the same tint on each frame.
            this.view.setImageTintList(ColorStateList.valueOf(this.evaluator.evaluate(animator.getAnimatedFraction(), Integer.valueOf(this.startColor), Integer.valueOf(this.endColor)) as Int))
        }
    }
}
