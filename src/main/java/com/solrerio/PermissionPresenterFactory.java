/*
 * Builds a new PermissionPresenter per call. permissionIds is a raw ArrayList, so its element type
 * goes unchecked.
 */
package com.solrerio;

import java.util.ArrayList;

public final class PermissionPresenterFactory {
    public static PermissionPresenter create(PermissionView permissionView, ArrayList permissionIds, SharedPreferencesManager sharedPreferencesManager) {
        return new PermissionPresenter(permissionView, permissionIds, sharedPreferencesManager);
    }
}
