/*
 * Draws a month of daily activity as a bar chart, with a stepped dashed goal line, day-of-month
 * labels and top and bottom divider strips. Each entry of chartValues is one day: first sets the
 * bar height and second sets the goal level. Both are scaled against the larger of the two maxima.
 * draw works out the plot area, then drawBars lays out the bars and passes each bar's center x to
 * a callback. That callback draws the day labels and the goal path, so neither is drawn when there
 * are no values. The constructor reads styled colours and fonts, and the paints are set up once,
 * on the first global layout.
 */
package com.portfolio.platform.view.fitness

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solrerio.FontHelper
import com.solrerio.Styleable
import com.solrerio.CanvasUtilsKt.drawTopRoundRect
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.R
import java.util.LinkedList

class ActivityMonthDetailsChart : BaseFitnessChart {
    companion object {
        private val TAG3 = ActivityMonthDetailsChart::class.java.simpleName
    }

    /**
     * Colours, text size and font come from styled attributes in the constructor and are applied
     * to the paints in onGlobalLayout.
     */
    private val dividerColor: Int
    private val goalLineColor: Int
    private val barColor: Int
    private val secondaryBarColor: Int
    private val textColor: Int
    private val fontResId: Int
    private val textSize: Int
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val goalLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barHighlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val starSizePx =
        resources.getDimensionPixelSize(R.dimen.chart_star_size)
    /**
     * Fallback maxima are used only while chartValues is empty, because maxByOrNull then returns
     * null.
     */
    var defaultMaxGoal: Float = 0.0f
    var defaultMaxValue: Float = 0.0f

    /**
     * Common scale for bars and goal line. With values peaking at 80 and goals at 100, everything
     * is scaled against 100, so the goal line stays inside the plot.
     */
    private val mChartMax: Float get() = maxOf(mMaxGoal, mMaxValues)

    private val mMaxGoal: Float
        get() = chartValues.maxByOrNull { it.second }?.second ?: defaultMaxGoal

    private val mMaxValues: Float
        get() = chartValues.maxByOrNull { it.first }?.first ?: defaultMaxValue

    private val barWidth = resources.getDimensionPixelSize(R.dimen.bar_width)
    override fun getStarSizeInPx(): Int = starSizePx
    private val rightPadding =
        resources.getDimensionPixelSize(R.dimen.activity_chart_date_right_padding)
    // Android framework drawable id
    override fun getStarIconResId(): Int = 17301515
    private val bottomPadding =
        resources.getDimensionPixelSize(R.dimen.activity_chart_date_bottom_padding)
    /**
     * Used as the x of the first bar and is subtracted once from the horizontal space in draw.
     */
    private val barGap = resources.getDimensionPixelSize(R.dimen.bar_width)
    /**
     * Smallest y a bar top or goal line may reach. It is 4 until onGlobalLayout sets it to half of
     * startBitmap's height.
     */
    private var topBoundary = 4
    /**
     * One Pair per day: first is the activity value and second is the goal for that day.
     */
    private val chartValues = ArrayList<Pair<Float, Float>>()

    /**
     * Both strips span the full view width. One starts at top going down, and the other ends at
     * bottom going up.
     */
    private fun drawDividers(canvas: Canvas, top: Int, bottom: Int) {
        val lineHeight = 4
        canvas.drawRect(Rect(0, top, width, top + lineHeight), dividerPaint)
        canvas.drawRect(Rect(0, bottom - lineHeight, width, bottom), dividerPaint)
    }

    /**
     * The leftBoundary parameter receives the horizontal space for bars and height receives the y
     * of the plot bottom. finishBlock runs only when chartValues is non-empty.
     */
    private fun drawBars(
        canvas: Canvas,
        leftBoundary: Int,
        height: Int,
        startX: Int,
        finishBlock: (weekAxis: LinkedList<Int>) -> Unit
    ) {
        if (chartValues.isNotEmpty()) {
            val chartMax = mChartMax
            // The slot per bar is the space split evenly, capped at barWidth. For example, 600 px
            // across 30 days gives 20; if barWidth is 24, cap is 20.
            val cap = if (leftBoundary / chartValues.size < barWidth) {
                leftBoundary / chartValues.size
            } else {
                barWidth
            }
            // A bar fills half its slot, and the top corner radius is a third of that width. With
            // cap 20 the bar is 10 wide with radius 3.
            val barWidth2 = cap / 2
            val radius = barWidth2 / 3
            var startX2 = startX
            val list = LinkedList<Int>()
            chartValues.forEach {
                // Bar top is height minus the scaled fraction, clamped to topBoundary. For
                // example, height 300, value 50 and max 100 give a top of 150, while a value above
                // the max would be held at topBoundary.
                val percentage = it.first / chartMax
                val rectF = RectF(
                    startX2.toFloat(),
                    maxOf(
                        height - percentage * height,
                        topBoundary.toFloat()
                    ),
                    (startX2 + barWidth2).toFloat(),
                    height.toFloat()
                )
                // Records each bar's horizontal center so labels and goal steps line up with the
                // bars.
                list.add((rectF.left + rectF.width() / 2).toInt())
                startX2 += cap
                drawTopRoundRect(canvas,
                    rectF,
                    barPaint,
                    radius.toFloat()
                )
            }
            finishBlock(list)
        }
    }

    /**
     * Centres the text on centerLabelLeft by subtracting half its measured width. The baseline
     * sits bottomPadding above the view's bottom edge.
     */
    private fun drawLabel(canvas: Canvas, date: String, centerLabelLeft: Int) {
        val rect = Rect()
        canvas.drawText(
            date,
            (centerLabelLeft - textPaint
                .measureText(date, 0, date.length) / 2).toFloat(),
            (height - rect.height() / 2 - (bottomPadding)).toFloat(),
            textPaint
        )
    }

    /**
     * Calculate 5 axis point around currentMonth
     * Draw day value based on these axis points
     */
    private fun drawDayLabels(
        canvas: Canvas,
        barCenterXList: List<Int>
    ) {
        if (barCenterXList.isNotEmpty()) {
            val itemSize = barCenterXList.size
            // Picks five bar indices: days 1, 8, 15, 22 and the last day. For 31 items, index 30
            // gives the label 31.
            val axes = when (itemSize) {
                28 -> arrayOf(0, 7, 14, 21, 27)
                29 -> arrayOf(0, 7, 14, 21, 28)
                30 -> arrayOf(0, 7, 14, 21, 29)
                else -> arrayOf(0, 7, 14, 21, 30)
            }
            var drawItemIndex = 0
            // With fewer than 28 items, an index can pass the end of the list and throw. The catch
            // logs which index failed, and labels drawn before it stay on the canvas.
            try {
                for (i in axes) {
                    drawItemIndex = i
                    drawLabel(canvas, (i + 1).toString(), barCenterXList[i])
                }
            } catch (e: Exception) {
                FLogger.INSTANCE.getLocal().d(
                    TAG3,
                    "Try to draw item: $drawItemIndex with list size: $itemSize cause exception: $e"
                )
            }
        }
    }

    private fun drawGoalPath(
        canvas: Canvas,
        barCenterList: List<Int>,
        finishX: Int,
        leftBoundary: Int,
        finishY: Int
    ) {
        // A goal path needs at least two days, and chartMax must be positive to avoid dividing by
        // zero.
        if (chartValues.isNotEmpty() && chartValues.size > 1) {
            val chartMax = mChartMax
            if (chartMax > 0) {
                val path = Path()
                var currentY =
                    startBitmap
                        .height.toFloat()
                // Each step joins day i-1 to day i, so index 0 is skipped and only serves as the
                // previous point for index 1.
                barCenterList.indices.forEach drawLineLoop@{
                    if (it == 0) {
                        return@drawLineLoop
                    }
                    FLogger.INSTANCE.getLocal().d(
                        TAG3,
                        "Previous goal: ${chartValues[it - 1].second}, " +
                                "current goal: ${chartValues[it].second}, chart max: $chartMax"
                    )
                    // Make sure that topBoundary <= currentY <= finishY
                    val currentGoal: Float =
                        chartValues[it].second
                    val nextX = barCenterList[it].toFloat()
                    val previousX = barCenterList[it - 1].toFloat()
                    // Converts the goal to y the same way as the bars, clamped to [topBoundary,
                    // finishY]. For example, leftBoundary 300, goal 80 and max 100 give 60.
                    currentY = maxOf(
                        minOf(
                            leftBoundary.toFloat() * (1.0f - currentGoal / chartMax),
                            finishY.toFloat()
                        ),
                        topBoundary.toFloat()
                    )
                    val previousY =
                        maxOf(
                            minOf(
                                leftBoundary.toFloat() * (1.0f -
                                        chartValues[it - 1].second
                                        / chartMax),
                                finishY.toFloat()
                            ),
                            topBoundary.toFloat()
                        )
                    // When the goal changes, the line stays at the old level up to this bar's
                    // center and then drops or rises vertically, forming a step.
                    if (previousY != currentY) {
                        path.moveTo(previousX, previousY)
                        path.lineTo(nextX, previousY)
                        canvas.drawPath(path, goalLinePaint)
                        path.moveTo(nextX, previousY)
                        path.lineTo(nextX, currentY)
                        canvas.drawPath(path, goalLinePaint)
                        // After the last day, the line continues right to finishX plus
                        // rightPadding, where the marker bitmap is placed.
                        if (it == barCenterList.size - 1) {
                            path.moveTo(nextX, currentY)
                            path.lineTo((finishX + rightPadding).toFloat(), currentY)
                            canvas.drawPath(path, goalLinePaint)
                        }
                    } else {
                        // When the goal is unchanged, a single horizontal segment is drawn. On the
                        // last day it runs straight to the marker position instead of stopping at
                        // the bar.
                        path.moveTo(previousX, previousY)
                        if (it == barCenterList.size - 1) {
                            path.lineTo((finishX + rightPadding).toFloat(), currentY)
                        } else {
                            path.lineTo(nextX, currentY)
                        }
                        canvas.drawPath(path, goalLinePaint)
                    }
                }
                // Draws startBitmap at the end of the goal line, vertically centred on the last
                // goal y.
                canvas.drawBitmap(
                    startBitmap,
                    (finishX + rightPadding).toFloat(),
                    currentY - startBitmap.height / 2,
                    textPaint
                )
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas?.let {
            val bounds = Rect()
            // The height of a single digit sets the label band height. For "1", lastIndex is 0, so
            // the measured end index becomes 1.
            val dummyDateString = "1"
            textPaint.getTextBounds(
                dummyDateString,
                0,
                if (dummyDateString.lastIndex > 0) {
                    dummyDateString.lastIndex
                } else {
                    1
                },
                bounds
            )
            val textHeight = bounds.height().toFloat()
            // Bottom of the bar area: the view height minus the label band, rightPadding and
            // bottomPadding.
            val leftBoundary =
                (height - textHeight - rightPadding - bottomPadding).toInt()
            // Horizontal space left for bars after reserving room for the end marker bitmap, two
            // right paddings and the first gap.
            val rightBoundary =
                width - startBitmap.width - rightPadding * 2 - barGap
            // Labels and the goal path are drawn inside the callback because they need the bar
            // centres that drawBars computes. The goal line is kept 4 px above the plot bottom.
            drawBars(it, rightBoundary, leftBoundary, startX = barGap) { barCenterList ->
                drawDayLabels(it, barCenterList)
                drawGoalPath(
                    it,
                    barCenterList,
                    rightBoundary,
                    leftBoundary,
                    leftBoundary - 4
                )
            }
            // Dividers are drawn last, so they sit over the top and bottom ends of bars and goal
            // line.
            drawDividers(it, 0, leftBoundary)
        }
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    ) {
    }

    /**
     * Registers for global layout before reading attributes. Every styled value falls back to the
     * grayLine colour, a 40 px text size or the default font.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewTreeObserver.addOnGlobalLayoutListener(this)
        if (attrs != null) {
            mTypedArray = context.theme.obtainStyledAttributes(
                attrs,
                Styleable.ActivityMonthDetailsChart,
                0,
                0
            )
        }
        val defaultColor = ContextCompat.getColor(context, R.color.grayLine)
        dividerColor = mTypedArray?.getColor(
            R.styleable.ActivityMonthDetailsChart_ActivityMDChart_DividerColor,
            defaultColor
        ) ?: defaultColor
        goalLineColor = mTypedArray?.getColor(
            R.styleable.ActivityMonthDetailsChart_ActivityMDChart_GoalLineColor,
            defaultColor
        ) ?: defaultColor
        barColor = mTypedArray?.getColor(
            R.styleable.ActivityMonthDetailsChart_ActivityMDChart_BarColor,
            defaultColor
        ) ?: defaultColor
        secondaryBarColor = mTypedArray?.getColor(
            R.styleable.ActivityMonthDetailsChart_ActivityMDChart_SecondaryBarColor,
            defaultColor
        ) ?: defaultColor
        textColor = mTypedArray?.getColor(
            R.styleable.ActivityMonthDetailsChart_ActivityMDChart_TextColor,
            defaultColor
        ) ?: defaultColor
        textSize = mTypedArray?.getDimensionPixelSize(
            R.styleable.ActivityMonthDetailsChart_ActivityMDChart_TextSize,
            40
        ) ?: 40
        fontResId = mTypedArray?.getResourceId(
            R.styleable.ActivityMonthDetailsChart_ActivityMDChart_Font,
            R.font.font_dinpro_medium
        )
            ?: R.font.font_dinpro_medium
        // The typed array is released once all values are copied into fields.
        mTypedArray?.recycle()
    }

    /**
     * Runs on the first layout pass. It configures every paint and sets topBoundary from
     * startBitmap, then unregisters itself so this happens only once.
     */
    override fun onGlobalLayout() {
        dividerPaint.apply {
            color = dividerColor
            strokeWidth = 4.0f
        }
        textPaint.apply {
            color = textColor
            style = Paint.Style.FILL
            textSize = this@ActivityMonthDetailsChart.textSize.toFloat()
            typeface = FontHelper.getFont(context, fontResId)
        }
        goalLinePaint.apply {
            color = goalLineColor
            style = Paint.Style.STROKE
            strokeWidth = 4.0f
            // Dashes and gaps of 10 px each make the goal line dashed.
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        }
        barPaint.apply {
            color = barColor
            strokeWidth = barWidth.toFloat()
            style = Paint.Style.FILL
        }
        barHighlightPaint.apply {
            color = secondaryBarColor
            strokeWidth = barWidth.toFloat()
            style = Paint.Style.FILL
        }
        topBoundary = startBitmap.height / 2
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
