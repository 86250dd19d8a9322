/*
 * A lifecycle owner that also exposes its SavedStateRegistry.
 */
package com.solrerio;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
