/*
 * Draws a day's activity chart as up to 24 vertical bars: entries 0–11 extend left from the centre
 * and 12–23 extend right, with am/pm labels along the bottom and low/high level values at the
 * right. The constructor reads colours and text size from XML attributes and registers a one-shot
 * layout listener, and onGlobalLayout turns those values into paints. On every draw, super.draw
 * runs dispatchDraw, which recomputes label positions, chartBottom and the level text positions.
 * draw then uses those fields to place each bar through drawBar, find the bar where the running
 * total reaches goalValue, and mark that bar with the star bitmap and a dashed line.
 */
package com.portfolio.platform.view.fitness

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import com.solrerio.NumberFormatter
import com.solrerio.FontHelper
import com.solrerio.CanvasUtilsKt.drawTopRoundRect
import androidx.core.content.ContextCompat
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.R
import com.portfolio.platform.enums.GoalType
import kotlin.math.max

/**
 * startBitmap and mTypedArray come from BaseFitnessChart; the star bitmap is sized from
 * getStarIconResId and getStarSizeInPx below.
 */
class ActivityDayDetailsChart : BaseFitnessChart {

    private companion object {
        private val TAG2 = ActivityDayDetailsChart::class.java.simpleName
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondBarPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thirdBarPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val inactiveBarPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val goalBarPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val goalLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val padding: Int = context.resources.getDimensionPixelSize(R.dimen.dp8)
    /**
     * Both labels are formatted from string resources with the number 12. amLabel is drawn at the
     * left and right edges, and its measured width and height drive label placement and the
     * chart's bottom edge.
     */
    private val amLabel: String = String.format(context.getString(R.string.am_hour), 12)
    private val pmLabel: String = String.format(context.getString(R.string.pm_hour), 12)

    private val backgroundColor: Int
    private val goalLineColor: Int
    private val dividerColor: Int
    private val barColor: Int
    private val secondBarColor: Int
    private val thirdBarColor: Int
    private val inactiveBarColor: Int
    private val goalBarColor: Int
    private val textColor: Int
    private val iconTint: Int = ContextCompat.getColor(context, R.color.fossilOrange)

    private val textSize: Int

    /**
     * Starts at 4 and is replaced by the pixel height of amLabel in dispatchDraw. drawBar adds it
     * to every bar top, so bars never reach the very top of the view.
     */
    private var textHeight: Int = 4
    private var barAreaWidth = 0f
    private var rightLabelX = 0f
    private var amLabelX = 0f
    private var pmLabelX = 0f
    private var amLabelWidth = 0f
    private var labelY = 0f

    private val barSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.dp8)
    private val barWidth: Int = context.resources.getDimensionPixelSize(R.dimen.dp16)
    private val starSize: Int = context.resources.getDimensionPixelSize(R.dimen.dp13)
    private var chartBottom: Int = 0

    private val typeface: Typeface?

    private var lowLevelTop = 0f
    private var lowLevelX = 0f
    private var lowLevelY = 0f

    private var highLevelTop = 0f
    private var highLevelX = 0f
    private var highLevelY = 0f
    private var highLevelRatio = 0f
    private var lineBottom = 0
    private var lineTop = 0

    /**
     * These are fractions of chartBottom that set where the level texts sit. The default of 0.5
     * places the low text at mid-height; the default high ratio of 0 puts its top at textHeight.
     */
    private var lowLevelRatio = 0.5f
    private var lowLevelValue = 0f
    private var highLevelValue = 0f
    private var goalValue = 0f

    /**
     * Each entry holds a bar value in second and optional segment values in third. drawBar reads
     * only the nested triple's second and third parts, and draw indexes entries 0 through 23.
     */
    private var chartData: List<Triple<Int, Float, Triple<Float, Float, Float>?>>? = null
    private var goalType: GoalType = GoalType.ACTIVE_TIME

    /**
     * This is a floor for the chart scale. For example, a goal of 8000 gives 500, so small bars
     * are not stretched to full height.
     */
    private val goalForEachBar: Float
        get() = goalValue / 16

    private val mHighLevelText: String
        get() = String.format(
            context.getString(
                when (goalType) {
                    GoalType.ACTIVE_TIME -> R.string.format_minutes
                    GoalType.CALORIES -> R.string.cals
                    else -> R.string.format_step
                }
            ),
            NumberFormatter.format(highLevelValue, 3)
        )

    private val mLowLevelText: String
        get() {
            val res: Int = when (goalType) {
                GoalType.ACTIVE_TIME -> R.string.format_minutes
                GoalType.CALORIES -> R.string.cals
                else -> R.string.format_step
            }
            return String.format(context.getString(res), NumberFormatter.format(lowLevelValue, 3))
        }

    /**
     * The scale maximum is the largest of the per-bar goal share, the biggest data value and
     * highLevelValue. A null chartData counts as 0. Any bar that reaches the division in drawBar
     * has a positive value that is itself at most dataMax, so the maximum is never zero there.
     */
    private val mMax: Float
        get() {
            val dataMax: Float = chartData?.maxByOrNull { it.second }?.second ?: 0f
            return max(
                max(goalForEachBar, dataMax),
                this.highLevelValue
            )
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The listener is removed again at the end of onGlobalLayout, so the paint setup runs
        // once, after the first layout.
        viewTreeObserver.addOnGlobalLayoutListener(this)
        if (attrs != null) {
            // Without attrs, mTypedArray stays as the base class left it, and each colour below
            // falls back to its resource default through the elvis operator.
            mTypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ActivityDayDetailsChart, 0, 0)
        }
        typeface = FontHelper.getFont(context, R.font.helvetica_neue_medium)
        val primaryDefault = ContextCompat.getColor(context, R.color.primary)
        val fossilOrangeDefault = ContextCompat.getColor(context, R.color.fossilOrange)
        val stepDefault = ContextCompat.getColor(context, com.evlaria.frameworks.buttonservice.R.color.steps)
        val activeTimeDefault = ContextCompat.getColor(context, R.color.lightSlateGray)
        barColor = mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_barColor, fossilOrangeDefault) ?: fossilOrangeDefault
        secondBarColor =
            mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_secondBarColor, stepDefault) ?: stepDefault
        thirdBarColor =
            mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_thirdBarColor, activeTimeDefault) ?: activeTimeDefault
        inactiveBarColor =
            mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_inactiveBarColor, stepDefault) ?: stepDefault
        goalBarColor =
            mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_goalBarColor, stepDefault) ?: stepDefault
        backgroundColor =
            mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_backgroundColor, primaryDefault) ?: primaryDefault
        goalLineColor =
            mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_goalLineColor, fossilOrangeDefault) ?: fossilOrangeDefault
        dividerColor =
            mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_dividerColor, primaryDefault) ?: primaryDefault
        textColor = mTypedArray?.getColor(R.styleable.ActivityDayDetailsChart_textColor, primaryDefault) ?: primaryDefault
        // The default of 40 is in pixels, not dp, because getDimensionPixelSize returns its
        // default value unchanged.
        textSize = mTypedArray?.getDimensionPixelSize(R.styleable.ActivityDayDetailsChart_textSize, 40) ?: 40
        // Recycling must come after every read above; reading the array after this point is not
        // allowed.
        mTypedArray?.recycle()
    }

    /**
     * Draws one bar between left and right, from chartHeight upward, scaled against maximum.
     * onBarDrawn receives the bar's full rectangle, or an empty one if nothing was drawn, so the
     * caller can anchor the goal star.
     */
    private fun drawBar(
        canvas: Canvas,
        chartHeight: Int,
        width: Float,
        left: Float,
        right: Float,
        maximum: Float,
        bar: Triple<Int, Float, Triple<Float, Float, Float>?>,
        goalType: GoalType,
        hasStar: Boolean,
        onBarDrawn: (rect: RectF) -> Unit
    ) {
        FLogger.INSTANCE.local.d(TAG2, "Maximum: $maximum, value: $bar")
        val halfBarWidth = width / 2
        // A value of zero or less draws nothing. The empty rect has zero height, so draw's
        // callback never treats it as the goal bar.
        if (bar.second <= 0f) {
            onBarDrawn.invoke(RectF(0f, 0f, 0f, 0f))
            return
        } else {
            // The value is clamped to 1, so values above maximum draw at full chart height instead
            // of overflowing the top.
            var mPercentage = bar.second / maximum
            if (mPercentage > 1f) {
                mPercentage = 1f
            }
            val realHeight = textHeight.toFloat()
            val height = chartHeight.toFloat()
            // The height is never less than half the bar width, so tiny non-zero values still show
            // a rounded cap.
            val barHeight = max(height * mPercentage, halfBarWidth)
            FLogger.INSTANCE.local.d(TAG2, "Percentage: $mPercentage, chart height: $chartHeight, real bar height: $barHeight")
            // The goal bar's top is pushed down to at least twice the star's height, leaving room
            // for the icon drawn at y=10.
            val topStartPosition = if (hasStar) (startBitmap.height * 2) else 0
            // For example, with chartHeight 400, maximum 100, value 50 and textHeight 20,
            // barHeight is 200 and top is 400-200+20 = 220, so the drawn bar is 180 px tall.
            val top = max(height - barHeight + realHeight, topStartPosition.toFloat() + realHeight)
            // Rounding the edges to whole pixels keeps every stacked layer exactly aligned on the
            // same columns.
            val drawingLeft = Math.round(left).toFloat()
            val drawingRight = Math.round(right).toFloat()
            val rect = RectF(
                drawingLeft,
                top,
                drawingRight,
                chartHeight.toFloat()
            )
            val third = bar.third
            // Bars without segment data use goalBarPaint for ACTIVE_TIME and inactiveBarPaint for
            // every other goal type.
            if (third == null) {
                when (goalType) {
                    GoalType.ACTIVE_TIME -> drawTopRoundRect(
                        canvas,
                        rect,
                        goalBarPaint,
                        halfBarWidth
                    )
                    else -> drawTopRoundRect(canvas, rect, inactiveBarPaint, halfBarWidth)
                }
            } else {
                // The layers are painted back to front: the full bar first, then the second layer,
                // then the third, all anchored at the bottom. Each later layer covers the lower
                // part of the one before it.
                drawTopRoundRect(canvas, rect, barPaint, halfBarWidth)
                // Layer heights are proportions of barHeight, capped to the visible rect. For
                // example, with value 50, barHeight 200 and segments (_,10,5), the third layer is
                // 5/50*200 = 20 and the second is 15/50*200 = 60.
                val thirdBarHeight = minOf(third.third / bar.second * barHeight, rect.height())
                val secondBarHeight = minOf((third.third + third.second) / bar.second * barHeight, rect.height())
                if (secondBarHeight > 0f) {
                    drawTopRoundRect(
                        canvas,
                        RectF(
                            drawingLeft,
                            chartHeight.toFloat() - secondBarHeight,
                            drawingRight,
                            chartHeight.toFloat()
                        ),
                        secondBarPaint,
                        halfBarWidth
                    )
                }
                if (thirdBarHeight > 0f) {
                    drawTopRoundRect(
                        canvas,
                        RectF(
                            drawingLeft,
                            chartHeight.toFloat() - thirdBarHeight,
                            drawingRight,
                            chartHeight.toFloat()
                        ),
                        thirdBarPaint,
                        halfBarWidth
                    )
                }
            }
            // The full rect, including any star offset, is reported only after all layers are
            // drawn.
            onBarDrawn.invoke(rect)
        }
    }

    private fun configurePaint(paint: Paint, color: Int, strokeWidth: Float, style: Paint.Style) {
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.style = style
    }

    /**
     * This runs inside super.draw, before draw paints anything, so every position computed here is
     * fresh for that frame and follows the current size and level texts.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        amLabelWidth = textPaint.measureText(amLabel, 0, amLabel.length)
        labelY = height.toFloat() - padding
        pmLabelX = width / 2 - amLabelWidth / 2
        amLabelX = padding.toFloat()
        rightLabelX = width - this.amLabelWidth - padding * 3
        val bounds = Rect()
        textPaint.getTextBounds(amLabel, 0, amLabel.length, bounds)
        textHeight = bounds.height()
        // The bar baseline leaves room for one label row plus two paddings. For example, with
        // height 500, textHeight 30 and padding 16, chartBottom is 500-30-32 = 438.
        chartBottom = height - bounds.height() - padding * 2
        val highLevelBounds = Rect()
        val lowLevelBounds = Rect()
        textPaint.getTextBounds(mHighLevelText, 0, if (mHighLevelText.lastIndex > 0) mHighLevelText.lastIndex else 1, highLevelBounds)
        textPaint.getTextBounds(mLowLevelText, 0, if (mLowLevelText.lastIndex > 0) mLowLevelText.lastIndex else 1, lowLevelBounds)
        val maxWidth = max(textPaint.measureText(mHighLevelText), textPaint.measureText(mLowLevelText))
        // Bars are laid out in the width left after the wider of the two level texts and three
        // paddings. The level text x below starts right after this area.
        barAreaWidth = width - maxWidth - padding * 3
        lineTop = 0
        lineBottom = chartBottom - 4
        // Both tops are kept at least one text height below the top so the text baseline stays
        // inside the view.
        lowLevelTop = max(chartBottom * lowLevelRatio, textHeight.toFloat())
        highLevelTop = max(chartBottom * highLevelRatio, textHeight.toFloat())
        // When the high text would overlap the low text, it is moved up to sit directly above it.
        // For example, with lowTop 219, highTop 200 and high height 30, 219 < 230, so highTop
        // becomes 189.
        if (lowLevelTop < highLevelTop + highLevelBounds.height()) {
            highLevelTop = lowLevelTop - highLevelBounds.height()
        }
        lowLevelX = padding + barAreaWidth
        highLevelX = barAreaWidth + padding
        // Each text's y is its top plus half its bounds height; this y is used as the drawText
        // baseline.
        lowLevelY = lowLevelTop + lowLevelBounds.height() / 2
        highLevelY = highLevelTop + highLevelBounds.height() / 2
    }

    /**
     * super.draw has to come first, because it runs dispatchDraw, which sets every coordinate read
     * below.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (canvas != null) {
            canvas.drawText(amLabel, amLabelX, labelY, textPaint)
            canvas.drawText(pmLabel, pmLabelX, labelY, textPaint)
            canvas.drawText(amLabel, rightLabelX, labelY, textPaint)
            val data = chartData
            if (data != null) {
                // Bars are split around the centre of the bar area with one barSpacing gap between
                // them. For example, with barAreaWidth 600, spacing 8 and width 16, entry 11 spans
                // 280–296 and entry 12 spans 304–320.
                val startDrawX = barAreaWidth / 2 + barSpacing - barSpacing / 2
                var x = barAreaWidth / 2 - barSpacing / 2
                var goalPosition = -1
                var goalDashLineX = -1f
                var goalDashLineBottom = -1f
                var totalSteps = 0f
                // Finds the first index whose running total reaches goalValue. For example, with
                // goal 1000 and values 300, 400, 350, it stops at index 2. If the goal is never
                // reached, goalPosition stays -1; a goal of 0 selects index 0.
                for ((index, value) in data.withIndex()) {
                    totalSteps += value.second
                    if (totalSteps >= goalValue) {
                        FLogger.INSTANCE.local.d(TAG2, "Goal reach at $index")
                        goalPosition = index
                        break
                    }
                }
                // The maximum is read once so every bar shares one scale.
                val stepGoalMax = mMax
                FLogger.INSTANCE.local.d(TAG2, "Data max: $mMax, goal for each bar: $goalForEachBar, chart max: $stepGoalMax")
                val barWidth = this.barWidth
                // Draw am
                for (leftIndex in 11 downTo 0) {
                    val item = data[leftIndex]
                    // Entries are walked from 11 down to 0, so each bar sits one width plus one
                    // spacing further left than the previous. data must hold at least 24 entries.
                    // The callback records the goal bar's top and centre only if that bar actually
                    // has height.
                    drawBar(
                        canvas,
                        chartBottom,
                        barWidth.toFloat(),
                        x - barWidth,
                        x,
                        stepGoalMax,
                        item,
                        goalType,
                        leftIndex == goalPosition
                    ) { rect ->
                        if (rect.height() > 0 && leftIndex == goalPosition) {
                            goalDashLineBottom = rect.top
                            goalDashLineX = (rect.right + rect.left) / 2
                        }
                    }
                    x -= barWidth + barSpacing
                }
                // Draw pm
                x = startDrawX
                // Entries 12 to 23 are drawn rightward from startDrawX with the same step.
                for (rightIndex in 12 until 24) {
                    val item = data[rightIndex]
                    drawBar(
                        canvas,
                        chartBottom,
                        barWidth.toFloat(),
                        x,
                        x + barWidth,
                        stepGoalMax,
                        item,
                        goalType,
                        rightIndex == goalPosition
                    ) { rect ->
                        if (rect.height() > 0 && rightIndex == goalPosition) {
                            goalDashLineBottom = rect.top
                            goalDashLineX = (rect.right + rect.left) / 2
                        }
                    }
                    x += barWidth + barSpacing
                }
                // Both values stay at -1 unless the goal bar was drawn, so no star appears without
                // a visible goal bar.
                if (goalDashLineBottom >= 0 && goalDashLineX >= 0) {
                    val iconHeight = startBitmap.height
                    val iconWidth = startBitmap.width
                    // The dashed line runs from just under the icon to the bar top only when that
                    // gap is non-negative; otherwise only the icon is drawn.
                    if (goalDashLineBottom >= iconHeight + 10) {
                        canvas.drawBitmap(startBitmap, goalDashLineX - iconWidth / 2, 10f, bitmapPaint)
                        val path = Path()
                        path.moveTo(goalDashLineX, (iconHeight + 10).toFloat())
                        path.lineTo(goalDashLineX, goalDashLineBottom)
                        canvas.drawPath(path, goalLinePaint)
                    } else {
                        canvas.drawBitmap(startBitmap, goalDashLineX - iconWidth / 2, 10f, bitmapPaint)
                    }
                }
            }
            // Draw chart background
            canvas.drawRect(Rect(0, lineBottom, width, chartBottom), backgroundPaint)
            // The bottom band from lineBottom to chartBottom and this 4 px top band are painted
            // after the bars, so they cover the bars' bottom edge and any part that reaches the
            // top.
            canvas.drawRect(Rect(0, lineTop, width, 4), backgroundPaint)
            // Draw high low level text
            FLogger.INSTANCE.local.d(TAG2, "low level x: $lowLevelX y: $lowLevelY, high level x: $highLevelX y: $highLevelY")
            // Each level text is drawn only when its baseline lies strictly between the top band
            // and the bottom band.
            if (lowLevelY > lineTop && lowLevelY < lineBottom) {
                canvas.drawText(mLowLevelText, lowLevelX, lowLevelY, textPaint)
            }
            if (highLevelY > lineTop && highLevelY < lineBottom) {
                canvas.drawText(mHighLevelText, highLevelX, highLevelY, textPaint)
            }
        }
    }

    override fun getStarIconResId(): Int = R.drawable.ic_green_star

    override fun getStarSizeInPx(): Int = starSize

    /**
     * Called on the first layout pass: it copies the constructor's colours, text size and typeface
     * into the paints. All bar paints use FILL, and their stroke width equals the bar width.
     */
    override fun onGlobalLayout() {
        backgroundPaint.color = backgroundColor
        backgroundPaint.strokeWidth = 4f
        dividerPaint.color = dividerColor
        dividerPaint.strokeWidth = barWidth.toFloat()
        configurePaint(barPaint, barColor, barWidth.toFloat(), Paint.Style.FILL)
        configurePaint(secondBarPaint, secondBarColor, barWidth.toFloat(), Paint.Style.FILL)
        configurePaint(thirdBarPaint, thirdBarColor, barWidth.toFloat(), Paint.Style.FILL)
        configurePaint(inactiveBarPaint, inactiveBarColor, barWidth.toFloat(), Paint.Style.FILL)
        configurePaint(goalBarPaint, goalBarColor, barWidth.toFloat(), Paint.Style.FILL)
        goalLinePaint.color = goalLineColor
        goalLinePaint.style = Paint.Style.STROKE
        goalLinePaint.strokeWidth = 4f
        // Dashes are 10 px on and 10 px off, starting with no phase offset.
        goalLinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        textPaint.color = textColor
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize.toFloat()
        textPaint.typeface = typeface
        bitmapPaint.style = Paint.Style.FILL
        // SRC_IN recolours the star bitmap's opaque pixels with iconTint and keeps its shape.
        bitmapPaint.colorFilter = PorterDuffColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        // Removing the listener here limits this setup to a single run.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
