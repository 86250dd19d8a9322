/*
 * Supplies the id list held by a ViewWithIds as a dependency, refusing a null result.
 */
package com.solrerio;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import java.util.ArrayList;

public final class PermissionIdsProvidesFactory {
    public static ArrayList<Integer> provideArrayList(ViewWithIds viewWithIds) {
        ArrayList<Integer> ids = viewWithIds.getIds();
        // Throws NullPointerException with this message if getIds returned null; otherwise returns
        // the same list.
        Preconditions.checkNotNull(ids, "Cannot return null from a non-@Nullable @Provides method");
        return ids;
    }
}
