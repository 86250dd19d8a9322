/*
 * Injection contract that supplies a HelpActivity's dependencies.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.help.HelpActivity;

public interface HelpActivityInjector {
    void inject(HelpActivity helpActivity);
}
