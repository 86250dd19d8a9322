/*
 * Supplies the ViewHolder's TroubleshootingView; Dagger Preconditions throws NullPointerException
 * when the holder returns null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFactory {
    public static TroubleshootingView provide(ViewHolder viewHolder) {
        TroubleshootingView view = viewHolder.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
