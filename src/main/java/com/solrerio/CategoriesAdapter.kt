/*
 * Feeds a RecyclerView with category buttons, and after setData a fixed search entry always sits
 * at position 0. getCategoryPosition maps an id to its row, and setSelectedCategory stores the
 * highlighted row and redraws. A tap on row 0 reaches onSearchClick, and a tap on any other row
 * reaches onCategoryClick with that row's Category. bind styles each row as search, selected or
 * plain, based on its position and mSelectedIndex.
 */
package com.solrerio

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.view.FlexibleButton

/**
 * The given list becomes the backing list itself and is not copied, so setData later clears and
 * refills that same list.
 */
class CategoriesAdapter(mData: ArrayList<Category> = ArrayList(), listener: CategoryClickListener? = null) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {
    private var mData: ArrayList<Category> = mData
    var listener: CategoryClickListener? = listener
        private set
    // Always kept at position 0 of the list
    private val searchCategory: Category = Category("Search", "Search", "Customization_Complications_Elements_Input__Search", "", "", -1)
    /**
     * This is the row drawn as selected, and -1 means none. Row 0 never gets the selected style
     * because bind checks for the search row first.
     */
    private var mSelectedIndex: Int = -1

    /**
     * The search goes by id, so the result counts the search entry. After setData(listOf(a, b)),
     * b's id gives 2. The method returns -1 when no id matches.
     */
    fun getCategoryPosition(category: String): Int {
        val match = mData.firstOrNull { it.id == category }
        if (match != null) {
            return mData.indexOf(match)
        }
        return -1
    }

    interface CategoryClickListener {
        fun onSearchClick()

        fun onCategoryClick(category: Category)
    }

    /**
     * A position at or beyond itemCount is silently dropped. An accepted position redraws every
     * row, which clears the old highlight.
     */
    fun setSelectedCategory(position: Int) {
        FLogger.INSTANCE.getLocal().d(CategoriesAdapter.TAG, "setSelectedCategory pos=$position")
        if (position < itemCount) {
            mSelectedIndex = position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesAdapter.CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(2131558621, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoriesAdapter.CategoryViewHolder, position: Int) {
        if (itemCount > position && position != -1) {
            val item = mData[position]
            holder.bind(item, position)
        }
    }

    fun setOnItemClickListener(listener: CategoryClickListener) {
        this.listener = listener
    }

    /**
     * The search entry is prepended after the data is copied in, so n categories give n + 1 rows
     * and data[i] ends up at position i + 1.
     */
    fun setData(data: List<Category>) {
        mData.clear()
        mData.addAll(data)
        mData.add(0, searchCategory)
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var button: FlexibleButton

        init {
            button = view.findViewById(2131362260)!!
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // adapterPosition is -1 while the holder has no current position, so such taps
                    // are ignored.
                    if (itemCount > this@CategoryViewHolder.adapterPosition && this@CategoryViewHolder.adapterPosition != -1) {
                        FLogger.INSTANCE.getLocal().d(CategoriesAdapter.TAG, "onItemClick pos=" + this@CategoryViewHolder.adapterPosition + " currentPos=" + mSelectedIndex)
                        // The tap is recorded for bind's highlighting without notifying the
                        // adapter, so rows restyle on their next bind.
                        mSelectedIndex = this@CategoryViewHolder.adapterPosition
                        // Position 0 is the search entry
                        if (mSelectedIndex != 0) {
                            if (listener != null) {
                                val category: Category = mData.get(mSelectedIndex)
                                listener!!.onCategoryClick(category)
                            }
                        } else if (listener != null) {
                            listener!!.onSearchClick()
                        }
                    }
                }
            })
        }

        /**
         * Row 0 keeps its localized name as it is, and other rows are upper-cased. A category with
         * an empty id shows a fixed string resource instead of a name.
         */
        fun bind(category: Category, pos: Int) {
            val context: Context = button.getContext()
            var compoundDrawablePadding = PhoneUtils.dpToPxWithContext(6, button.getContext())
            button.setCompoundDrawablePadding(compoundDrawablePadding.toInt())
            if (TextUtils.isEmpty(category.id)) {
                button.setText(context.getResources().getString(2131821195))
            } else {
                val name = LanguageHelper.getString(PortfolioApp.instance, category.name, category.englishName)
                if (pos == 0) {
                    button.setText(name)
                } else {
                    button.setText(name.toUpperCase())
                }
            }
            // The style is chosen by position first, so the search row keeps its tinted-icon style
            // even when it is the selected index. Other rows clear any icon because holders are
            // reused.
            if (pos == 0) {
                button.applyStyleForState("flexible_button_search")
                var drawable = ContextCompat.getDrawable(context, 2131231056)
                if (drawable != null) {
                    drawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099945)))
                }
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            } else if (pos == mSelectedIndex) {
                button.setSelected(true)
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                button.applyStyleForState("flexible_button_surface")
            } else {
                button.setSelected(false)
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                button.applyStyleForState("flexible_button_checkbox_typeface")
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    companion object {
        private const val TAG = "CategoriesAdapter"
    }

}
