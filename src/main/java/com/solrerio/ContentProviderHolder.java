package com.solrerio;

import android.content.ContentProvider;

/**
 * Hands out its content provider wrapped in a Task3 rather than directly.
 */
public interface ContentProviderHolder {
    Task3<ContentProvider> getProvider();
}
