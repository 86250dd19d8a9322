package com.solrerio;

/**
 * Builds TroubleshootingPresenter for its view.
 */
public final class TroubleshootingPresenter_Factory {
    public static TroubleshootingPresenter newInstance(TroubleshootingView view) {
        return new TroubleshootingPresenter(view);
    }
}
