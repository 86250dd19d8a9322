/*
 * Draws a clock bitmap and arranges twelve image children on a circle around it, one for each hour
 * position from 1 to 12. setDataAsync builds a fresh set of twelve children, using a Glide-loaded
 * bitmap where the SparseArray has data and a tinted placeholder where it does not. Each finished
 * child is added to a shared list, and the twelfth one triggers a main-thread swap that replaces
 * the current children. While a load runs, activeData is non-empty; a newer call is parked in
 * pendingData and replayed after the swap. Sizes come from updateDimensions during dispatchDraw,
 * and onLayout positions children using those values.
 */
package com.portfolio.platform.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.solrerio.DialIconTransformation
import com.solrerio.FeatureModelListKey
import com.bumptech.glide.Glide
import com.solrerio.PhoneUtils
import com.solrerio.Styleable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import com.solrerio.wearables.fsl.shared.BaseFeatureModel
import com.bumptech.glide.request.target.Target
import com.evlaria.frameworks.buttonservice.log.FLogger

class NotificationSummaryDialView : ViewGroup {
    companion object {
        private val logTag: String = NotificationSummaryDialView::class.java.simpleName
    }

    /**
     * Attribute-backed settings; the single-argument constructor leaves them at 0 and clockBitmap
     * null, so no clock is drawn.
     */
    private var placeholderResId = 0
    private var dialItemTintColor = 0
    private var itemBackgroundResId = 0
    private var itemPadding = 0
    private var clockImageResId = 0
    private lateinit var bitmapPaint: Paint
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var dialRadius: Int = 0
    private var iconSize: Int = 0
    private var orbitRadius: Int = 0
    private var itemLayoutParams: LayoutParams? = null
    private val bitmapCache = SparseArray<Bitmap>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var clockBitmap: Bitmap? = null
    /**
     * pendingData keeps only the newest data set that arrived during a load; activeData being
     * non-empty is the "load in progress" flag.
     */
    private var pendingData = SparseArray<List<BaseFeatureModel>>()
    private var activeData = SparseArray<List<BaseFeatureModel>>()

    constructor(context: Context) : super(context) {
        initPaint()
    }

    /**
     * Reads the attributes, decodes the clock bitmap once, then starts an empty load so every
     * position shows a placeholder.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.NotificationSummaryDialView)
        placeholderResId = typedArray.getResourceId(3,
                2131231142)
        dialItemTintColor = typedArray.getColor(4,
                ContextCompat.getColor(context, 2131099945))
        itemBackgroundResId = typedArray.getResourceId(1,
                -1)
        itemPadding = typedArray.getDimension(2,
                PhoneUtils.dpToPx(15f).toFloat()).toInt()
        clockImageResId = typedArray.getResourceId(0,
                2131231107)
        clockBitmap = BitmapFactory.decodeResource(resources, clockImageResId)
        typedArray.recycle()
        initPaint()
        clearData()
    }

    fun removeAllItems() {
        this.removeAllViews()
    }

    /**
     * Draws the clock into a square whose side is the width minus three icon sizes, centred
     * vertically. For example, at 400x400 with iconSize 57, left and top are 85.5 and right and
     * bottom are 314.5, giving Rect(85, 85, 314, 314).
     */
    fun drawClockImage(canvas: Canvas) {
        FLogger.local.d(logTag, "initClockImage")
        val left = iconSize * 1.5f
        val right = viewWidth - iconSize * 1.5f
        val height = viewHeight.toFloat()
        val width = right - left
        val top: Float = (height - width) / 2
        val bottom = top + width
        val rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        clockBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, rect, bitmapPaint)
        }
    }

    /**
     * Position 3 gives angle 0, placing the icon to the right of the centre. Position 12 gives
     * 3π/2, where sin is -1, so the icon sits above the centre because y grows downward; each step
     * is 30 degrees clockwise.
     */
    private fun layoutItem(child: AppCompatImageView, position: Int) {
        val angle = ((position - 3) * (Math.PI / 6)).toDouble()
        val childWidth = iconSize
        val childHeight = iconSize
        val l: Int = (width / 2 - childWidth / 2 + orbitRadius * Math.cos(angle)).toInt()
        val t: Int = (height / 2 - childHeight / 2 + orbitRadius * Math.sin(angle)).toInt()
        child.layout(l, t, l + childWidth, t + childHeight)
    }

    /**
     * Each of the twelve children is added exactly once per load, so only the call that brings the
     * list to 12 installs them. The list is in completion order, which is harmless because
     * onLayout places children by their tag.
     */
    private fun onBitmapsLoaded(views: ArrayList<AppCompatImageView>) {
        FLogger.local.d(logTag, "onLoadBitmapAsyncComplete size ${views.size}")
        if (views.size == 12) {
            val loader = object : Runnable {
                override fun run() {
                    removeAllItems()
                    for (child in views) {
                        try {
                            addView(child)
                        } catch (exp: Exception) {
                            FLogger.local.d(logTag, "onLoadBitmapAsyncComplete exception $exp")
                        }
                    }
                    requestLayout()
                    // Clearing activeData ends the busy state before any pending set is replayed.
                    // The clone is needed because setDataAsync clears pendingData before reading
                    // its argument.
                    activeData.clear()
                    if (pendingData.size() > 0) {
                        FLogger.local.d(logTag, "onLoadBitmapAsyncComplete pendingList exists, start set again")
                        val newData = pendingData.clone()
                        setDataAsync(newData)
                    }
                }
            }
            mainHandler.post(loader)
        }
    }

    fun clearData() {
        val newData = SparseArray<List<BaseFeatureModel>>()
        setDataAsync(newData)
    }

    /**
     * Updates the shared layout params before iconSize is recomputed, so they carry the size from
     * the previous pass. For example, at 400x400 the dial radius is 200 and iconSize becomes 57.
     */
    private fun updateDimensions() {
        // Recompute the view size and the dial item size from the measured dimensions.
        FLogger.local.d(logTag, "initParams")
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        itemLayoutParams?.width = iconSize
        itemLayoutParams?.height = iconSize
        dialRadius = Math.min(viewWidth, viewHeight) / 2
        iconSize = (dialRadius / 3.5f).toInt()
    }

    private fun initPaint() {
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.style = Paint.Style.FILL
        // A single params instance is shared by every child, so the size changes in
        // updateDimensions apply to all of them.
        itemLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun dispatchDraw(canvas: Canvas) {
        FLogger.local.d(logTag, "dispatchDraw")
        drawClockImage(canvas)
        super.dispatchDraw(canvas)
        updateDimensions()
    }

    override fun onDetachedFromWindow() {
        // Drops the posted load results and any pending swap, and clears the busy flag so the next
        // setDataAsync call is not parked.
        mainHandler.removeCallbacksAndMessages(null)
        activeData.clear()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For example, at 400x400 with iconSize 57: min(300, 400) / 2 = 150, minus 28, gives an
        // orbit of 122.
        orbitRadius = Math.min(r - l - 100, b - t) / 2
        orbitRadius -= iconSize / 2
        destroyDrawingCache()
        buildDrawingCache()
        for (i in 0 until childCount) {
            val child = getChildAt(i) as AppCompatImageView
            child.layoutParams = itemLayoutParams
            // The tag holds the 1 to 12 hour position set in setDataAsync, using the same key as
            // the click listener.
            val itemPosition = child.getTag(0x75BCD15) as Int
            layoutItem(child, itemPosition)
        }
    }

    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(itemPosition: Int)
    }

    fun setDataAsync(data: SparseArray<List<BaseFeatureModel>>) {
        FLogger.local.d(logTag, "setDataAsync data size ${data.size()}")
        val size = activeData.size()
        pendingData.clear()
        // An empty data set leaves activeData empty, so clearData never blocks a later call.
        if (size > 0) {
            pendingData = data.clone()
            // put this list to cached data, because the async process is still running
            FLogger.local.d(logTag, "setDataAsync executing in progress, put new list in pending list")
            return
        }
        activeData = data.clone()
        val bitmapViews = ArrayList<AppCompatImageView>()
        val glideApp = Glide.with(context)
        val value = TypedValue()
        val tintStateList = ColorStateList.valueOf(dialItemTintColor)
        // The memory cache is skipped but the disk cache is kept, and each bitmap passes through
        // DialIconTransformation.
        val options = RequestOptions()
                .transform(DialIconTransformation())
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        for (i in 1..12) {
            val child = AppCompatImageView(context)
            child.layoutParams = itemLayoutParams
            child.setTag(0x75BCD15, i)
            child.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    itemClickListener?.let {
                        it.onItemClick(view?.getTag(0x75BCD15) as Int)
                    }
                }
            })
            val itemPosition = i
            if (data[i] != null) {
                glideApp.asBitmap()
                        .load(FeatureModelListKey(data[i]))
                        .listener(object : RequestListener<Bitmap> {
                            override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean): Boolean {
                                FLogger.local.d(logTag, "setDataAsync onResourceReady $model")
                                // Results are posted to the main thread, so bitmapViews and
                                // bitmapCache are only changed there. Returning false lets Glide
                                // carry on with its normal handling.
                                mainHandler.post {
                                    resource?.also {
                                        bitmapCache.put(itemPosition, it)
                                        child.setImageBitmap(it)
                                    }
                                    bitmapViews.add(child)
                                    onBitmapsLoaded(bitmapViews)
                                }
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?,
                                    isFirstResource: Boolean): Boolean {
                                FLogger.local.d(logTag, "setDataAsync onLoadFailed $model")
                                mainHandler.post {
                                    // When a load fails, the last bitmap cached for this position
                                    // is reused; otherwise the child stays empty but still counts
                                    // toward the twelve.
                                    if (bitmapCache[itemPosition] != null) {
                                        child.setImageBitmap(bitmapCache[itemPosition])
                                    }
                                    bitmapViews.add(child)
                                    onBitmapsLoaded(bitmapViews)
                                }
                                return false
                            }
                        }).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit()
            } else {
                child.setImageResource(placeholderResId)
                val itemPadding = itemPadding
                child.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                child.elevation = 50f
                // Without an itemBackgroundResId, the theme's selectableItemBackground resolved
                // above is used.
                if (itemBackgroundResId != -1) {
                    child.setBackgroundResource(itemBackgroundResId)
                } else {
                    child.setBackgroundResource(value.resourceId)
                }
                ImageViewCompat.setImageTintList(child, tintStateList)
                bitmapViews.add(child)
            }
        }
        // When all twelve positions are placeholders, this call finds twelve views and installs
        // them; otherwise the last Glide result does it.
        onBitmapsLoaded(bitmapViews)
    }
}
