/*
 * Adjusts shared elements during an activity transition. At the start, each element gets the
 * Bundle that the launching intent holds under that element's transition name, and the save button
 * is set to the large text size. At the end, those tags are cleared and the save button shrinks to
 * the medium size, then is re-measured and re-laid out around its old center. In both callbacks,
 * the button is found by matching its transition name against a string resource.
 */
package com.solrerio

import com.portfolio.platform.R
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.app.SharedElementCallback
import com.portfolio.platform.PortfolioApp

class SharedElementTransitionCallback(private val intent: Intent, private val mApp: PortfolioApp) : SharedElementCallback() {

    private var normalTextSize: Float = 0f
    private var reducedTextSize: Float = 0f

    /**
     * getDimensionPixelSize rounds to whole pixels, and the sizes are kept as floats for
     * setTextSize with COMPLEX_UNIT_PX.
     */
    init {
        val resources = mApp.resources
        normalTextSize = resources.getDimensionPixelSize(R.dimen.text_large).toFloat()
        reducedTextSize = resources.getDimensionPixelSize(R.dimen.text_medium).toFloat()
    }

    override fun onSharedElementEnd(sharedElementNames: List<String>?, sharedElements: List<View>?, sharedElementSnapshots: List<View>?) {
        if (sharedElements != null) {
            sharedElements.forEach {
                it.setTag(R.id.transition_view_state, null)
            }
            val btnIndex = sharedElementNames?.indexOf(mApp.getString(R.string.activity_shared_save_button))
            // indexOf gives -1 when the save button is not among the names, and takeIf then skips
            // the resize. Names and elements are taken to share indices.
            btnIndex?.takeIf { it >= 0 }?.let {
                val btn = sharedElements[it] as TextView
                val width = btn.measuredWidth
                val height = btn.measuredHeight
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, reducedTextSize)
                // Measuring with UNSPECIFIED lets the button take its natural size at the smaller
                // text.
                btn.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val newWidth = btn.measuredWidth
                val newHeight = btn.measuredHeight
                // Moves each edge by half the size change so that the center stays put. For
                // example, if the width drops from 200 to 160, half the change is -20, so left
                // moves right by 20 and right moves left by 20.
                btn.layout(btn.left - (newWidth - width) / 2, btn.top - (newHeight - height) / 2, btn.right + (newWidth - width) / 2, btn.bottom + (newHeight - height) / 2)
            }
        }
    }

    override fun onSharedElementStart(sharedElementNames: List<String>?, sharedElements: List<View>?, sharedElementSnapshots: List<View>?) {
        if (sharedElementNames != null) {
            sharedElementNames.indices.forEach {
                val name = sharedElementNames[it]
                // Only elements whose transition name is an extra in the intent get a state tag;
                // the others keep whatever tag they had.
                if (intent.hasExtra(name)) {
                    sharedElements?.get(it)?.setTag(R.id.transition_view_state, intent.getBundleExtra(name))
                }
            }

            val btnIndex = sharedElementNames.indexOf(mApp.getString(R.string.activity_shared_save_button))
            if (sharedElements != null && btnIndex >= 0) {
                val saveButton = sharedElements[btnIndex] as TextView
                // Starting from the large size gives the shrink in onSharedElementEnd a known size
                // to work from.
                saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
            }
        }
    }
}
