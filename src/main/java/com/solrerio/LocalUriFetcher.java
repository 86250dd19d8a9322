/*
 * Base for Glide fetchers of a local content Uri: subclasses supply how to open and close the
 * resource. loadData opens it on the calling thread and reports either the result or the failure
 * to the callback. The opened value stays in data so cleanup can close it, dropping any
 * IOException.
 */
package com.solrerio;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import com.bumptech.glide.load.data.DataFetcher;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public T data;
    public final Uri uri;
    public final ContentResolver resolver;

    public abstract void closeData(T t) throws IOException;

    public abstract T openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(Priority priority, DataCallback<? super T> callback) {
        // Only FileNotFoundException is caught and becomes a load failure; other exceptions from
        // openResource propagate to the caller.
        try {
            this.data = openResource(this.uri, this.resolver);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(this.data);
    }

    @Override
    public void cleanup() {
        if (this.data != null) {
            try {
                closeData(this.data);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Empty because opening is one blocking call with nothing to interrupt.
     */
    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
