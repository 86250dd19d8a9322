/*
 * Feeds a RecyclerView with one card per watch preset, followed by a final add-preset card.
 * setData replaces the list contents and appends an empty CustomizeEditData as that trailing
 * placeholder. getItemViewType relies on it, treating the last position as the add card and
 * position 0 as the active preset. PresetViewHolder fills four complication slots, three watch app
 * slots and the watch face background from one CustomizeEditData, and falls back to the adapter's
 * ringStyle for slot colors. Taps never change the list here; each one goes to the
 * CustomizeListener, together with the card's views and their transition names.
 */
package com.solrerio

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.view.CustomizeWidget
import com.portfolio.platform.view.FlexibleButton
import com.portfolio.platform.view.FlexibleTextView

/**
 * presets is read by index in every bind and click, and its last entry is treated as the add
 * placeholder. ringStyle supplies fallback complication colors when a preset's watch face carries
 * no per-slot metadata.
 */
class CustomizeAdapter(var presets: ArrayList<CustomizeEditData>, var ringStyle: DianaComplicationRingStyle?,
                       var listener: CustomizeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Theme color string for primary buttons, or empty when the theme has no such value. An empty
     * value skips the check-mark and plus icon tinting. A non-empty one goes through
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    val primaryColor: String = ThemeManager.getInstance().getStyleValue("onPrimaryButton") ?: ""

    init {
        // Stable ids let RecyclerView match items across notifyDataSetChanged calls by way of
        // getItemId.
        setHasStableIds(true)
    }

    /**
     * Receives every user action from the cards; implementations decide how to rename, swap,
     * activate, add or edit presets.
     */
    interface CustomizeListener {

        fun onRenamePreset(name: String, id: String)

        /**
         * Called from the swap link with the tapped preset's isActive flag and name, plus the name
         * and id of the preset at index 1.
         */
        fun onPresetsSwap(active: Boolean, name: String, otherName: String, otherId: String)

        /**
         * position is one of the POSITION_ strings naming the tapped slot, and parentPos is the
         * holder's adapter position at tap time.
         */
        fun onWatchAppClick(watchApp: CustomizeEditData?, pairs: List<TypedPair<View, String>>?,
                            widgetPairs: List<TypedPair<CustomizeWidget, String>>?, position: String,
                            parentPos: Int)

        fun onAddPreset()

        fun onEditTheme(
            customizeEditData: CustomizeEditData?,
            pairs: List<TypedPair<View, String>>?,
            widgetPairs: List<TypedPair<CustomizeWidget, String>>?
        )

        fun onApply()

        fun onComplicationClick(complication: CustomizeEditData?, pairs: List<TypedPair<View, String>>?,
                                widgetPairs: List<TypedPair<CustomizeWidget, String>>?, position: String,
                                parentPos: Int)
    }


    /**
     * Refills the presets list in place, so any other reference to the same list sees the new
     * data, then appends an empty CustomizeEditData as the add card. With three presets in data,
     * presets ends with four entries and the add card at index 3. notifyDataSetChanged rebinds
     * every card, which also refreshes the add card's enabled state and the active card's swap
     * link.
     */
    fun setData(data: List<CustomizeEditData>, ringStyle: DianaComplicationRingStyle?) {
        FLogger.INSTANCE.getLocal().d(TAG, "setData - data=$data")
        this.ringStyle = ringStyle
        presets.clear()
        presets.addAll(data)
        presets.add(CustomizeEditData("", "", arrayListOf(), arrayListOf(), false, null))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return presets.size
    }

    /**
     * Ids come from each entry's hashCode, so an entry keeps its id only while its hashCode stays
     * the same, and entries with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long {
        return presets[position].hashCode().toLong()
    }

    /**
     * The last index gives 0 (add card), index 0 gives 2 (active preset), and any other index
     * gives 1. The last-index check runs first, so when only the placeholder is present, index 0
     * is the add card. For four entries the types are 2, 1, 1, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == presets.size - 1 -> 0
            position == 0 -> 2
            else ->
                1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        FLogger.INSTANCE.getLocal().d(TAG, "onBindViewHolder pos=$position")
        when (holder) {
            is PresetViewHolder -> {
                // Only the first card is shown as the active preset.
                holder.bind(presets[position], position == 0)
            }
            is AddPresetViewHolder -> {
                // presets.size counts the placeholder, so adding stays enabled up to nine presets
                // (size 10) and turns off at ten presets (size 11).
                val enable = presets.size <= MAX_COUNT
                holder.bind(enable)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 1 and 2 share one layout; the active look comes from bind, not from the view
            // type.
            1, 2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_preset_detail, parent, false)
                PresetViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_preset_add, parent, false)
                AddPresetViewHolder(view)
            }
        }
    }

    /**
     * Holds one preset card. All its clickable children share this holder as their listener, and
     * onClick tells them apart by view id.
     */
    inner class PresetViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The !! on each lookup makes construction throw at once if the inflated layout lacks one
         * of these ids.
         */
        val tvPresetName: TextView = view.findViewById(R.id.tv_preset_name)!!
        val wcTop: CustomizeWidget = view.findViewById(R.id.wc_top)!!
        val wcBottom: CustomizeWidget = view.findViewById(R.id.wc_bottom)!!
        val wcStart: CustomizeWidget = view.findViewById(R.id.wc_start)!!
        val wcEnd: CustomizeWidget = view.findViewById(R.id.wc_end)!!
        val ivWatchHandsBackground: View = view.findViewById(R.id.iv_watch_hands_background)!!
        val ivWatchThemeBackground: ImageView = view.findViewById(R.id.iv_watch_theme_background)!!
        val waTop: CustomizeWidget = view.findViewById(R.id.wa_top)!!
        val waMiddle: CustomizeWidget = view.findViewById(R.id.wa_middle)!!
        val waBottom: CustomizeWidget = view.findViewById(R.id.wa_bottom)!!
        val ibEditThemes: ImageButton = view.findViewById(R.id.ib_edit_themes)!!
        val vUnderline: View = view.findViewById(R.id.v_underline)!!
        val layoutRight: View = view.findViewById(R.id.layout_right)!!
        val btnRight: FlexibleButton = view.findViewById(R.id.btn_right)!!
        val tvLeft: FlexibleTextView = view.findViewById(R.id.tv_left)!!

        val lineBottom: View = view.findViewById(R.id.line_bottom)!!
        val lineCenter: View = view.findViewById(R.id.line_center)!!
        val lineTop: View = view.findViewById(R.id.line_top)!!

        /**
         * Last preset bound to this holder, read by onClick when forwarding events; null until the
         * first bind.
         */
        var preset: CustomizeEditData? = null

        init {
            view.findViewById<View>(R.id.cl_complications)
            view.findViewById<View>(R.id.cl_preset_buttons)
            tvPresetName.setOnClickListener(this)
            btnRight.setOnClickListener(this)
            layoutRight.setOnClickListener(this)
            tvLeft.setOnClickListener(this)
            wcTop.setOnClickListener(this)
            wcBottom.setOnClickListener(this)
            wcStart.setOnClickListener(this)
            wcEnd.setOnClickListener(this)
            ibEditThemes.setOnClickListener(this)
            waTop.setOnClickListener(this)
            waMiddle.setOnClickListener(this)
            waBottom.setOnClickListener(this)
        }

        /**
         * isSelected switches the right button between two looks. The active look has a tinted
         * check icon and clicks turned off. The activate look has clicks turned on, and those
         * clicks lead to onApply.
         */
        fun bind(preset: CustomizeEditData, isSelected: Boolean) {
            layoutRight.isSelected = isSelected
            if (isSelected) {
                btnRight.text = PortfolioApp.instance.getString(R.string.active)
                if (!TextUtils.isEmpty(primaryColor)) {
                    val color = Color.parseColor(primaryColor)
                    PortfolioApp.instance.getDrawable(R.drawable.ic_check_circle)?.apply {
                        setTint(color)
                        btnRight.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
                    }
                }
                btnRight.applyStyleForState("flexible_button_primary")
                btnRight.isClickable = false

                // only one preset besides the add item, nothing to swap with
                if (presets.size == 2) {
                    tvLeft.visibility = View.INVISIBLE
                } else {
                    tvLeft.visibility = View.VISIBLE
                }
            } else {
                btnRight.text = PortfolioApp.instance.getString(R.string.activate)
                // Clearing the drawables removes the check icon that a recycled, formerly active
                // card may still show.
                btnRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                btnRight.applyStyleForState("flexible_button_secondary")
                btnRight.isClickable = true
                // A non-active card implies an active preset plus the placeholder besides it, so
                // there is always another preset to swap with.
                tvLeft.visibility = View.VISIBLE
            }

            this.preset = preset
            tvPresetName.text = preset.name
            // The loops below iterate copies of the complication and watch app lists rather than
            // the preset's own lists.
            val complications = ArrayList<ComplicationItem>()
            complications.addAll(preset.complications)
            val watchApps = ArrayList<ComplicationItem>()
            watchApps.addAll(preset.watchApps)
            FLogger.INSTANCE.getLocal()
                .d(
                    TAG, "build with complications=" + complications +
                        " watchapps=" + watchApps +
                        " mWatchFaceWrapper=" + preset.watchFaceWrapper
                )
            // Each complication's position string picks one of four slots, and a position outside
            // the four constants is ignored. Each slot resolves its color in order: the watch
            // face's per-slot metadata, then ringStyle's metadata when its
            // unselectedForegroundColor is not empty, otherwise resetColors. Only the third
            // setColors argument is set; the other three are passed as null.
            for (complication in complications) {
                when (complication.position) {
                    POSITION_TOP -> {
                        wcTop.setComplicationIcon(complication.id)
                        wcTop.setBottomContent(complication.bottomContent)
                        // The watch face's own drawable for this slot wins; without a watch face
                        // or a drawable for this slot, the default selected-widget background is
                        // used.
                        preset.watchFaceWrapper?.topComplication?.let {
                            wcTop.setBackgroundDrawableCus(it)
                        } ?: let {
                            wcTop.setBackgroundRes(R.drawable.bg_selected_widget)
                        }

                        // If the per-slot metadata exists but its unselectedForegroundColor is
                        // null, setColors still runs with null, and ringStyle is not consulted.
                        preset.watchFaceWrapper?.topMetaData?.let {
                            wcTop.setColors(null, null, preset.watchFaceWrapper!!.topMetaData!!.unselectedForegroundColor?.let { Color.parseColor(it) }, null)
                        } ?: let {
                            ringStyle?.metaData?.let {
                                if (!TextUtils.isEmpty(ringStyle!!.metaData.unselectedForegroundColor)) {
                                    wcTop.setColors(
                                        null,
                                        null,
                                        Color.parseColor(ringStyle!!.metaData.unselectedForegroundColor!!),
                                        null
                                    )
                                } else {
                                    wcTop.resetColors()
                                }
                            } ?: let {
                                wcTop.resetColors()
                            }
                        }
                        // refresh runs after all the setters so the widget redraws with the new
                        // icon, content, background and colors together.
                        wcTop.refresh()
                    }

                    POSITION_BOTTOM -> {
                        wcBottom.setComplicationIcon(complication.id)
                        wcBottom.setBottomContent(complication.bottomContent)
                        preset.watchFaceWrapper?.bottomComplication?.let {
                            wcBottom.setBackgroundDrawableCus(it)
                        } ?: let {
                            wcBottom.setBackgroundRes(R.drawable.bg_selected_widget)
                        }

                        preset.watchFaceWrapper?.bottomMetaData?.let {
                            wcBottom.setColors(null, null, it.unselectedForegroundColor?.let { color -> Color.parseColor(color) }, null)
                        } ?: let {
                            ringStyle?.metaData?.let {
                                if (!TextUtils.isEmpty(ringStyle!!.metaData.unselectedForegroundColor)) {
                                    wcBottom.setColors(
                                        null,
                                        null,
                                        Color.parseColor(ringStyle!!.metaData.unselectedForegroundColor!!),
                                        null
                                    )
                                } else {
                                    wcBottom.resetColors()
                                }
                            } ?: let {
                                wcBottom.resetColors()
                            }
                        }
                        wcBottom.refresh()
                    }

                    // POSITION_LEFT fills wcStart and POSITION_RIGHT fills wcEnd; the color
                    // fallback follows the same order as the top slot.
                    POSITION_LEFT -> {
                        wcStart.setComplicationIcon(complication.id)
                        wcStart.setBottomContent(complication.bottomContent)
                        preset.watchFaceWrapper?.leftComplication?.let {
                            wcStart.setBackgroundDrawableCus(it)
                        } ?: let {
                            wcStart.setBackgroundRes(R.drawable.bg_selected_widget)
                        }

                        preset.watchFaceWrapper?.leftMetaData?.let {
                            wcStart.setColors(null, null, it.unselectedForegroundColor?.let { color -> Color.parseColor(color) }, null)
                        } ?: let {
                            ringStyle?.metaData?.let {
                                if (!TextUtils.isEmpty(ringStyle!!.metaData.unselectedForegroundColor)) {
                                    wcStart.setColors(
                                        null,
                                        null,
                                        Color.parseColor(ringStyle!!.metaData.unselectedForegroundColor!!),
                                        null
                                    )
                                } else {
                                    wcStart.resetColors()
                                }
                            } ?: let {
                                wcStart.resetColors()
                            }
                        }
                        wcStart.refresh()
                    }

                    POSITION_RIGHT -> {
                        wcEnd.setComplicationIcon(complication.id)
                        wcEnd.setBottomContent(complication.bottomContent)
                        preset.watchFaceWrapper?.rightComplication?.let {
                            wcEnd.setBackgroundDrawableCus(it)
                        } ?: let {
                            wcEnd.setBackgroundRes(R.drawable.bg_selected_widget)
                        }

                        preset.watchFaceWrapper?.rightMetaData?.let {
                            wcEnd.setColors(null, null, it.unselectedForegroundColor?.let { color -> Color.parseColor(color) }, null)
                        } ?: let {
                            ringStyle?.metaData?.let {
                                if (!TextUtils.isEmpty(ringStyle!!.metaData.unselectedForegroundColor)) {
                                    wcEnd.setColors(
                                        null,
                                        null,
                                        Color.parseColor(ringStyle!!.metaData.unselectedForegroundColor!!),
                                        null
                                    )
                                } else {
                                    wcEnd.resetColors()
                                }
                            } ?: let {
                                wcEnd.resetColors()
                            }
                        }
                        wcEnd.refresh()
                    }
                }
            }

            // Without a watch face wrapper or background drawable, the blank watch face drawable
            // is shown.
            preset.watchFaceWrapper?.background?.let {
                ivWatchThemeBackground.setImageDrawable(it)
            } ?: let {
                ivWatchThemeBackground.setImageDrawable(PortfolioApp.instance.getDrawable(R.drawable.diana_blank_wf))
            }
            // Watch apps use only the top, middle and bottom slots; entries with any other
            // position are ignored.
            for (watchApp in watchApps) {
                when (watchApp.position) {
                    POSITION_TOP -> {
                        waTop.setWatchAppIcon(watchApp.id)
                        waTop.refresh()
                    }
                    POSITION_MIDDLE -> {
                        waMiddle.setWatchAppIcon(watchApp.id)
                        waMiddle.refresh()
                    }
                    POSITION_BOTTOM -> {
                        waBottom.setWatchAppIcon(watchApp.id)
                        waBottom.refresh()
                    }
                }
            }
        }

        /**
         * Pairs the card's fixed views with their transition names. The list is built fresh on
         * each call and handed to the listener with every slot or theme tap.
         */
        fun getTransitionPairs(): List<TypedPair<View, String>> {
            val typedPairs = ArrayList<TypedPair<View, String>>()
            typedPairs.addAll(
                arrayOf(
                    TypedPair(tvPresetName, tvPresetName.transitionName),
                    TypedPair(ivWatchHandsBackground, ivWatchHandsBackground.transitionName),
                    TypedPair(ivWatchThemeBackground, ivWatchThemeBackground.transitionName),
                    TypedPair(vUnderline, vUnderline.transitionName),
                    TypedPair(lineBottom, lineBottom.transitionName),
                    TypedPair(lineCenter, lineCenter.transitionName),
                    TypedPair(lineTop, lineTop.transitionName)
                )
            )
            return typedPairs
        }

        /**
         * Does the same for the seven widget slots, kept in a separate list typed to
         * CustomizeWidget so the listener can treat them as widgets.
         */
        fun getWidgetTransitionPairs(): List<TypedPair<CustomizeWidget, String>> {
            val typedPairs = ArrayList<TypedPair<CustomizeWidget, String>>()
            typedPairs.addAll(
                arrayOf(
                    TypedPair(wcTop, wcTop.transitionName),
                    TypedPair(wcBottom, wcBottom.transitionName),
                    TypedPair(wcEnd, wcEnd.transitionName),
                    TypedPair(wcStart, wcStart.transitionName),
                    TypedPair(waTop, waTop.transitionName),
                    TypedPair(waMiddle, waMiddle.transitionName),
                    TypedPair(waBottom, waBottom.transitionName)
                )
            )
            return typedPairs
        }

        /**
         * Each event carries the preset captured at the last bind and, for slot taps, the current
         * adapterPosition as parentPos.
         */
        override fun onClick(v: View?) {
            FLogger.INSTANCE.getLocal().d(TAG, "onClick - adapterPosition=$adapterPosition")
            // Returns early only when the holder has no adapter position and a preset has already
            // been bound.
            if (adapterPosition == RecyclerView.NO_POSITION && this.preset != null) {
                return
            }
            if (v != null) {
                when (v.id) {
                    R.id.tv_preset_name -> {
                        listener.onRenamePreset(this.preset?.name ?: "", this.preset?.id ?: "")
                    }

                    // Reached only from non-active cards, because bind turns clicks off on the
                    // active card's button.
                    R.id.btn_right -> {
                        listener.onApply()
                    }
                    R.id.wc_top -> {
                        listener.onComplicationClick(
                            preset,
                            getTransitionPairs(),
                            widgetPairs = getWidgetTransitionPairs(),
                            position = POSITION_TOP,
                            parentPos = adapterPosition
                        )
                    }
                    // wc_end reports POSITION_RIGHT and wc_start reports POSITION_LEFT, mirroring
                    // how bind fills them.
                    R.id.wc_end -> {
                        listener.onComplicationClick(
                            preset,
                            getTransitionPairs(),
                            widgetPairs = getWidgetTransitionPairs(),
                            position = POSITION_RIGHT,
                            parentPos = adapterPosition
                        )
                    }
                    R.id.wc_start -> {
                        listener.onComplicationClick(
                            preset,
                            getTransitionPairs(),
                            widgetPairs = getWidgetTransitionPairs(),
                            position = POSITION_LEFT,
                            parentPos = adapterPosition
                        )
                    }
                    R.id.ib_edit_themes -> {
                        listener.onEditTheme(
                            preset,
                            getTransitionPairs(),
                            widgetPairs = getWidgetTransitionPairs()
                        )
                    }

                    // The swap always targets the entry at index 1 and needs at least two real
                    // presets (size above 2, counting the placeholder). With presets A, B and the
                    // placeholder, tapping on A sends A's isActive and name plus B's name and id.
                    R.id.tv_left -> {
                        if (presets.size > 2) {
                            val swappingPreset = presets[1]
                            listener.onPresetsSwap(
                                preset!!.isActive,
                                preset!!.name,
                                swappingPreset.name,
                                swappingPreset.id
                            )
                        }
                    }

                    R.id.wc_bottom -> {
                        listener.onComplicationClick(
                            preset,
                            getTransitionPairs(),
                            widgetPairs = getWidgetTransitionPairs(),
                            position = POSITION_BOTTOM,
                            parentPos = adapterPosition
                        )
                    }

                    R.id.wa_top -> {
                        listener.onWatchAppClick(
                            preset,
                            getTransitionPairs(),
                            widgetPairs = getWidgetTransitionPairs(),
                            position = POSITION_TOP,
                            parentPos = adapterPosition
                        )
                    }

                    R.id.wa_bottom -> {
                        listener.onWatchAppClick(
                            preset,
                            getTransitionPairs(),
                            widgetPairs = getWidgetTransitionPairs(),
                            position = POSITION_BOTTOM,
                            parentPos = adapterPosition
                        )
                    }

                    R.id.wa_middle -> {
                        listener.onWatchAppClick(
                            preset,
                            getTransitionPairs(),
                            widgetPairs = getWidgetTransitionPairs(),
                            position = POSITION_MIDDLE,
                            parentPos = adapterPosition
                        )
                    }
                }
            }
        }
    }

    /**
     * The trailing add card; its look depends only on whether the preset limit is reached.
     */
    inner class AddPresetViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val btnAddPreset: FlexibleButton = view.findViewById(R.id.btn_add_preset)!!
        val tvCreatePreset: TextView = view.findViewById(R.id.tv_create_new_preset)!!

        init {
            if (!TextUtils.isEmpty(primaryColor)) {
                // tint the add icon with the theme's primary button color
                val color = Color.parseColor(primaryColor)
                PortfolioApp.instance.getDrawable(R.drawable.ic_plus)?.apply {
                    setTint(color)
                    btnAddPreset.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
                }
            }
            btnAddPreset.setOnClickListener(this)
            // The page's layout also holds the hybrid adapter's add button, which nothing handles here.
            view.findViewById<View>(R.id.btn_add)!!.visibility = View.GONE
        }

        /**
         * The disabled state applies the disabled style, stops clicks and shows the limit message.
         * The enabled state restores the primary style and the create prompt. Both branches set
         * all three, so a recycled card never keeps the other state.
         */
        fun bind(enable: Boolean) {
            if (!enable) {
                btnAddPreset.applyStyleForState("flexible_button_disabled")
                btnAddPreset.isClickable = false
                tvCreatePreset.text = PortfolioApp.instance.getString(R.string.max_presets_reached)
            } else {
                btnAddPreset.applyStyleForState("flexible_button_primary")
                btnAddPreset.isClickable = true
                tvCreatePreset.text = PortfolioApp.instance.getString(R.string.create_new_preset)
            }
        }

        /**
         * Only btnAddPreset is wired to this listener, so the when has a single branch.
         */
        override fun onClick(v: View?) {
            FLogger.INSTANCE.getLocal().d(TAG, "onClick - adapterPosition=$adapterPosition")
            if (v != null) {
                when (v.id) {
                    R.id.btn_add_preset -> {
                        listener.onAddPreset()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "CustomizeAdapter"
        /**
         * Compared with presets.size, which includes the add placeholder.
         */
        private const val MAX_COUNT = 10
        /**
         * Slot names compared with ComplicationItem.position in bind and passed back to the
         * listener as position.
         */
        private const val POSITION_TOP = "top"
        private const val POSITION_MIDDLE = "middle"
        private const val POSITION_BOTTOM = "bottom"
        private const val POSITION_LEFT = "left"
        private const val POSITION_RIGHT = "right"
    }
}
