/*
 * Plugs three custom model loaders into Glide, so that InstalledAppKey, SignatureKey and
 * FeatureModelListKey objects can each be loaded as an InputStream through its own factory. Glide
 * calls registerComponents while it builds its registry, and after that any request for one of
 * these key types goes to the matching loader.
 */
package com.portfolio.platform.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.solrerio.AppIconModelLoader;
import com.solrerio.AvatarModelLoader;
import com.solrerio.FeatureModelListKey;
import com.bumptech.glide.Glide;
import com.solrerio.InstalledAppKey;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.NotificationImageLoader;
import com.solrerio.SignatureKey;

import java.io.InputStream;

public final class PortfolioGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for GlideModule entries, so
        // modules declared there are not picked up alongside this one.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        Intrinsics.checkParameterIsNotNull(registry, "registry");
        super.registerComponents(context, glide, registry);
        // append puts each loader after any loader already registered for the same model and data
        // types, so those earlier loaders are tried first.
        registry.append(InstalledAppKey.class, InputStream.class, new AppIconModelLoader.Factory2());
        registry.append(SignatureKey.class, InputStream.class, new AvatarModelLoader.Factory2());
        registry.append(FeatureModelListKey.class, InputStream.class, new NotificationImageLoader.NotificationImageLoaderFactory());
    }
}
