/*
 * Asks the provider for two values for the module name, the second with a true flag, and turns
 * their comparison into c.
 */
package com.solrerio;

import android.content.Context;

import com.solrerio.DynamiteModule;

public final class DynamiteModuleSelector implements DynamiteModule.VersionPolicy {
    public DynamiteModuleSelector() {
    }

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, DynamiteModule.VersionPolicy.IVersions moduleProvider) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.a = moduleProvider.a(context, name);
        result.b = moduleProvider.a(context, name, true);
        // c is 0 when both are 0, 1 when b is at least a, and otherwise -1. For example, a=3, b=5
        // gives 1, and a=5, b=3 gives -1.
        if (result.a == 0 && result.b == 0) {
            result.c = 0;
        } else if (result.b >= result.a) {
            result.c = 1;
        } else {
            result.c = -1;
        }
        return result;
    }
}
