/*
 * Holds one group of an expandable list: a title, its TitledTag items and whether the group is
 * open. The items list is kept by reference, not copied. Changes the caller makes to that list, or
 * makes through getListItems, therefore show up in the group.
 */
package com.solrerio;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableListGroup {
    public ArrayList<TitledTag> listItems;
    public boolean expanded;
    public String title;

    public ExpandableListGroup(String tagName, String title, ArrayList<TitledTag> listItem, boolean expanded) {
        // tagName is null-checked but not stored anywhere in the object.
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(listItem, "listItem");
        this.title = title;
        this.listItems = listItem;
        this.expanded = expanded;
    }

    /** A group that starts collapsed. */
    public ExpandableListGroup(String tagName, String title, ArrayList<TitledTag> listItem) {
        this(tagName, title, listItem, false);
    }

    public final ArrayList<TitledTag> getListItems() {
        return this.listItems;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean z) {
        this.expanded = z;
    }

    public ExpandableListGroup(String str, String str2, ArrayList arrayList, boolean z, int i, ConstructorMarker constructorMarker) {
        // Bit 8 of i marks the expanded argument as omitted. For example, i = 8 yields a collapsed
        // group whatever z is.
        this(str, str2, arrayList, (i & 8) != 0 ? false : z);
    }
}
