/*
 * Draws a weekly activity chart with evenly spaced day labels along the bottom, one bar per day
 * scaled against a shared maximum, a dashed stepped goal line that ends in a bitmap at the right
 * edge, and two border lines. Colors, text size and font come from styled attributes read once in
 * the constructor, but the paints only get them in onGlobalLayout, which runs after the first
 * layout and then unregisters itself. On each draw, the labels are drawn first so that their
 * height and center x positions can place the bars and the goal line. Bars and goal line both
 * scale against the larger of the biggest bar value and the biggest goal in dataList.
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
import java.util.LinkedList

class ActivityWeekDetailsChart : BaseFitnessChart {

    companion object {
        val TAG: String = ActivityWeekDetailsChart::class.java.simpleName
    }

    /**
     * Each pair holds the bar value (first) and that day's goal (second), read by the same index
     * as the day label centers.
     */
    private val dataList: ArrayList<Pair<Float, Float>> = arrayListOf()
    // Fallback values used while there is no data
    private var defaultMaxGoal: Float = 0f
    private var defaultMaxSleepMinutes: Float = 0f
    private val daysOfWeek: Array<String> = resources.getStringArray(R.array.days_of_week_alphabet)
    private val lineColor: Int
    private val goalColor: Int
    private val barColor: Int
    private val barOverGoalColor: Int
    private val textColor: Int
    private val fontResId: Int
    private val textSize: Int
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val goalPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barOverGoalPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val starSize: Int = resources.getDimensionPixelSize(R.dimen.star_18dp)
    private val sidePadding: Int = resources.getDimensionPixelSize(R.dimen.star_18dp)
    private val bottomMargin: Int = resources.getDimensionPixelSize(R.dimen.font_12sp)
    private val barWidth: Int = resources.getDimensionPixelSize(R.dimen.font_12sp)
    private val startOffset: Int = resources.getDimensionPixelSize(R.dimen.dp24)
    /**
     * Lowest y allowed for bar tops and goal points, so they keep clear of the top edge;
     * onGlobalLayout replaces the starting 4 with half the star bitmap height.
     */
    private var bitmapOffsetY: Int = 4

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Styled attributes are read by index, 0 to 6; with no attrs, every color falls back to the
     * primary color, text size to 40 px and the font to nunito_regular.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewTreeObserver.addOnGlobalLayoutListener(this)
        if (attrs != null) {
            mTypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ActivityWeekDetailsChart, 0, 0)
        }
        val defaultColor = ContextCompat.getColor(context, R.color.primaryColor)
        lineColor = mTypedArray?.getColor(3, defaultColor)
            ?: defaultColor
        goalColor = mTypedArray?.getColor(2, defaultColor)
            ?: defaultColor
        barColor = mTypedArray?.getColor(1, defaultColor)
            ?: defaultColor
        barOverGoalColor = mTypedArray?.getColor(0, defaultColor)
            ?: defaultColor
        textColor = mTypedArray?.getColor(4, defaultColor)
            ?: defaultColor
        textSize = mTypedArray?.getDimensionPixelSize(6, 40)
            ?: 40
        fontResId = mTypedArray?.getResourceId(5, R.font.nunito_regular) ?: R.font.nunito_regular
        mTypedArray?.recycle()
    }

    /**
     * Largest goal in dataList, or defaultMaxGoal when the list is empty.
     */
    private val mMaxGoal: Float
        get() = dataList.maxByOrNull { it.second }?.second ?: defaultMaxGoal

    private val mMaxSleepMinutes: Float
        get() = dataList.maxByOrNull { it.first }?.first ?: defaultMaxSleepMinutes

    /**
     * Takes the larger of the two maxima so both bars and goal points fit, e.g. bars up to 300 and
     * goals up to 250 give 300.
     */
    private val mChartMax: Float
        get() = maxOf(mMaxGoal, mMaxSleepMinutes)

    /**
     * Draw two top/bottom lines
     * @param canvas - paint canvas
     * @param top - top y position
     * @param bottom - bottom y position
     */
    fun drawTopBottomLines(canvas: Canvas, top: Int, bottom: Int) {
        // draw horizontal lines
        canvas.drawRect(Rect(0, top, width, top + 4), linePaint)
        // Both lines are 4 px thick and drawn inside the top..bottom band, not centered on it.
        canvas.drawRect(Rect(0, bottom - 4, width, bottom), linePaint)
    }

    /**
     * Measures only the first label and assumes the others are as wide, then spreads the labels so
     * the first starts at sidePadding and the last ends at width - sidePadding. For example, width
     * 700, sidePadding 54, label width 20 and 7 labels give a gap of (700 - 108 - 140) / 6 ≈ 75.3,
     * so labels start at 54, ≈149.3 and so on, with centers 10 px further right. The text height
     * and centers go back through onDrawn instead of a return value.
     */
    fun drawDayLabels(canvas: Canvas, width: Int, onDrawn: (textHeight: Int, centerXList: List<Int>) -> Unit) {
        val n = daysOfWeek.size
        val bounds = Rect()
        val sampleText = daysOfWeek[0]
        val sampleTextLength = if (sampleText.lastIndex > 0) sampleText.lastIndex else 1
        textPaint.getTextBounds(sampleText, 0, sampleTextLength, bounds)
        val textWidth = textPaint.measureText(sampleText)
        val textHeight = bounds.height().toFloat()
        val delta = (width - 2 * sidePadding - textWidth * n) / (n - 1)
        var offsetX = sidePadding.toFloat()
        // The baseline sits half a text height above the view's bottom edge.
        val offsetY = height.toFloat() - textHeight / 2
        val dayList = LinkedList<Int>()
        for (index in daysOfWeek.indices) {
            canvas.drawText(daysOfWeek[index], offsetX, offsetY, textPaint)
            val centerX = offsetX + textWidth / 2
            dayList.add(centerX.toInt())
            offsetX += textWidth + delta
        }
        onDrawn(textHeight.toInt(), dayList)
    }

    /**
     * Scales each bar's value against mChartMax and lets the bar grow up from rectBottom. For
     * example, rectBottom 400, value 150 and max 300 give percent 0.5 and a top at 200. The top is
     * clamped to bitmapOffsetY so that a bar never reaches the top border.
     */
    fun drawBars(canvas: Canvas, dayList: List<Int>, rectBottom: Int) {
        FLogger.INSTANCE.getLocal().d(TAG, "drawBars: ${dayList.size}")
        if (dataList.isEmpty()) {
            return
        }
        val chartMax = mChartMax
        // A zero chart max would make the bar ratios divide by zero.
        if (chartMax <= 0) return
        for (index in dayList.indices) {
            val deltaX = dayList[index]
            val data = dataList[index]
            val percent = data.first / chartMax
            val rect = RectF(
                (deltaX - barWidth / 2).toFloat(),
                maxOf(rectBottom - percent * rectBottom, bitmapOffsetY.toFloat()),
                (deltaX - barWidth / 2 + barWidth).toFloat(),
                rectBottom.toFloat()
            )
            // A bar below its goal uses barPaint; a bar that is equal to or above its goal uses
            // the over-goal paint.
            val paint = if (data.first < data.second) {
                barPaint
            } else {
                barOverGoalPaint
            }
            // The corner radius is a third of the bar width.
            drawTopRoundRect(canvas, rect, paint, barWidth / 3f)
        }
    }

    /**
     * Builds a stepped goal line from consecutive pairs of days, placing each goal at rectBottom *
     * (1 - goal / chartMax), capped at the height argument and floored at bitmapOffsetY. When two
     * goals land on the same y, a flat segment joins them; otherwise the line runs flat at the
     * previous level to the current x and then steps vertically. The last segment goes on to width
     * + startOffset, where the bitmap sits.
     */
    fun drawGoalLine(
        canvas: Canvas,
        dayList: List<Int>,
        width: Int,
        rectBottom: Int,
        height: Int
    ) {
        // A step needs at least two goals.
        if (dataList.isEmpty() || dataList.size <= 1) return
        val chartMax = mChartMax
        if (chartMax <= 0) return
        val pathDefault = Path()
        // This starting y is used for the bitmap only when dayList has fewer than two entries and
        // the loop does not run.
        var offsetY = startBitmap.height.toFloat()
        for (index in 1 until dayList.size) {
            FLogger.INSTANCE.getLocal().d(TAG, "Previous goal: ${dataList[index - 1].second}, current goal: ${dataList[index].second}, chart max: $chartMax")
            val x = dayList[index].toFloat()
            val y =
                minOf(rectBottom * (1 - dataList[index].second / chartMax), height.toFloat())
            offsetY = maxOf(y, bitmapOffsetY.toFloat())

            val prevX = dayList[index - 1].toFloat()
            val prevY =
                minOf(rectBottom * (1 - dataList[index - 1].second / chartMax), height.toFloat())
            val maxPrevY = maxOf(prevY, bitmapOffsetY.toFloat())
            if (offsetY == maxPrevY) {
                pathDefault.moveTo(prevX, maxPrevY)
                if (index == dayList.size - 1) {
                    pathDefault.lineTo((width + startOffset).toFloat(), offsetY)
                } else {
                    pathDefault.lineTo(x, offsetY)
                }
                // pathDefault is never reset, so each drawPath call strokes every segment added so
                // far.
                canvas.drawPath(pathDefault, goalPaint)
            } else {
                pathDefault.moveTo(prevX, maxPrevY)
                pathDefault.lineTo(x, maxPrevY)
                canvas.drawPath(pathDefault, goalPaint)
                pathDefault.moveTo(x, maxPrevY)
                pathDefault.lineTo(x, offsetY)
                canvas.drawPath(pathDefault, goalPaint)
                if (index == dayList.size - 1) {
                    pathDefault.moveTo(x, offsetY)
                    pathDefault.lineTo((width + startOffset).toFloat(), offsetY)
                    canvas.drawPath(pathDefault, goalPaint)
                }
            }
        }
        // The bitmap is vertically centered on the last goal level at the far right end of the
        // line.
        canvas.drawBitmap(
            startBitmap,
            (width + startOffset).toFloat(),
            offsetY - startBitmap.height / 2,
            textPaint
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (canvas != null) {
            canvas.drawColor(Color.WHITE)
            // Leaves room for the bitmap plus startOffset on both sides. For example, width 1000,
            // bitmap 54 and startOffset 72 give 1000 - 54 - 144 = 802.
            val chartWidth = width - startBitmap.width - 2 * startOffset
            var dayTextHeight = 0
            var dayList: List<Int>? = null
            drawDayLabels(canvas, chartWidth) { textHeight, list ->
                dayTextHeight = textHeight
                dayList = list
            }
            // The chart area ends above the labels and bottomMargin; the goal line gets
            // chartBottom - 4 as its cap so that it stays above the bottom border's 4 px
            // thickness.
            val chartBottom = height - dayTextHeight - bottomMargin
            dayList?.run {
                drawBars(canvas, this, chartBottom)
                drawGoalLine(canvas, this, chartWidth, chartBottom, chartBottom - 4)
            }
            // The borders are drawn last, so they lie on top of bars that reach the edges.
            drawTopBottomLines(canvas, 0, chartBottom)
        }
    }


    override fun getStarIconResId(): Int {
        return 17301515
    }

    override fun getStarSizeInPx(): Int {
        return starSize
    }

    /**
     * Runs once after the first layout, then removes itself from viewTreeObserver so that later
     * layouts do not rebuild the paints.
     */
    override fun onGlobalLayout() {
        linePaint.apply {
            color = lineColor
            strokeWidth = 4f
        }

        textPaint.apply {
            color = textColor
            style = Paint.Style.FILL
            textSize = this@ActivityWeekDetailsChart.textSize.toFloat()
            typeface = FontHelper.getFont(context, fontResId)
        }

        goalPaint.apply {
            color = goalColor
            style = Paint.Style.STROKE
            strokeWidth = 4f
            // Dashes and gaps are each 10 px long.
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        }

        barPaint.apply {
            color = barColor
            strokeWidth = barWidth.toFloat()
            style = Paint.Style.FILL
        }

        barOverGoalPaint.apply {
            color = barOverGoalColor
            strokeWidth = barWidth.toFloat()
            style = Paint.Style.FILL
        }

        // Starting from here, bars and goal points stay at least half the bitmap's height below
        // the top.
        bitmapOffsetY = startBitmap.height / 2
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
