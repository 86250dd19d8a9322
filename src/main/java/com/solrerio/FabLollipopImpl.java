/*
 * Floating action button behaviour for API 21 and later, built on platform elevation,
 * StateListAnimator and RippleDrawable. updateBackground tints a shape, optionally layers a border
 * beneath it, wraps the result in a ripple and hands it to the padding provider as the background.
 * setInsets may wrap that ripple in an InsetDrawable, and getPadding reserves room for the shadow
 * only while the provider is enabled. On exactly API 21, onStateChanged sets elevation and
 * translationZ by hand; later versions rely on the StateListAnimator built in
 * updateElevationAnimators.
 */
package com.solrerio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.internal.VisibilityAwareImageButton;

import java.util.ArrayList;

public class FabLollipopImpl extends FabImpl {
    /**
     * Set only by setInsets while the padding provider is enabled; it wraps the current
     * rippleDrawable.
     */
    public InsetDrawable insetLayer;

    /**
     * Always reports itself as stateful, so the view pushes state changes to it and the tint list
     * set in updateBackground can follow the pressed or enabled state.
     */
    public static class StatefulGradientDrawable extends GradientDrawable {
        @Override
        public boolean isStateful() {
            return true;
        }
    }

    public FabLollipopImpl(VisibilityAwareImageButton visibilityAwareImageButton, ViewPaddingProvider viewPaddingProvider) {
        super(visibilityAwareImageButton, viewPaddingProvider);
    }

    /**
     * Elevation jumps to f at once (zero duration) while translationZ animates to f2 over 100 ms;
     * both play together under the shared interpolator.
     */
    public final Animator createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.button, "elevation", new float[]{f}).setDuration(0)).with(ObjectAnimator.ofFloat(this.button, View.TRANSLATION_Z, new float[]{f2}).setDuration(100));
        animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

    @Override
    public float getElevation() {
        return ((ImageButton) this.button).getElevation();
    }

    @Override
    public void onPaddingChanged() {
    }

    @Override
    public void updateElevationAnimators(float f, float f2, float f3) {
        // API 21 gets no StateListAnimator; onStateChanged handles elevation for that version, so
        // here the drawable state is only refreshed.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            ((ImageButton) this.button).refreshDrawableState();
        } else {
            // A StateListAnimator uses the first state set that matches, so pressed comes first. A
            // button that is pressed, focused and enabled gets translationZ f3, not f2.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(f, f3));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            // Idle but enabled: elevation is set to f at once, then translationZ returns to 0 over
            // 100 ms; these steps play in order, not together.
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(this.button, "elevation", new float[]{f}).setDuration(0));
            int i = Build.VERSION.SDK_INT;
            // API 22 through 24 inclusive first replays the current translationZ for 100 ms before
            // the drop to zero.
            if (i >= Build.VERSION_CODES.LOLLIPOP_MR1 && i <= Build.VERSION_CODES.N) {
                arrayList.add(ObjectAnimator.ofFloat(this.button, View.TRANSLATION_Z, new float[]{((ImageButton) this.button).getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.button, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, animatorSet);
            // EMPTY_STATE_SET matches any state, so it catches disabled buttons and sets both
            // values to zero; it must stay last.
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            ((ImageButton) this.button).setStateListAnimator(stateListAnimator);
        }
        // Shadow padding depends on elevation, so it is recomputed after the animators change, but
        // only while the provider is enabled.
        if (this.paddingProvider.isEnabled()) {
            updateShadow();
        }
    }

    @Override
    public void updateBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int i) {
        Drawable drawable;
        // The shape is wrapped so it can be tinted through the compatibility helper; the tint mode
        // is applied only when one is given.
        this.shapeDrawable = DrawableCompat.wrap(createBackgroundShape());
        DrawableCompat.setTintList(this.shapeDrawable, colorStateList);
        if (mode != null) {
            DrawableCompat.setTintMode(this.shapeDrawable, mode);
        }
        // With a positive border width, the border is the first layer and so draws beneath the
        // shape. A width of zero or less clears any old border drawable.
        if (i > 0) {
            this.borderDrawable = createBorderDrawable(i, colorStateList);
            Drawable[] drawableArr = {this.borderDrawable, this.shapeDrawable};
            drawable = new LayerDrawable(drawableArr);
        } else {
            this.borderDrawable = null;
            drawable = this.shapeDrawable;
        }
        // The ripple color passes through RippleUtils.sanitizeColor; the ripple itself becomes
        // both rippleDrawable and contentDrawable.
        this.rippleDrawable = new RippleDrawable(RippleUtils.sanitizeColor(colorStateList2), drawable, null);
        this.contentDrawable = this.rippleDrawable;
        this.paddingProvider.setBackground(this.contentDrawable);
    }

    @Override
    public void onCompatShadowChanged() {
        updateShadow();
    }

    @Override
    public void getPadding(Rect rect) {
        if (this.paddingProvider.isEnabled()) {
            float scale = this.paddingProvider.getScale();
            // Uses resting elevation plus pressed translationZ, the highest the button rises.
            // Fractions round up: a computed padding of 4.2 becomes 5 pixels, applied equally to
            // both sides of each axis.
            float elevation = getElevation() + this.pressedTranslationZ;
            int ceil = (int) Math.ceil(ShadowPaddingUtils.computeHorizontalPadding(elevation, scale, false));
            int ceil2 = (int) Math.ceil(ShadowPaddingUtils.computeVerticalPadding(elevation, scale, false));
            rect.set(ceil, ceil2, ceil, ceil2);
            return;
        }
        // With the provider disabled, no shadow space is reserved.
        rect.set(0, 0, 0, 0);
    }

    @Override
    public boolean supportsCompatShadow() {
        return false;
    }

    @Override
    public void onStateChanged(int[] iArr) {
        // Only exactly API 21 is handled here. Disabled buttons drop to zero elevation and
        // translation, and pressed takes priority over focused or hovered.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (((ImageButton) this.button).isEnabled()) {
                ((ImageButton) this.button).setElevation(this.elevation);
                if (((ImageButton) this.button).isPressed()) {
                    ((ImageButton) this.button).setTranslationZ(this.pressedTranslationZ);
                } else if (((ImageButton) this.button).isFocused() || ((ImageButton) this.button).isHovered()) {
                    ((ImageButton) this.button).setTranslationZ(this.focusedTranslationZ);
                } else {
                    ((ImageButton) this.button).setTranslationZ(0.0f);
                }
            } else {
                ((ImageButton) this.button).setElevation(0.0f);
                ((ImageButton) this.button).setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void setRippleColor(ColorStateList colorStateList) {
        // Recolors the existing ripple in place; any other drawable type is left to the
        // superclass.
        if (this.rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) this.rippleDrawable).setColor(RippleUtils.sanitizeColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public void setInsets(Rect rect) {
        // setInsets must follow updateBackground because it wraps rippleDrawable; with the
        // provider disabled the insets are ignored and the bare ripple is used.
        if (this.paddingProvider.isEnabled()) {
            this.insetLayer = new InsetDrawable(this.rippleDrawable, rect.left, rect.top, rect.right, rect.bottom);
            this.paddingProvider.setBackground(this.insetLayer);
            return;
        }
        this.paddingProvider.setBackground(this.rippleDrawable);
    }

    @Override
    public ShadowDelegate createShadowDelegate() {
        return new ShadowDelegateImpl();
    }

    @Override
    public GradientDrawable createShapeDrawable() {
        return new StatefulGradientDrawable();
    }
}
