package com.portfolio.platform.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A vertical A–Z index beside a list. init fills it with one letter per row; a tap on a letter
 * reports the letter and its row to the listener, which scrolls the list.
 */
class RecyclerViewAlphabetIndex : LinearLayout {
    interface OnSectionIndexClickListener {
        fun onSectionIndexClick(itemView: View, position: Int, letter: String)
    }

    private var listener: OnSectionIndexClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun init() {
        orientation = VERTICAL
        removeAllViews()
        for ((position, letter) in ('A'..'Z').withIndex()) {
            val item = TextView(context)
            item.text = letter.toString()
            item.gravity = Gravity.CENTER
            item.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f)
            item.setOnClickListener {
                listener?.onSectionIndexClick(it, position, letter.toString())
            }
            addView(item)
        }
    }

    fun setOnSectionIndexClickListener(listener: OnSectionIndexClickListener?) {
        this.listener = listener
    }
}
