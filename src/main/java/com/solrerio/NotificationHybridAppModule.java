/*
 * Carries a NotificationHybridAppContract.View, a position and an optional list of strings, all
 * fixed at construction and read back through getters.
 */
package com.solrerio;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationHybridAppModule {
    public final NotificationHybridAppContract.View view;
    public final int position;
    public final ArrayList<String> items;

    public NotificationHybridAppModule(NotificationHybridAppContract.View mView, int position, ArrayList<String> items) {
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        this.view = mView;
        this.position = position;
        this.items = items;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Never returns null: when there is no list, a new empty one is made on each call, so items
     * added to it are not kept.
     */
    public final ArrayList<String> getItems() {
        ArrayList<String> list;
        ArrayList<String> list2 = this.items;
        if (list2 != null) {
            list = list2;
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    public final NotificationHybridAppContract.View getView() {
        return this.view;
    }
}
