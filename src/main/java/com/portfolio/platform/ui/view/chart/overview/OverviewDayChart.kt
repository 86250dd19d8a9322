package com.portfolio.platform.ui.view.chart.overview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import com.solrerio.BaseChartModel
import com.solrerio.LanguageHelper
import com.solrerio.NumberFormatter
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.ui.view.chart.base.BarChart

open class OverviewDayChart @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
  ) : BarChart(context, attrs, defStyleAttr, defStyleRes) {
    private var mInAnimator: ObjectAnimator? = null
    private var mOutAnimator: ObjectAnimator? = null
    private var mTempModel: BaseChartModel? = null


  fun getMaxValue(barGroups: List<BarGroup>) : Int {
    // An empty list returns 0. If every group has an empty point list, Int.MIN_VALUE is returned,
    // and calculateAlpha maps that to full alpha.
    var max: Int = Int.MIN_VALUE
    if (barGroups.isEmpty()) {
      return 0
    } else {
      // lấy ra giá trị cao nhất
      for (barGroup in barGroups) {
        if (barGroup.barPoints.isNotEmpty()) {
          // Only the first point list of each group counts toward the maximum.
          val barItems = ArrayList<BarItem>(barGroup.barPoints[0])
          for (barItem in barItems) {
            if (barItem.value > max) {
              max = barItem.value
            }
          }
        }
      }
      return max
    }
  }

  /**
   * Calculate alpha value of bar for each time
   */
    fun calculateAlpha(barGroup: BarGroup, maxValue: Int) : Int {
      // A negative max, including the Int.MIN_VALUE from getMaxValue, gives full opacity.
      if (maxValue < 0) {
        return 255
      }
        val barItems = ArrayList<BarItem>(barGroup.barPoints[0])
        val tempMax = barItems.maxBy {
            it.value
        }?.value ?: 0
        // With a max of 0, the float division gives NaN for a 0 group (alpha 63) or Infinity for a
        // positive group (alpha 255).
        val maxValuePercent: Double = (tempMax.toFloat() / maxValue.toFloat()).toDouble()
        // Quarter buckets of 255. For example, a group max of 30 against an overall max of 100 is
        // 0.3, which gives 127.
        val dtp: Double = when {
          maxValuePercent >= 0.75 -> 255.toDouble()
          maxValuePercent >= 0.5 && maxValuePercent < 0.75 -> 191.25
          maxValuePercent >= 0.25 && maxValuePercent < 0.5 -> 127.5
          else -> 63.75
        }
        return dtp.toInt()
    }

  /**
   * Initialize for Bar Chart
   */
  override fun initViews() {
    super.initViews()
    mNumberBar = 24
  }


  /**
   * Create to list x position and placeholder text
   */
  override fun addTextPoints(startPoint: Float, finalPoint: Float) {
    val rectText = Rect()
    // Measuring "gh" covers both the ascender and the descender, so every label shares one
    // vertical centre.
    mLegendPaint.getTextBounds("gh", 0, "gh".length, rectText)
    val lineMiddle = (mLegendHeight + rectText.height()) * 0.5f
    val count = mLegendTexts.size
    if (count < 1) {
      mTextPoint.clear()
    } else {
      val disX = if (count == 1)
        0f
      else
        (finalPoint - startPoint) / (count - 1).toFloat()
      val firstX = startPoint + mBarWidth * 0.5f
      mLegendTexts.forEachIndexed { index, text ->
        if (text.contains("+")) {
          // Only the text before "+" is centred, but the full text is stored for drawing.
          val realText = text.split("+")[0]
          mLegendPaint.getTextBounds(realText, 0, realText.length, rectText)
          val point =
            PointF(index * disX + firstX - rectText.width().toFloat() * 0.5f, lineMiddle)
          mTextPoint.add(Pair(text, point))
        } else {
          mLegendPaint.getTextBounds(text, 0, text.length, rectText)
          val point =
            PointF(index * disX + firstX - rectText.width().toFloat() * 0.5f, lineMiddle)
          mTextPoint.add(Pair(text, point))
        }
      }
    }
  }

  /**
   * Draws the legend icon under the first bar of each flagged bar group
   * @param canvas Canvas from onDraw
   */
  override fun drawBackground(canvas: Canvas) {
    super.drawBackground(canvas)
    val data = mChartModel.data
    for (barGroup in data) {
      val barList: ArrayList<BarItem> = ArrayList(barGroup.barPoints[0].sortedWith(ValueOrderComparator()))
        if (barList.isNotEmpty() && barGroup.isFlagged) {
          // Draw flag
            val bitmap = createBitmapByRes(mLegendIconRes, -1)
            bitmap?.let {
              val barItem = barList[0]
                val barBound = barItem.bound
                // Center the flag horizontally under the bar
                canvas.drawBitmap(bitmap,
                    barBound.left + (barBound.width() - bitmap.width) * 0.5f,
                    barBound.bottom + mTextMargin,
                    Paint(Paint.ANTI_ALIAS_FLAG))
            // The bitmap is decoded again for each flagged group and freed right after it is
            // drawn.
            bitmap.recycle()
          }
        }
    }
  }

  /**
   * Modify to change model
   * @param model Model to set for chart
   */
  override fun changeModel(model: BaseChartModel) {
      // Locked so that a model change cannot interleave with another one that is swapping the
      // animators and mTempModel.
      synchronized(this) {
        FLogger.getLocal().d(TAG, "changeModel - model=$model, mOutAnim.isRunning=${mOutAnimator?.isRunning}, mInAnim.isRunning=${mInAnimator?.isRunning}")
        if (mOutAnimator?.isRunning == true || mInAnimator?.isRunning == true) {
          // A repeat of the model already queued during an animation is ignored.
          if (model == mTempModel) {
            FLogger.getLocal().d(TAG, "changeModel - model == mTempModel")
            return
          } else {
            mTempModel = model
            // The fade-out is still running, so only the pending fade-in is replaced. The
            // onAnimationEnd listener reads mTempModel when it fires, so the latest model is the
            // one applied.
            if (mOutAnimator?.isRunning == true) {
              FLogger.getLocal().d(TAG, "changeModel - outRunning == true")
              FLogger.getLocal().d(TAG, "changeModel - outRunning == true - mMaxValue=${(mTempModel as ChartModel).max}")
              mInAnimator = createInAnim((mTempModel as ChartModel).max, 0, 255)
            } else {
              FLogger.getLocal().d(TAG, "changeModel - inRunning == true")
              mInAnimator?.cancel()
              // Restarts the fade-in from the current alpha. Integer division sets the start
              // scale, e.g. mMaxValue 300 with a model max of 100 gives 3, so the new max animates
              // down from 3 × newMax.
              val tempStartMaxValue = mMaxValue
              val tempEndMaxValue = mMaxValue
              val tempAlpha = mBarAlpha
              // A model max of zero or less is treated as 1 so the division cannot fail.
              val tempMaxRate = mMaxValue / if (mChartModel.max <= 0) 1 else mChartModel.max
              applyModel(mTempModel!!)
              FLogger.getLocal().d(TAG, "changeModel - inRunning == true -- tempStartMaxValue=$tempStartMaxValue, tempEndMaxValue=$tempEndMaxValue, tempAlpha=$tempStartMaxValue, tempMaxRate=$tempStartMaxValue, newMaxValue=${mChartModel.max}")
              mInAnimator = createInAnim(mChartModel.max, tempAlpha, 255, tempMaxRate)
              mInAnimator?.start()
            }
          }
        } else {
          if (mChartModel == model) {
            FLogger.getLocal().d(TAG, "changeModel - mChartModel == model")
            return
          } else {
            mTempModel = model
            // Fades out by raising the max tenfold while alpha drops to 0. The new model is
            // applied only in onAnimationEnd, and then the fade-in starts.
            mOutAnimator = createOutAnim(mMaxValue, 255, 0)
            mInAnimator = createInAnim((mTempModel as ChartModel).max, 0, 255)
            mOutAnimator?.addListener(object : Animator.AnimatorListener {
              override fun onAnimationRepeat(animation: Animator) {
                FLogger.getLocal().d(TAG, "changeModel - onAnimationRepeat")
              }

              override fun onAnimationEnd(animation: Animator) {
                FLogger.getLocal().d(TAG, "changeModel - onAnimationEnd -- isRunning=${mOutAnimator?.isRunning}")
                applyModel(mTempModel!!)
                mInAnimator?.start()
              }

              override fun onAnimationCancel(animation: Animator) {
                FLogger.getLocal().d(TAG, "changeModel - onAnimationCancel")
              }

              override fun onAnimationStart(animation: Animator) {
                FLogger.getLocal().d(TAG, "changeModel - onAnimationStart")
              }
            })
            mOutAnimator?.start()
          }
        }
      }
  }

  /**
   * Computes the bar layout and draws the legend values and bars
   * @param canvas Canvas from onDraw
   */
  override fun drawGraph(canvas: Canvas) {
    computeBarLayout()
    computeGoalLinePath()
    drawLegendValues(canvas)
    drawBars(canvas)
  }

  /**
   * Modify to apply model to draw
   */
  override fun applyModel(model: BaseChartModel) {
    mChartModel = model as ChartModel
    mMaxValue = mChartModel.max
    // A model with one group or none falls back to the same 24 bars set in initViews.
    mNumberBar = if (mChartModel.data.size <= 1) 24 else mChartModel.data.size
  }

  /**
   * Create Inner Animator
   * @param newMax end max value of animation
   * @param alphaStart begin alpha value of animation
   * @param alphaEnd end alpha value of animation
   * @param sampling multiplier of newMax that the max value animates from, i.e. from (newMax * sampling) to newMax
   * @return ObjectAnimator
   */
  fun createInAnim(newMax: Int, alphaStart: Int, alphaEnd: Int, sampling: Int = 10): ObjectAnimator {
    // ObjectAnimator finds "maxValue" and "barAlpha" by name, so this view needs matching
    // setMaxValue and setBarAlpha setters. Example: newMax 500 goes from 5000 down to 500 over 200
    // ms.
    val animator = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofInt("maxValue", sampling * newMax, newMax),
        PropertyValuesHolder.ofInt("barAlpha", alphaStart, alphaEnd))
    animator.duration = 200
    return animator
  }

  /**
   * Create Out Animator
   * @param newMax start max value of animation
   * @param alphaStart begin alpha value of animation
   * @param alphaEnd end alpha value of animation
   * @param sampling multiplier of newMax that the max value animates to, i.e. from newMax to (newMax * sampling)
   * @return ObjectAnimator
   */
  fun createOutAnim(newMax: Int, alphaStart: Int, alphaEnd: Int, sampling: Int = 10): ObjectAnimator {
    val animator = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofInt("maxValue", newMax, sampling * newMax),
        PropertyValuesHolder.ofInt("barAlpha", alphaStart, alphaEnd))
    animator.duration = 200
    return animator
  }

  /**
   * Draws the highest bar of each bar group with an alpha relative to the overall maximum
   * @param canvas Canvas from onDraw
   */
  override fun drawBars(canvas: Canvas) {
    mGraphPaint.color = mDefaultColor
    val maxValue = getMaxValue(mChartModel.data)
    for (barGroup in mChartModel.data) {
      val barItems = ArrayList<BarItem>(barGroup.barPoints[0].sortedWith(ValueComparator()))
      mGraphPaint.alpha = calculateAlpha(barGroup, maxValue)
      // Only the largest item of each group is drawn. On ties, maxBy keeps the first, so the state
      // sort decides which one is drawn.
      barItems.maxBy {
        it.value
      }?.run {
        canvas.drawRoundRect(this.bound, mBarRadius, mBarRadius, mGraphPaint)
      }
    }
  }

  /**
   * Legend Path Model for each time
   * @param canvas Canvas from onDraw
   */
  override fun drawLegendValues(canvas: Canvas) {
    val maxWidth = canvas.width.toFloat()
    mGraphLegendPoint.forEach {
      val rectText = Rect()
      val realValue = it.first.toFloat()
      var strValue = realValue.toInt().toString()
      // Values of 1000 or more are shown in thousands with one decimal, e.g. 1500 becomes "1.5"
      // followed by the unit.
      if (realValue >= 1000f) {
        strValue = "${NumberFormatter.formatDecimal(realValue / 1000f, 1)}${LanguageHelper.getString(PortfolioApp.instance, R.string.k_unit)}"
      }
      mLegendPaint.getTextBounds(strValue, 0, strValue.length, rectText)
      val y = it.second.y
      canvas.drawLine(0f, y, maxWidth, y, mLegendLinePaint)
      canvas.drawText(strValue,
          maxWidth - mGraphLegendMargin - rectText.width(),
          y + mGraphLegendMargin + rectText.height(),
          mLegendPaint)
    }

  }

  /**
   * No legend line is drawn for this chart
   */
  override fun drawLegendLine(canvas: Canvas) {

    }

  /**
   * Init Comparator for sorting bar item
   */
  class ValueComparator<T>: Comparator<T> {
    /**
     * Orders by state, not by value.
     */
    override fun compare(bar1: T, bar2: T): Int {
      return compareValues((bar1 as BarItem).state, (bar2 as BarItem).state)
    }
  }

  class ValueOrderComparator<T>: Comparator<T> {
    override fun compare(bar1: T, bar2: T): Int {
      // Orders by state, the same as ValueComparator.
      return compareValues((bar1 as BarItem).state, (bar2 as BarItem).state)
    }
  }

  companion object

}
