/*
 * Assigns a PermissionPresenter to a PermissionActivity's presenter field, replacing any earlier
 * value.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.permission.PermissionActivity;

import dagger.MembersInjector;

public final class PermissionActivityInjector {
    public static void injectPresenter(PermissionActivity permissionActivity, PermissionPresenter permissionPresenter) {
        permissionActivity.presenter = permissionPresenter;
    }
}
