/*
 * Draws a row or column of dot indicators for the pages of a ViewPager or the items of a
 * RecyclerView, and marks the current one with the highlight color. Binding through setViewPager
 * or setRecyclerView registers this view as a page-change or scroll listener. Those callbacks
 * write mCurrentPage, mirrored for right-to-left layouts, and request a redraw; onDraw then reads
 * the count from whichever source is bound. When the RecyclerView path is bound with IndicatorType
 * entries, per-item drawables replace the plain circles. Touches on a bound ViewPager step pages
 * by tapping either side or fake-drag the pager, and the current page survives state save and
 * restore.
 */
package com.portfolio.platform.view.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.solrerio.LayoutDirectionUtils
import com.solrerio.PageChangeListener
import com.solrerio.Styleable
import androidx.core.content.ContextCompat
import com.evlaria.frameworks.buttonservice.R
import com.portfolio.platform.manager.ThemeManager

/**
 * Implements the page-change callbacks itself, so setViewPager can register this instance directly
 * with the pager.
 */
class CustomPageIndicator : View, PageChangeListener.Listener {

    /**
     * When true, onDraw shifts the dots so the whole row sits in the middle of the padded long
     * axis; the styled attribute defaults to true.
     */
    internal var _centered: Boolean = false
    internal var _lineWidth: Float = 0.toFloat()
    /**
     * 0 lays the dots out along the width using left and right padding; any other value uses the
     * height with top and bottom padding, and onMeasure swaps the width and height measures.
     */
    internal var _orientation: Int = 0
    internal var _radius: Float = 0.toFloat()
    /**
     * When set, onDraw highlights mSelectedPosition, which changes only on a page selection,
     * instead of mCurrentPage, which also follows scrolling.
     */
    internal var _snap: Boolean = false
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; unselected dots use this paint, and per-item drawables use
     * its color as a tint.
     */
    val fillPaint: Paint = Paint(1)
    val highlightPaint: Paint = Paint(1)
    /**
     * Reused on every draw to hold the bounds of per-item drawables, so no Rect is allocated per
     * dot.
     */
    var llbounds: Rect = Rect()
    /**
     * -1 means no pointer is tracked; it is set on the first finger down and moves to the
     * remaining finger when the tracked one lifts.
     */
    internal var mActivePointerId: Int = -1
    /**
     * Index of the dot to highlight, already mirrored for right-to-left layouts, so it is a
     * drawing position rather than an adapter position.
     */
    internal var mCurrentPage: Int = 0
    var mIsDragging: Boolean = false
    /**
     * X of the tracked pointer at the last processed move; while dragging, the difference from it
     * is fed to the pager.
     */
    internal var mLastMotionX: Float = -1.0f
    internal var mListener: ViewPager.OnPageChangeListener? = null
    internal var mRecyclerView: RecyclerView? = null
    /**
     * Kept so the old listener can be removed from the previous RecyclerView when a different one
     * is bound.
     */
    private var mScrollListener: RecyclerView.OnScrollListener? = null
    var mSelectedPosition: Int = 0
    /**
     * Last ViewPager scroll state; 0 is the idle state, which lets onPageSelected update the dot
     * even without snap.
     */
    var mScrollState: Int = 0
    /**
     * Paging touch slop from ViewConfiguration; horizontal movement beyond it turns a touch into a
     * drag.
     */
    var mTouchSlop: Int = 0
    var mViewPager: ViewPager? = null
    val strokePaint: Paint = Paint(1)

    // List / RecyclerView attributes and variables
    val indicatorTypes: MutableList<IndicatorType> = mutableListOf()

    /**
     * Maps an adapter view type to a drawable resource; a drawableRes of 0 makes that item fall
     * back to a plain circle.
     */
    class IndicatorType(viewType: Int, drawableRes: Int = 0) {
        val drawableRes: Int
        val viewType: Int

        init {
            this.viewType = viewType
            this.drawableRes = drawableRes
        }
    }

    /**
     * This constructor reads no attributes, so radius and line width stay 0 and the paint colors
     * keep their Paint defaults.
     */
    constructor(context: Context) : super(context)

    // 2130969960 is the default style attribute
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 2130969960)

    /**
     * Skipped in edit mode, so the layout preview draws with the same field defaults as the
     * one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (!isInEditMode) {
            val defaultPageColor: Int = ContextCompat.getColor(context, 2131099833)
            val defaultFillColor: Int = ContextCompat.getColor(context, 2131099810)
            val defaultStrokeColor: Int = ContextCompat.getColor(context, R.color.transparent)
            val defaultRadius: Float = resources.getDimension(2131165411)
            val defaultLineWidth: Float = resources.getDimension(2131165425)
            // Two styled-attribute sets are read: b supplies only the line width, and a supplies
            // everything else.
            val a: TypedArray = context.obtainStyledAttributes(attrs, Styleable.CirclePageIndicator, defStyle, 0)
            val b: TypedArray = context.obtainStyledAttributes(attrs, Styleable.LinePageIndicator, defStyle, 0)
            this._centered = a.getBoolean(3, true)
            this._orientation = a.getInt(0, 0)
            this.fillPaint.style = Style.FILL
            this.fillPaint.color = a.getColor(4, defaultPageColor)
            this.strokePaint.style = Style.STROKE
            this.strokePaint.color = a.getColor(7, defaultStrokeColor)
            this.strokePaint.strokeWidth = a.getDimension(8, 0.0f)
            this.highlightPaint.style = Style.FILL
            this.highlightPaint.color = a.getColor(2, defaultFillColor)
            // A non-empty theme value for primary text overrides the highlight color taken from
            // attributes; Color.parseColor throws on a string it cannot parse.
            val defaultHighlightColor: String? = ThemeManager.getInstance().getStyleValue("primaryText")
            if (!TextUtils.isEmpty(defaultHighlightColor)) {
                this.highlightPaint.color = Color.parseColor(defaultHighlightColor)
            }
            this._radius = a.getDimension(5, defaultRadius)
            this._snap = a.getBoolean(6, false)
            this._lineWidth = b.getDimension(1, defaultLineWidth)
            val background: Drawable? = a.getDrawable(1)
            if (background != null) {
                setBackground(background)
            }
            // Both TypedArrays must be recycled once all their values are read.
            a.recycle()
            b.recycle()
            mTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
        }
    }

    /**
     * Stores the state so onPageSelected can tell whether the pager is idle, then forwards it.
     */
    override fun onPageScrollStateChanged(state: Int) {
        mScrollState = state
        if (mListener != null) {
            mListener!!.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Called repeatedly during a swipe, so the dot follows the pager before the page settles.
        // In right-to-left layouts with 5 pages, position 1 becomes dot 5 - 1 - 1 = 3. The
        // non-null assertions throw if the pager or its adapter is missing.
        mCurrentPage = if (LayoutDirectionUtils.isRtl(this.context)) mViewPager!!.adapter!!.count - position - 1 else position
        invalidate()
        if (mListener != null) {
            mListener!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        // Without snap, a selection that arrives mid-scroll is ignored here, because
        // onPageScrolled already moves the dot.
        if (this._snap || this.mScrollState == 0) {
            if (LayoutDirectionUtils.isRtl(this.context)) {
                this.mCurrentPage = this.mViewPager?.adapter!!.count - position - 1
            } else {
                this.mCurrentPage = position
            }
            // Snap mode draws from this value, so in that mode the highlight moves only on a
            // confirmed selection.
            this.mSelectedPosition = this.mCurrentPage
            invalidate()
        }
        if (this.mListener != null) {
            this.mListener!!.onPageSelected(position)
        }
    }

    /**
     * Order matters: setCurrentItem throws unless a pager or RecyclerView is already bound.
     */
    fun bindViewPager(viewPager: ViewPager?, curIndex: Int) {
        setViewPager(viewPager)
        setCurrentItem(curIndex)
    }

    // List / RecyclerView function declaration
    fun setRecyclerView(recyclerView: RecyclerView?, defIndex: Int) {
        // Rebinding the same RecyclerView does nothing, so the scroll listener is never added
        // twice.
        if (mRecyclerView != recyclerView) {
            // A null or adapter-less RecyclerView is rejected before any state changes.
            if (recyclerView?.adapter == null) {
                throw IllegalStateException("ViewPager does not have adapter instance.")
            }
            mScrollListener?.let { mRecyclerView?.removeOnScrollListener(it) }
            this.mRecyclerView = recyclerView
            mScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The first visible item counts as the current one, so the layout manager must
                    // be a LinearLayoutManager or the cast throws. NO_POSITION, as when nothing is
                    // laid out, keeps the previous page.
                    var selectedPosition: Int = (mRecyclerView!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (selectedPosition == RecyclerView.NO_POSITION) {
                        selectedPosition = mCurrentPage
                    } else {
                        if (LayoutDirectionUtils.isRtl(context)) {
                            // Mirrors the position for right-to-left: with 4 items, first visible
                            // item 0 becomes dot 3.
                            selectedPosition = mRecyclerView!!.adapter!!.itemCount - selectedPosition - 1
                        }
                    }
                    mCurrentPage = selectedPosition
                    // Runs on every scroll callback, so the listener can receive the same position
                    // many times.
                    mListener?.onPageSelected(mCurrentPage)
                    this@CustomPageIndicator.invalidate()
                }
            }
            mRecyclerView?.addOnScrollListener(mScrollListener!!)
            if (recyclerView != null) {
                // The initial index is mirrored the same way as scroll updates; defIndex 0 with 4
                // items in right-to-left becomes 3.
                val index: Int = if (LayoutDirectionUtils.isRtl(this.context)) {
                    (this.mRecyclerView!!.adapter!!.itemCount - defIndex) - 1
                } else {
                    defIndex
                }
                mCurrentPage = index
                invalidate()
            }
        }
    }

    /**
     * The types are replaced before binding, so the first redraw already resolves drawables.
     * Binding the same RecyclerView again still swaps the list, because only the binding step is
     * skipped.
     */
    fun setRecyclerViewWithTypes(recyclerView: RecyclerView?, defIndex: Int, indicatorType: List<IndicatorType>) {
        this.indicatorTypes.clear()
        this.indicatorTypes.addAll(indicatorType)
        setRecyclerView(recyclerView, defIndex)
    }

    /**
     * Linear search that returns the first match: duplicate view types resolve to the earliest
     * entry, and unknown types give 0.
     */
    fun resolveDrawableRes(viewType: Int): Int {
        return indicatorTypes.firstOrNull { it.viewType == viewType }?.drawableRes
                ?: 0
    }


    /**
     * Measure the width of the view
     *
     * @param measureSpec The measureSpec to be processed.
     * @return The width of the view, honoring constraints from measureSpec.
     */
    fun measureWidth(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // Only the ViewPager count is used here; a view bound only to a RecyclerView takes the
        // spec size.
        if (specMode == MeasureSpec.EXACTLY || this.mViewPager == null) {
            //We were told how big to be, or there is no pager to measure
            result = specSize
        } else {
            val count: Int = this.mViewPager!!.adapter!!.count
            // Each dot takes 2r and each gap takes r, plus padding and one pixel. For example, 3
            // dots with r = 5 and no padding give 30 + 10 + 1 = 41.
            result = (paddingLeft.toFloat() + paddingRight.toFloat() + 2.0f * count.toFloat() * _radius + _radius * (count.toFloat() - 1.0f) + 1.0f).toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                //Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The height of the view, honoring constraints from measureSpec
     */
    fun measureHeight(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize
        } else {
            //Measure the height
            result = (2.0f * _radius + paddingTop.toFloat() + paddingBottom.toFloat() + 1.0f).toInt()
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val count: Int
        // When both sources are bound with adapters, the ViewPager count wins.
        count = if (this.mViewPager != null && this.mViewPager!!.adapter != null) {
            this.mViewPager!!.adapter!!.count
        } else if (this.mRecyclerView != null && this.mRecyclerView!!.adapter != null) {
            this.mRecyclerView!!.adapter!!.itemCount
        } else {
            0
        }
        if (count == 0) {
            return
        }
        // A page past the end, as after the adapter shrinks, is clamped by passing count - 1 to
        // setCurrentItem, which requests another draw; this pass draws nothing.
        if (this.mCurrentPage >= count) {
            setCurrentItem(count - 1)
            return
        }
        val longSize: Int
        val longPaddingBefore: Int
        val longPaddingAfter: Int
        val shortPaddingBefore: Int
        if (this._orientation == 0) {
            longSize = width
            longPaddingBefore = paddingLeft
            longPaddingAfter = paddingRight
            shortPaddingBefore = paddingTop
        } else {
            longSize = height
            longPaddingBefore = paddingTop
            longPaddingAfter = paddingBottom
            shortPaddingBefore = paddingLeft
        }
        // The distance between dot centers is a diameter plus _lineWidth; r = 5 with a line width
        // of 4 gives 14.
        val threeRadius = _radius * 2.0f + _lineWidth//threeRadius equal an item width
        val shortOffset = shortPaddingBefore.toFloat() + _radius
        var longOffset = longPaddingBefore.toFloat() + _radius
        if (this._centered) {
            // Moves the first center so the row is centered: a 100-pixel axis without padding,
            // with 3 dots spaced 14 apart, adds 50 - 21 = 29.
            longOffset += (longSize - longPaddingBefore - longPaddingAfter).toFloat() / 2.0f - count.toFloat() * threeRadius / 2.0f
        }
        var drawLong: Float
        var drawShort: Float
        // With a stroke, the fill radius shrinks by half the stroke width so the ring sits on the
        // outer edge; r = 6 with stroke 2 gives a fill radius of 5.
        val ringRadius: Float = if (this.strokePaint.strokeWidth > 0) {
            this._radius - this.strokePaint.strokeWidth / 2.0f
        } else {
            this._radius
        }
        for (iLoop in 0 until count) {
            // In vertical mode the names swap roles: drawLong holds x from the short-axis offset
            // and drawShort holds y along the column, because drawCircle always takes x then y.
            if (this._orientation == 0) {
                drawShort = shortOffset
                drawLong = longOffset + iLoop.toFloat() * threeRadius
            } else {
                drawLong = shortOffset
                drawShort = longOffset + iLoop.toFloat() * threeRadius
            }
            val selected = if (this._snap) mSelectedPosition else mCurrentPage

            // Per-item drawables apply only with a RecyclerView; its adapter is asserted non-null
            // and queried for each item's view type.
            val drawableRes = mRecyclerView?.let { resolveDrawableRes(it.adapter!!.getItemViewType(iLoop)) } ?: 0

            if (drawableRes != 0) {
                // The drawable is fetched on every draw; SRC_IN tints it with the fill or
                // highlight color while keeping its shape.
                val drawable: Drawable? = ContextCompat.getDrawable(context, drawableRes)
                val radiusF = this._radius
                // The bounds are a square with sides of twice the truncated radius, and its left
                // and top edges sit at the truncated center minus the radius.
                this.llbounds.set((drawLong - this._radius).toInt(), (drawShort - this._radius).toInt(), (drawLong - this._radius).toInt() + 2 * radiusF.toInt(), (drawShort - this._radius).toInt() + 2 * radiusF.toInt())
                drawable?.bounds = llbounds
                if (iLoop != selected) {
                    drawable?.setColorFilter(fillPaint.color, PorterDuff.Mode.SRC_IN)
                } else {
                    drawable?.setColorFilter(highlightPaint.color, PorterDuff.Mode.SRC_IN)
                }
                drawable?.draw(canvas)
            } else {
                if (iLoop == selected) {
                    canvas.drawCircle(drawLong, drawShort, this._radius, this.highlightPaint)
                } else if (this.fillPaint.alpha > 0) {
                    canvas.drawCircle(drawLong, drawShort, ringRadius, this.fillPaint)
                }
                // ringRadius differs only when the stroke width is positive, so the ring is drawn
                // only then, on top of the fill.
                if (ringRadius != this._radius) {
                    canvas.drawCircle(drawLong, drawShort, this._radius, this.strokePaint)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measureWidth sizes the long axis and measureHeight the short one, so in vertical mode
        // they receive the swapped specs.
        if (this._orientation == 0) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec))
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast is unchecked, so the state must come from onSaveInstanceState; both the page
        // and the snap selection resume at the saved page.
        val savedState: SavedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        mCurrentPage = savedState.page
        mSelectedPosition = savedState.page
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        // If the superclass saved nothing, no page is kept either.
        if (superState == null) {
            return null
        }
        val savedState: SavedState = SavedState(superState)
        savedState.page = mCurrentPage
        return savedState
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returns early when the base View has consumed the event.
        if (super.onTouchEvent(ev)) {
            return true
        }
        if (this.mViewPager == null || this.mViewPager!!.adapter == null) {
            return false
        }
        val count: Int = mViewPager!!.adapter!!.count
        if (count == 0) {
            return false
        }
        // Masking with 255 strips the pointer index, leaving codes such as 0 down, 1 up, 2 move, 3
        // cancel, 5 pointer down and 6 pointer up.
        val action: Int = ev.action and 255
        val index: Int
        val halfWidth: Float
        val sixthWidth: Float
        when (action) {
            0 -> {
                mActivePointerId = ev.getPointerId(0)
                mLastMotionX = ev.x
            }
            1, 3 -> {
                if (!mIsDragging) {
                    // A tap that never became a drag steps one page when it lands outside the
                    // middle third: with a width of 300, x below 100 goes back and x above 200
                    // goes forward.
                    halfWidth = width.toFloat() / 2.0f
                    sixthWidth = width.toFloat() / 6.0f
                    if (mCurrentPage > 0 && ev.x < halfWidth - sixthWidth) {
                        // A cancel is still consumed but does not change the page.
                        if (action != MotionEvent.ACTION_CANCEL) {
                            mViewPager!!.currentItem = if (LayoutDirectionUtils.isRtl(this.context)) count - mCurrentPage else mCurrentPage - 1
                        }
                        return true
                    }
                    if (mCurrentPage < count - 1 && ev.x > halfWidth + sixthWidth) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            mViewPager!!.currentItem = if (LayoutDirectionUtils.isRtl(this.context)) count - mCurrentPage - 2 else mCurrentPage + 1
                        }
                        return true
                    }
                }
                mIsDragging = false
                mActivePointerId = -1
                // Ends any fake drag started during the move phase, so the pager settles on a
                // page.
                if (mViewPager!!.isFakeDragging) {
                    mViewPager!!.endFakeDrag()
                }
            }
            2 -> {
                // Reads the tracked pointer; mActivePointerId must still match a pointer in this
                // event.
                val x: Float = ev.getX(ev.findPointerIndex(mActivePointerId))
                val deltaX: Float = x - mLastMotionX
                if (!mIsDragging && Math.abs(deltaX) > mTouchSlop.toFloat()) {
                    mIsDragging = true
                }
                if (mIsDragging) {
                    mLastMotionX = x
                    // The fake drag begins on the first dragging move, and each later delta is fed
                    // into it.
                    if (this.mViewPager!!.isFakeDragging || this.mViewPager!!.beginFakeDrag()) {
                        this.mViewPager!!.fakeDragBy(deltaX)
                    }
                }
            }
            5 -> {
                // A new finger takes over tracking, and the reference x is reset to it so no jump
                // is applied.
                index = ev.actionIndex
                mLastMotionX = ev.getX(index)
                mActivePointerId = ev.getPointerId(index)
            }
            6 -> {
                index = ev.actionIndex
                if (ev.getPointerId(index) == mActivePointerId) {
                    // When the tracked finger lifts, tracking moves to the other of the first two
                    // pointers.
                    val newPointerIndex: Int = if (index == 0) 1 else 0
                    mActivePointerId = ev.getPointerId(newPointerIndex)
                }
                mLastMotionX = ev.getX(ev.findPointerIndex(mActivePointerId))
            }
        }
        return true
    }

    /**
     * Throws when nothing is bound, and a ViewPager takes precedence over a RecyclerView. Only the
     * pager is actually moved; in the RecyclerView case just the dot changes. item is an adapter
     * position and is mirrored in right-to-left, so item 0 of 5 draws dot 4.
     */
    fun setCurrentItem(item: Int) {
        if (mViewPager == null && mRecyclerView == null) {
            throw IllegalStateException("ViewPager has not been bound.")
        } else if (mViewPager != null) {
            mViewPager!!.currentItem = item
            if (LayoutDirectionUtils.isRtl(this.context)) {
                mCurrentPage = mViewPager!!.adapter!!.count - item - 1
            } else {
                mCurrentPage = item
            }
            invalidate()
        } else {
            if (LayoutDirectionUtils.isRtl(this.context)) {
                mCurrentPage = mRecyclerView!!.adapter!!.itemCount - item - 1
            } else {
                mCurrentPage = item
            }
            invalidate()
        }
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
    }

    fun setViewPager(view: ViewPager?) {
        // Binding the same pager again does nothing, so the listener is never registered twice.
        if (mViewPager == view) {
            return
        }
        if (mViewPager != null) {
            // The old pager is detached before the adapter check, so a throw below leaves
            // mViewPager assigned but no longer reporting to this view.
            mViewPager!!.removeOnPageChangeListener(this)
        }
        if (view?.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }
        mViewPager = view
        mViewPager!!.addOnPageChangeListener(this)
        invalidate()
    }

    /**
     * Carries only the current page beyond the View's own state; the page is written after the
     * superclass data and read back in the same order.
     */
    class SavedState : BaseSavedState {

        companion object {
            /**
             * Required field that makes Parcelables from a Parcel
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        var page: Int = 0

        /**
         * Reads the superclass state first and then the page, matching the order in writeToParcel.
         */
        constructor(`in`: Parcel) : super(`in`) {
            page = `in`.readInt()
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(page)
        }
    }
}
