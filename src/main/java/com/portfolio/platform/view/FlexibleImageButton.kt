/*
 * Gives an image button theme-driven colors for its background and its image. Construction from
 * XML resolves two style names through ThemeManager, falls back to white, then calls applyColors
 * at once. applyColors is public, so callers can reapply colors after changing the background or
 * the image.
 */
package com.portfolio.platform.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import com.portfolio.platform.R
import com.portfolio.platform.manager.ThemeManager

class FlexibleImageButton : AppCompatImageButton {

    /**
     * The white defaults stay when the button is built without attributes, and nothing is applied
     * then until applyColors is called.
     */
    private var backgroundColor: String? = "#FFFFFF"
    private var imageTintColor: String? = "#FFFFFF"

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun applyColors() {
        if (backgroundColor != null) {
            // Each background kind takes color differently. A StateListDrawable is filtered with
            // SRC_ATOP, so every state shows this color. Other kinds are left unchanged.
            when {
                background is ShapeDrawable -> (background as ShapeDrawable).paint.color =
                    Color.parseColor(backgroundColor)
                background is GradientDrawable -> (background as GradientDrawable).setColor(Color.parseColor(backgroundColor))
                background is ColorDrawable -> (background as ColorDrawable).color = Color.parseColor(backgroundColor)
                background is StateListDrawable -> {
                    val stateListDrawable = background as StateListDrawable
                    stateListDrawable.setColorFilter(Color.parseColor(backgroundColor), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        imageTintColor?.let {
            // This tints the image drawable, if an image is set when this runs.
            drawable?.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun initAttributes(attr: AttributeSet?) {
        attr?.let {
            val attribute = context.obtainStyledAttributes(it, R.styleable.FlexibleImageButton)
            // Missing attributes fall back to the style names background and primaryText. A style
            // with no theme value falls back to white.
            val backgroundStyle = attribute.getString(0) ?: "background"
            val imageTintStyle = attribute.getString(1) ?: "primaryText"
            backgroundColor = ThemeManager.getInstance().getStyleValue(backgroundStyle) ?: "#FFFFFF"
            imageTintColor = ThemeManager.getInstance().getStyleValue(imageTintStyle) ?: "#FFFFFF"

            applyColors()

            attribute.recycle()
        }
    }

    /**
     * A null drawable is ignored, so the current image stays instead of being cleared.
     * Auto-mirroring flips the image in right-to-left layouts. An image set here is not tinted
     * until applyColors runs again.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        drawable?.let {
            drawable.isAutoMirrored = true
            super.setImageDrawable(drawable)
        }
    }
}
