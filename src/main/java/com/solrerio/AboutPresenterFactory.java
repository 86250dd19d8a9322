/*
 * Builds a new AboutPresenter around the given view on every call.
 */
package com.solrerio;

public final class AboutPresenterFactory {
    public static AboutPresenter newInstance(AboutView aboutView) {
        return new AboutPresenter(aboutView);
    }
}
