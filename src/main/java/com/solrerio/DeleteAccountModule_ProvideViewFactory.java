package com.solrerio;

public final class DeleteAccountModule_ProvideViewFactory {
    public static FeedbackContractView provideView(DeleteAccountModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
