/*
 * Runs text and hint through a configurable case transform, resolves their resource ids through
 * LanguageHelper, and styles the view from ThemeManager. applyAttributes runs once from each
 * constructor. It reads the custom attributes into the fields, re-sets the text and the
 * transformed hint, and tints the drawables. It then calls applyStyle when any style name was
 * given. The overridden setText applies the same textTransform to every later text.
 * applyStateStyle reapplies applyStyle with fixed selected or unselected style names, keeping the
 * font name and shape from the attributes.
 */
package com.portfolio.platform.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.solrerio.LanguageHelper
import com.solrerio.Styleable
import com.solrerio.TextTransformHelper.capitalize
import com.solrerio.TextTransformHelper.capitalizeWords
import com.solrerio.TextTransformHelper.toLowerCase
import com.solrerio.TextTransformHelper.capitalizeSentences
import com.solrerio.ViewExtensionsKt.setDrawableTintColor
import com.solrerio.TextTransformHelper.toUpperCase
import androidx.core.content.ContextCompat
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.manager.ThemeManager

/**
 * AppCompatTextView ket hop theme
 */
open class FlexibleTextView : AppCompatTextView {
    private val logTag = "FlexibleTextView"
    private var colorNameStyle = ""
    private var fontNameStyle = ""
    private var backgroundNameStyle = ""
    /**
     * Chooses the background layer list in applyStyle: 1 and 2 each pick a drawable, and any other
     * value leaves the background as it is.
     */
    private var shapeType: Int = 0
    private var textTransform: Int = 0
    private var hintTransform: Int = 0
    /**
     * Starts at DEFAULT_COLOR, which marks "no tint" for the check in applyAttributes.
     */
    private var tintColor: Int = DEFAULT_COLOR

    /**
     * Instantiates a new Flexible text view.
     *
     * @param context the context
     */
    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    /**
     * Instantiates a new Flexible text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    /**
     * Instantiates a new Flexible text view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(attrs)
    }

    /**
     * Transform text char sequence.
     *
     * @param text the text
     * @return the char sequence
     */
    fun transformText(text: CharSequence): CharSequence {
        return applyTransform(text, textTransform)
    }

    /**
     * Maps a transform code to a TextTransformHelper call. For example, 3 hands the text to
     * toUpperCase, while 0, negative values or anything above 5 return the input object unchanged.
     */
    fun applyTransform(textSequence: CharSequence, type: Int): CharSequence {
        val newText = when (type) {
            1 -> capitalize(textSequence)
            2 -> toLowerCase(textSequence)
            3 -> toUpperCase(textSequence)
            4 -> capitalizeSentences(textSequence)
            5 -> capitalizeWords(textSequence)
            else -> textSequence
        }
        return newText
    }

    /**
     * Get localize string
     */
    private fun getLocalizedString(key: Int): String {
        return LanguageHelper.getString(PortfolioApp.instance, key)
    }

    /**
     * Get params
     *
     * @param attrs set attr
     */
    @SuppressLint("ResourceType")
    private fun applyAttributes(attrs: AttributeSet?) {
        textTransform = 0
        // The super constructor has already set any XML text while textTransform was still 0, so
        // getText returns it untransformed; setText below sets it again with the transform read
        // from the attributes.
        var text = getText()
        var hint = getHint()
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(attrs,
                    Styleable.FlexibleTextView)
            // The indices are positions in the Styleable.FlexibleTextView array; a missing
            // transform falls back to 0, which applyTransform leaves as is.
            textTransform = typedArray.getInt(5, 0)
            hintTransform = typedArray.getInt(2, 0)
            tintColor = typedArray.getColor(6, DEFAULT_COLOR)
            colorNameStyle = typedArray.getString(3) ?: ""
            fontNameStyle = typedArray.getString(4) ?: ""
            backgroundNameStyle = typedArray.getString(0) ?: ""
            shapeType = typedArray.getInt(1, 0)
            typedArray.recycle()
            // Index 0 is android:text and 1 is android:hint, in the order of this array. A literal
            // string instead of a resource reference gives -1 and keeps the value read above.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint), 0, 0)
            var resourceId = a.getResourceId(0, -1)
            if (resourceId != -1) {
                text = getLocalizedString(resourceId)
            }
            resourceId = a.getResourceId(1, -1)
            if (resourceId != -1) {
                hint = getLocalizedString(resourceId)
            }
            a.recycle()
        }
        // Text goes through the overridden setText, which applies textTransform; setHint has no
        // override here, so the hint is transformed explicitly.
        if (!TextUtils.isEmpty(text)) {
            setText(text)
        }
        if (!TextUtils.isEmpty(hint)) {
            setHint(applyTransform(hint, hintTransform))
        }
        // A tint equal to DEFAULT_COLOR counts as unset and is not applied.
        if (tintColor != DEFAULT_COLOR) {
            setDrawableTintColor(this, tintColor)
        }
        if (!TextUtils.isEmpty(colorNameStyle)
                || !TextUtils.isEmpty(fontNameStyle)
                || !TextUtils.isEmpty(backgroundNameStyle)) {
            applyStyle(colorNameStyle, fontNameStyle, backgroundNameStyle, shapeType)
        }
    }

    /**
     * Any state string other than the two listed does nothing. The field style names stay as read
     * from the attributes, so the original colours can be restored with applyStyle.
     */
    fun applyStateStyle(state: String) {
        when(state) {
            "flexible_tv_selected" -> {
                // Destructures the two-element list: the first entry is the text colour style and
                // the second the background style.
                val (color, bg) = selectedStyles
                applyStyle(color, fontNameStyle, bg, shapeType)
            }
            "flexible_tv_unselected" -> {
                val (color, bg) = unselectedStyles
                applyStyle(color, fontNameStyle, bg, shapeType)
            }
        }
    }

    /**
     * Looks up all three style names through ThemeManager. Each part is applied only when its
     * lookup returns non-null, so an unknown name leaves that property as it was.
     */
    fun applyStyle(colorNameStyle: String, fontNameStyle: String, backgroundNameStyle: String, shapeType: Int) {
        FLogger.local.d(logTag, "setStyle colorNameStyle=$colorNameStyle fontNameStyle=$fontNameStyle")
        val txtColor = ThemeManager.getInstance().getStyleValue(colorNameStyle)
        val font = ThemeManager.getInstance().getTypeface(fontNameStyle)
        val bgColor = ThemeManager.getInstance().getStyleValue(backgroundNameStyle)
        // Color.parseColor throws IllegalArgumentException when the theme value is not a colour
        // string.
        txtColor?.let {
            setTextColor(Color.parseColor(it))
        }
        font?.let {
            setTypeface(font)
        }
        bgColor?.let {
            var drawableLayer: LayerDrawable? = null
            var item: GradientDrawable? = null
            when (shapeType) {
                1 -> {
                    // The cast throws ClassCastException unless the resource is a layer list. A
                    // missing R.id.item layer leaves item null, and nothing is changed. Mutated,
                    // so the colour set below stays on this view and does not reach the other
                    // views whose background comes from the same resource.
                    drawableLayer = ContextCompat.getDrawable(context, 2131230864)!!.mutate() as LayerDrawable
                    item = drawableLayer.findDrawableByLayerId(R.id.item) as GradientDrawable?
                }
                2 -> {
                    drawableLayer = ContextCompat.getDrawable(context, 2131230881)!!.mutate() as LayerDrawable
                    item = drawableLayer.findDrawableByLayerId(R.id.item) as GradientDrawable?
                }
                else -> {
                }
            }
            // The gradient layer is filled and given a 1-pixel stroke in the same colour, then the
            // whole layer list becomes the background.
            if (item != null && drawableLayer != null) {
                item.apply {
                    setColor(Color.parseColor(bgColor))
                    setStroke(1, Color.parseColor(bgColor))
                }
                background = drawableLayer
            }
        }
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @param type the type
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Null is turned into an empty string so that transformText always gets a non-null
        // sequence.
        var textValue = text
        if (textValue == null) {
            textValue = ""
        }
        super.setText(transformText(textValue), type)
    }

    companion object {

        private val selectedStyles = arrayListOf("surface", "primaryText")
        private val unselectedStyles = arrayListOf("primaryText", "nonBrandSwitchDisabledGray")
        /**
         * Used as the "no tint" marker for the tint attribute; getDefaultColor exposes it to
         * callers.
         */
        private val DEFAULT_COLOR = Color.parseColor("#FFFF00")

        fun getDefaultColor(): Int {
            return DEFAULT_COLOR
        }
    }
}
