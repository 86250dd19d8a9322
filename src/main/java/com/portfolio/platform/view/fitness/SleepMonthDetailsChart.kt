/*
 * Draws a month of sleep days as a bar chart: one bar per day, date labels under chosen bars, a
 * dashed stepped goal line ending in a star bitmap, and top and bottom borders. The constructor
 * reads colors, text size and font from styled attributes, and onGlobalLayout copies them into the
 * Paint objects once after the first layout, so real drawing needs that callback to have run. draw
 * works out the plot area and calls drawSleepBars, which scales each day against getMChartMax and
 * passes the bar centre X list to a callback that draws the labels and the goal line. mGoalType
 * picks either a single stage per bar or stacked sessions, and mSleepDays holds the days in
 * left-to-right order, matched by index with the centre list.
 */
package com.portfolio.platform.view.fitness

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.solrerio.FontHelper
import com.solrerio.Styleable
import com.solrerio.CanvasUtilsKt.drawTopRoundRect
import androidx.core.content.ContextCompat
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.R
import com.portfolio.platform.data.model.sleep.SleepDayData
import com.portfolio.platform.enums.GoalType
import java.util.LinkedList

/**
 * Displays the sleep data of a month.
 */
class SleepMonthDetailsChart : BaseFitnessChart {
    /**
     * Per-stage highest minutes, used by getMChartMax as the scale top for the AWAKE, LIGHT and
     * RESTFUL goal types; while they stay 0 the scale falls back to the highest goal.
     */
    private var mMaxRestfulMinutes = 0
    private var mMaxLightMinutes = 0
    private var mMaxAwakeMinutes = 0
    private val mBorderColor: Int
    private val mGoalLineColor: Int
    private val mAwakeColor: Int
    private val mLightColor: Int
    private val mRestfulColor: Int
    private val mTextColor: Int
    /**
     * Label text size in pixels, 40 when the attribute is absent.
     */
    private val mTextSize: Int
    private val mFontResId: Int
    private val mBorderPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG) // Paint for the borders
    private val mGoalLinePaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG) // Paint for the goal line
    private val mTextPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG) // Paint for the labels
    private val mAwakePaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    private val mLightPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    private val mRestfulPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    private val mStarSize: Int
    private val mBarWidth: Int
    /**
     * Used both as vertical padding (doubled into offsetHeight in draw) and as the gap between the
     * bar area and the star icon at the right end of the goal line.
     */
    private val mSideMargin: Int
    private val mLabelGap: Int
    /**
     * Vertical gap between stacked sessions, also used to lift the date labels above the bottom
     * edge.
     */
    private val mSessionSpacing: Int

    /**
     * TOTAL_SLEEP falls into the else branches, which draw stacked sessions rather than one stage.
     */
    private var mGoalType: GoalType = GoalType.TOTAL_SLEEP
    private val mSleepDays: ArrayList<SleepDayData>

    @SuppressLint("Recycle")
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        mStarSize = resources.getDimensionPixelSize(R.dimen.dp10)
        mBarWidth = resources.getDimensionPixelSize(R.dimen.dp25)
        mSideMargin = resources.getDimensionPixelSize(R.dimen.dp60)
        mLabelGap = resources.getDimensionPixelSize(R.dimen.dp25)
        mSessionSpacing = resources.getDimensionPixelSize(R.dimen.dp40)
        mGoalType = GoalType.TOTAL_SLEEP
        mSleepDays = ArrayList()
        // Paints are configured in onGlobalLayout, which unregisters itself after running once.
        viewTreeObserver.addOnGlobalLayoutListener(this)
        if (attrs != null) {
            // mTypedArray comes from the base class and is filled only when attrs are given, so
            // every read below must handle null.
            mTypedArray = context.theme.obtainStyledAttributes(
                    attrs, Styleable.SleepMonthDetailsChart, 0, 0)
        }
        val styleAttrs = mTypedArray
        val defaultColor = ContextCompat.getColor(context, R.color.gray)
        // Styleable indices: 0 awake, 1 light, 2 restful, 3 goal line, 4 border, 5 text color, 6
        // font, 7 text size; each color falls back to gray.
        mBorderColor = if (styleAttrs != null) styleAttrs.getColor(
                4, defaultColor) else defaultColor
        mGoalLineColor = if (styleAttrs != null) styleAttrs.getColor(
                3, defaultColor) else defaultColor
        mAwakeColor = if (styleAttrs != null) styleAttrs.getColor(
                0, defaultColor) else defaultColor
        mLightColor =
                if (styleAttrs != null) styleAttrs.getColor(1, defaultColor) else defaultColor
        mRestfulColor =
                if (styleAttrs != null) styleAttrs.getColor(2, defaultColor) else defaultColor
        mTextColor =
                if (styleAttrs != null) styleAttrs.getColor(5, defaultColor) else defaultColor
        mTextSize =
                styleAttrs?.getDimensionPixelSize(7, 40)
                        ?: 40

        mFontResId = styleAttrs?.getResourceId(6,
                R.font.sf_medium) ?: R.font.sf_medium
        // Recycled after the last read; the typed array must not be read again after this.
        styleAttrs?.recycle()
    }

    /**
     * @see BaseFitnessChart.getStarIconResId
     *
     * @return resource id of the star icon
     */
    override fun getStarIconResId(): Int {
        return 17301515
    }

    /**
     * @see BaseFitnessChart.getStarSizeInPx
     *
     * @return size of the star icon in pixel
     */
    override fun getStarSizeInPx(): Int {
        return mStarSize
    }

    /**
     * @return maximum value of the chart for the current goal type, at least the highest sleep goal
     */
    private fun getMChartMax(): Int {

        // Picks the largest value of the metric the bars currently show, e.g. LIGHT returns
        // mMaxLightMinutes.
        val candidate = when (mGoalType) {
            GoalType.AWAKE -> {
                FLogger.INSTANCE.getLocal().d(TAG, "Max of awake: $mMaxAwakeMinutes")
                mMaxAwakeMinutes
            }
            GoalType.LIGHT -> {
                FLogger.INSTANCE.getLocal().d(TAG, "Max of light: $mMaxLightMinutes")
                mMaxLightMinutes
            }
            GoalType.RESTFUL -> {
                FLogger.INSTANCE.getLocal().d(TAG, "Max of restful: $mMaxRestfulMinutes")
                mMaxRestfulMinutes
            }
            else -> {
                FLogger.INSTANCE.getLocal().d(TAG, "Max of total: ${getMMaxSleepMinutes()}")
                getMMaxSleepMinutes()
            }
        }

        // Keeps the goal line inside the chart: longest total 540 and highest goal 480 give 540,
        // so a 540-minute bar fills the full height.
        return Math.max(candidate, getMMaxGoal())
    }

    private fun getMMaxGoal(): Int {
        // An empty list falls back to 8 * 60 = 480 minutes.
        val maxDayData = mSleepDays.maxByOrNull { it.sleepGoal }
        return maxDayData?.sleepGoal ?: 8 * 60
    }

    private fun getMMaxSleepMinutes(): Int {
        val maxDayData = mSleepDays.maxByOrNull { it.totalSleepMinutes }
        return maxDayData?.totalSleepMinutes ?: 0
    }

    /**
     * Maps the goal type to the mode code that drawSleepBars switches on; 3 means stacked
     * sessions.
     */
    private fun getMSleepMode(): Int {
        return when (mGoalType) {
            GoalType.AWAKE -> 0
            GoalType.LIGHT -> 1
            GoalType.RESTFUL -> 2
            else -> 3
        }
    }

    /**
     * Draws the top and bottom borders of the chart.
     *
     * @param canvas the canvas to be drawn on
     */
    fun drawBorders(canvas: Canvas, topY: Int, bottomY: Int) {
        // Each border is a 4-pixel band inside the given range: the top one starts at topY, the
        // bottom one ends at bottomY.
        val mTopBorder = Rect(0, topY, width, topY + 4)
        canvas.drawRect(mTopBorder, mBorderPaint)
        canvas.drawRect(Rect(0, bottomY - 4, width, bottomY), mBorderPaint)
    }

    /**
     * Stacks a day's sessions from bottomY upward, each split into coloured segments by sleep
     * state.
     */
    private fun drawSessions(canvas: Canvas, centerX: Int, bottomY: Int, maxHeight: Int, barWidth: Int, offsetHeight: Int, data: SleepDayData) {
        var leftX = centerX - barWidth / 2
        if (leftX < 0) {
            leftX = 0
        }
        var bottomY = bottomY
        // One gap between each pair of sessions, so a single or empty session list has no gap.
        val gaps = mSessionSpacing * if (data.sessionList.size - 1 > 0) data.sessionList.size - 1 else 0
        // Height left after the offset and the gaps is shared among sessions by duration: sessions
        // of 300 and 100 minutes with 400 pixels get 300 and 100.
        val viewHeight = maxHeight - offsetHeight - gaps
        var totalMinutes = 0
        data.sessionList.forEach {
            // Destructuring takes the session's first component as its length for the total.
            val (sessionDuration) = it
            FLogger.INSTANCE.getLocal().d(TAG, "session duration: $sessionDuration")
            totalMinutes += sessionDuration
        }
        data.sessionList.forEach { session ->
            val duration = session.durationInMinutes
            var count = 0
            val sessionHeight = (duration.toFloat() / totalMinutes * viewHeight).toInt()
            session.sleepStates.forEach {
                val state = it.state
                // A state runs from its index to the next state's index and the last one runs to
                // the session end: indices 0, 90, 200 in a 300-minute session give 90, 110 and 100
                // minutes.
                val minutes = if (count < session.sleepStates.size - 1) {
                    session.sleepStates[count + 1].index.toInt() - it.index.toInt()
                } else {
                    duration - it.index.toInt()
                }

                // Segment height is its share of the session height, floored at 1 pixel so very
                // short states still show.
                var height = (minutes.toFloat() / duration * sessionHeight).toInt()
                if (height < 1) {
                    height = 1
                }
                val topY = bottomY - height
                val rect = RectF(leftX.toFloat(), topY.toFloat(), (leftX + barWidth).toFloat(), bottomY.toFloat())
                // State 1 is light, 2 is restful, any other value is drawn as awake.
                val paint = when (state) {
                    1 -> mLightPaint
                    2 -> mRestfulPaint
                    else -> mAwakePaint
                }
                canvas.drawRect(rect, paint)
                // The next segment starts on top of this one, and the one after the session's last
                // state sits mSessionSpacing higher.
                bottomY = topY
                count++
            }
            bottomY -= mSessionSpacing
        }
    }

    /**
     * Draws one bar per day and passes the center X of every bar to [onBarsDrawn].
     */
    fun drawSleepBars(canvas: Canvas, horizontalSpace: Int, maxHeight: Int, startX: Int, offsetHeight: Int,
                      onBarsDrawn: (LinkedList<Int>) -> Unit) {
        if (!mSleepDays.isNullOrEmpty()) {
            // Integer division: 900 pixels for 30 days gives 30 per day, and the bar width is the
            // smaller of that and mBarWidth.
            val barSpacing = horizontalSpace / mSleepDays.size
            val barWidth = if (barSpacing < mBarWidth) barSpacing else mBarWidth
            val halfBarWidth = barWidth / 2
            val centerXList = LinkedList<Int>()
            // Computed once so all bars of the month share one scale.
            val chartMax = getMChartMax().toFloat()
            var previousX = startX
            for (sleepDayData in mSleepDays) {
                FLogger.INSTANCE.getLocal()
                        .d(TAG, "Actual sleep: ${sleepDayData.totalSleepMinutes}, chart max: $chartMax")
                // The centre lies a quarter of the bar width past the running left position: with
                // width 24, previousX + 6.
                val centerX = previousX + halfBarWidth / 2
                val sleepMinutes = sleepDayData.totalSleepMinutes
                val barMax = getMSleepMode()
                val height: Int
                // Height is minutes / chartMax * maxHeight, e.g. 240 of 480 with maxHeight 600
                // gives 300 pixels.
                when (barMax) {
                    0 -> {
                        height = (sleepDayData.dayAwake / chartMax * maxHeight).toInt()
                        drawBar(canvas, mAwakePaint, centerX, maxHeight, height, halfBarWidth, offsetHeight, sleepDayData.dayAwake, sleepMinutes)
                    }
                    1 -> {
                        height = (sleepDayData.dayLight / chartMax * maxHeight).toInt()
                        drawBar(canvas, mLightPaint, centerX, maxHeight, height, halfBarWidth, offsetHeight, sleepDayData.dayLight, sleepMinutes)
                    }
                    2 -> {
                        height = (sleepDayData.dayRestful / chartMax * maxHeight).toInt()
                        drawBar(canvas, mRestfulPaint, centerX, maxHeight, height, halfBarWidth, offsetHeight, sleepDayData.dayRestful, sleepMinutes)
                    }
                    else -> {
                        height = (sleepMinutes / chartMax * maxHeight).toInt()
                        // maxHeight is passed as the bottom Y and the computed height as the
                        // height budget for the stacked sessions.
                        drawSessions(canvas, centerX, maxHeight, height, halfBarWidth, offsetHeight, sleepDayData)
                    }
                }
                previousX += barWidth
                centerXList.add(centerX)
            }

            // Runs only when there are days, after every bar, so labels and goal line are painted
            // over the bars.
            onBarsDrawn.invoke(centerXList)
        }
    }

    private fun drawBar(canvas: Canvas, awakePaint: Paint, centerX: Int, maxHeight: Int, height: Int,
                        barWidth: Int, offsetHeight: Int, data: Int, total: Int) {
        // Left edge of the bar
        var leftX = centerX - barWidth / 2
        // Avoid overflowing when drawing the first bar
        if (leftX < 0) {
            leftX = 0
        }
        val actualHeight = height
        // The bar top sits offsetHeight below (maxHeight - height), while the bottom edge stays at
        // maxHeight.
        val topY = maxHeight - actualHeight + offsetHeight

        val rect = RectF(leftX.toFloat(), topY.toFloat(), (leftX + barWidth).toFloat(), maxHeight.toFloat())
        // Corner radius is a third of the bar width.
        drawTopRoundRect(canvas, rect, awakePaint, rect.width() / 3)
    }

    private fun drawLabel(canvas: Canvas, label: String, centerX: Int) {
        val bounds = android.graphics.Rect()
        val labelWidth = mTextPaint.measureText(label, 0, label.length)
        // Text is centred on centerX with its baseline mSessionSpacing above the view bottom.
        canvas.drawText(label, (centerX - labelWidth / 2).toFloat(), (height - bounds.height() / 2 - mSessionSpacing).toFloat(), mTextPaint)
    }

    private fun drawDateLabels(canvas: Canvas, xList: List<Int>) {
        if (!xList.isNullOrEmpty()) {
            var position = 0
            try {
                // Labels days 1, 8, 15, 22 and the last day; any size other than 28 to 30 is
                // treated as 31.
                val indicesToDraw = when (xList.size) {
                    28 -> arrayOf(0, 7, 14, 21, 28 - 1)
                    29 -> arrayOf(0, 7, 14, 21, 29 - 1)
                    30 -> arrayOf(0, 7, 14, 21, 30 - 1)
                    else -> arrayOf(0, 7, 14, 21, 31 - 1)
                }
                indicesToDraw.forEach {
                    position = it
                    // The label text is the one-based day number.
                    drawLabel(canvas, (it + 1).toString(), xList[it])
                }
            } catch (e: Exception) {
                // An index beyond the list throws and is logged with its position; labels drawn
                // before it remain.
                FLogger.INSTANCE.getLocal()
                        .d(TAG, "Try to draw item: $position with list size: ${xList.size} cause exception: $e")
            }

        }
    }

    private fun drawGoalLine(canvas: Canvas, xList: List<Int>, horizontalSpace: Int, maxHeight: Int,
                             offsetHeight: Int, maxY: Int) {
        // A goal line needs at least two days to join.
        if (mSleepDays.isNullOrEmpty() || mSleepDays.size <= 1) {
            return
        }
        val chartMax = getMChartMax().toFloat()
        val mPath = Path()
        // Starting value used for the star position only when the loop does not run.
        var currentY = startBitmap.height.toFloat()
        // Goal i is read from mSleepDays at the same index as xList, so both lists must line up.
        for (i in 1 until xList.size) {
            FLogger.INSTANCE.getLocal()
                    .d(TAG, "Previous sleep goal: ${mSleepDays[i - 1].sleepGoal}, current sleep goal: ${mSleepDays[i].sleepGoal}, chart max: $chartMax")
            val currentX = xList[i].toFloat()
            // Goal Y is (1 - goal / chartMax) * maxHeight + offsetHeight, capped at maxY: goal
            // 480, max 600, height 500, offset 120 gives 220.
            currentY = ((1f - mSleepDays[i].sleepGoal / chartMax) * maxHeight + offsetHeight).coerceAtMost(maxY.toFloat())
            val previousX = xList[i - 1].toFloat()
            val previousY = ((1f - mSleepDays[i - 1].sleepGoal / chartMax) * maxHeight + offsetHeight).coerceAtMost(maxY.toFloat())
            // Equal neighbouring goals give one straight segment, and the last one stretches to
            // the right end at horizontalSpace + mSideMargin.
            if (currentY == previousY) {
                mPath.moveTo(previousX, previousY)
                if (i == xList.size - 1) {
                    mPath.lineTo((horizontalSpace + mSideMargin).toFloat(), currentY)
                } else {
                    mPath.lineTo(currentX, currentY)
                }
                canvas.drawPath(mPath, mGoalLinePaint)
            } else {
                // A changed goal draws a horizontal run at the old level and then a vertical step
                // at the current bar.
                mPath.moveTo(previousX, previousY)
                mPath.lineTo(currentX, previousY)
                canvas.drawPath(mPath, mGoalLinePaint)

                mPath.moveTo(currentX, previousY)
                mPath.lineTo(currentX, currentY)
                canvas.drawPath(mPath, mGoalLinePaint)

                if (i == xList.size - 1) {
                    mPath.moveTo(currentX, currentY)
                    mPath.lineTo((horizontalSpace + mSideMargin).toFloat(), currentY)
                    canvas.drawPath(mPath, mGoalLinePaint)
                }
            }
        }
        // The star sits at the right end, centred vertically on the last goal Y.
        canvas.drawBitmap(startBitmap, (horizontalSpace + mSideMargin).toFloat(),
                currentY - startBitmap.height / 2, mTextPaint)
    }

    /**
     * @see View#draw
     *
     * Draw the chart onto the canvas
     */
    public override fun draw(canvas: Canvas) {
        // The white fill covers whatever super.draw painted before the chart is drawn.
        super.draw(canvas)
        if (canvas != null) {
            canvas.drawColor(Color.WHITE)
            val bounds = Rect()
            mTextPaint.getTextBounds("1", 0, "1".length, bounds)
            val textHeight = bounds.height()
            // The plot bottom leaves room for the date labels, mSideMargin and mSessionSpacing.
            val topBottomBorder = (height - textHeight - mSideMargin - mSessionSpacing).toInt()
            // Bar width budget after the star bitmap, two side margins and the label gap.
            val horizontalSpace = width - startBitmap.width - mSideMargin * 2 - mLabelGap
            drawSleepBars(canvas, horizontalSpace, topBottomBorder, mLabelGap, mSideMargin * 2) { xList ->
                drawDateLabels(canvas, xList)
                drawGoalLine(canvas, xList, horizontalSpace, topBottomBorder, mSideMargin * 2,
                        topBottomBorder - 4)
            }
            // Borders at the top and at the plot bottom, drawn after the bars.
            drawBorders(canvas, 0, topBottomBorder)
        }
    }

    /**
     * @see android.view.ViewTreeObserver.OnGlobalLayoutListener.onGlobalLayout
     *
     * Sets up the paints once the view is laid out
     */
    override fun onGlobalLayout() {
        mBorderPaint.color = mBorderColor
        mBorderPaint.strokeWidth = 4f
        mTextPaint.color = mTextColor
        mTextPaint.style = android.graphics.Paint.Style.FILL
        mTextPaint.textSize = mTextSize.toFloat()
        mTextPaint.typeface = FontHelper.getFont(context, mFontResId)
        mGoalLinePaint.color = mGoalLineColor
        mGoalLinePaint.style = android.graphics.Paint.Style.STROKE
        mGoalLinePaint.strokeWidth = 4f
        mGoalLinePaint
                .pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        mAwakePaint.color = mAwakeColor
        mAwakePaint.strokeWidth = mBarWidth.toFloat()
        mAwakePaint.style = android.graphics.Paint.Style.FILL
        mLightPaint.color = mLightColor
        mLightPaint.strokeWidth = mBarWidth.toFloat()
        mLightPaint.style = android.graphics.Paint.Style.FILL
        mRestfulPaint.color = mRestfulColor
        mRestfulPaint.strokeWidth = mBarWidth.toFloat()
        mRestfulPaint.style = android.graphics.Paint.Style.FILL

        // Removed so the paints are configured only once.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    companion object {

        private val TAG = SleepMonthDetailsChart::class.java.simpleName
    }
}
