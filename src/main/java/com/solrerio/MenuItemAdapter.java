package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

/**
 * Lists the menu items but hides the one at selectedIndex. Positions after it shift up by one.
 */
public class MenuItemAdapter extends BaseAdapter {
    public r1 menu;
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    /**
     * -1 means nothing is hidden, so every item is shown.
     */
    public int selectedIndex = -1;
    public final boolean useVisibleItems;

    public MenuItemAdapter(r1 menuBuilder, LayoutInflater layoutInflater, boolean useVisibleItems, int itemLayoutRes) {
        this.useVisibleItems = useVisibleItems;
        this.inflater = layoutInflater;
        this.menu = menuBuilder;
        this.itemLayoutRes = itemLayoutRes;
        updateSelectedIndex();
    }

    /**
     * Matches by identity within menu.j(). If there is no selected item or no match, selectedIndex
     * becomes -1.
     */
    public void updateSelectedIndex() {
        u1 selectedItem = this.menu.f();
        if (selectedItem != null) {
            ArrayList<u1> items = this.menu.j();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == selectedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public r1 getMenu() {
        return this.menu;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        ArrayList<u1> items = this.useVisibleItems ? this.menu.j() : this.menu.n();
        // the item at selectedIndex is left out of the list
        return this.selectedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override // android.widget.Adapter
    public u1 getItem(int position) {
        ArrayList<u1> items = this.useVisibleItems ? this.menu.j() : this.menu.n();
        int selectedIndex = this.selectedIndex;
        // skip over the item at selectedIndex
        if (selectedIndex >= 0 && position >= selectedIndex) {
            position++;
        }
        return items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the hidden item moves.
        return (long) position;
    }

    @Override // android.widget.Adapter, android.widget.BaseAdapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled views are reused, and a layout is inflated only when none is given.
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int groupId = getItem(position).getGroupId();
        int previous = position - 1;
        // The first row compares against its own group, so it never gets a divider.
        int previousGroupId = previous >= 0 ? getItem(previous).getGroupId() : groupId;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        listMenuItemView.setGroupDividerEnabled(this.menu.o() && groupId != previousGroupId);
        z1.a itemView = (z1.a) view;
        // The flag is only ever set to true, so a recycled view keeps an earlier true.
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.a(getItem(position), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        // Recompute the hidden index first so that getCount and getItem agree with the new menu.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
