/*
 * Shows watch face wrappers with a highlight kept as one index. setData replaces the items.
 * setSelectedById and taps move the highlight through setSelectedPosition, which rebinds only the
 * old and new rows. onBindViewHolder tells each row whether its index is the selected one. A tap
 * reports the item to the listener before it moves the highlight.
 */
package com.solrerio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper

/**
 * The theme tab's list of background watch faces. One item is selected at a time; a tap selects it
 * and reports it to the listener.
 */
class WatchFaceBackgroundAdapter : RecyclerView.Adapter<WatchFaceBackgroundAdapter.BackgroundViewHolder>() {
    private val items = ArrayList<WatchFaceWrapper>()
    private var listener: Listener? = null
    /**
     * -1 means nothing is highlighted; setData leaves this index as it is, so after new items
     * arrive the highlight stays on the same index.
     */
    private var selectedPosition = -1

    interface Listener {
        fun onItemClick(backgroundWrapper: WatchFaceWrapper)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(data: List<WatchFaceWrapper>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Selects the first item with this id and returns its index, or -1 (no selection) when none has
     * it.
     */
    fun setSelectedById(id: String): Int {
        // indexOfFirst gives -1 when no id matches, which clears the highlight.
        val position = items.indexOfFirst { it.id == id }
        setSelectedPosition(position)
        return position
    }

    private fun setSelectedPosition(position: Int) {
        // Example: with 2 highlighted, selecting 5 stores 5 and rebinds rows 5 and 2, so one gains
        // the highlight and the other loses it; selecting 2 again changes nothing.
        if (selectedPosition != position) {
            val previous = selectedPosition
            selectedPosition = position
            notifyItemChanged(position)
            notifyItemChanged(previous)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_watch_face_photo, parent, false)
        return BackgroundViewHolder(view)
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        // An index outside the list is not bound, so that row keeps what it showed before.
        if (position in items.indices) {
            holder.bind(items[position], position == selectedPosition)
        }
    }

    /**
     * Inner so that clicks can read the adapter's items and listener and move its selection.
     */
    inner class BackgroundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a view id missing from the inflated layout throw at once.
         */
        private val ivBackground: ImageView = view.findViewById<ImageView>(R.id.iv_background_preview)!!
        private val ivRemove: ImageView = view.findViewById<ImageView>(R.id.iv_remove)!!
        private val tvName: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        private val vBackgroundSelected: View = view.findViewById<View>(R.id.v_background_selected)!!

        init {
            ivBackground.setOnClickListener {
                // adapterPosition can be -1 (RecyclerView.NO_POSITION), for example while a row is
                // being removed, so taps outside the list are ignored.
                val position = adapterPosition
                if (position in items.indices) {
                    listener?.onItemClick(items[position])
                    setSelectedPosition(position)
                }
            }
        }

        fun bind(watchFaceWrapper: WatchFaceWrapper, isSelected: Boolean) {
            // Backgrounds cannot be removed.
            ivRemove.visibility = View.GONE
            val combination = watchFaceWrapper.combination
            if (combination != null) {
                ivBackground.setImageDrawable(combination)
            } else {
                // Without a combination drawable, a fixed drawable resource is shown in its place.
                ivBackground.setImageDrawable(ContextCompat.getDrawable(PortfolioApp.instance, 2131231256))
            }
            tvName.text = watchFaceWrapper.name
            if (isSelected) {
                tvName.setTextColor(ContextCompat.getColor(PortfolioApp.instance, 2131099945))
                vBackgroundSelected.visibility = View.VISIBLE
            } else {
                tvName.setTextColor(ContextCompat.getColor(PortfolioApp.instance, 2131100311))
                vBackgroundSelected.visibility = View.GONE
            }
        }
    }
}
