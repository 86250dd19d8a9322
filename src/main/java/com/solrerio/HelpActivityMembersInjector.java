/*
 * Assigns the help presenter to the activity's presenter field; whatever value is given is stored,
 * null included.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.help.HelpActivity;
import com.portfolio.platform.uirenew.home.profile.help.HelpPresenter;

public final class HelpActivityMembersInjector {
    public static void injectPresenter(HelpActivity target, HelpPresenter value) {
        target.presenter = value;
    }
}
