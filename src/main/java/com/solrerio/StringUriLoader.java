/*
 * Glide model loader that accepts string paths or URIs, turns each into a Uri and hands the load
 * to a Uri loader for the same data type. Each nested factory asks the registry for the Uri loader
 * of its data type: asset file descriptor, parcel file descriptor or input stream.
 */
package com.solrerio;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> delegate;

    public StringUriLoader(ModelLoader<Uri, Data> modelLoader) {
        this.delegate = modelLoader;
    }

    public static Uri fileToUri(String str) {
        return Uri.fromFile(new File(str));
    }

    // Absolute paths and scheme-less strings are treated as local files.
    public static Uri parseUri(String str) {
        if (TextUtils.isEmpty(str)) {
            // A null or empty string gives null, which makes buildLoadData return null.
            return null;
        }
        if (str.charAt(0) == '/') {
            return fileToUri(str);
        }
        Uri parse = Uri.parse(str);
        if (parse.getScheme() == null) {
            return fileToUri(str);
        }
        return parse;
    }

    @Override // com.bumptech.glide.load.model.ModelLoader
    public ModelLoader.LoadData<Data> buildLoadData(String str, int i, int i2, Options requestOptions) {
        Uri parseUri = parseUri(str);
        // Returns null when the string cannot be parsed or the delegate does not accept the
        // resulting Uri, so this loader produces nothing for that model.
        if (parseUri == null || !this.delegate.handles(parseUri)) {
            return null;
        }
        return this.delegate.buildLoadData(parseUri, i, i2, requestOptions);
    }

    @Override // com.bumptech.glide.load.model.ModelLoader
    public boolean handles(String str) {
        // Accepts every string here. Rejection happens later, when buildLoadData returns null.
        return true;
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory loaderRegistry) {
            // The registry builds the Uri-to-AssetFileDescriptor loader that this wrapper
            // delegates to.
            return new StringUriLoader<>(loaderRegistry.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory loaderRegistry) {
            // The registry builds the Uri-to-ParcelFileDescriptor loader that this wrapper
            // delegates to.
            return new StringUriLoader<>(loaderRegistry.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory loaderRegistry) {
            // The registry builds the Uri-to-InputStream loader that this wrapper delegates to.
            return new StringUriLoader<>(loaderRegistry.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
