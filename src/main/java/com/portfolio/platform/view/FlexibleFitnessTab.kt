/*
 * Shows a fitness tab made of a tinted background, an icon, a value and a title, set up from XML
 * attributes and changed later by callers. Every constructor runs initView, which inflates the
 * layout, reads the styled attributes and applies the background color. setTintColor and the text
 * setters change the content, while setTabColor and applyTabBackgroundColor recolor the background
 * drawable in place.
 */
package com.portfolio.platform.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.graphics.drawable.DrawableCompat
import androidx.appcompat.content.res.AppCompatResources
import com.portfolio.platform.R
import com.portfolio.platform.manager.ThemeManager

class FlexibleFitnessTab : ConstraintLayout {

    /**
     * Color string resolved from the theme style named in XML. It is empty when there are no
     * attributes or no matching style, and then the background keeps its resource colors.
     */
    private var tabBackgroundColor: String = ""
    private var iconResId: Int = 0
    private var title = ""
    private var tabBackground: View? = null
    private var icon: ImageView? = null
    private var valueText: FlexibleTextView? = null
    private var titleText: FlexibleTextView? = null

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     * Attribute indexes follow R.styleable.FlexibleFitnessTab: 0 is a theme style name, 1 is an
     * icon drawable (ic_steps_tab by default), 2 is the title. The typed array is recycled after
     * use, as the framework requires.
     */
    private fun initView(attrs: AttributeSet?) {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val view = inflater?.inflate(R.layout.item_flexible_fitness_tab, this, true) as View
        tabBackground = view.findViewById(R.id.v_background)
        icon = view.findViewById(R.id.iv_icon)
        valueText = view.findViewById(R.id.tv_number_value)
        titleText = view.findViewById(R.id.tv_title)
        attrs?.let {
            val attribute = context?.obtainStyledAttributes(it, R.styleable.FlexibleFitnessTab)
            if (attribute != null) {
                tabBackgroundColor = ThemeManager.getInstance().getStyleValue(attribute.getString(0) ?: "") ?: ""
                iconResId = attribute.getResourceId(1, R.drawable.ic_steps_tab)
                title = attribute.getString(2) ?: ""
                icon!!.setImageResource(iconResId)
                titleText!!.text = title
                attribute.recycle()
            }
        }
        // The background resource must be set before coloring, because setTabBackgroundColor edits
        // whatever drawable the background view holds.
        tabBackground!!.setBackgroundResource(R.drawable.item_fitness_tab_background)
        applyTabBackgroundColor()
    }

    private fun setTabBackgroundColor(color: Int) {
        val unwrappedDrawable = AppCompatResources.getDrawable(context!!, R.drawable.item_fitness_tab_background)
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
        DrawableCompat.setTint(wrappedDrawable, color)
        val background = tabBackground!!.background
        // Each drawable kind takes its color a different way. A GradientDrawable is mutated first,
        // so the change does not reach other views built from the same resource. Kinds not listed
        // are left as they are.
        when (background) {
            is ShapeDrawable -> {
                background.paint.color = color
            }
            is GradientDrawable -> {
                (background.mutate() as GradientDrawable).setColor(color)
            }
            is ColorDrawable -> {
                background.color = color
            }
            is StateListDrawable -> {
                // SRC_ATOP keeps the drawable's alpha and replaces its visible color.
                background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            is BitmapDrawable -> {
                background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    fun setTitleText(value: String) {
        titleText?.text = value
    }

    fun setValueText(value: String) {
        valueText?.text = value
    }

    /**
     * One color is used for the icon, the title and the value, so all the tab content shares a
     * single tint.
     */
    fun setTintColor(color: Int) {
        icon?.setColorFilter(color)
        titleText?.setTextColor(color)
        valueText?.setTextColor(color)
    }

    /**
     * Skips the work when no color was resolved. A non-empty string that parseColor cannot read
     * throws IllegalArgumentException.
     */
    fun applyTabBackgroundColor() {
        if (TextUtils.isEmpty(tabBackgroundColor)) {
            return
        }
        setTabBackgroundColor(Color.parseColor(tabBackgroundColor))
    }

    fun setTabColor(color: Int) {
        setTabBackgroundColor(color)
    }
}
