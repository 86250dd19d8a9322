package com.solrerio

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of fragments for a horizontal RecyclerView pager: each page is a full-size container
 * into which its fragment is added once the page is attached. Every page has its own view type
 * and container id, so a page's container is never reused for another fragment.
 */
class DashboardPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val fragments: List<out Fragment>
) : RecyclerView.Adapter<DashboardPagerAdapter.PageViewHolder>() {

    private val containerIds = IntArray(fragments.size) { View.generateViewId() }

    class PageViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun getItemCount(): Int = fragments.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.id = containerIds[viewType]
        return PageViewHolder(container)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val fragment = fragments[position]
        val container = holder.container
        if (container.isAttachedToWindow) {
            attachFragment(fragment, container.id)
            return
        }
        // The fragment can only be placed once its container is in the window.
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                attachFragment(fragment, v.id)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    /**
     * Adds the fragment into the container, or moves it there when it is still held by an older
     * container of the same page.
     */
    private fun attachFragment(fragment: Fragment, containerId: Int) {
        if (fragmentManager.isStateSaved) {
            return
        }
        if (!fragment.isAdded) {
            fragmentManager.beginTransaction().add(containerId, fragment).commitNow()
        } else if (fragment.id != containerId) {
            fragmentManager.beginTransaction().remove(fragment).commitNow()
            fragmentManager.beginTransaction().add(containerId, fragment).commitNow()
        }
    }
}
