/*
 * Adapts a flat list of debug rows for a RecyclerView, picking a row layout and view holder from
 * each item's runtime class. When sections are supplied through setData, the rows are all section
 * items concatenated, and setListener turns a flat click position back into a section index and an
 * index inside the section through locate. Each holder reads the current row from items at click
 * time and reports it through itemClickListener with the item's tag, parentId, position, data and
 * an optional Bundle. Switch rows write the new checked state into the item before reporting and
 * then rebind the row; spinner rows report the spinner's current selection when their button is
 * pressed.
 */
package com.solrerio

import com.portfolio.platform.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.portfolio.platform.ui.debug.DebugViewType

class DebugAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The row list every holder and callback indexes into; while sections are set, a value
     * assigned here is stored but not read back, because the getter returns the flattened
     * sections.
     */
    var items: List<TitledTag>? = null
        // With sections set, the rows are the items of all sections in order, read afresh so
        // changes to a section's list show on the next refresh.
        get() = groups?.flatMap { it.listItems } ?: field
    /**
     * Passed unchanged as parentId in every click callback, and used by locate as the section
     * index when a position cannot be mapped to a section.
     */
    var parentId: Int = 0
    var itemClickListener: OnItemClickListener? = null
    /**
     * Null until setData is called; nothing in this class sets it back to null.
     */
    private var groups: List<ExpandableListGroup>? = null

    /** Shows the items of these sections, one after another. */
    fun setData(groups: List<ExpandableListGroup>) {
        this.groups = groups
    }

    /**
     * Reports clicks with the section index and the index inside the section of the clicked row.
     */
    fun setListener(listener: Listener) {
        // Replaces any earlier itemClickListener; the parentId the holders pass in is ignored and
        // the flat position is translated instead.
        itemClickListener = object : OnItemClickListener {
            override fun onItemClick(title: String, parentId: Int, position: Int, data: Any?, argument: Bundle?) {
                val (groupPosition, childPosition) = locate(position)
                listener.onItemClicked(title, groupPosition, childPosition, data, argument)
            }

            override fun onItemLongClick(title: String, parentId: Int, position: Int, data: Any?, argument: Bundle?) {
                val (groupPosition, childPosition) = locate(position)
                listener.onItemLongClicked(title, groupPosition, childPosition, data, argument)
            }
        }
    }

    /** (section index, index inside the section) of a row; without sections, (parentId, row). */
    private fun locate(position: Int): Pair<Int, Int> {
        // Walks sections while accumulating their sizes; with sizes 3 and 2, position 4 fails 4 <
        // 3, then start becomes 3 and 4 < 5 holds, giving (1, 1).
        val sections = groups ?: return Pair(parentId, position)
        var start = 0
        for ((index, group) in sections.withIndex()) {
            val size = group.listItems.size
            if (position < start + size) {
                return Pair(index, position - start)
            }
            start += size
        }
        // A position past the total of all sections falls through to the same pair as the case
        // without sections.
        return Pair(parentId, position)
    }

    /** Receives clicks on the debug items, located by section and row. */
    interface Listener {
        fun onItemClicked(tagName: String, groupPosition: Int, childPosition: Int, itemData: Any?, bundle: Bundle?)

        fun onItemLongClicked(tagName: String, groupPosition: Int, childPosition: Int, itemData: Any?, bundle: Bundle?)
    }

    /**
     * Zero rows while items is null, so no view type or bind call reads the list.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View types are DebugViewType ordinals and must match what getItemViewType returns; any
        // other value throws.
        if (viewType == DebugViewType.CHILD.ordinal) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_debug_child, parent, false)
            holder = ChildViewHolder(itemView)
        } else if (viewType == DebugViewType.CHILD_ITEM_WITH_SWITCH.ordinal) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_debug_child_with_switch, parent, false)
            holder = SwitchViewHolder(itemView)
        } else if (viewType == DebugViewType.CHILD_ITEM_WITH_TEXT.ordinal) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_debug_child_with_text, parent, false)
            holder = TextViewHolder(itemView)
        } else if (viewType == DebugViewType.CHILD_ITEM_WITH_SPINNER.ordinal) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_debug_child_with_spinner, parent, false)
            holder = SpinnerViewHolder(itemView)
        } else {
            throw IllegalArgumentException("viewType is not appropriate")
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The item's class alone decides the layout; any class not listed, including a plain
            // TitledTag, gets the CHILD layout.
            items?.get(position) is TaggedTitleItem -> DebugViewType.CHILD_ITEM_WITH_SWITCH.ordinal
            items?.get(position) is DebugTextItem -> DebugViewType.CHILD_ITEM_WITH_TEXT.ordinal
            items?.get(position) is ListOptionItem -> DebugViewType.CHILD_ITEM_WITH_SPINNER.ordinal
            else -> DebugViewType.CHILD.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because the holder kind was chosen from the same item's class;
        // replacing an item with one of another class without notifying would break them.
        if (holder is ChildViewHolder) {
            holder.titleView.text = items!![position].title
        } else if (holder is SwitchViewHolder) {
            holder.titleView.text = items!![position].title
            holder.switchView.isChecked = (items!![position] as TaggedTitleItem).isEnabled()
        } else if (holder is TextViewHolder) {
            holder.titleView.text = items!![position].title
            holder.valueView.text = (items!![position] as DebugTextItem).value
        } else if (holder is SpinnerViewHolder) {
            holder.titleView.text = items!![position].title
            holder.button.text = (items!![position] as ListOptionItem).buttonText
            // Each bind builds a new spinner adapter through the values setter.
            holder.values = (items!![position] as ListOptionItem).values
        }
    }

    /**
     * Receives clicks and long clicks on the debug items.
     */
    interface OnItemClickListener {
        fun onItemClick(
            title: String,
            parentId: Int,
            position: Int,
            data: Any?,
            argument: Bundle?
        )

        fun onItemLongClick(
            title: String,
            parentId: Int,
            position: Int,
            data: Any?,
            argument: Bundle?
        )
    }

    /**
     * Title-only row; click and long click report the item's tag and data with no Bundle.
     */
    inner class ChildViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // NO_POSITION is reported while the row is being removed or laid out, and the
                    // click is then dropped.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    val item: BaseTag = items!![position]
                    itemClickListener?.onItemClick(item.tag, parentId, position, item.data, null)
                }
            })
            itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        // Returns true so the long press counts as handled even when it is
                        // dropped.
                        return true
                    }
                    val item: BaseTag = items!![position]
                    itemClickListener?.onItemLongClick(item.tag, parentId, position, item.data, null)
                    return true
                }
            })
            // The !! makes inflation of a layout without this id fail at holder creation rather
            // than at bind.
            titleView = itemView.findViewById(R.id.txt_item_child)!!
        }
    }

    inner class SwitchViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val switchView: SwitchCompat

        init {
            titleView = itemView.findViewById(R.id.txt_item_child_with_switch)!!
            val switchx =
                itemView.findViewById<SwitchCompat>(R.id.switch_item_child_with_switch_on)!!
            // The listener sits on the switch itself, so taps elsewhere on the row do nothing.
            switchx.setOnClickListener(SwitchClickListener(switchx, this))
            switchView = switchx
        }

        inner class SwitchClickListener internal constructor(
            private val compat: SwitchCompat,
            private val holder: SwitchViewHolder
        ) : View.OnClickListener {

            /**
             * Order matters: the item is updated from the switch first, so the Bundle below
             * carries the new state, and the row is rebound last.
             */
            override fun onClick(v: View?) {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val item: BaseTag = holder.outer.items!![position]
                (item as TaggedTitleItem).setEnabled(compat.isChecked)
                holder.outer.itemClickListener?.let { listener ->
                    val bundle = Bundle()
                    // The Bundle holds the item's enabled flag as read back after setEnabled,
                    // under this key.
                    bundle.putBoolean(
                        "DEBUG_BUNDLE_IS_CHECKED",
                        (holder.outer.items!![position] as TaggedTitleItem).isEnabled()
                    )
                    listener.onItemClick(
                        item.tag,
                        holder.outer.parentId,
                        position,
                        item.data,
                        bundle
                    )
                }
                // Rebinds the row so the switch shows whatever isEnabled reports, also when no
                // listener is set.
                holder.outer.notifyItemChanged(position)
            }
        }

        /**
         * The adapter instance, reached through this field by the nested listener classes.
         */
        val outer = this@DebugAdapter
    }

    inner class TextViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val valueView: TextView

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    val item: BaseTag = items!![position]
                    itemClickListener?.onItemClick(item.tag, parentId, position, item.data, null)
                }
            })
            itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return true
                    }
                    val item: BaseTag = items!![position]
                    itemClickListener?.onItemLongClick(item.tag, parentId, position, item.data, null)
                    return true
                }
            })
            titleView = itemView.findViewById(R.id.txt_item_child_with_text)!!
            valueView = itemView.findViewById<TextView>(R.id.txt_item_child_with_value)!!
        }
    }

    inner class SpinnerViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.txt_item_child_with_title)!!
        val spinner: Spinner = itemView.findViewById(R.id.sp_item_child_with_value)!!
        val button: Button = itemView.findViewById(R.id.btn_item_child_with_button)!!
        /**
         * Assigning a list immediately rebuilds the spinner's adapter over it.
         */
        var values: List<String> = ArrayList()
            set(value) {
                field = value
                populateSpinner()
            }

        /**
         * Wraps values in an ArrayAdapter with the platform's simple spinner layouts and installs
         * it, replacing the previous adapter.
         */
        fun populateSpinner() {
            val adapter = ArrayAdapter<String>(
                this.itemView.context,
                android.R.layout.simple_spinner_item,
                values
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter
        }

        init {
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    val item: BaseTag = outer.items!![position]
                    outer.itemClickListener?.let {
                        // Reports the spinner's selected index at the moment of the press under
                        // this key.
                        it.onItemClick(item.tag, outer.parentId, position, item.data, Bundle().apply {
                            putInt("DEBUG_BUNDLE_SPINNER_SELECTED_POS", spinner.selectedItemPosition)
                        })
                    }
                }
            })
        }

        val outer = this@DebugAdapter
    }
}
