/*
 * Glide model loader that turns an InstalledAppKey into an InputStream of that app's icon, encoded
 * as PNG in memory. Factory2 creates stateless loaders, and buildLoadData pairs each key with a
 * new AppIconFetcher. The fetcher asks the application's PackageManager for the icon, converts it
 * to a bitmap, compresses it and hands the bytes to Glide's callback. The key also serves as the
 * cache key of the returned LoadData.
 */
package com.solrerio;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.portfolio.platform.PortfolioApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AppIconModelLoader implements ModelLoader<InstalledAppKey, InputStream> {
    @Override
    public boolean handles(InstalledAppKey installedAppKey) {
        Intrinsics.checkParameterIsNotNull(installedAppKey, "appIconModel");
        // Every key is accepted, so Glide never skips this loader for an InstalledAppKey.
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(InstalledAppKey installedAppKey, int i, int i2, Options requestOptions) {
        Intrinsics.checkParameterIsNotNull(installedAppKey, "appIconModel");
        Intrinsics.checkParameterIsNotNull(requestOptions, "options");
        // The requested width and height are ignored, so the stream holds the icon at whatever
        // size NotificationBitmapUtils produces.
        return new ModelLoader.LoadData<>(installedAppKey, new AppIconFetcher(installedAppKey));
    }

    public static final class Factory2 implements ModelLoaderFactory<InstalledAppKey, InputStream> {
        @Override // com.solrerio.ModelLoaderFactory
        public AppIconModelLoader build(MultiModelLoaderFactory loaderRegistry) {
            Intrinsics.checkParameterIsNotNull(loaderRegistry, "multiFactory");
            // The loader holds no resources, so teardown has nothing to release.
            return new AppIconModelLoader();
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * cancel only sets a volatile flag, and loadData reads it once, after encoding, so a cancel
     * never interrupts a lookup or compression already in progress.
     */
    public final class AppIconFetcher implements DataFetcher<InputStream> {
        public final InstalledAppKey model;
        public volatile boolean cancelled;

        public AppIconFetcher(InstalledAppKey installedAppKey) {
            Intrinsics.checkParameterIsNotNull(installedAppKey, "mAppIconModel");
            this.model = installedAppKey;
        }

        @Override
        public void cleanup() {
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL because the bytes come from packages installed on the device.
            return DataSource.LOCAL;
        }

        @Override
        public void cancel() {
            this.cancelled = true;
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
            Intrinsics.checkParameterIsNotNull(priority, "priority");
            Intrinsics.checkParameterIsNotNull(dataCallback, "callback");
            try {
                PackageManager packageManager = ((Application) PortfolioApp.Companion.getInstance()).getPackageManager();
                // The installed app's identifier is passed to PackageManager as the package name.
                Drawable applicationIcon = packageManager.getApplicationIcon(this.model.getInstalledApp().getIdentifier());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                Bitmap bitmap = NotificationBitmapUtils.drawableToBitmap(applicationIcon);
                // If no bitmap comes back, nothing is written and the callback receives an empty
                // stream instead of a failure.
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                }
                // A cancelled fetch still pays for the lookup and the compression, then reports
                // null data.
                dataCallback.onDataReady(this.cancelled ? null : new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
            } catch (PackageManager.NameNotFoundException e) {
                dataCallback.onLoadFailed(e);
            }
        }
    }
}
