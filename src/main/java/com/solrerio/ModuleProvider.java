package com.solrerio;

/**
 * Module of the replace battery screen: hands the screen's view (ReplaceBatteryFragment) to its
 * presenter.
 */
public final class ModuleProvider {
    public final ProvidedModel view;

    public ModuleProvider(ProvidedModel view) {
        this.view = view;
    }

    public final ProvidedModel provideView() {
        return this.view;
    }
}
