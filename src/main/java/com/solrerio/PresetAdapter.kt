/*
 * Shows micro-app presets in a RecyclerView: the first entry is drawn as the active preset, the
 * middle entries as switchable presets, and a trailing placeholder entry as an add-preset row.
 * setData fills the shared presets list and appends that placeholder, and getItemViewType relies
 * on it being last to choose the row kind. PresetViewHolder lays a preset's micro apps onto three
 * widget slots and forwards taps to OnPresetActionListener, adding transition view pairs for
 * widget taps. AddViewHolder enables or disables its add button from the list size and reports
 * taps through the same listener.
 */
package com.solrerio

import com.portfolio.platform.R
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.view.CustomizeWidget
import com.portfolio.platform.view.FlexibleButton
import androidx.core.util.Pair

class PresetAdapter(mData: ArrayList<MicroAppPreset>, mListener: PresetAdapter.OnPresetActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the very list object passed to the constructor, so setData clears and refills the
     * caller's list in place; after setData its last entry is the placeholder.
     */
    var presets : ArrayList<MicroAppPreset>
    var listener : PresetAdapter.OnPresetActionListener

    /**
     * Tint color string from the theme, or empty when the theme has none; both holders skip
     * tinting when it is empty.
     */
    private val primaryColor : String

    init {
        presets = mData
        this.listener = mListener
        // Stable ids come from getItemId, which uses each preset's hashCode.
        setHasStableIds(true)
        primaryColor = ThemeManager.getInstance().getStyleValue("onPrimaryButton") ?: ""
    }

    fun setData(data: ArrayList<MicroAppPreset>){
        FLogger.getLocal().d("CustomizeAdapter", "setData - data=$data")
        presets.clear()
        presets.addAll(data)
        // trailing placeholder entry backs the "add preset" row
        presets.add(MicroAppPreset("", "", ArrayList<ComplicationItem>(), false))
        notifyDataSetChanged()
    }

    fun getPrimaryColor() = this.primaryColor

    override fun getItemCount() = presets.size

    /**
     * Ids follow MicroAppPreset.hashCode, so two entries that hash alike share an id.
     */
    override fun getItemId(position: Int) = presets[position].hashCode().toLong()

    /**
     * The last-position check runs first, so a list holding only the placeholder shows just the
     * add row. With four entries, position 0 gives 2 (active), positions 1 and 2 give 1, and
     * position 3 gives 0 (add).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == presets.size - 1){
            0
        } else if (position == 0){
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        FLogger.getLocal().d("CustomizeAdapter", "onBindViewHolder pos=$position")
        // Position 0 is the only one bound as the active preset.
        if (holder is PresetViewHolder) {
            holder.bind(presets[position], position == 0)
        } else if (holder is AddViewHolder) {
            // The count includes the placeholder, so 10 presets plus the placeholder make 11 and
            // disable adding, while 9 presets make 10 and keep it enabled.
            var isShowNewPreset = presets.size > 10
            holder.updateState(isShowNewPreset)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Types 2 and 1 (active and other presets) share one layout and differ only in how bind
        // styles them; every other type gets the add layout.
        if (viewType == 1 || viewType == 2) {
            val preset =
                LayoutInflater.from(parent.context).inflate(R.layout.item_preset_detail, parent, false)
            viewHolder = PresetViewHolder(preset)
        } else {
            val add =
                LayoutInflater.from(parent.context).inflate(R.layout.item_preset_add, parent, false)
            viewHolder = AddViewHolder(add)
        }
        return viewHolder
    }

    /**
     * Callbacks through which both holders hand taps back to the owner; the adapter itself changes
     * no data in response to a tap.
     */
    interface OnPresetActionListener {
        fun onApplyPreset()
        fun onRenamePreset(name: String, presetId: String)
        fun onAddPreset()
        fun onPresetWidgetClick(
            preset: MicroAppPreset?,
            view: List<Pair<View, String>>,
            widget: List<Pair<CustomizeWidget, String>>,
            position: String,
            adapterPosition: Int
        )
        fun onSwitchPreset(
            current: Boolean,
            name: String,
            newName: String,
            newId: String
        )
    }

    /**
     * Row backed by the trailing placeholder; it shows no preset of its own.
     */
    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        lateinit var addButton : FlexibleButton
        lateinit var createPresetText: TextView


        init {
            addButton = itemView.findViewById(R.id.btn_add)!!
            createPresetText = itemView.findViewById(R.id.tv_create_new_preset)!!
            // Tints the plus icon only when the theme supplies a primary color; otherwise the
            // layout's own icon stays.
            if (!TextUtils.isEmpty(primaryColor)) {
                val primaryColor = Color.parseColor(primaryColor)
                val drawableTint =
                    PortfolioApp.instance.getDrawable(R.drawable.ic_plus_preset)
                if (drawableTint != null) {
                    drawableTint.setTint(primaryColor)
                    addButton.setCompoundDrawablesWithIntrinsicBounds(drawableTint, null, null, null)
                }
            }
            addButton.setOnClickListener(this)
            // The page's layout also holds the touch-screen adapter's add button, which nothing handles here.
            itemView.findViewById<View>(R.id.btn_add_preset)!!.visibility = View.GONE
        }

        override fun onClick(v: View?) {
            FLogger.getLocal()
                .d("CustomizeAdapter", "onClick - adapterPosition=$adapterPosition")
            if (v != null) {
                when (v.id) {
                    R.id.btn_add -> {
                        listener.onAddPreset()
                    }
                }
            }
        }

        /**
         * True means the preset limit is reached: the button takes the disabled style and stops
         * taking clicks, and the text switches to the max-presets message.
         */
        fun updateState(isShowNewPreset: Boolean) {
            if (isShowNewPreset == true) {
                addButton.applyStyleForState("flexible_button_disabled")
                addButton.isClickable = false
                createPresetText.text = PortfolioApp.instance.getString(R.string.create_button_show_max_presets)
            } else {
                addButton.applyStyleForState("flexible_button_primary")
                addButton.isClickable = true
                createPresetText.text = PortfolioApp.instance.getString(R.string.Customize_Tab_Empty_Text)
            }

        }

    }

    /**
     * Row for one preset, used for both the active first row and later rows; bind decides which
     * look it gets.
     */
    inner class PresetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var topWidget: CustomizeWidget
        var middleWidget: CustomizeWidget
        var bottomWidget: CustomizeWidget
        var presetName: TextView
        var topLine: View
        var centerLine: View
        var bottomLine: View
        var underline: View
        var leftButton: TextView
        var rightLayout : View
        var rightButton: FlexibleButton
        /**
         * Preset last bound to this row, read by onClick; null until bind runs.
         */
        var preset: MicroAppPreset? = null
        var themeBackground: ImageView

        init {
            presetName = itemView.findViewById<TextView>(R.id.tv_preset_name)!!
            presetName.setOnClickListener(this)
            topWidget = itemView.findViewById(R.id.wa_top)!!
            middleWidget = itemView.findViewById(R.id.wa_middle)!!
            bottomWidget = itemView.findViewById(R.id.wa_bottom)!!
            themeBackground = itemView.findViewById(R.id.iv_watch_theme_background)!!
            underline = itemView.findViewById(R.id.v_underline)!!
            bottomLine = itemView.findViewById(R.id.line_bottom)!!
            centerLine = itemView.findViewById(R.id.line_center)!!
            topLine = itemView.findViewById(R.id.line_top)!!
            // Separator lines keep the layout's color unless the theme supplies one.
            val separatorColor = ThemeManager.getInstance().getStyleValue("nonBrandSeparatorLine")
            if (!TextUtils.isEmpty(separatorColor)) {
                val separatorColor = Color.parseColor(separatorColor)
                underline.setBackgroundColor(separatorColor)
                bottomLine.setBackgroundColor(separatorColor)
                centerLine.setBackgroundColor(separatorColor)
                topLine.setBackgroundColor(separatorColor)
            }
            rightLayout = itemView.findViewById(R.id.layout_right)!!
            rightButton = itemView.findViewById(R.id.btn_right)!!
            leftButton = itemView.findViewById(R.id.tv_left)!!
            rightLayout.setOnClickListener(this)
            leftButton.setOnClickListener(this)
            rightButton.setOnClickListener(this)
            topWidget.setOnClickListener(this)
            middleWidget.setOnClickListener(this)
            bottomWidget.setOnClickListener(this)
            // The page's layout also holds the touch-screen adapter's complications and theme button, which nothing handles here.
            for (id in intArrayOf(R.id.wc_top, R.id.wc_bottom, R.id.wc_start, R.id.wc_end, R.id.ib_edit_themes)) {
                itemView.findViewById<View>(id)!!.visibility = View.GONE
            }

            // Devices whose active serial matches the isSamDevice pattern get their own watch
            // background.
            if (FossilDeviceSerialPatternUtil.isSamDevice(PortfolioApp.instance.activeDeviceSerial)) {
                themeBackground.setImageResource(R.drawable.iv_customize_bkg_sam)
            }
        }

        /**
         * View and transition-name pairs handed to onPresetWidgetClick alongside the widget pairs,
         * so the listener receives each view together with its transitionName.
         */
        fun getTransitionViews(): List<Pair<View, String>> {
            return listOf(
                Pair(
                    presetName,
                    presetName.transitionName
                ),
                Pair(
                    underline,
                    underline.transitionName
                ),
                Pair(
                    themeBackground,
                    themeBackground.transitionName
                ),
                Pair(
                    bottomLine,
                    bottomLine.transitionName
                ),
                Pair(
                    centerLine,
                    centerLine.transitionName
                ),
                Pair(
                    topLine,
                    topLine.transitionName
                )
            )
        }

        /**
         * isActive is true only for position 0; active rows show the active label and tinted icon,
         * and their apply area takes no clicks.
         */
        fun bind(preset: MicroAppPreset, isActive: Boolean) {
            if (isActive) {
                rightLayout.isSelected = true
                rightButton.text = PortfolioApp.instance.getString(R.string.Customize_Tab_Active_Button)
                rightButton.applyStyleForState("flexible_button_primary")
                if (!TextUtils.isEmpty(primaryColor)) {
                    val primaryColor = Color.parseColor(primaryColor)
                    val drawableTint =
                        PortfolioApp.instance.getDrawable(R.drawable.ic_active_preset)
                    if (drawableTint != null) {
                        drawableTint.setTint(primaryColor)
                        rightButton.setCompoundDrawablesWithIntrinsicBounds(drawableTint, null, null, null)
                    }
                }
                rightLayout.isClickable = false
                rightButton.isClickable = false
                // Two entries mean one real preset plus the placeholder, so there is nothing to
                // switch to and the left button is hidden while still taking its space.
                if (presets.size == 2) {
                    leftButton.visibility = View.INVISIBLE
                } else {
                    leftButton.visibility = View.VISIBLE
                }
            } else {
                rightLayout.isSelected = false
                rightButton.text = PortfolioApp.instance.getString(R.string.Customize_Tab_Apply_Button)
                rightButton.applyStyleForState("flexible_button_secondary")
                rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                rightLayout.isClickable = true
                rightButton.isClickable = true
                leftButton.visibility = View.VISIBLE
            }
            this.preset = preset
            presetName.text = preset.presetName
            // Each widget starts as an empty slot, so a recycled row keeps no icon of the preset
            // it showed before.
            for (widget in listOf(topWidget, middleWidget, bottomWidget)) {
                widget.setWatchAppIcon("empty")
                widget.refresh()
            }
            // Copies microApps into a local list before iterating. Items whose position is not
            // top, middle or bottom are skipped, and a later item for the same slot replaces the
            // earlier icon.
            val list: MutableList<ComplicationItem> = ArrayList()
            list.addAll(preset.microApps)
            FLogger.getLocal().d("CustomizeAdapter", "build with microApps=$list")
            for (micro in list) {
                when (micro.position) {
                    "top" -> {
                        topWidget.setMicroAppIcon(micro.id)
                        topWidget.refresh()
                    }
                    "middle" -> {
                        middleWidget.setMicroAppIcon(micro.id)
                        middleWidget.refresh()
                    }
                    "bottom" -> {
                        bottomWidget.setMicroAppIcon(micro.id)
                        bottomWidget.refresh()
                    }
                }
            }
        }


        fun getWidgetTransitions(): List<Pair<CustomizeWidget, String>> {
            return listOf(
                Pair(
                    topWidget,
                    topWidget.transitionName
                ),
                Pair(
                    middleWidget,
                    middleWidget.transitionName
                ),
                Pair(
                    bottomWidget,
                    bottomWidget.transitionName
                )
            )
        }

        override fun onClick(v: View?) {
            FLogger.getLocal()
                .d("CustomizeAdapter", "onClick - adapterPosition=$adapterPosition")
            // Returns early only when the row has no adapter position and a preset is bound; a row
            // with no preset bound goes on.
            if (this.adapterPosition == RecyclerView.NO_POSITION && preset != null) {
                return
            }
            if (v != null) {
                when (v.id) {
                    // Each widget tap sends the same transition pairs and differs only in the slot
                    // name.
                    R.id.wa_top -> {
                        listener.onPresetWidgetClick(
                            preset,
                            getTransitionViews(),
                            getWidgetTransitions(),
                            "top",
                            this.adapterPosition
                        )
                    }
                    R.id.wa_middle -> {
                        listener.onPresetWidgetClick(
                            preset,
                            getTransitionViews(),
                            getWidgetTransitions(),
                            "middle",
                            this.adapterPosition
                        )
                    }
                    R.id.wa_bottom -> {
                        listener.onPresetWidgetClick(
                            preset,
                            getTransitionViews(),
                            getWidgetTransitions(),
                            "bottom",
                            this.adapterPosition
                        )
                    }
                    R.id.tv_preset_name -> {
                        // Empty strings are passed when no preset has been bound.
                        listener.onRenamePreset(preset?.presetName ?: "", preset?.presetId ?: "")
                    }
                    R.id.btn_right -> {
                        // The apply callback carries no preset; on the active row bind makes this
                        // button unclickable.
                        listener.onApplyPreset()
                    }
                    R.id.tv_left -> {
                        // More than two entries means at least two real presets. The target is
                        // always the entry at index 1, whichever row was tapped, and the tapped
                        // row's preset is passed as the current one.
                        if (presets.size > 2) {
                            val nextPreset = presets[1]
                            FLogger.getLocal()
                                .d("CustomizeAdapter", "current ${preset?.presetName} nextPreset ${nextPreset.presetName}")
                            listener.onSwitchPreset(
                                preset!!.isDefault,
                                preset!!.presetName,
                                nextPreset.presetName,
                                nextPreset.presetId
                            )
                        }
                    }
                }
            }
        }

    }
}
