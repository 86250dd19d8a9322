/*
 * Draws a week of sleep data as a bar chart inside a custom view: a label per day along the
 * bottom, a bar per day above it, a dashed stepped goal line, and the base class's startBitmap at
 * the line's right end. draw() lays out the labels first, and the label centers and text height
 * they return through a callback set each bar's x position and the chart height that bars and goal
 * line share. The selected GoalType decides whether a day is one rounded bar for a single sleep
 * stage or a stack of sessions split into stage-coloured segments. Colours, text size and font are
 * read in init but only put on the paints in onGlobalLayout, which runs once.
 */
package com.portfolio.platform.view.fitness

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
import com.solrerio.CanvasUtilsKt.drawTopRoundRect
import androidx.core.content.ContextCompat
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.R
import com.portfolio.platform.data.model.sleep.SleepDayData
import com.portfolio.platform.enums.GoalType
import java.util.LinkedList

/**
 * The styled attribute array is only obtained when attrs is non-null, so a view built in code
 * falls back to the cb10 colour, 40 px text and the default font for everything.
 */
class SleepWeekDetailsChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFitnessChart(context, attrs, defStyleAttr) {

    /**
     * drawDailyBars and drawGoalLine read this list by label slot index, so it must hold at least
     * as many days as there are day labels.
     */
    private val mSleepDayDataList = ArrayList<SleepDayData>()
    private var mMaxRestfulMinutes: Int = 0
    private var mMaxLightMinutes: Int = 0
    private var mMaxAwakeMinutes: Int = 0
    /**
     * Chooses which value each day's bar shows and which maximum scales the chart; anything other
     * than AWAKE, LIGHT or RESTFUL plots total sleep as stacked sessions.
     */
    private var mGoalType: GoalType = GoalType.TOTAL_SLEEP
    private val mDaysOfWeekAlphabet: Array<String>
    private val mBorderColor: Int
    private val mGoalLineColor: Int
    private val mAwakeColor: Int
    private val mLightColor: Int
    private val mRestfulColor: Int
    private val mTextColor: Int
    private val mTextSize: Int
    private val mTextFontResId: Int
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mGoalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mAwakePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mLightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRestfulPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mStarSizePx: Int = context.resources.getDimensionPixelSize(R.dimen.week_sleep_chart_star_icon_margin_top)
    private val mHorizontalPadding = context.resources.getDimensionPixelSize(R.dimen.week_sleep_chart_star_icon_margin_top)
    private val mBottomMargin = context.resources.getDimensionPixelSize(R.dimen.week_sleep_chart_session_bar_width)
    private val mSessionBarWidth = context.resources.getDimensionPixelSize(R.dimen.week_sleep_chart_session_bar_width)
    /**
     * Used twice: it is subtracted on both sides of the bitmap from the view width to get the
     * chart width, and doubled as the space kept above the bars.
     */
    private val mStartBitmapPadding = context.resources.getDimensionPixelSize(R.dimen.week_sleep_chart_start_bitmap_padding)
    private val mSessionGap = context.resources.getDimensionPixelSize(R.dimen.week_sleep_chart_session_gap)

    init {
        mDaysOfWeekAlphabet = context.resources.getStringArray(R.array.days_of_week_alphabet)
        // Paint setup waits for the first global layout; onGlobalLayout removes this listener, so
        // that setup runs only once.
        viewTreeObserver.addOnGlobalLayoutListener(this)
        if (attrs != null) {
            mTypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SleepWeekDetailsChart, 0, 0)
        }
        val defaultColor = ContextCompat.getColor(context, R.color.cb10)
        mBorderColor = mTypedArray?.getColor(R.styleable.SleepWeekDetailsChart_swdc_border_color, defaultColor)
                ?: defaultColor
        mGoalLineColor = mTypedArray?.getColor(R.styleable.SleepWeekDetailsChart_swdc_goal_line_color, defaultColor)
                ?: defaultColor
        mAwakeColor = mTypedArray?.getColor(R.styleable.SleepWeekDetailsChart_swdc_awake_color, defaultColor)
                ?: defaultColor
        mLightColor = mTypedArray?.getColor(R.styleable.SleepWeekDetailsChart_swdc_light_color, defaultColor)
                ?: defaultColor
        mRestfulColor = mTypedArray?.getColor(R.styleable.SleepWeekDetailsChart_swdc_restful_color, defaultColor)
                ?: defaultColor
        mTextColor = mTypedArray?.getColor(R.styleable.SleepWeekDetailsChart_swdc_text_color, defaultColor)
                ?: defaultColor

        mTextSize = mTypedArray?.getDimensionPixelSize(R.styleable.SleepWeekDetailsChart_swdc_text_size, 40)
                ?: 40

        mTextFontResId = mTypedArray?.getResourceId(R.styleable.SleepWeekDetailsChart_swdc_text_font_style, R.font.brandon_medium)
                ?: R.font.brandon_medium
        // Recycled only after the last attribute read, because every field above reads from the
        // array and it must not be used afterwards.
        mTypedArray?.recycle()
    }

    /**
     * Returns the largest value of the plotted stage across the week, or at least the largest
     * goal, so neither the tallest bar nor the goal line leaves the chart. Example: total-sleep
     * mode with a longest night of 420 minutes and a largest goal of 480 gives 480, so a
     * 420-minute bar fills 0.875 of the chart height.
     */
    private fun getMChartMax(): Int {
        val maxSleepPlot = when (mGoalType) {
            GoalType.AWAKE -> {
                FLogger.getLocal().d(TAG, "Max of awake: $mMaxAwakeMinutes")
                mMaxAwakeMinutes
            }
            GoalType.LIGHT -> {
                FLogger.getLocal().d(TAG, "Max of light: $mMaxLightMinutes")
                mMaxLightMinutes
            }
            GoalType.RESTFUL -> {
                FLogger.getLocal().d(TAG, "Max of restful: $mMaxRestfulMinutes")
                mMaxRestfulMinutes
            }
            else -> {
                FLogger.getLocal().d(TAG, "Max of total: ${mMaxSleepMinutes}")
                mMaxSleepMinutes
            }
        }
        return Math.max(maxSleepPlot, mMaxGoal)
    }

    /**
     * maxBy returns null on an empty list, so the largest goal falls back to 480 minutes when
     * there is no data.
     */
    private val mMaxGoal: Int
        get() = mSleepDayDataList.maxBy { it.sleepGoal }?.sleepGoal
                ?: 480

    private val mMaxSleepMinutes: Int
        get() = mSleepDayDataList.maxBy { it.totalSleepMinutes }?.totalSleepMinutes
                ?: 0

    /**
     * Maps the goal type to the mode codes switched on in drawDailyBars: 0 awake, 1 light, 2
     * restful, 3 total sleep.
     */
    private val mSleepMode: Int
        get() = when (mGoalType) {
            GoalType.AWAKE -> 0
            GoalType.LIGHT -> 1
            GoalType.RESTFUL -> 2
            else -> 3
        }

    /**
     * Draws two 4 px strips across the full view width, one starting at chartTop and one ending at
     * labelBottom. draw() passes chartHeight + 4, so the lower strip sits just under the bars'
     * baseline.
     */
    private fun drawBorders(canvas: Canvas, chartTop: Int, labelBottom: Int) {
        val borderTop = Rect(0, chartTop, width, chartTop + 4)
        canvas.drawRect(borderTop, mBorderPaint)
        val borderBot = Rect(0, labelBottom - 4, width, labelBottom)
        canvas.drawRect(borderBot, mBorderPaint)
    }

    /**
     * Stacks one day's sessions upward from chartBottom, each split into stage-coloured segments.
     * The scaled day height less chartTop and one gap between each pair of sessions is shared
     * among sessions by their share of the summed duration. Example: fullHeight 200, chartTop 20,
     * two sessions of 300 and 100 minutes, gap 6 leaves 174 px, giving heights 130 and 43.
     */
    private fun drawSleepSessions(canvas: Canvas, centerX: Int, chartBottom: Int, fullHeight: Int, chartTop: Int, sleepData: SleepDayData) {
        var barLeft = centerX - mSessionBarWidth / 2
        if (barLeft < 0) {
            barLeft = 0
        }
        val barRight = barLeft + mSessionBarWidth
        var actualHeightAvailable = fullHeight - chartTop - mSessionGap * (if (sleepData.sessionList.size - 1 > 0) sleepData.sessionList.size - 1 else 0)
        var totalSleepDuration = 0
        // The denominator is the sum of the first destructured component of each session, named
        // floatMinutes here.
        for ((floatMinutes) in sleepData.sessionList) {
            FLogger.getLocal().d(TAG, "session duration: $floatMinutes")
            totalSleepDuration += floatMinutes
        }
        // Sessions are stacked upwards from the bottom, each one split into its sleep states
        var prevBot = chartBottom
        for (sessionWithStates in sleepData.sessionList) {
            var sessionBarHeight: Int
            val sessionDuration = sessionWithStates.durationInMinutes
            val sleepStates = sessionWithStates.sleepStates
            sessionBarHeight = (sessionDuration / totalSleepDuration.toFloat() * actualHeightAvailable).toInt()
            val numStates = sleepStates.size
            var stateIndex = 0
            var prevTop = prevBot
            while (stateIndex < numStates) {
                val state = sleepStates[stateIndex].state
                // A stage runs from its index up to the next stage's index; the last stage runs to
                // the end of the session. Example: stages at 0 and 120 in a 300-minute session
                // last 120 and 180 minutes, so on a 130 px session bar they get 52 and 78 px.
                var stateDuration = if (stateIndex < numStates - 1) sleepStates[stateIndex + 1].index.toInt() - sleepStates[stateIndex].index.toInt() else sessionDuration - sleepStates[stateIndex].index.toInt()
                var stateBarHeight = (stateDuration.toFloat() / sessionDuration * sessionBarHeight).toInt()
                // Keeps even a very short stage visible as a 1 px strip, so a session's stack can
                // end slightly taller than its computed height.
                if (stateBarHeight < 1) {
                    stateBarHeight = 1
                }
                prevTop = prevTop - stateBarHeight
                val stateRect = RectF(barLeft.toFloat(), prevTop.toFloat(), barRight.toFloat(), prevTop + stateBarHeight.toFloat())
                val barPaint = when (state) {
                    1 -> mLightPaint
                    2 -> mRestfulPaint
                    else -> mAwakePaint
                }
                canvas.drawRect(stateRect, barPaint)
                ++stateIndex
            }
            // The variable is reused to hold where the next session starts: the top of the last
            // stage minus the gap.
            sessionBarHeight = prevTop - mSessionGap
            prevBot = sessionBarHeight
        }
    }

    /**
     * Spreads the labels evenly over the given width, measuring only the first label and using its
     * size for all slots, then reports text height and label centers to the callback. Example:
     * width 700, padding 20, label width 20, 7 labels gives gaps of (700 - 40 - 140) / 6 ≈ 86.7
     * and a first center of 30.
     */
    private fun drawDayLabels(canvas: Canvas, width: Int, userFunction: (Int, List<Int>) -> Unit) {
        val numOfSlots = mDaysOfWeekAlphabet.size
        val bound = Rect()
        val daysOfWeek = mDaysOfWeekAlphabet
        val sundayCharacter = daysOfWeek[0]
        // For a one-character label lastIndex is 0, so the end index becomes 1 and the whole label
        // is measured.
        mTextPaint.getTextBounds(sundayCharacter, 0, if (sundayCharacter.lastIndex > 0) sundayCharacter.lastIndex else 1, bound)
        val charWidth = mTextPaint.measureText(sundayCharacter).toFloat()
        val charHeight = bound.height().toFloat()
        val unitWidth = (width - mHorizontalPadding * 2.toFloat() - charWidth * numOfSlots) / (numOfSlots - 1)
        val characterCenterY = height.toFloat() - charHeight / 2
        var xCoord = mHorizontalPadding.toFloat()
        val xCoordList = LinkedList<Int>()

        for (currentSlot in daysOfWeek.indices) {
            canvas.drawText(daysOfWeek[currentSlot], xCoord, characterCenterY, mTextPaint)
            xCoordList.add((xCoord + charWidth / 2).toInt())
            xCoord += charWidth + unitWidth
        }
        userFunction.invoke(charHeight.toInt(), xCoordList)
    }

    /**
     * fullHeight is the already scaled bar height; chartTop moves the top down, so the top lines
     * up with the goal line for the same value. Example: chartBottom 400, fullHeight 200, chartTop
     * 40 gives a top at 240. actualValue and total are only logged.
     */
    private fun drawSleepBar(canvas: Canvas, paint: Paint, centerX: Int, chartBottom: Int, fullHeight: Int, chartTop: Int, actualValue: Int, total: Int) {
        var mBarPadding = centerX - mSessionBarWidth / 2
        if (mBarPadding < 0) {
            mBarPadding = 0
        }
        val mBarRightPadding = mBarPadding + mSessionBarWidth
        val trueHeight = fullHeight
        val rectTop = chartBottom - trueHeight + chartTop
        val rect = RectF(mBarPadding.toFloat(), rectTop.toFloat(), mBarRightPadding.toFloat(), chartBottom.toFloat())
        FLogger.getLocal().d(TAG, "duration: $actualValue, totalMinutes: $total, rect top: ${rect.top}, rect bot: ${rect.bottom}")
        drawTopRoundRect(canvas, rect, paint, rect.width() / 3)
    }

    /**
     * Draws nothing without data. Each bar height is value / chartMax × chartHeight; for example
     * 90 awake minutes with a max of 480 and a 400 px chart give 75 px.
     */
    private fun drawDailyBars(canvas: Canvas, xList: List<Int>, chartHeight: Int, chartBarsTopPadding: Int) {
        if (mSleepDayDataList.isNotEmpty()) {
            val chartMax = getMChartMax()
            for (index in xList.indices) {
                val sleepDay = mSleepDayDataList[index]
                FLogger.getLocal().d(TAG, "Actual sleep: ${sleepDay.totalSleepMinutes}, chart max: ${chartMax.toFloat()}")
                when (mSleepMode) {
                    0 -> {
                        val actualDuration = sleepDay.dayAwake
                        this.drawSleepBar(canvas, this.mAwakePaint, xList[index], chartHeight, (actualDuration / chartMax.toFloat() * chartHeight).toInt(), chartBarsTopPadding, actualDuration, sleepDay.totalSleepMinutes)
                    }
                    1 -> {
                        val actualDuration = sleepDay.dayLight
                        this.drawSleepBar(canvas, this.mLightPaint, xList[index], chartHeight, (actualDuration / chartMax.toFloat() * chartHeight).toInt(), chartBarsTopPadding, actualDuration, sleepDay.totalSleepMinutes)
                    }
                    2 -> {
                        val actualDuration = sleepDay.dayRestful
                        this.drawSleepBar(canvas, this.mRestfulPaint, xList[index], chartHeight, (actualDuration / chartMax.toFloat() * chartHeight).toInt(), chartBarsTopPadding, actualDuration, sleepDay.totalSleepMinutes)
                    }
                    else -> {
                        val totalDuration = sleepDay.totalSleepMinutes
                        val totalScaledDuration = ((totalDuration / chartMax.toFloat()) * chartHeight).toInt()
                        this.drawSleepSessions(canvas, xList[index], chartHeight, totalScaledDuration, chartBarsTopPadding, mSleepDayDataList[index])
                    }
                }
            }
            return
        } else {
            return
        }
    }

    /**
     * Needs at least two days. Each goal maps to y = top padding + (1 - goal / chartMax) ×
     * chartHeight, clamped to chartBottom; a 240-minute goal with max 480, padding 40 and height
     * 400 sits at y 240. Segments step horizontally at the previous day's level, then vertically
     * to the current one.
     */
    private fun drawGoalLine(canvas: Canvas, xList: List<Int>, chartWidth: Int, chartHeight: Int, chartBarsTopPadding: Int, chartBottom: Int) {
        if (mSleepDayDataList.isNotEmpty() && mSleepDayDataList.size > 1) {
            val chartMax = getMChartMax()
            val path = Path()
            var lastY = startBitmap.height.toFloat()

            for (prevIndex in xList.indices) {
                if (prevIndex > 0) {
                    FLogger.getLocal().d(TAG, "Previous sleep goal: ${mSleepDayDataList[prevIndex - 1].sleepGoal}, current sleep goal: ${mSleepDayDataList[prevIndex].sleepGoal}, chart max: ${chartMax.toFloat()}")
                    val x = xList[prevIndex].toFloat()
                    val y = Math.min(chartBarsTopPadding.toFloat() + (1.0f - mSleepDayDataList[prevIndex].sleepGoal / chartMax.toFloat()) * chartHeight, chartBottom.toFloat())
                    lastY = y
                    val lastPrevX = xList[prevIndex - 1].toFloat()
                    val lastPrevY = Math.min(chartBarsTopPadding.toFloat() + (1.0f - mSleepDayDataList[prevIndex - 1].sleepGoal / chartMax.toFloat()) * chartHeight, chartBottom.toFloat())
                    if (y == lastPrevY) {
                        path.moveTo(lastPrevX, lastPrevY)
                        // On the last day the line runs past the last label to the bitmap's x
                        // position.
                        if (prevIndex == xList.size - 1) {
                            path.lineTo((chartWidth + mStartBitmapPadding).toFloat(), y)
                        } else {
                            path.lineTo(x, y)
                        }
                        canvas.drawPath(path, mGoalPaint)
                    } else {
                        path.moveTo(lastPrevX, lastPrevY)
                        path.lineTo(x, lastPrevY)
                        canvas.drawPath(path, mGoalPaint)
                        path.moveTo(x, lastPrevY)
                        path.lineTo(x, lastY)
                        canvas.drawPath(path, mGoalPaint)
                        if (prevIndex == xList.size - 1) {
                            path.moveTo(x, y)
                            path.lineTo((chartWidth + mStartBitmapPadding).toFloat(), y)
                            canvas.drawPath(path, mGoalPaint)
                        }
                    }
                }
            }
            // Centers the bitmap vertically on the last day's goal level.
            canvas.drawBitmap(startBitmap, (chartWidth + mStartBitmapPadding).toFloat(), lastY - startBitmap.height / 2, mTextPaint)
        }
    }

    /**
     * The day labels are drawn first because their callback supplies the text height and label
     * centers that every later step needs.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (canvas != null) {
            canvas.drawColor(Color.WHITE)
            // Leaves room on the right for the bitmap plus its padding on both sides; labels, bars
            // and goal line all stay inside this width.
            val chartWidth = width - startBitmap.width - mStartBitmapPadding * 2
            var bottomTextHeight = 0
            var charactersCenterXList: List<Int>? = null
            // The callback runs synchronously inside drawDayLabels, so both variables are set
            // before the next line reads them.
            this.drawDayLabels(canvas, chartWidth) { textHeight, list ->
                bottomTextHeight = textHeight
                charactersCenterXList = list
            }
            val chartHeight = height - bottomTextHeight - mBottomMargin
            val centerXList = charactersCenterXList
            if (centerXList != null) {
                this.drawDailyBars(canvas, centerXList, chartHeight, mStartBitmapPadding * 2)
                this.drawGoalLine(canvas, centerXList, chartWidth, chartHeight, mStartBitmapPadding * 2, chartHeight)
            }
            this.drawBorders(canvas, 0, chartHeight + 4)
        }
    }

    override fun getStarIconResId(): Int = android.R.drawable.star_big_on

    override fun getStarSizeInPx(): Int = mStarSizePx

    /**
     * Paints get their colours, font and stroke settings here rather than in init. The goal line
     * is a 4 px stroke dashed 10 px on, 10 px off.
     */
    override fun onGlobalLayout() {
        mBorderPaint.color = mBorderColor
        mBorderPaint.strokeWidth = 4.0f
        mTextPaint.color = mTextColor
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textSize = mTextSize.toFloat()
        mTextPaint.typeface = FontHelper.getFont(context, mTextFontResId)
        mGoalPaint.color = mGoalLineColor
        mGoalPaint.style = Paint.Style.STROKE
        mGoalPaint.strokeWidth = 4.0f
        mGoalPaint.pathEffect = DashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f)
        mAwakePaint.color = mAwakeColor
        mAwakePaint.strokeWidth = mSessionBarWidth.toFloat()
        mAwakePaint.style = Paint.Style.FILL
        mLightPaint.color = mLightColor
        mLightPaint.strokeWidth = mSessionBarWidth.toFloat()
        mLightPaint.style = Paint.Style.FILL
        mRestfulPaint.color = mRestfulColor
        mRestfulPaint.strokeWidth = mSessionBarWidth.toFloat()
        mRestfulPaint.style = Paint.Style.FILL
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    companion object {
        /**
         * Tag for the debug logs that trace chart maxima, durations and bar positions.
         */
        private val TAG = SleepWeekDetailsChart::class.java.simpleName
    }
}
