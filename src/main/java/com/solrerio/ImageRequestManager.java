/*
 * Specializes Glide's RequestManager so every request builder it returns is a GlideRequestTarget
 * and every stored option set is a DrawableRequestOptions. The as method is the factory: it
 * constructs a GlideRequestTarget directly, and the load, asBitmap and asDrawable overrides call
 * the superclass, which builds through as, then cast the result back. Options arrive through
 * setRequestOptions, which wraps option objects of any other type.
 */
package com.solrerio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

	public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	public GlideRequestTarget<Drawable> loadUri(Uri uri) {
		return (GlideRequestTarget) super.load(uri);
	}

	@Override
	public <ResourceType> GlideRequestTarget<ResourceType> as(Class<ResourceType> resourceClass) {
		return new GlideRequestTarget<>(glide, this, resourceClass, context);
	}

	@Override
	public GlideRequestTarget<Drawable> load(Integer resourceId) {
		return (GlideRequestTarget) super.load(resourceId);
	}

	public GlideRequestTarget<Drawable> loadObject(Object model) {
		return (GlideRequestTarget) super.load(model);
	}

	@Override
	public GlideRequestTarget<Drawable> load(Object model) {
		return (GlideRequestTarget) super.load(model);
	}

	@Override
	public GlideRequestTarget<Drawable> load(String string) {
		return (GlideRequestTarget) super.load(string);
	}

	@Override
	public GlideRequestTarget<Drawable> load(byte[] model) {
		return (GlideRequestTarget) super.load(model);
	}

	@Override
	protected void setRequestOptions(RequestOptions requestOptions) {
		// An instance already of the subclass is stored as given; any other is applied onto a new
		// DrawableRequestOptions, so the stored options always have the subclass type.
		if (requestOptions instanceof DrawableRequestOptions) {
			super.setRequestOptions(requestOptions);
		} else {
			super.setRequestOptions(new DrawableRequestOptions().apply(requestOptions));
		}
	}

	@Override
	public GlideRequestTarget<Bitmap> asBitmap() {
		return (GlideRequestTarget) super.asBitmap();
	}

	@Override
	public GlideRequestTarget<Drawable> asDrawable() {
		return (GlideRequestTarget) super.asDrawable();
	}
}
