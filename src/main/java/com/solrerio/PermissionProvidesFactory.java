package com.solrerio;

/**
 * Provides the permission screen's view from its module.
 */
public final class PermissionProvidesFactory {
    public static PermissionView provide(ViewWithIds module) {
        return module.getView();
    }
}
