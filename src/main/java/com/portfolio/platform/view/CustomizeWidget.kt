/*
 * Shows a tile with a top icon or top text above a bottom label, styled differently in normal,
 * selected and remove modes. The constructor reads the initial styling from XML attributes, and
 * later setters change it. Nearly every setter stores a value and then calls updateViews, which
 * rebuilds visibility, icon, background, tint, text colors and sizes from the stored fields. A
 * yellow color and -1f mean "not set", so each style falls back along a chain of other properties.
 * The tile can also start a global drag-and-drop that carries an Intent and swaps itself for a
 * holder view while dragging.
 */
package com.portfolio.platform.view

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solrerio.LongPressDragHelper
import com.solrerio.Styleable
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.portfolio.platform.R

class CustomizeWidget : ConstraintLayout {
    /**
     * Marker meaning "no color given". Every color field starts with this value, and updateViews
     * only uses a color that differs from it, otherwise falling back to another property.
     */
    private val highlightColor = Color.parseColor("#FFFF00")
    /**
     * Drawable resource used as the background in the unselected state when no custom background
     * or background color applies; selectedBackgroundResId plays the same role in the selected
     * state.
     */
    private var backgroundResId: Int? = null
    private var selectedBackgroundResId: Int? = null
    /**
     * Background resource for the current state, refreshed by updateViews and read by
     * getBackgroundDrawableColor.
     */
    private var currentBackgroundResId: Int? = null
    /**
     * Colors applied as a SRC_IN filter over the background drawable, so the drawable's shape
     * keeps its alpha but takes this color; while they equal highlightColor, a drawable is shown
     * untinted instead.
     */
    private var normalBackgroundColor = highlightColor
    private var selectedBackgroundColor = highlightColor
    private var currentBackgroundColor = highlightColor
    /**
     * Icon shown in remove mode; when it is null, the transparent drawable is shown instead.
     */
    private var defaultTopIcon: Drawable? = null
    private var topIconDrawable: Drawable? = null
    private var selectedTopIcon: Drawable? = null
    /**
     * When non-empty, these URLs take priority over the drawables and are loaded with Glide in
     * updateViews.
     */
    private var topIconUrl: String? = null
    private var selectedTopIconUrl: String? = null
    private var topText: String? = null
    private var normalTopTextColor = highlightColor
    private var selectedTopTextColor = highlightColor
    /**
     * -1f marks a text size as unset; updateViews skips any size still at -1f and tries the next
     * one in its fallback chain.
     */
    private var normalTopTextSize = -1f
    private var selectedTopTextSize = -1f
    private var bottomText: String? = null
    private var removeModeBottomText: String? = null
    private var normalBottomTextColor = highlightColor
    private var selectedBottomTextColor = highlightColor
    private var normalBottomTextSize = -1f
    private var selectedBottomTextSize = -1f
    /**
     * Tint that was last applied to the top icon is kept in currentIconTint so getIconTintColor
     * can report it without reading the view.
     */
    private var defaultIconTint = highlightColor
    private var selectedIconTint = highlightColor
    private var currentIconTint = highlightColor
    /**
     * Last two links of the text size fallback chains; fallbackTextSize is only consulted in the
     * selected state.
     */
    private var defaultTextSize = -1f
    private var fallbackTextSize = -1f
    /**
     * The selected and remove-mode flags drive the branches in updateViews; remove mode takes
     * precedence over selection for the icon and bottom text.
     */
    private var selected: Boolean = false
    private var removeMode: Boolean = false
    /**
     * Set by setBackgroundDrawableCus and cleared by setBackgroundRes; when non-null it replaces
     * the resource background whenever no background color is set.
     */
    private var customBackground: Drawable? = null
    /**
     * Placeholder image used whenever there is no icon, so the ImageView never keeps a stale
     * picture.
     */
    private val transparentDrawable = ColorDrawable(ContextCompat.getColor(context, com.evlaria.frameworks.buttonservice.R.color.transparent))
    /**
     * Guard flag for showProgress and hideProgress, so hiding only resets the bar once after a
     * show.
     */
    var inProgress: Boolean = false
    // views
    private lateinit var rootView: View
    /**
     * Placeholder made visible in place of the content while the tile is being dragged; see
     * setDragMode.
     */
    lateinit var holderView: View
    lateinit var topIconView: ImageView
    lateinit var topTextView: TextView
    lateinit var bottomTextView: TextView
    lateinit var progressBar: ProgressBar

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with attachToRoot true adds the layout under this widget and returns this
        // widget itself, so the lookups below search the new children.
        val inflater: LayoutInflater? = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val view = inflater?.inflate(R.layout.customize_widget, this, true) as View
        rootView = findViewById(R.id.root)!!
        // Copies the widget's own elevation onto the inner root so its shadow matches the
        // attribute set on the outer view.
        rootView.elevation = elevation
        holderView = findViewById(R.id.holder)!!
        topIconView = view.findViewById(R.id.iv_top)!!
        topTextView = view.findViewById(R.id.tv_top)!!
        bottomTextView = view.findViewById(R.id.tv_bottom)!!
        progressBar = view.findViewById(R.id.pb_progress)!!

        // Reads every style from the styled attributes before the first render; the order matters
        // because setRemoveMode at the end calls updateViews, which needs all of these fields
        // filled in.
        context?.obtainStyledAttributes(attrs, Styleable.WidgetControl)?.let { typedArray ->
            backgroundResId = typedArray.getResourceId(0, R.drawable.wc_background)
            selectedBackgroundResId = typedArray.getResourceId(2, R.drawable.wc_selected_background)
            typedArray.getResourceId(2, R.drawable.wc_selected_background)
            // Both current values start from the unselected state and are reassigned on every
            // updateViews.
            currentBackgroundResId = backgroundResId
            defaultTopIcon = typedArray.getDrawable(22)
            removeModeBottomText = typedArray.getString(7)
            topIconDrawable = typedArray.getDrawable(21)
            selectedTopIcon = typedArray.getDrawable(23)
            topText = typedArray.getString(16)
            normalTopTextColor = typedArray.getColor(17, highlightColor)
            selectedTopTextColor = typedArray.getColor(18, highlightColor)
            normalTopTextSize = typedArray.getDimension(19, -1f)
            selectedTopTextSize = typedArray.getDimension(20, -1f)
            bottomText = typedArray.getString(4)
            normalBottomTextColor = typedArray.getColor(5, highlightColor)
            selectedBottomTextColor = typedArray.getColor(6, highlightColor)
            normalBottomTextSize = typedArray.getDimension(8, -1f)
            selectedBottomTextSize = typedArray.getDimension(9, -1f)
            defaultIconTint = typedArray.getColor(10, highlightColor)
            selectedIconTint = typedArray.getColor(11, highlightColor)
            currentIconTint = defaultIconTint
            defaultTextSize = typedArray.getDimension(12, -1f)
            fallbackTextSize = typedArray.getDimension(13, -1f)
            // The selected flag is stored directly, without triggering a render; the render
            // happens once through setRemoveMode below.
            selected = typedArray.getBoolean(15, false)
            removeMode = typedArray.getBoolean(14, false)
            // Triggers the initial render with every attribute already loaded, then recycle
            // returns the TypedArray to the system pool; it must not be read afterwards.
            setRemoveMode(removeMode)
            typedArray.recycle()
        }
    }

    /**
     * Stores the icon and, for a non-null drawable, shows it right away, applying the default tint
     * only when the tile is unselected. It does not call updateViews, so the selected tint and the
     * URL logic apply only on the next render. With null, only the field is cleared and the view
     * keeps its current image until the next updateViews.
     */
    private fun setTopIconSrc(drawable: Drawable?) {
        topIconDrawable = drawable
        if (drawable != null) {
            topIconDrawable = drawable
            topIconView.setImageDrawable(topIconDrawable)
            if (!selected) {
                topIconView.setImageDrawable(topIconDrawable)
                topIconView.imageTintList = ColorStateList.valueOf(defaultIconTint)
                currentIconTint = defaultIconTint
            }
        }
    }

    /**
     * Builds a LongPressDragHelper for this tile, attaches its listeners and returns it. When the
     * helper lets a drag start, the tile notifies dragStartListener, wraps intentItem in
     * text/plain ClipData labelled with label and starts a global drag. The optional listener
     * becomes this view's OnDragListener, so it receives drag events that reach this tile.
     */
    fun startWidgetDrag(label: String, intentItem: Intent, listener: OnDragListener? = null, dragStartListener: DragStartListener? = null): LongPressDragHelper {
        tag = tag
        val helper = LongPressDragHelper(this, object : LongPressDragHelper.DragCallback {

            // Called by the helper when a drag may begin; the return value is whether the platform
            // accepted the drag.
            override fun canStartDrag(v: View?, helper: LongPressDragHelper?): Boolean {
                FLogger.local.d(
                    "WidgetControl", "onDragStart - v=${v?.id}, helper=$helper")

                dragStartListener?.onDragStart(this@CustomizeWidget)

                // The shadow is the tile's own drawing at full size. Drawing it also switches the
                // tile to drag mode, so the holder shows in place of the real content.
                val shadowBuilder = object : DragShadowBuilder(v) {

                    override fun onDrawShadow(canvas: Canvas) {
                        canvas.scale(1f, 1f)
                        view?.draw(canvas)
                        setDragMode(true)
                    }

                    override fun onProvideShadowMetrics(shadowSize: Point, shadowTouchPoint: Point) {
                        super.onProvideShadowMetrics(shadowSize, shadowTouchPoint)
                        // Kotlin's index-set syntax calls Point.set(x, y). For a 120x80 view, the
                        // shadow is 120x80 and the touch point is set to (60, 40), the center.
                        shadowSize[(view.width * 1f).toInt()] = (view.height * 1f).toInt()
                        shadowTouchPoint[shadowSize.x / 2] = shadowSize.y / 2
                        FLogger.local.d("WidgetControl", "onDragStart - shadowTouchPoint=$shadowTouchPoint")
                        // Hands the centered touch point to the helper after the shadow metrics
                        // are final.
                        helper?.getStartPoint(shadowTouchPoint)
                    }
                }
                val dragData = ClipData(
                    ClipDescription(label, arrayOf("text/plain")),
                    ClipData.Item(intentItem)
                )
                FLogger.local.d("WidgetControl", "onDragStart - created ClipDescription")
                // startDragAndDrop exists from API 24; older versions use startDrag with the same
                // arguments. DRAG_FLAG_GLOBAL lets the drag cross window boundaries, and
                // DRAG_FLAG_GLOBAL_URI_READ grants read access to URIs in the clip to the
                // receiver.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    startDragAndDrop(dragData, shadowBuilder, null, View.DRAG_FLAG_GLOBAL.or(View.DRAG_FLAG_GLOBAL_URI_READ))
                } else {
                    startDrag(dragData, shadowBuilder, null, View.DRAG_FLAG_GLOBAL.or(View.DRAG_FLAG_GLOBAL_URI_READ))
                }
            }
        }).apply {
            attachListeners()
        }
        listener?.let {
            setOnDragListener(listener)
        }
        return helper
    }

    /**
     * Returns this same widget so calls can be chained.
     */
    fun setOptions(options: DragOptions): CustomizeWidget {

        return this
    }

    /**
     * Each null argument keeps its current value. defaultTint is applied to the icon tint and to
     * both normal text colors, and selectedTint to the selected icon tint and both selected text
     * colors. For example, setColors(Color.RED, null, null, null) turns the icon and both labels
     * red only while the tile is selected. Ends with a full re-render.
     */
    fun setColors(selectedTint: Int?, selectedBgColor: Int?, defaultTint: Int?, normalBgColor: Int?) {
        defaultTint?.let {
            defaultIconTint = it
            normalTopTextColor = it
            normalBottomTextColor = it
        }
        selectedTint?.let {
            selectedIconTint = it
            selectedTopTextColor = it
            selectedBottomTextColor = it
        }
        selectedBgColor?.let {
            selectedBackgroundColor = it
        }
        normalBgColor?.let {
            normalBackgroundColor = it
        }
        this.updateViews()
    }

    /**
     * Maps a complication ID to its icon through setTopIconSrc; any ID not listed leaves the
     * current icon unchanged.
     */
    fun setComplicationIcon(complicationId: String) {
        when (complicationId) {
            "steps" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.steps))
            }
            "active-minutes" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_active_minutes_complications))
            }
            "calories" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_calories_complication))
            }
            "heart-rate" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_heart_rate_complication))
            }
            "date" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_calendar_complication))
            }
            "weather" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_weather_complication))
            }
            "commute-time" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_commute_complication))
            }
            "empty" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_ede4e7))
            }
            "chance-of-rain" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_rain_complication))
            }
            "battery" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_battery_complication))
            }
            "second-timezone" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_timezone_complication))
            }
        }
    }

    /**
     * Converts the string through MicroAppInstruction.MicroAppID.getMicroAppId and shows the
     * matching icon; unmatched IDs fall into the empty else branch and change nothing.
     */
    fun setMicroAppIcon(microAppId: String) {
        when(MicroAppInstruction.MicroAppID.getMicroAppId(microAppId)) {
            MicroAppInstruction.MicroAppID.UAPP_TOGGLE_MODE -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_toggle_mode))
            }
            MicroAppInstruction.MicroAppID.UAPP_SELFIE -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_selfie_microapp))
            }
            MicroAppInstruction.MicroAppID.UAPP_ACTIVITY_TAGGING_ID -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_activity_tracking))
            }
            MicroAppInstruction.MicroAppID.UAPP_ALARM_ID -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_alarm))
            }
            MicroAppInstruction.MicroAppID.UAPP_ALERT_ID -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_read_alert))
            }
            MicroAppInstruction.MicroAppID.UAPP_DATE_ID -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_date_microapp))
            }
            MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_commute_time))
            }
            MicroAppInstruction.MicroAppID.UAPP_GOAL_TRACKING_ID -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_day_goal_setting))
            }
            MicroAppInstruction.MicroAppID.UAPP_HID_MEDIA_CONTROL_MUSIC -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_play_pause))
            }
            MicroAppInstruction.MicroAppID.UAPP_HID_MEDIA_VOL_DOWN_ID -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_vol_down))
            }
            MicroAppInstruction.MicroAppID.UAPP_HID_MEDIA_VOL_UP_ID -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_vol_up))
            }
            MicroAppInstruction.MicroAppID.UAPP_TIME2_ID -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_second_time))
            }
            MicroAppInstruction.MicroAppID.UAPP_WEATHER_STANDARD -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_weather_microapp))
            }
            MicroAppInstruction.MicroAppID.UAPP_RING_PHONE -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_ring_phone))
            }
            MicroAppInstruction.MicroAppID.UAPP_STOPWATCH -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_stopwatch))
            }
            else -> {}
        }
    }

    /**
     * Marks the tile busy and fills the progress bar to 100; hideProgress reverses this.
     */
    fun showProgress() {
        inProgress = true
        progressBar.progress = 100
    }

    /**
     * Maps a watch app ID to an icon. "empty" passes null, which only clears the stored drawable,
     * and any unlisted ID changes nothing.
     */
    fun setWatchAppIcon(watchAppId: String) {
        when (watchAppId) {
            "empty" -> {
                setTopIconSrc(null)
            }
            "stop-watch" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_stopwatch))
            }
            "weather" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_weather_complication))
            }
            "timer" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_timer))
            }
            "diagnostics" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_date_microapp))
            }
            "notification-panel" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_read_alert))
            }
            "music" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_music_complication))
            }
            "workout" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_active_minutes_complications))
            }
            "commute-time" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_commute_watch_app))
            }
            "wellness" -> {
                setTopIconSrc(ContextCompat.getDrawable(context, R.drawable.ic_wellness_icon))
            }
        }
    }

    /**
     * Repeated calls after the first are no-ops because inProgress is cleared here.
     */
    fun hideProgress() {
        if (inProgress) {
            inProgress = false
            progressBar.progress = 0
        }
    }

    /**
     * Renders the stored state in three passes: top text, then the icon source and bottom text by
     * mode, then background, tint, text colors and sizes by selection. Icon source priority in the
     * selected state is selected URL, then normal URL, then selected drawable, then normal
     * drawable, then transparent with the top text shown.
     */
    fun updateViews() {
        // Empty or null top text hides the text view but keeps its previous text.
        if (!TextUtils.isEmpty(topText)) {
            topTextView.text = topText
        } else {
            topTextView.visibility = View.INVISIBLE
        }
        // Remove mode ignores URLs and the normal icons, always showing defaultTopIcon and the
        // remove-mode bottom label.
        if (removeMode) {
            topIconView.visibility = View.VISIBLE
            topIconView.setImageDrawable(defaultTopIcon ?: transparentDrawable)
            topTextView.visibility = View.INVISIBLE
            if (!TextUtils.isEmpty(removeModeBottomText)) {
                bottomTextView.text = removeModeBottomText
                bottomTextView.visibility = View.VISIBLE
            } else {
                bottomTextView.visibility = View.GONE
            }
        } else {
            if (selected) {
                // When selectedTopIconUrl is null the normal URL is tried; an empty string is not
                // null, so it blocks that fallback and the drawables are used instead.
                val url = selectedTopIconUrl ?: topIconUrl
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(topIconView).load(url).into(topIconView)
                } else if (selectedTopIcon != null || topIconDrawable != null) {
                    topIconView.setImageDrawable(selectedTopIcon ?: topIconDrawable)
                    topIconView.visibility = View.VISIBLE
                    topTextView.visibility = View.INVISIBLE
                } else {
                    topIconView.setImageDrawable(transparentDrawable)
                    topIconView.visibility = View.INVISIBLE
                    topTextView.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(bottomText)) {
                    bottomTextView.text = bottomText
                    bottomTextView.visibility = View.VISIBLE
                } else {
                    bottomTextView.visibility = View.GONE
                }
            } else {
                if (!TextUtils.isEmpty(topIconUrl)) {
                    Glide.with(topIconView).load(topIconUrl).into(topIconView)
                } else if (topIconDrawable != null) {
                    topIconView.setImageDrawable(topIconDrawable)
                    topIconView.visibility = View.VISIBLE
                    topTextView.visibility = View.INVISIBLE
                } else {
                    topIconView.setImageDrawable(transparentDrawable)
                    topIconView.visibility = View.INVISIBLE
                    topTextView.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(bottomText)) {
                    bottomTextView.text = bottomText
                    bottomTextView.visibility = View.VISIBLE
                } else {
                    bottomTextView.visibility = View.GONE
                }
            }
        }
        // Whatever the branches above chose, the icon view ends up visible here.
        topIconView.visibility = View.VISIBLE
        if (selected) {
            currentBackgroundResId = selectedBackgroundResId
            currentBackgroundColor = selectedBackgroundColor
            // Any filter from an earlier render is cleared first, so switching from a tinted state
            // back to an untinted one doesn't keep the old color.
            rootView.background.clearColorFilter()
            if (selectedBackgroundColor != highlightColor) {
                // mutate() gives this view its own drawable state, so the filter doesn't spread to
                // other views using the same drawable resource.
                rootView.background.mutate().setColorFilter(selectedBackgroundColor, PorterDuff.Mode.SRC_IN)
            } else {
                // With no background color, a custom drawable wins over the state's resource;
                // replacing the drawable also drops the filter cleared above.
                if (customBackground != null) {
                    rootView.background = customBackground
                } else {
                    rootView.background = ContextCompat.getDrawable(context, currentBackgroundResId!!)
                }
            }
            if (selectedIconTint != highlightColor) {
                topIconView.imageTintList = ColorStateList.valueOf(selectedIconTint)
                currentIconTint = selectedIconTint
            } else {
                topIconView.imageTintList = ColorStateList.valueOf(defaultIconTint)
                currentIconTint = defaultIconTint
            }

            // Color chain: selected text color, then normal text color, then selected icon tint,
            // then default icon tint. With only defaultTint set through setColors, the normal text
            // color is that tint too, so the second link applies.
            if (selectedTopTextColor != highlightColor) {
                topTextView.setTextColor(selectedTopTextColor)
            } else if (normalTopTextColor != highlightColor) {
                topTextView.setTextColor(normalTopTextColor)
            } else if (selectedIconTint != highlightColor) {
                topTextView.setTextColor(selectedIconTint)
            } else {
                topTextView.setTextColor(defaultIconTint)
            }

            // Size chain for the selected state: selected, normal, fallback, default. If all are
            // -1f the view keeps its current size.
            if (selectedTopTextSize != -1f) {
                topTextView.textSize = selectedTopTextSize
            } else if (normalTopTextSize != -1f) {
                topTextView.textSize = normalTopTextSize
            } else if (fallbackTextSize != -1f) {
                topTextView.textSize = fallbackTextSize
            } else if (defaultTextSize != -1f) {
                topTextView.textSize = defaultTextSize
            }

            if (selectedBottomTextColor != highlightColor) {
                bottomTextView.setTextColor(selectedBottomTextColor)
            } else if (normalBottomTextColor != highlightColor) {
                bottomTextView.setTextColor(normalBottomTextColor)
            } else if (selectedIconTint != highlightColor) {
                bottomTextView.setTextColor(selectedIconTint)
            } else {
                bottomTextView.setTextColor(defaultIconTint)
            }

            if (selectedBottomTextSize != -1f) {
                bottomTextView.textSize = selectedBottomTextSize
            } else if (normalBottomTextSize != -1f) {
                bottomTextView.textSize = normalBottomTextSize
            } else if (fallbackTextSize != -1f) {
                bottomTextView.textSize = fallbackTextSize
            } else if (defaultTextSize != -1f) {
                bottomTextView.textSize = defaultTextSize
            }
        } else {
            currentBackgroundResId = backgroundResId
            currentBackgroundColor = normalBackgroundColor
            rootView.background.clearColorFilter()
            if (normalBackgroundColor != highlightColor) {
                rootView.background.mutate().setColorFilter(normalBackgroundColor, PorterDuff.Mode.SRC_IN)
            } else {
                if (customBackground != null) {
                    rootView.background = customBackground
                } else {
                    rootView.background = ContextCompat.getDrawable(context, currentBackgroundResId!!)
                }
            }

            topIconView.imageTintList = ColorStateList.valueOf(defaultIconTint)
            currentIconTint = defaultIconTint

            // If both the normal text color and the default tint are unset, the top text keeps
            // whatever color it had, including one left from the selected state.
            if (normalTopTextColor != highlightColor) {
                topTextView.setTextColor(normalTopTextColor)
            } else if (defaultIconTint != highlightColor) {
                topTextView.setTextColor(defaultIconTint)
            }

            // Unselected sizes skip fallbackTextSize: normal size first, then default size,
            // otherwise unchanged.
            if (normalTopTextSize != -1f) {
                topTextView.textSize = normalTopTextSize
            } else if (defaultTextSize != -1f) {
                topTextView.textSize = defaultTextSize
            }

            if (normalBottomTextColor != highlightColor) {
                bottomTextView.setTextColor(normalBottomTextColor)
            } else {
                bottomTextView.setTextColor(defaultIconTint)
            }

            if (normalBottomTextSize != -1f) {
                bottomTextView.textSize = normalBottomTextSize
            } else if (defaultTextSize != -1f) {
                bottomTextView.textSize = defaultTextSize
            }
        }
    }

    /**
     * Returns every color except defaultIconTint to the "not set" marker and re-renders.
     * Backgrounds go back to drawables, and text colors follow the fallback chains, ending at
     * defaultIconTint.
     */
    fun resetColors() {
        normalBackgroundColor = highlightColor
        selectedBackgroundColor = highlightColor
        selectedIconTint = highlightColor
        selectedTopTextColor = highlightColor
        selectedBottomTextColor = highlightColor
        normalTopTextColor = highlightColor
        normalBottomTextColor = highlightColor
        updateViews()
    }

    fun refresh() {
        updateViews()
    }

    /**
     * Returns the state's background color when one is set. Otherwise it returns a color resource
     * ID picked by the current background resource: wc_background gives dianaInactiveTab,
     * wc_active_background gives activeColorPrimary, and any other resource gives
     * goalTrackingTint.
     */
    fun getBackgroundDrawableColor(): Int {
        if (currentBackgroundColor != highlightColor) return currentBackgroundColor
        return when (this.currentBackgroundResId) {
            R.drawable.wc_background -> R.color.dianaInactiveTab
            R.drawable.wc_active_background -> com.evlaria.frameworks.buttonservice.R.color.activeColorPrimary
            else -> R.color.goalTrackingTint
        }
    }

    /**
     * Reads the color currently applied on the view, so it reflects the last updateViews or
     * setColors call.
     */
    fun getBottomTextColor(): Int {
        return bottomTextView.currentTextColor
    }

    /**
     * Returns the tint last applied by updateViews or setTopIconSrc, not a value read back from
     * the ImageView.
     */
    fun getIconTintColor(): Int {
        return currentIconTint
    }

    /**
     * The custom drawable only shows while the current state has no background color; otherwise
     * the color filter path keeps the existing drawable.
     */
    fun setBackgroundDrawableCus(drawable: Drawable) {
        customBackground = drawable
        updateViews()
    }

    /**
     * Clears any custom drawable and sets the resource for the unselected state only; the selected
     * state keeps selectedBackgroundResId.
     */
    fun setBackgroundRes(resId: Int?) {
        customBackground = null
        backgroundResId = resId
        updateViews()
    }

    /**
     * Updates the label without a full render. In remove mode the stored text changes, but the
     * view shows new text only when it is non-empty and its visibility is untouched. Otherwise an
     * empty value hides the label with GONE.
     */
    fun setBottomContent(text: String?) {
        bottomText = text
        if (removeMode) {
            if (!TextUtils.isEmpty(text)) {
                bottomTextView.text = text
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                bottomTextView.visibility = View.VISIBLE
                bottomTextView.text = text
            } else {
                bottomTextView.visibility = View.GONE
            }
        }
    }

    /**
     * The value is used as a color int for the default icon tint, not as a resource ID. A null
     * argument does nothing and skips the render.
     */
    fun setDefaultColorRes(color: Int?) {
        color?.let {
            defaultIconTint = it
            updateViews()
        }
    }

    /**
     * Swaps content and placeholder: while dragging, the real content is hidden and holderView is
     * shown, and the reverse when dragging ends. Alpha is kept at 1 in both cases.
     */
    fun setDragMode(dragging: Boolean) {
        if (dragging) {
            rootView.visibility = View.INVISIBLE
            holderView.visibility = View.VISIBLE
            this.alpha = 1f
        } else {
            rootView.visibility = View.VISIBLE
            holderView.visibility = View.INVISIBLE
            this.alpha = 1f
        }
    }

    /**
     * Stores the mode and re-renders. Remove mode overrides the icon and bottom label but still
     * follows the selected flag for colors.
     */
    fun setRemoveMode(removeMode: Boolean) {
        this.removeMode = removeMode
        updateViews()
    }

    /**
     * Stores the selection and re-renders, switching background, tints, text colors and sizes to
     * the matching set.
     */
    fun setSelectedWc(selected: Boolean) {
        this.selected = selected
        updateViews()
    }

    companion object

    interface DragOptions

    /**
     * Called from canStartDrag just before the drag starts, with this tile as the argument.
     */
    interface DragStartListener {
        fun onDragStart(widget: CustomizeWidget)
    }
}
