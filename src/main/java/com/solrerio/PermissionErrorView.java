package com.solrerio;

/**
 * Base of the views of the screens whose actions need permissions; each is handed its presenter
 * of type T.
 */
public interface PermissionErrorView<T> extends ActiveSink<T> {
}
