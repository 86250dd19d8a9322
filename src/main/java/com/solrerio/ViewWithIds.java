/*
 * Pairs a PermissionView with a list of integer ids.
 */
package com.solrerio;

import java.util.ArrayList;

public final class ViewWithIds {
    public final ArrayList<Integer> ids;
    public final PermissionView mView;

    public ViewWithIds(PermissionView permissionView, ArrayList<Integer> arrayList) {
        this.mView = permissionView;
        this.ids = arrayList;
    }

    public final ArrayList<Integer> getIds() {
        ArrayList<Integer> arrayList = this.ids;
        // A null list yields a fresh empty list on each call, so adding to it does not change this
        // object; a non-null list is returned itself, so changes to it do.
        return arrayList != null ? arrayList : new ArrayList<>();
    }

    public final PermissionView getView() {
        return this.mView;
    }
}
