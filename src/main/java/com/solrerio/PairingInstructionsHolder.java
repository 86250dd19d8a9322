package com.solrerio;

public final class PairingInstructionsHolder {
    public ModuleDependency view;

    public PairingInstructionsHolder(ModuleDependency moduleDependency) {
        // Null is rejected here, but view stays public and can still be reassigned.
        Intrinsics.checkParameterIsNotNull(moduleDependency, "mPairingInstructionsView");
        this.view = moduleDependency;
    }

    public final ModuleDependency getView() {
        return this.view;
    }
}
