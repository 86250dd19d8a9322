package com.solrerio;

public final class HybridCustomizeEditModuleProvideViewFactory {
    public static HybridCustomizeEditContract.View provideView(HybridCustomizeEditModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
