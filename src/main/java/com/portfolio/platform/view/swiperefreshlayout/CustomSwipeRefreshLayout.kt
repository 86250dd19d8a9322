/*
 * offset, the number of pixels the content is pushed down, is the one shared state: touch
 * handling, the animator and setOffset all change it, and onLayout places both children from it.
 * onInterceptTouchEvent takes over a downward drag when the content is at its top. onTouchEvent
 * then moves offset and updates the state, and on release finishDrag chooses open or closed and
 * animates there. startRefreshing and stopRefreshing drive the same state and animation from code
 * without calling the listener.
 */
package com.portfolio.platform.view.swiperefreshlayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.solrerio.HeadViewCard
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Pull-to-sync container of the dashboard. Its first child is the content; a head view (a
 * HeadViewCard) sits above it and is revealed as the content is pulled down while it is scrolled
 * to its top. Pulling past the head view's height and letting go starts a refresh, which holds
 * the head view open until stopRefreshing. The head view hears of every state change.
 *
 * With bypass set, a pull still moves the content but never starts a refresh; with swipe
 * disabled, touches go straight to the content.
 */
class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /** The states of the head view; value is what the head view switches on. */
    enum class State(val value: Int) {
        NORMAL(0),
        PULL_TO_REFRESH(1),
        REFRESHING(2),
        RELEASE_TO_REFRESH(3)
    }

    interface SwipeRefreshListener {
        fun onRefresh()
        fun onStartSwipe()
        fun onEndSwipe(isOpen: Boolean)
    }

    interface OnRefreshStateChangedListener {
        fun onRefreshStateChanged(currentState: State, lastState: State)
    }

    /**
     * This view is added at child index 0 in init, so the content added after it is child 1, which
     * contentView reads.
     */
    val headView: View = HeadViewCard(context)

    private var listener: SwipeRefreshListener? = null
    private var currentState = State.NORMAL
    private var byPass = false
    private var disableSwipe = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialDownY = 0f
    private var lastMotionY = 0f
    private var isBeingDragged = false
    private var offset = 0
    private var animator: ValueAnimator? = null

    init {
        addView(headView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnRefreshListener(listener: SwipeRefreshListener) {
        this.listener = listener
    }

    fun setByPass(byPass: Boolean) {
        this.byPass = byPass
    }

    fun setDisableSwipe(disable: Boolean) {
        disableSwipe = disable
        // Turning swipe off mid-drag ends the drag as a release would, except that it never starts
        // a refresh: a refreshing head view stays open, and anything else closes.
        if (disable && isBeingDragged) {
            isBeingDragged = false
            val isOpen = currentState == State.REFRESHING
            if (!isOpen) setState(State.NORMAL)
            animateOffsetTo(if (isOpen) headView.measuredHeight else 0)
            listener?.onEndSwipe(isOpen)
        }
    }

    /** Opens the head view and shows the refreshing state, as if the user had pulled. */
    fun startRefreshing() {
        setState(State.REFRESHING)
        animateOffsetTo(headView.measuredHeight)
    }

    /** Closes the head view and goes back to the normal state. */
    fun stopRefreshing() {
        setState(State.NORMAL)
        animateOffsetTo(0)
    }

    /**
     * Returns null until a content child is added; until then canContentScrollUp is false, and
     * measure and layout skip the content.
     */
    private fun contentView(): View? = if (childCount > 1) getChildAt(1) else null

    private fun setState(state: State) {
        val lastState = currentState
        currentState = state
        (headView as? OnRefreshStateChangedListener)?.onRefreshStateChanged(state, lastState)
    }

    private fun canContentScrollUp(): Boolean = contentView()?.canScrollVertically(-1) ?: false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        // The head view takes the full width and its own natural height, while the content fills
        // the padded area exactly.
        headView.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        contentView()?.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = paddingLeft
        val top = paddingTop
        val headHeight = headView.measuredHeight
        // The head view's bottom edge sits on the content's top edge, so at offset 0 it lies just
        // above the padded top, and pulling slides both down together.
        headView.layout(left, top + offset - headHeight, left + headView.measuredWidth, top + offset)
        contentView()?.let {
            it.layout(left, top + offset, left + it.measuredWidth, top + offset + it.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While the content can still scroll up, the gesture is left to it, so a pull only begins
        // with the content at its top.
        if (!isEnabled || disableSwipe || canContentScrollUp()) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialDownY = ev.y
                lastMotionY = ev.y
                isBeingDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Only a downward move past touchSlop is taken; moving up leaves the gesture with
                // the child, and sideways travel is not counted.
                if (!isBeingDragged && ev.y - initialDownY > touchSlop) {
                    startDrag(ev.y)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isBeingDragged = false
        }
        return isBeingDragged
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || disableSwipe) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialDownY = event.y
                lastMotionY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isBeingDragged) {
                    if (event.y - initialDownY > touchSlop && !canContentScrollUp()) {
                        startDrag(event.y)
                    }
                    return true
                }
                // The content follows half of the finger's travel.
                val dy = (event.y - lastMotionY) / 2
                lastMotionY = event.y
                // Finger travel is halved and truncated, so a 3 px move adds 1 px. max keeps
                // offset from going below 0 when the finger goes back up.
                setOffset(max(0, (offset + dy).toInt()))
                if (currentState != State.REFRESHING) {
                    // With a 120 px head view, offset 119 gives PULL_TO_REFRESH and 120 gives
                    // RELEASE_TO_REFRESH, while a refresh already running keeps its state. This
                    // runs on every move, so the same state can come as both current and last.
                    setState(if (offset >= headView.measuredHeight) State.RELEASE_TO_REFRESH else State.PULL_TO_REFRESH)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isBeingDragged) {
                    isBeingDragged = false
                    finishDrag()
                }
                return true
            }
        }
        return false
    }

    private fun startDrag(y: Float) {
        isBeingDragged = true
        lastMotionY = y
        // A running open or close animation is cancelled, so the finger takes over from wherever
        // it stopped.
        animator?.cancel()
        listener?.onStartSwipe()
    }

    private fun finishDrag() {
        // A running refresh stays open, and a release past the threshold starts one unless bypass
        // is set; any other case closes.
        val isOpen = when {
            currentState == State.REFRESHING -> true
            currentState == State.RELEASE_TO_REFRESH && !byPass -> {
                setState(State.REFRESHING)
                listener?.onRefresh()
                true
            }
            else -> {
                setState(State.NORMAL)
                false
            }
        }
        animateOffsetTo(if (isOpen) headView.measuredHeight else 0)
        listener?.onEndSwipe(isOpen)
    }

    private fun setOffset(newOffset: Int) {
        // Offset is capped at the larger of the layout's height and the head view's height, and
        // requestLayout lets onLayout move both children.
        offset = min(newOffset, max(height, headView.measuredHeight))
        requestLayout()
    }

    private fun animateOffsetTo(target: Int) {
        animator?.cancel()
        // No animator starts when the offset is already at the target; the one just cancelled
        // stays cancelled.
        if (abs(offset - target) == 0) {
            return
        }
        animator = ValueAnimator.ofInt(offset, target).apply {
            // Each frame of the 200 ms animation goes through setOffset, so it lays out again like
            // a drag step.
            duration = 200
            addUpdateListener { setOffset(it.animatedValue as Int) }
            start()
        }
    }
}
