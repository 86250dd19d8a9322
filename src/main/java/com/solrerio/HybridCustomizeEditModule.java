package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class HybridCustomizeEditModule {
    public final HybridCustomizeEditContract.View view;

    public HybridCustomizeEditModule(HybridCustomizeEditContract.View view) {
        this.view = view;
    }

    public final HybridCustomizeEditContract.View provideView() {
        return this.view;
    }
}
