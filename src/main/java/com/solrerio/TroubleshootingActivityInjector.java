/*
 * Dagger component contract that injects dependencies into TroubleshootingActivity.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity;

public interface TroubleshootingActivityInjector {
    void inject(TroubleshootingActivity activity);
}
