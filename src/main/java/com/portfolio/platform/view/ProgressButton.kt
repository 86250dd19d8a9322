/*
 * Turns a button into a progress indicator. startProgress swaps the label for the title, hides the
 * compound drawables and lays a transparent clickable overlay over the activity content;
 * stopProgress undoes each step. While inProgress is true, onDraw draws progressDrawable centred
 * and steps it through 12 frames, posting its own next frame. initAttributes runs from every
 * constructor: it reads the styled attributes, builds the labels and creates the overlay, and
 * applies the initial state only when a progress drawable exists.
 */
package com.portfolio.platform.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.solrerio.NotificationContent
import com.solrerio.Styleable
import androidx.core.view.ViewCompat

class ProgressButton : FlexibleButton {
    var inProgress: Boolean = false
    /**
     * Start and stop switch isClickable off and on only when this is true; when it is false they
     * never touch clickability. It stays false unless the attribute is present.
     */
    var clickableWhenIdle: Boolean = false
    var progressDrawable: Drawable? = null
    var progressOverlay: FrameLayout? = null
    /**
     * The activity's content root. It is null when the context is not an AppCompatActivity, and
     * then the overlay is never attached.
     */
    private var contentView: ViewGroup? = null
    private var frameIndex: Int = 0
    private var lastFrameTime = 0L
    private var savedCompoundDrawables: Array<Drawable?>? = null
    private var labels: NotificationContent? = null

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(context, attrs)
    }

    fun updateText() {
        // Returns early while labels is still null, so a call made before initAttributes builds it
        // changes nothing.
        val labels = labels ?: return
        text = if (!inProgress) labels.getText(isSelected) else labels.getTitle()
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, Styleable.ProgressButton)
        if (a.hasValue(2)) {
            progressDrawable = a.getDrawable(2)
        }
        labels = NotificationContent()
        val labels = labels
        labels?.setTitle("")
        // Both idle texts default to the button's current text and are replaced only by attributes
        // that are present. The title defaults to empty.
        labels?.setPrimaryText(text)
        labels?.setSecondaryText(text)
        if (a.hasValue(4)) {
            labels?.setPrimaryText(a.getString(4))
        }
        if (a.hasValue(5)) {
            labels?.setSecondaryText(a.getString(5))
        }
        if (a.hasValue(3)) {
            labels?.setTitle(a.getString(3))
        }
        if (a.hasValue(1)) {
            inProgress = a.getBoolean(1, false)
        }
        if (a.hasValue(0)) {
            clickableWhenIdle = a.getBoolean(0, true)
        }
        a.recycle()

        contentView = try {
            (context as AppCompatActivity).getWindow().getDecorView().findViewById<ViewGroup>(android.R.id.content)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            null
        }
        progressOverlay = FrameLayout(context)
        val params: ViewGroup.LayoutParams? = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (progressOverlay != null) {
            progressOverlay!!.setBackgroundColor(Color.TRANSPARENT)
            progressOverlay!!.isClickable = true
            progressOverlay!!.layoutParams = params
        }
        // Bounds are set to the intrinsic size, which onDraw centres. Without a drawable, an
        // inProgress value from attributes is stored but neither start nor stop runs.
        progressDrawable?.let {
            progressDrawable!!.setBounds(0, 0, progressDrawable!!.intrinsicWidth, progressDrawable!!.intrinsicHeight)
            if (inProgress) {
                startProgress()
            } else {
                stopProgress()
            }
        }
    }

    fun stopProgress() {
        text = this.labels!!.getText(isSelected)
        savedCompoundDrawables?.let {
            setCompoundDrawablesWithIntrinsicBounds(it[0], it[1], it[2], it[3])
        }
        savedCompoundDrawables = null
        if (clickableWhenIdle) {
            isClickable = true
        }
        inProgress = false
        this.frameIndex = 0
        contentView?.run {
            this.removeView(progressOverlay)
        }
    }

    fun startProgress() {
        text = this.labels!!.getTitle()
        // Keeps a set saved earlier, so a second startProgress does not overwrite the originals
        // with the nulls set just below.
        savedCompoundDrawables = savedCompoundDrawables ?: compoundDrawables.copyOf(4)
        setCompoundDrawables(null, null, null, null)
        if (clickableWhenIdle) {
            isClickable = false
        }
        inProgress = true
        this.frameIndex = 0
        // The overlay is detached from any previous parent first, because addView fails for a view
        // that already has one.
        contentView?.let {
            (progressOverlay!!.parent as ViewGroup?)?.removeView(progressOverlay)
            it.addView(progressOverlay)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressDrawable?.run {
            if (inProgress) {
                canvas.save()
                // Centres by the drawable's minimum size: a 200-wide view with a 48-wide drawable
                // shifts by 76 px.
                canvas.translate(
                    ((width - minimumWidth) / 2).toFloat(),
                    ((height - minimumHeight) / 2).toFloat()
                )
                val now = drawingTime
                // A frame advances only after more than 100 ms, so at 60 fps about six draws share
                // one frame and a full cycle takes at least 1.2 s.
                if (now - lastFrameTime > FRAME_DURATION) {
                    lastFrameTime = now
                    frameIndex++
                    if (frameIndex >= NBR_OF_FRAMES) {
                        frameIndex = 0
                    }
                }
                // Maps the frame onto the drawable's 0..10000 level range; for example, frame 3
                // gives 2500.
                level = (frameIndex * 10000 / NBR_OF_FRAMES)
                draw(canvas)
                canvas.restore()
                // Keeps the animation running. It stops once inProgress is false, because no
                // further frame is posted.
                ViewCompat.postInvalidateOnAnimation(this@ProgressButton) // force next frame
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateText()
    }

    companion object {
        private const val NBR_OF_FRAMES = 12
        private const val FRAME_DURATION = 100L
    }
}
