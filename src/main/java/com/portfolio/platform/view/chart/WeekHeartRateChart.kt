/*
 * Draws a seven-slot heart-rate chart: a horizontal average line with its value, one labeled
 * circle for each positive reading placed vertically by a scale taken from the data, and a row of
 * day labels below. Data enters through setHeartRatePointList, which stores the values with null
 * read as zero, recomputes range and scale in calculateRange, and invalidates the graph layer.
 * Each draw runs drawGraph, which recomputes the plot bounds from the canvas size and measured
 * text, then drawContent paints the line and points. drawLegend places the labels using
 * pointsStartX, pointsEndX and graphHeight3 from the last graph pass. All paints are built once in
 * init from styled attributes and theme lookups.
 */
package com.portfolio.platform.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solrerio.PhoneUtils
import com.solrerio.LanguageHelper
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.view.chart.base.BaseChart
import kotlin.math.abs

class WeekHeartRateChart(context: Context, attrs: AttributeSet) : BaseChart(context, attrs) {
    private lateinit var averagePaint: Paint
    private lateinit var averageLinePaint: Paint
    private lateinit var weekDayPaint: Paint
    private lateinit var pointValuePaint: Paint
    private lateinit var pointFillPaint: Paint
    private lateinit var pointStrokePaint: Paint

    /**
     * Plot bounds in canvas pixels; drawGraph recomputes them on every pass, and the line, point
     * and label drawing read them.
     */
    private var graphTop = 0f
    private var graphBottom = 0f
    private var pointsStartX = 0f
    private var pointsEndX = 0f

    private var averageHeartRate: Int = 0
    /**
     * Holds at least seven entries after init or setHeartRatePointList, and 0 marks a slot with no
     * reading.
     */
    private var heartRatePoints: MutableList<Int> = mutableListOf()
    /**
     * Gets one position per entry in drawHeartRatePoints, including zero entries that are not
     * drawn.
     */
    private var pointPositions: MutableList<PointF> = mutableListOf()
    /**
     * Smallest and largest positive readings; with no positive reading min stays 0 and max becomes
     * 100.
     */
    private var minHeartRate: Short = 0
    private var maxHeartRate: Short = 0
    private var averageLineColorName: String = ""
    private var averageTextColorName: String = ""
    private var averageTextFontName: String = ""
    private var averageTextSize: Float = 0f
    private var pointValueColor: Int = 0
    private var pointValueFontName: String = ""
    private var weekDayFontName: String = ""
    private var weekDayTextSize: Float = 0f
    private var weekDayColorName: String = ""
    private var weekDayTextHeight: Float = 0f
    private var digitWidth: Float = 0f
    private var digitHeight: Float = 0f
    private var pointRadius: Float = 0f
    private var aboveAveragePointColor: Int = 0
    private var normalPointColor: Int = 0
    private var pointStrokeColor: Int = 0
    /**
     * Divisor that turns a bpm difference into a share of the plot height; it is 1 when the chosen
     * extreme equals the average.
     */
    private var valueScale = 1
    private var graphRight = 0f
    private var graphLeft = 0f
    /**
     * Canvas height minus two weekday text heights; the strip below it holds the day labels.
     */
    private var graphHeight3 = 0f
    private var weekDays: MutableList<String> = mutableListOf()

    /**
     * Draw label, short day name
     */
    fun drawWeekDayLabels(canvas: Canvas, labels: List<String>, gapSize: Float, gapY: Float) {
        // Each label is centered on the x position of the point with the same index, so labels and
        // points share one gap size.
        labels.forEachIndexed { index, label ->
            val measureLabelTxtWidth = weekDayPaint.measureText(label)
            canvas.drawText(
                label,
                pointsStartX + index * gapSize - measureLabelTxtWidth / 2,
                gapY,
                weekDayPaint
            )
        }
    }

    fun drawHeartRatePoints(canvas: Canvas, gapSize: Float) {
        val rect = Rect()
        pointPositions.clear()
        // Zero entries get a position but no circle, and their y lies below graphBottom because
        // value 0 is far under maxHeartRate.
        heartRatePoints.forEachIndexed { index, value ->
            val pointX = pointsStartX + index * gapSize
            // Higher values are drawn closer to the top of the graph
            val pointY = graphTop + (graphBottom - graphTop) / valueScale * (maxHeartRate - value)
            var adjustedY = pointY
            val hasValue = value > 0
            val isMinHeartRateEqualsToMaxHeartRate = minHeartRate == maxHeartRate
            // When all positive readings are equal the scale gives no spread, so the point is
            // pinned to the vertical middle and drawn in the normal color.
            if (isMinHeartRateEqualsToMaxHeartRate && hasValue) {
                adjustedY = graphTop + (graphBottom - graphTop) / 2f
                drawPoint(canvas, pointX, adjustedY, value, normalPointColor, rect)
                pointPositions.add(PointF(pointX, adjustedY))
            } else if (hasValue) {
                // Readings strictly above the integer average use the above-average color; a
                // reading equal to the average uses the normal color.
                val pointColor =
                    if (value > averageHeartRate) aboveAveragePointColor else normalPointColor
                drawPoint(canvas, pointX, pointY, value, pointColor, rect)
                adjustedY = pointY
                pointPositions.add(PointF(pointX, adjustedY))
            } else {
                adjustedY = pointY
                pointPositions.add(PointF(pointX, adjustedY))
            }
        }
    }

    fun drawPoint(
        canvas: Canvas,
        pointX: Float,
        pointY: Float,
        value: Int,
        pointColor: Int,
        rect: Rect
    ) {
        // The fill paint is shared by all points, so its color is set again before each circle.
        pointFillPaint.apply {
            color = pointColor
        }
        canvas.drawCircle(pointX, pointY, pointRadius, pointFillPaint)
        // The stroke ring sits 3dp outside the filled circle.
        canvas.drawCircle(pointX, pointY, pointRadius + PhoneUtils.dpToPx(3f), pointStrokePaint)
        val pointValueStr = value.toString()
        pointValuePaint.getTextBounds(pointValueStr, 0, pointValueStr.length, rect)
        // The value text is centered horizontally by its measured width, and its baseline sits
        // half the text bounds height below the center so the digits sit roughly in the middle of
        // the circle.
        canvas.drawText(
            pointValueStr,
            pointX - pointValuePaint.measureText(pointValueStr) / 2,
            pointY + rect.height() / 2,
            pointValuePaint
        )
    }

    /**
     * Null values count as 0; the list is padded with zeros up to seven days.
     */
    fun setHeartRatePointList(heartRatePointList: List<Int?>) {
        // The range is computed before padding; this order is harmless because calculateRange
        // ignores zeros.
        heartRatePoints.clear()
        pointPositions.clear()
        heartRatePoints.addAll(heartRatePointList.map { it ?: 0 })
        calculateRange()

        val requiredPointNumber = 7
        val actualPointNumber = heartRatePoints.size
        // Five readings, for example, get two trailing zeros; a longer list is kept whole and not
        // cut back to seven.
        if (actualPointNumber < requiredPointNumber) {
            heartRatePoints.addAll(MutableList(requiredPointNumber - actualPointNumber) { 0 })
        }
        // Only the graph layer is invalidated; the day labels are not redrawn here.
        mGraph.invalidate()
    }

    fun setRestingColors(aboveAverageResting: String, averageResting: String) {
        // A null theme lookup keeps the current color, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse; no redraw is requested, so the new
        // colors show on the next draw.
        val tempStr = ThemeManager.getInstance().getStyleValue(aboveAverageResting)
        val avgStr = ThemeManager.getInstance().getStyleValue(averageResting)
        if (tempStr != null) {
            aboveAveragePointColor = Color.parseColor(tempStr)
        }
        if (avgStr != null) {
            normalPointColor = Color.parseColor(avgStr)
        }
    }

    override fun drawGraph(canvas: Canvas) {
        super.drawGraph(canvas)
        // The plot keeps a margin of six weekday text heights plus the point radius at the top,
        // and six text sizes plus the radius above graphHeight3, so circles and value text stay
        // inside.
        graphHeight3 = canvas.height - weekDayTextHeight * 2
        graphLeft = 0f
        // digitWidth measures three digits, so a third of it is about one digit.
        val measureDigitTxtWidth = digitWidth / 3
        graphRight = canvas.width - measureDigitTxtWidth
        graphTop = weekDayTextSize + pointRadius + weekDayTextHeight * 6
        graphBottom = graphHeight3 - pointRadius - weekDayTextSize * 6
        pointsStartX = graphLeft + PhoneUtils.dpToPx(10f) + pointRadius
        val measuredDigitTxtWidth = digitWidth
        // The last point stops one and a half three-digit widths plus a radius before graphRight,
        // where the average labels are right-aligned.
        pointsEndX = graphRight - measuredDigitTxtWidth * 1.5f - pointRadius

        drawContent(canvas)
    }

    fun calculateRange() {
        minHeartRate = heartRatePoints.asSequence().filter { it > 0 }.minOrNull()?.toShort() ?: 0
        maxHeartRate = heartRatePoints.asSequence().filter { it > 0 }.maxOrNull()?.toShort() ?: 0
        if (maxHeartRate == 0.toShort()) {
            maxHeartRate = 100
        }
        // average() of an empty list is NaN, and NaN.toInt() is 0, so the fallback below applies
        // when no reading is positive: min 0, max 100 gives average 50.
        val averageFromData = heartRatePoints.filter { it > 0 }.average().toInt()
        averageHeartRate =
            if (averageFromData > 0) {
                averageFromData
            } else {
                (maxHeartRate - minHeartRate) / 2
            }

        // The extreme farther from the average wins, and ties go to max. For readings 60, 70 and
        // 80 the average is 70 and both are 10 away, so max 80 is chosen and valueScale is 20: 80
        // lands on graphTop, 70 in the middle and 60 on graphBottom.
        val expectedMax = if (abs(maxHeartRate - averageHeartRate) >= abs(minHeartRate - averageHeartRate)) {
            maxHeartRate
        } else {
            minHeartRate
        }

        // The vertical scale spans twice the largest distance of min or max from the average
        valueScale = if (abs(expectedMax.toInt()) != averageHeartRate) {
            abs(expectedMax - averageHeartRate) * 2
        } else {
            1
        }
    }

    override fun drawLegend(canvas: Canvas) {
        super.drawLegend(canvas)
        // An empty list, including one set through listWeekDays, is refilled with seven localized
        // strings fetched by resource id.
        if (weekDays.isEmpty()) {
            weekDays.addAll(
                arrayOf(
                    LanguageHelper.getString(PortfolioApp.instance, 2131820992),
                    LanguageHelper.getString(PortfolioApp.instance, 2131820991),
                    LanguageHelper.getString(PortfolioApp.instance, 2131820994),
                    LanguageHelper.getString(PortfolioApp.instance, 2131820996),
                    LanguageHelper.getString(PortfolioApp.instance, 2131820995),
                    LanguageHelper.getString(PortfolioApp.instance, 2131820990),
                    LanguageHelper.getString(PortfolioApp.instance, 2131820993)
                )
            )
        }
        // Seven slots give six equal gaps between pointsStartX and pointsEndX, the same spacing
        // drawContent uses for points.
        val gapSize = (pointsEndX - pointsStartX) / (7 - 1)
        // With the legend laid out at the graph's size, the strip below graphHeight3 is two text
        // heights tall, so this baseline is 1.5 text heights into it and centers the labels
        // vertically.
        val gapY = graphHeight3 + (canvas.height - graphHeight3 + weekDayTextHeight) / 2
        drawWeekDayLabels(canvas, weekDays, gapSize, gapY)
    }

    fun drawAverageLine(canvas: Canvas) {
        var averageLineY: Float
        // The line uses the same formula as the points; when max equals the average it falls back
        // to the vertical middle, the same place where flat-data points are drawn.
        averageLineY = if (maxHeartRate != averageHeartRate.toShort()) {
            graphTop + (graphBottom - graphTop) / valueScale * (maxHeartRate - averageHeartRate)
        } else {
            graphTop + (graphBottom - graphTop) / 2f
        }
        val averageLineStartX = graphLeft
        val averageLineEndX = canvas.width.toFloat()
        canvas.drawLine(
            averageLineStartX,
            averageLineY,
            averageLineEndX,
            averageLineY,
            averageLinePaint
        )
        // The number and the text under it are both right-aligned at graphRight, stacked below the
        // line at 1.5 and 2.5 digit heights.
        val averageHeartRateTxtX = graphRight - averagePaint.measureText(averageHeartRate.toString())
        val averageHeartRateTxtY = averageLineY + digitHeight * 1.5f
        canvas.drawText(
            averageHeartRate.toString(),
            averageHeartRateTxtX,
            averageHeartRateTxtY,
            averagePaint
        )
        val bpmTitle = LanguageHelper.getString(context, 2131820999)
        canvas.drawText(
            bpmTitle,
            graphRight - averagePaint.measureText(bpmTitle.toString()),
            averageHeartRateTxtY + digitHeight,
            averagePaint
        )
    }

    fun drawContent(canvas: Canvas) {
        drawAverageLine(canvas)
        drawHeartRatePoints(canvas, (pointsEndX - pointsStartX) / (7 - 1))
    }

    /**
     * Setting copies the given labels and redraws only the legend layer.
     */
    var listWeekDays: List<String>
        get() = weekDays
        set(value) {
            weekDays.clear()
            weekDays.addAll(value)
            mLegend.invalidate()
        }

    /**
     * Layout is left empty; the layers are positioned in onSizeChanged instead.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Do nothing
    }

    /**
     * All four layers get the same padded bounds, so the graph and legend canvases share one
     * height; drawLegend's label placement relies on that.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        mLeftPadding = paddingLeft
        mTopPadding = paddingTop
        mRightPadding = paddingRight
        mBottomPadding = paddingBottom
        mGraph.layout(mLeftPadding, mTopPadding, w - mRightPadding, h - mBottomPadding)
        mLegend.layout(mLeftPadding, mTopPadding, w - mRightPadding, h - mBottomPadding)
        mBackground.layout(mLeftPadding, mTopPadding, w - mRightPadding, h - mBottomPadding)
        mGraphOverlay.layout(mLeftPadding, mTopPadding, w - mRightPadding, h - mBottomPadding)
    }

    init {
        // Attributes are read by index within the styleable; missing strings become empty and
        // missing sizes and colors take the defaults given.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekHeartRateChart)
        averageLineColorName = typedArray.getString(2) ?: ""
        averageTextColorName = typedArray.getString(4) ?: ""
        averageTextFontName = typedArray.getString(5) ?: ""
        averageTextSize = typedArray.getDimension(3, PhoneUtils.spToPx(13f))
        pointValueColor = typedArray.getColor(10, -1)
        pointValueFontName = typedArray.getString(11) ?: ""
        weekDayFontName = typedArray.getString(14) ?: ""
        weekDayTextSize = typedArray.getDimension(12, PhoneUtils.spToPx(13f))
        weekDayColorName = typedArray.getString(13) ?: ""
        pointRadius = typedArray.getDimension(8, PhoneUtils.dpToPx(13f))
        aboveAveragePointColor = typedArray.getColor(6, ContextCompat.getColor(context, 2131099676))
        normalPointColor = typedArray.getColor(9, ContextCompat.getColor(context, 2131099822))
        pointStrokeColor = typedArray.getColor(7, ContextCompat.getColor(context, 2131099922))
        typedArray.recycle()

        averageLinePaint = Paint()
        if (!TextUtils.isEmpty(averageLineColorName)) {
            val colorString = ThemeManager.getInstance().getStyleValue(averageLineColorName)
            if (colorString != null) {
                averageLinePaint.color = Color.parseColor(colorString)
            }
        }
        averageLinePaint.strokeWidth = 2f
        averageLinePaint.style = Paint.Style.STROKE

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        averagePaint = Paint(1)
        if (!TextUtils.isEmpty(averageTextColorName)) {
            val colorString = ThemeManager.getInstance().getStyleValue(averageTextColorName)
            if (colorString != null) {
                averagePaint.color = Color.parseColor(colorString)
            }
        }
        averagePaint.style = Paint.Style.FILL
        averagePaint.textSize = averageTextSize
        if (!TextUtils.isEmpty(averageTextFontName)) {
            val tempFontName = ThemeManager.getInstance().getTypeface(averageTextFontName)
            if (tempFontName != null) {
                averagePaint.typeface = tempFontName
            }
        }

        pointValuePaint = Paint(1)
        pointValuePaint.color = pointValueColor
        // The value text size equals the point radius, so larger points get larger numbers.
        pointValuePaint.textSize = pointRadius
        pointValuePaint.style = Paint.Style.FILL
        if (!TextUtils.isEmpty(pointValueFontName)) {
            val tempFontName = ThemeManager.getInstance().getTypeface(pointValueFontName)
            if (tempFontName != null) {
                pointValuePaint.typeface = tempFontName
            }
        }
        weekDayPaint = Paint(1)
        if (!TextUtils.isEmpty(weekDayColorName)) {
            val colorString = ThemeManager.getInstance().getStyleValue(weekDayColorName)
            if (colorString != null) {
                weekDayPaint.color = Color.parseColor(colorString)
            }
        }
        weekDayPaint.style = Paint.Style.FILL
        weekDayPaint.textSize = weekDayTextSize
        if (!TextUtils.isEmpty(weekDayFontName)) {
            val fontName = ThemeManager.getInstance().getTypeface(weekDayFontName)
            if (fontName != null) {
                weekDayPaint.typeface = fontName
            }
        }
        pointFillPaint = Paint(1)
        pointFillPaint.color = normalPointColor
        pointFillPaint.style = Paint.Style.FILL

        pointStrokePaint = Paint(1)
        val pointStroke = pointStrokePaint
        pointStroke.color = pointStrokeColor
        pointStroke.style = Paint.Style.STROKE
        pointStroke.strokeWidth = PhoneUtils.dpToPx(2f)

        val rect = Rect()
        // The bounds of a three-digit string set digitWidth and digitHeight, which drive the right
        // margin and the spacing of the average labels.
        averagePaint.getTextBounds("222", 0, 3, rect)
        val digitTxtWidth = rect.width()
        digitWidth = digitTxtWidth.toFloat()
        val digitTxtHeight = rect.height()
        digitHeight = digitTxtHeight.toFloat()
        val weekdayRect = Rect()
        // The height of one localized string sets weekDayTextHeight, which sizes the label strip
        // and the top margin of the plot.
        val measureWeekdayTxt = LanguageHelper.getString(PortfolioApp.instance, 2131821416)
        weekDayPaint.getTextBounds(measureWeekdayTxt, 0, measureWeekdayTxt.length, weekdayRect)
        weekDayTextHeight = weekdayRect.height().toFloat()
        // Until data arrives the chart holds seven zeros, which calculateRange turns into min 0,
        // max 100, average 50 and scale 100.
        heartRatePoints = MutableList(7) { 0 }
        pointPositions = mutableListOf()
        calculateRange()

        initViews()
    }
}
