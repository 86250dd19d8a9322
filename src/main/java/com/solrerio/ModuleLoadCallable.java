/*
 * Packs one ModuleLoader.load call with a fixed flag, module name and selector so any Callable
 * consumer can run it later; call passes the three stored values unchanged and returns load's
 * result.
 */
package com.solrerio;

import java.util.concurrent.Callable;

public final class ModuleLoadCallable implements Callable {
    public final boolean forceLocal;
    public final String moduleName;
    public final ModuleSelector selector;

    public ModuleLoadCallable(boolean forceLocal, String moduleName, ModuleSelector selector) {
        this.forceLocal = forceLocal;
        this.moduleName = moduleName;
        this.selector = selector;
    }

    @Override
    public final Object call() throws Exception {
        return ModuleLoader.load(this.forceLocal, this.moduleName, this.selector);
    }
}
