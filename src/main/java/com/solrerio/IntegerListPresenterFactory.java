/*
 * Static factory that builds a PermissionPresenter, passing the view, the integer list and the
 * SharedPreferencesManager straight to its constructor.
 */
package com.solrerio;

import dagger.internal.Factory;

import java.util.ArrayList;

public final class IntegerListPresenterFactory {
    public static PermissionPresenter create(PermissionView permissionView, ArrayList<Integer> values, SharedPreferencesManager sharedPreferencesManager) {
        return new PermissionPresenter(permissionView, values, sharedPreferencesManager);
    }
}
