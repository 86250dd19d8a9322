/*
 * Image loader plug-in that turns a SignatureKey into an InputStream for Glide. A non-empty key
 * string is fetched over HTTP; otherwise a content URI is read through the app's ContentResolver.
 * When neither is present, or the chosen fetcher throws while starting, the signature text is
 * drawn to a bitmap, encoded as PNG and streamed from memory. Factory2 creates a loader,
 * buildLoadData wraps each key in a fresh AvatarDataFetcher, and Glide then drives loadData,
 * cancel and cleanup on that fetcher.
 */
package com.solrerio;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.portfolio.platform.PortfolioApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarModelLoader implements ModelLoader<SignatureKey, InputStream> {

    public final class AvatarDataFetcher implements DataFetcher<InputStream> {
        public final SignatureKey avatarModel;
        public DataFetcher<InputStream> delegate;
        /**
         * Set by cancel, possibly from another thread, hence volatile; only the in-memory fallback
         * in loadData reads it.
         */
        public volatile boolean isCancelled;

        public AvatarDataFetcher(SignatureKey signatureKey) {
            Intrinsics.checkParameterIsNotNull(signatureKey, "mAvatarModel");
            this.avatarModel = signatureKey;
        }

        @Override // com.solrerio.DataFetcher
        public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
            Intrinsics.checkParameterIsNotNull(priority, "priority");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            try {
                if (!TextUtils.isEmpty(this.avatarModel.getKey())) {
                    // The 100 is Glide's connection timeout in milliseconds, and a non-empty key
                    // wins over a URI.
                    this.delegate = new HttpUrlFetcher(new GlideUrl(this.avatarModel.getKey()), 100);
                } else if (this.avatarModel.getUri() != null) {
                    this.delegate = new StreamLocalUriFetcher(((Application) PortfolioApp.Companion.getInstance()).getContentResolver(), this.avatarModel.getUri());
                }
                DataFetcher<InputStream> dataFetcher = this.delegate;
                // Once a delegate exists it reports through the callback itself, so the fallback
                // below is skipped.
                if (dataFetcher != null) {
                    dataFetcher.loadData(priority, callback);
                    return;
                }
            } catch (Exception e) {
                // A failure while building or starting the delegate releases it and drops through
                // to the signature fallback.
                DataFetcher<InputStream> dataFetcher2 = this.delegate;
                if (dataFetcher2 != null) {
                    dataFetcher2.cleanup();
                }
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            String signature = this.avatarModel.getSignature();
            if (signature == null) {
                signature = "";
            }
            // A null signature becomes an empty string, and if no bitmap results, an empty stream
            // is delivered instead of an error.
            Bitmap bitmap = NotificationBitmapUtils.toBitmap(signature);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            }
            // After cancel the callback receives null instead of the stream.
            callback.onDataReady(!this.isCancelled ? new ByteArrayInputStream(byteArrayOutputStream.toByteArray()) : null);
        }

        @Override // com.solrerio.DataFetcher
        public void cleanup() {
            DataFetcher<InputStream> dataFetcher = this.delegate;
            if (dataFetcher != null) {
                dataFetcher.cleanup();
            }
        }

        @Override // com.solrerio.DataFetcher
        public void cancel() {
            this.isCancelled = true;
        }

        @Override // com.solrerio.DataFetcher
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override // com.solrerio.DataFetcher
        public DataSource getDataSource() {
            // Reported as remote for every branch, including the local URI and in-memory paths.
            return DataSource.REMOTE;
        }
    }

    public static final class Factory2 implements ModelLoaderFactory<SignatureKey, InputStream> {
        @Override // com.solrerio.ModelLoaderFactory
        public AvatarModelLoader build(MultiModelLoaderFactory loaderRegistry) {
            Intrinsics.checkParameterIsNotNull(loaderRegistry, "multiFactory");
            return new AvatarModelLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override // com.solrerio.ModelLoader
    public boolean handles(SignatureKey signatureKey) {
        Intrinsics.checkParameterIsNotNull(signatureKey, "avatarModel");
        // Claims every SignatureKey, so this loader is always accepted for that model type.
        return true;
    }

    @Override // com.solrerio.ModelLoader
    public ModelLoader.LoadData<InputStream> buildLoadData(SignatureKey signatureKey, int width, int height, Options requestOptions) {
        Intrinsics.checkParameterIsNotNull(signatureKey, "avatarModel");
        Intrinsics.checkParameterIsNotNull(requestOptions, "options");
        // The key itself serves as the cache key, and width, height and options do not change what
        // gets fetched.
        return new ModelLoader.LoadData<>(signatureKey, new AvatarDataFetcher(signatureKey));
    }
}
