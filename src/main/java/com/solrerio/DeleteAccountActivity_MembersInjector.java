/*
 * Stores the given presenter straight into the activity's presenter field, with no null check, so
 * a null value is kept as is.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountActivity;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountPresenter;

public final class DeleteAccountActivity_MembersInjector {
    public static void injectPresenter(DeleteAccountActivity target, DeleteAccountPresenter value) {
        target.presenter = value;
    }
}
