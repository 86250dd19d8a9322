package com.solrerio;

import android.content.ContentProvider;

/**
 * Hands out its content provider wrapped in a AndroidInjector rather than directly.
 */
public interface ContentProviderHolder {
    AndroidInjector<ContentProvider> getProvider();
}
