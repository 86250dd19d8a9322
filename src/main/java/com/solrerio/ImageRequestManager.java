package com.solrerio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;

/**
 * Narrows the base request methods to GlideRequestTarget, so callers get the typed builder without
 * casting.
 */
public class ImageRequestManager extends RequestManager {

	public ImageRequestManager(Glide glide, Registry2 lifecycle, tv requestTracker, Context context) {
		super(glide, lifecycle, requestTracker, context);
	}

	public GlideRequestTarget<Drawable> loadUri(Uri uri) {
		// Each cast throws ClassCastException if the base returns a different target type.
		return (GlideRequestTarget) super.a(uri);
	}

	@Override
	public <ResourceType> GlideRequestTarget<ResourceType> a(Class<ResourceType> resourceClass) {
		return new GlideRequestTarget<>(super.e, this, resourceClass, super.f);
	}

	@Override
	public GlideRequestTarget<Drawable> a(Integer resourceId) {
		return (GlideRequestTarget) super.a(resourceId);
	}

	public GlideRequestTarget<Drawable> loadObject(Object model) {
		return (GlideRequestTarget) super.a_4(model);
	}

	@Override
	public GlideRequestTarget<Drawable> a(String string) {
		return (GlideRequestTarget) super.a(string);
	}

	@Override
	public GlideRequestTarget<Drawable> a(byte[] model) {
		return (GlideRequestTarget) super.a(model);
	}

	/**
	 * Options that are not already DrawableRequestOptions are copied into a new
	 * DrawableRequestOptions before the base stores them.
	 */
	@Override
	public void a(ImageOptions requestOptions) {
		if (requestOptions instanceof DrawableRequestOptions) {
			super.a(requestOptions);
		} else {
			super.a(new DrawableRequestOptions().a(requestOptions));
		}
	}

	@Override
	public GlideRequestTarget<Bitmap> e() {
		return (GlideRequestTarget) super.e();
	}

	@Override
	public GlideRequestTarget<Drawable> f() {
		return (GlideRequestTarget) super.f();
	}
}
