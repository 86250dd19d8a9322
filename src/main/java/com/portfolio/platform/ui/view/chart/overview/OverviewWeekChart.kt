/*
 * Draws a seven-day bar chart on top of BarChart. Each day's stacked bars are coloured by whether
 * they reach that day's goal, a stepped goal line runs across the days, and star icons mark the
 * day with the largest total. drawGraph runs the per-frame pipeline: layout, goal-line path,
 * legend values, then bars. changeModel swaps in new data with an out/in animation on the
 * "maxValue" and "barAlpha" properties. mOutAnim, mInAnim and mTempModel carry that swap across
 * calls and animator callbacks.
 */
package com.portfolio.platform.ui.view.chart.overview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import com.solrerio.BaseChartModel
import com.solrerio.NumberFormatter
import com.solrerio.LanguageHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.R
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.view.chart.base.BarChart

/**
 * A new model fades in, and the bars grow as the animated scale maximum falls to its real value.
 */
open class OverviewWeekChart @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    BarChart(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Right end of the goal line, set by computeGoalLinePath. drawGoalLine reads its y to place
     * the goal label.
     */
    private var mGoalEndPoint: PointF = PointF()

    /**
     * Fades out the current bars. When it ends, its listener applies mTempModel and starts
     * whatever mInAnim holds at that moment.
     */
    private var mOutAnim: ObjectAnimator? = null
    private var mInAnim: ObjectAnimator? = null
    /**
     * Holds the model waiting to be shown while an animation runs. A later call can replace it
     * before it is applied.
     */
    private var mTempModel: BaseChartModel? = null

    override fun initViews() {
        super.initViews()
        // since one week has 7 days
        mNumberBar = 7
    }

    /**
     * Values of 1000 or more are divided by 1000, passed with 1 to NumberFormatter, and given the
     * localized K suffix. For example, 1500 becomes the formatted 1.5 plus the suffix, while 999
     * stays "999".
     */
    open fun formatLegendValue(value: Int): String {
        var number = value.toFloat()
        val base = 1000f
        return if (number >= base) {
            val suff = LanguageHelper.getString(context, R.string.K)
            number /= base
            val result = NumberFormatter.format(number, 1)
            "$result$suff"
        } else number.toInt().toString()
    }

    /**
     * Computes one label position per bar, using at most the first 7 legend texts. A shorter list
     * yields fewer points.
     */
    override fun addTextPoints(left: Float, top: Float) {
        val textBounds = Rect()
        // The sample "gh" has both tall and descending letters, so it gives a text height that
        // fits any label.
        mLegendPaint.getTextBounds("gh", 0, 2, textBounds)
        var l = left
        val t = mLegendHeight + textBounds.height()
        val sizeLabel = mLegendTexts.size
        for (index in 0 until 7) {
            if (index < sizeLabel) {
                val text = mLegendTexts[index]
                mLegendPaint.getTextBounds(text, 0, text.length, textBounds)
                // This is the bar's centre minus half the text width. For example, l=10, bar width
                // 20 and text width 8 give (10+30-8)/2 = 16, which is the centre 20 minus 4.
                val startPoint = (l + mBarWidth + l - textBounds.width()) * 0.5f
                val centerPoint = t * 0.5f
                mTextPoint.add(Pair(text, PointF(startPoint, centerPoint)))
                l += (mBarWidth + mBarSpace)
            }
        }
    }

    override fun drawBackground(canvas: Canvas) {
        super.drawBackground(canvas)
        for (groupBar in mChartModel.data) {
            // After sorting by state, index 0 is the lowest state. The flag icon is centred under
            // that bar.
            val dashBar = groupBar.barPoints[0].sortedBy { it.state }
            if (dashBar.isNotEmpty() && groupBar.isFlagged) {
                val legendFlag = createBitmapByRes(mLegendIconRes, -1)
                if (legendFlag != null) {
                    val zeroBar = dashBar[0]
                    val bound = zeroBar.bound
                    // adjust icon x position
                    val x = (bound.left + (bound.width() - legendFlag.width) * 0.5f)
                    canvas.drawBitmap(legendFlag, x, bound.bottom + mTextMargin, Paint(Paint.ANTI_ALIAS_FLAG))
                    // The bitmap is created again for each flagged group and released right after
                    // drawing.
                    legendFlag.recycle()
                }
            }
        }

        drawIcons(canvas)
    }

    /**
     * Legend lines are drawn before the bars, so the bars paint over them.
     */
    override fun drawGraph(canvas: Canvas) {
        computeBarLayout()
        computeGoalLinePath()
        drawLegendValues(canvas)
        drawBars(canvas)
    }

    /**
     * Covers three cases: no animation running, the fade-out running, or the fade-in running.
     * newModel must be a BarChart.ChartModel, because it is cast to that type.
     */
    override fun changeModel(newModel: BaseChartModel) {
        // The lock serializes concurrent calls, but the animator callbacks run outside it.
        synchronized(this) {
            FLogger.local.d(
                    TAG,
                    "changeModel - model=$newModel, mOutAnim.isRunning=${mOutAnim?.isRunning}, mInAnim.isRunning=${mInAnim?.isRunning}"
            )
            val outRunning = mOutAnim?.isRunning
            val inRunning = mInAnim?.isRunning
            if (outRunning != true && inRunning != true) {
                if (mChartModel == newModel) {
                    FLogger.local.d(TAG, "changeModel - mChartModel == model")
                    return
                }
                mTempModel = newModel
                // The scale maximum grows tenfold while alpha drops to 0, so the old bars shrink
                // and fade. The fade-in starts from ten times the new maximum and falls to it.
                mOutAnim = createOutAnim(mMaxValue, 255, 0)
                mInAnim = createInAnim((mTempModel as BarChart.ChartModel).max, 0, 255)
                mOutAnim?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        FLogger.local.d(TAG, "changeModel - onAnimationRepeat")
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        FLogger.local.d(TAG, "changeModel - onAnimationEnd -- isRunning=${mOutAnim?.isRunning}")
                        // mTempModel is always set before the fade-out starts, and a later call
                        // may have replaced it. So the newest pending model is applied.
                        applyModel(mTempModel!!)
                        mInAnim?.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        FLogger.local.d(TAG, "changeModel - onAnimationCancel")
                    }

                    override fun onAnimationStart(animation: Animator) {
                        FLogger.local.d(TAG, "changeModel - onAnimationStart")
                    }

                })
                mOutAnim?.start()
                return
            }

            if (newModel == mTempModel) {
                FLogger.local.d(TAG, "changeModel - model == mTempModel")
                return
            }
            mTempModel = newModel
            // During the fade-out, only the pending fade-in is rebuilt for the new maximum. The
            // fade-out listener will start it.
            if (outRunning == true) {
                FLogger.local.d(TAG, "changeModel - outRunning == true")
                FLogger.local.d(TAG, "changeModel - outRunning == true - mMaxValue=${(mTempModel as BarChart.ChartModel).max}")
                mInAnim = createInAnim((mTempModel as BarChart.ChartModel).max, 0, 255)
                return
            }
            FLogger.local.d(TAG, "changeModel - inRunning == true")
            // During the fade-in, the new model is applied at once. The fade-in restarts from the
            // current alpha and from the zoom level it had reached.
            mInAnim?.cancel()
            val tempStartMaxValue = mMaxValue
            val oldMax = mChartModel.max
            val tempAlpha = mBarAlpha
            val tempEndMaxValue = tempStartMaxValue
            // Guards the division against a zero or negative old maximum.
            val devisor = if (oldMax <= 0) 1 else oldMax
            // This is integer division. For example, a current animated maximum of 5000 over an
            // old maximum of 1000 gives a rate of 5, so a new maximum of 2000 animates from 10000
            // down to 2000.
            val tempMaxRate = tempEndMaxValue / devisor
            applyModel(mTempModel!!)
            FLogger.local.d(
                    TAG,
                    "changeModel - inRunning == true -- tempStartMaxValue=$tempStartMaxValue, " +
                            "tempEndMaxValue=$tempEndMaxValue, tempAlpha=$tempEndMaxValue, " +
                            "tempMaxRate=$tempEndMaxValue, newMaxValue=${mChartModel.max}"
            )
            mInAnim = createInAnim(mChartModel.max, tempAlpha, 255, tempMaxRate)
            mInAnim?.start()
        }
    }

    /**
     * ObjectAnimator drives the "maxValue" and "barAlpha" properties through this view's matching
     * setters over 200 ms. The maximum falls from rate times endValue to endValue.
     */
    fun createInAnim(endValue: Int, startAlpha: Int, endAlpha: Int, rate: Int = 10): ObjectAnimator? {
        return ObjectAnimator.ofPropertyValuesHolder(
                this@OverviewWeekChart,
                PropertyValuesHolder.ofInt("maxValue", rate * endValue, endValue),
                PropertyValuesHolder.ofInt("barAlpha", startAlpha, endAlpha)
        ).apply {
            duration = 200
        }
    }

    /**
     * Mirror of createInAnim: the maximum rises from startValue to rate times startValue.
     */
    fun createOutAnim(startValue: Int, startAlpha: Int, endAlpha: Int, rate: Int = 10): ObjectAnimator? {
        return ObjectAnimator.ofPropertyValuesHolder(
                this@OverviewWeekChart,
                PropertyValuesHolder.ofInt("maxValue", startValue, rate * startValue),
                PropertyValuesHolder.ofInt("barAlpha", startAlpha, endAlpha)
        ).apply {
            duration = 200
        }
    }

    /**
     * Builds the goal path as horizontal segments at each day's goal height. Consecutive days are
     * joined by vertical steps.
     */
    override fun computeGoalLinePath() {
        val datas = mChartModel.data
        // Join with edge bar (dash bar model)
        val pathRect = RectF().apply {
            left = mBarMargin
            top = mSafeAreaHeight
            right = mGraphWidth - mBarMarginEnd
            bottom = mGraphHeight.toFloat()
        }
        val contentHeight = pathRect.height()
        var left = pathRect.left
        var top: Float
        var goalIconY = 0f
        var startPoint = 0f
        var maxActiveTime = 0
        var maxActiveGroupBar: BarChart.BarGroup? = null
        // Finds the day with the largest total. The strict comparison keeps the earliest day on a
        // tie.
        datas.forEach { groupBar ->
            val countActive = groupBar.barPoints[0].sumBy { it.value }
            if (maxActiveGroupBar == null || maxActiveTime < countActive) {
                maxActiveGroupBar = groupBar
                maxActiveTime = countActive
            }
        }
        var isFirstPoint = true
        datas.forEachIndexed { index, groupBar ->
            val listBarItem = groupBar.barPoints[0]
            val dashGoal = groupBar.goal.toFloat()
            var yHeight = 0f
            val endX: Float = left + mBarWidth
            // Values accumulate, so after the loop goalIconY is the top of the whole stack. For
            // example, content height 200, mMaxValue 1000 and a total of 500 give a top 100 above
            // mGraphHeight.
            listBarItem.forEach { barItem ->
                yHeight += barItem.value.toFloat()
                val barHeight = yHeight * contentHeight / mMaxValue
                // A non-zero bar shorter than the corner radius is raised to the radius, so the
                // rounded rectangle stays drawable.
                top = if (barHeight == 0f || barHeight >= mBarRadius) {
                    barHeight
                } else {
                    mBarRadius
                }
                goalIconY = mGraphHeight - top
            }
            mGoalIconShow = true
            val newY = mGraphHeight - dashGoal * contentHeight / mMaxValue
            // The goal line ends halfway into the space after the bar, but not beyond the chart area
            var lineEndX = endX + mBarSpace * 0.5f
            if (lineEndX > pathRect.right) {
                lineEndX = pathRect.right + mBarMargin * 0.5f
            }
            // The first day's line starts at x=0 so it covers the left margin.
            if (isFirstPoint) {
                isFirstPoint = false
                mGoalLinePath.moveTo(0f, newY)
                mGoalLinePath.lineTo(lineEndX, newY)
            } else {
                // If this point is new column bar then it is the end point of the previous column.
                mGoalLinePath.lineTo(startPoint, newY)
                // Move to end point of new column.
                mGoalLinePath.lineTo(lineEndX, newY)
                // This is reset for each later day, so it ends at the last day's segment end.
                mGoalIconPoint.set(lineEndX, newY - mGoalIconSize * 0.5f)
            }

            // The last day's line is extended to the full graph width, and its end is recorded for
            // the goal label.
            if (index == datas.size - 1) {
                mGoalLinePath.lineTo(mGraphWidth.toFloat(), newY)
                mGoalEndPoint = PointF(mGraphWidth.toFloat(), newY)
            }
            startPoint = lineEndX
            if (maxActiveGroupBar == groupBar) {
                val totalAward = groupBar.barPoints[0].sumBy { it.value }
                // Stars are placed only when the largest-total day also meets its goal. Three
                // points are set around the left, right and middle of its stack.
                if (totalAward >= groupBar.goal) {
                    mStarIconPoint.add(PointF(left - mStarIconSize, goalIconY - mStarIconSize * 1.25f))
                    mStarIconPoint.add(PointF(endX + mStarIconSize * 0.5f, goalIconY + (mGraphHeight - goalIconY) * 0.5f - mStarIconSize * 2f))
                    mStarIconPoint.add(PointF(left - mStarIconSize, goalIconY + (mGraphHeight - goalIconY) * 0.5f))
                }
            }
            left = endX + mBarSpace
        }

    }

    /**
     * Draws stacked segments in state order and skips zero values. Each segment's colour depends
     * on its own value against the day's goal, not the day's total.
     */
    override fun drawBars(canvas: Canvas) {
        mChartModel.data.forEach { dashBar ->
            dashBar.barPoints[0].sortedBy { it.state }.forEach { bar ->
                if (bar.value == 0) {
                    return@forEach
                }
                val dashGoal = dashBar.goal

                // With a goal of 0 or less, every segment uses the inactive colour.
                val finalColor = if (dashGoal > 0 && bar.value >= dashGoal) {
                    when (bar.state) {
                        BarChart.State.LOWEST -> mLowestColor
                        BarChart.State.DEFAULT -> mDefaultColor
                        BarChart.State.HIGHEST -> mHighestColor
                    }
                } else {
                    mInActiveColor
                }
                mGraphPaint.color = finalColor
                // Scales the colour's own alpha by the animated bar alpha. For example, 255 with
                // mBarAlpha 128 gives 128.
                mGraphPaint.alpha = Color.alpha(finalColor) * mBarAlpha / 255
                canvas.drawRoundRect(
                        bar.bound, mBarRadius, mBarRadius, mGraphPaint
                )
            }
        }
    }

    override fun drawGoalLine(canvas: Canvas) {
        val width = canvas.width.toFloat()
        if (mGoalIconShow) {
            canvas.drawPath(mGoalLinePath, mGraphGoalLinePaint)
            // The label shows the last day's goal, right-aligned just below where the line ends.
            val size = mChartModel.data.size
            if (size > 0) {
                val goalText = formatLegendValue(mChartModel.data[size - 1].goal)
                val textBound = Rect()
                mLegendPaint.getTextBounds(goalText, 0, goalText.length, textBound)
                mLegendPaint.color = mActiveColor
                canvas.drawText(
                        goalText,
                        width - mGraphLegendMargin - textBound.width(),
                        mGoalEndPoint.y + mGraphLegendMargin + textBound.height().toFloat(),
                        mLegendPaint
                )
                if (!TextUtils.isEmpty(mTextColor)) {
                    // After drawing, the paint colour is restored from the theme. If the theme has
                    // no value, the paint keeps mActiveColor.
                    val textColor = ThemeManager.getInstance().getStyleValue(mTextColor) ?: return
                    mLegendPaint.color = Color.parseColor(textColor)
                }
            }
        }
    }

    /**
     * Each legend point gets a full-width line at its y, with its right-aligned value just below
     * the line.
     */
    override fun drawLegendValues(canvas: Canvas) {
        val width = canvas.width.toFloat()
        mGraphLegendPoint.forEach {
            val textBound = Rect()
            val goalText = formatLegendValue(it.first)
            mLegendPaint.getTextBounds(goalText, 0, goalText.length, textBound)
            val y = it.second.y
            canvas.drawLine(0f, y, width, y, mLegendLinePaint)
            canvas.drawText(
                    goalText,
                    width - mGraphLegendMargin - textBound.width(),
                    y + mGraphLegendMargin + textBound.height(),
                    mLegendPaint
            )
        }
    }

    override fun drawLegendLine(canvas: Canvas) {
        // This chart draws no legend line
    }

}
