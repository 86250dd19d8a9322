/*
 * Glide data fetcher for one asset path, where subclasses decide how the asset is opened and
 * closed. loadData opens the asset, keeps it in data and hands it to the callback, or reports the
 * IOException as a load failure. cleanup later closes whatever loadData kept. Data is always
 * reported as coming from a local source.
 */
package com.solrerio;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import com.bumptech.glide.load.data.DataFetcher;

public abstract class AssetFetcher<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * Set only after a successful open, so after a failure it stays null and cleanup does nothing.
     */
    public T data;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract void closeAsset(T t) throws IOException;

    @Override
    public void cleanup() {
        T t = this.data;
        if (t != null) {
            try {
                closeAsset(t);
            } catch (IOException unused) {
                // Failing to close an asset is ignored.
            }
        }
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            T openAsset = openAsset(this.assetManager, this.assetPath);
            this.data = openAsset;
            callback.onDataReady(openAsset);
        } catch (IOException e) {
            // Logs only when debug level is enabled for this tag.
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
        }
    }

    /**
     * Opening runs synchronously inside loadData, so there is no in-flight work for cancel to
     * stop.
     */
    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract T openAsset(AssetManager assetManager, String path) throws IOException;
}
