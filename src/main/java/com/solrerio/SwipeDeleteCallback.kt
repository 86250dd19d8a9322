/*
 * Draws a swipe-to-delete hint behind a RecyclerView row. As the row is dragged left, a rectangle
 * fills the strip it uncovers on the right, and an uppercase localized label is drawn at that
 * strip's left edge. Reordering by drag is refused, and subclasses still supply onSwiped.
 */
package com.solrerio

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.portfolio.platform.PortfolioApp

abstract class SwipeDeleteCallback(dragDirs: Int, swipeDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Returning false means ItemTouchHelper never reorders items on a drag.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // The superclass call shifts the item view by dX first, so the drawing below fills the gap
        // the shift leaves.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val view: View = viewHolder.itemView
        // Red background revealed behind the item while it is swiped to the left
        val colorDrawable = ColorDrawable(-65536)
        if (dX < 0.toFloat()) {
            // For right=1080 and dX=-200, the bounds span x 880 to 1080, the vacated strip.
            colorDrawable.setBounds((view.right + Math.round(dX)) - 0, view.top, view.right, view.bottom)
        } else {
            // Empty bounds at rest or on a rightward swipe make draw paint nothing.
            colorDrawable.setBounds(0, 0, 0, 0)
        }
        colorDrawable.draw(c)
        val paint = Paint()
        paint.color = -1
        paint.style = Paint.Style.FILL
        paint.textSize = PortfolioApp.get.instance().resources.getDimensionPixelSize(2131165604).toFloat()
        // Despite its name, this is the vertical midpoint of the row.
        val bottom = (view.bottom + view.top).toFloat() / 2.toFloat()
        val upperCase = LanguageHelper.getString(PortfolioApp.get.instance(), 2131821545).toUpperCase()
        val dimension = PortfolioApp.get.instance().resources.getDimensionPixelSize(2131165386).toFloat()
        // Vertically center the label on the item
        val ascent = bottom - ((paint.descent() + paint.ascent()) / 2.toFloat())
        // The label starts at the revealed strip's left edge, right+dX, then moves right by the
        // dimension offset.
        c.drawText(upperCase, ((view.right.toFloat() + dX) - 0.toFloat()) + dimension, ascent, paint)
    }
}
