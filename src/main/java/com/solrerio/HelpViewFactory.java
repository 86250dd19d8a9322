package com.solrerio;

public final class HelpViewFactory {
    public static ZendeskFeedbackView provideView(HelpModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
