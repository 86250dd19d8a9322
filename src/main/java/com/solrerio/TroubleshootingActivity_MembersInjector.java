/*
 * Assigns the presenter straight to the activity's field, which must be public since the activity
 * is in another package.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity;

public final class TroubleshootingActivity_MembersInjector {
    public static void injectPresenter(TroubleshootingActivity target, TroubleshootingPresenter value) {
        target.presenter = value;
    }
}
