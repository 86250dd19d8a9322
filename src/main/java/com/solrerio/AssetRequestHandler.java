/*
 * Serves image requests for file URIs whose first path segment is android_asset by opening the
 * asset through the context's AssetManager, and tells Picasso it was loaded from disk. canHandle
 * screens a request before load opens the asset.
 */
package com.solrerio;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class AssetRequestHandler extends ImageRequestHandler {
    // Length of "file:///android_asset/"
    public static final int ASSET_PREFIX_LENGTH = 22;
    private static final String ANDROID_ASSET = "android_asset";
    public final AssetManager assetManager;

    public AssetRequestHandler(Context context) {
        this.assetManager = context.getAssets();
    }

    public static String getFilePath(ImageRequest imageRequest) {
        return imageRequest.uri.toString().substring(ASSET_PREFIX_LENGTH);
    }

    @Override
    public boolean canHandle(ImageRequest imageRequest) {
        Uri uri = imageRequest.uri;
        return "file".equals(uri.getScheme()) && (!uri.getPathSegments().isEmpty()) && (ANDROID_ASSET.equals(uri.getPathSegments().get(0)));
    }

    @Override
    public Result load(ImageRequest imageRequest, int i) throws IOException {
        return new Result(this.assetManager.open(getFilePath(imageRequest)), Picasso.LoadedFrom.DISK);
    }
}
