/*
 * Returns the help module's feedback view, throwing NullPointerException with the given message if
 * it is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class HelpViewFactory {
    public static ZendeskFeedbackView provideView(HelpModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
