/*
 * An abstract base that subclasses complete with lookup of a view by id and a check for whether a
 * view exists; instantiateFragment builds a fragment by class name through Fragment.instantiate.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class CompatFragmentFactory {
    public abstract View findViewById(int id);

    @Deprecated
    public Fragment instantiateFragment(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }

    public abstract boolean hasView();
}
