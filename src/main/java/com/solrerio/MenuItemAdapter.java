/*
 * List adapter over a MenuBuilder's items that hides one entry, the menu's expanded item, whose
 * position in the non-action list is cached in selectedIndex. getCount and getItem both shift
 * around that cached index, so it must be refreshed whenever the menu changes, which
 * notifyDataSetChanged does before notifying observers. getView inflates rows as ListMenuItemView
 * and draws a group divider where the group id differs from the previous row.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {
    public MenuBuilder menu;
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    /**
     * Position of the hidden expanded item, or -1 when none; -1 means no shift in getItem and no
     * reduction in getCount.
     */
    public int selectedIndex = -1;
    /**
     * True reads items from getNonActionItems, false from getVisibleItems.
     */
    public final boolean useVisibleItems;

    public MenuItemAdapter(MenuBuilder menuBuilder, LayoutInflater layoutInflater, boolean useVisibleItems, int itemLayoutRes) {
        this.useVisibleItems = useVisibleItems;
        this.inflater = layoutInflater;
        this.menu = menuBuilder;
        this.itemLayoutRes = itemLayoutRes;
        // Computed here so the first getCount already excludes the expanded item.
        updateSelectedIndex();
    }

    public void updateSelectedIndex() {
        // Identity search; a null expanded item, or one absent from the non-action list, leaves
        // the index at -1.
        MenuItemImpl selectedItem = this.menu.getExpandedItem();
        if (selectedItem != null) {
            ArrayList<MenuItemImpl> items = this.menu.getNonActionItems();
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

    public MenuBuilder getMenu() {
        return this.menu;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        ArrayList<MenuItemImpl> items = this.useVisibleItems ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
        // the item at selectedIndex is left out of the list
        return this.selectedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override // android.widget.Adapter
    public MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> items = this.useVisibleItems ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
        int selectedIndex = this.selectedIndex;
        // skip over the item at selectedIndex
        if (selectedIndex >= 0 && position >= selectedIndex) {
            // With selectedIndex 2, positions 0 and 1 map straight through while position 2 reads
            // item 3, so the hidden item is never returned.
            position++;
        }
        return items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids are adapter positions, not menu item ids.
        return (long) position;
    }

    @Override // android.widget.Adapter, android.widget.BaseAdapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int groupId = getItem(position).getGroupId();
        int previous = position - 1;
        // The first row compares with itself and so never gets a divider; later rows get one only
        // when the menu enables group dividers and their group differs from the row above.
        int previousGroupId = previous >= 0 ? getItem(previous).getGroupId() : groupId;
        // Any recycled or inflated view must be a ListMenuItemView that also implements
        // MenuView.ItemView, or these casts throw ClassCastException.
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        listMenuItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != previousGroupId);
        MenuView.ItemView itemView = (MenuView.ItemView) view;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.initialize(getItem(position), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        // The hidden index is refreshed first so observers that re-query count and items see the
        // new shift.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
