/*
 * Shows an icon with an end text and a bottom text, styled from XML attributes and from public
 * properties that callers set before calling updateViews. The constructor inflates the layout into
 * this control, reads the attributes and renders once through setRemoveMode. setRemoveMode either
 * hides all three children or delegates to updateViews. updateViews loads the icon from iconUrl
 * through Glide or falls back to the tinted iconDrawable, shows each text only when it is
 * non-empty, and picks background and text colours by selection state. setSelectedWc stores the
 * selection and re-renders the same way.
 */
package com.portfolio.platform.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerio.Styleable
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.evlaria.frameworks.buttonservice.R

class WatchAppControl(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var iconView: ImageView
    private lateinit var endTextView: TextView
    private lateinit var bottomTextView: TextView
    var iconDrawable: Drawable? = null
    var iconUrl: String? = null
    var topText: String? = null
    /**
     * Acts as the marker for an unset colour: updateViews skips any colour property equal to it,
     * so a colour chosen with exactly this value counts as not set.
     */
    val defaultColor: Int = Color.parseColor("#FFFF00")
    var topTextColor: Int = defaultColor
    var bottomText: String? = null
    var bottomTextColor: Int = defaultColor
    var secondaryColor: Int = defaultColor
    var primaryColor: Int = defaultColor
    private var selected: Boolean = false
    /**
     * Last fallback background, used when neither background attribute gave a drawable.
     */
    private val transparentBackground = ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent))
    var defaultBackground: Drawable? = null
    var selectedBackground: Drawable? = null
    private var removeMode: Boolean = false

    init {
        val layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val view = layoutInflater?.inflate(2131558743, this, true) as View

        // inflate attached the layout to this control and returned the control itself, so these
        // lookups search its children. The !! fails at once if an id is missing from the layout.
        iconView = view.findViewById(R.id.iv_icon)!!
        endTextView = view.findViewById(R.id.tv_end)!!
        bottomTextView = view.findViewById(R.id.tv_bottom)!!

        val attrArray = context?.obtainStyledAttributes(
            attrs,
            Styleable.WatchAppControl
        )
        if (attrArray != null) {
            defaultBackground =
                    attrArray.getDrawable(8)
            selectedBackground =
                    attrArray.getDrawable(9)
            iconDrawable = attrArray.getDrawable(10)
            topText = attrArray.getString(5)
            topTextColor = attrArray.getColor(6, defaultColor)
            attrArray.getDimension(7, -1f)
            bottomText = attrArray.getString(0)
            bottomTextColor =
                    attrArray.getColor(1, defaultColor)
            attrArray.getDimension(2, -1f)
            secondaryColor = attrArray.getColor(3, defaultColor)
            primaryColor = attrArray.getColor(4, defaultColor)
            // selected and removeMode must be read before setRemoveMode, which is the
            // constructor's only render step. If attrArray is null, nothing is rendered.
            selected = attrArray.getBoolean(12, false)
            removeMode = attrArray.getBoolean(11, false)
            setRemoveMode(removeMode)
            attrArray.recycle()
        }

    }


    private fun setIconSrc(drawable: Drawable?) {
        this.iconDrawable = drawable
        iconDrawable?.let {
            iconView.setImageDrawable(iconDrawable)
            iconView.imageTintList = ColorStateList.valueOf(primaryColor)
        }
    }

    private fun setRemoveMode(isRemoveMode: Boolean) {
        this.removeMode = isRemoveMode
        if (isRemoveMode) {
            iconView.visibility = View.GONE
            endTextView.visibility = View.GONE
            bottomTextView.visibility = View.GONE
        } else {
            updateViews()
        }
    }

    fun updateViews() {
        // A URL wins over iconDrawable, and the tint is cleared so the loaded image keeps its own
        // colours. With neither one set, the icon view keeps whatever it showed before.
        if (!iconUrl.isNullOrEmpty()) {
            iconView.imageTintList = null
            Glide.with(iconView).load(iconUrl).into(
                iconView
            )
        } else {
            iconDrawable?.let {
                iconView.setImageDrawable(iconDrawable)
                iconView.imageTintList = ColorStateList.valueOf(primaryColor)
            }
        }

        if (!topText.isNullOrEmpty()) {
            endTextView.text = topText
            endTextView.visibility = VISIBLE
        } else {
            endTextView.visibility = GONE
        }

        if (!bottomText.isNullOrEmpty()) {
            bottomTextView.text = bottomText
            bottomTextView.visibility = VISIBLE
        } else {
            bottomTextView.visibility = GONE
        }

        // When selected, the background prefers selectedBackground, then defaultBackground, then
        // transparent. Each text takes the first set value of primaryColor, secondaryColor, then
        // its own colour. For example, with primary unset and secondary red, both texts turn red.
        if (selected) {
            iconView.background = selectedBackground ?: defaultBackground ?: transparentBackground

            if (primaryColor != defaultColor) {
                endTextView.setTextColor(primaryColor)
            } else if (secondaryColor != defaultColor) {
                endTextView.setTextColor(secondaryColor)
            } else if (topTextColor != defaultColor) {
                endTextView.setTextColor(topTextColor)
            }

            if (primaryColor != defaultColor) {
                bottomTextView.setTextColor(primaryColor)
            } else if (secondaryColor != defaultColor) {
                bottomTextView.setTextColor(secondaryColor)
            } else if (bottomTextColor != defaultColor) {
                bottomTextView.setTextColor(bottomTextColor)
            }
        } else {
            // When unselected, primaryColor is ignored and secondaryColor wins over each text's
            // own colour. If none of these is set, no setTextColor call is made and the text keeps
            // its current colour, even one applied while selected.
            iconView.background = defaultBackground ?: transparentBackground
            if (secondaryColor != defaultColor) {
                endTextView.setTextColor(secondaryColor)
            } else if (topTextColor != defaultColor) {
                endTextView.setTextColor(topTextColor)
            }

            if (secondaryColor != defaultColor) {
                bottomTextView.setTextColor(secondaryColor)
            } else if (bottomTextColor != defaultColor) {
                bottomTextView.setTextColor(bottomTextColor)
            }

        }

    }

    /**
     * Alpha 0 hides the control but keeps its place in the layout, and it stays attached.
     */
    fun setDragMode(isOnDrag: Boolean) {
        if (isOnDrag) {
            alpha = 0f
        } else {
            alpha = 1f
        }
    }

    /**
     * Re-renders through setRemoveMode, so while removeMode is on, the new state is only stored
     * and the children stay hidden.
     */
    fun setSelectedWc(isSelected: Boolean) {
        selected = isSelected
        setRemoveMode(removeMode)
    }
}
