package com.solrerio;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * The typed request builder that ImageRequestManager hands out (Glide's generated request class),
 * with the short names the app calls.
 */
public class GlideRequestTarget<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequestTarget(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestTarget<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequestTarget<TranscodeType>) super.apply(options);
    }

    /** apply: adds the given options to this request. */
    public GlideRequestTarget<TranscodeType> a(BaseRequestOptions<?> options) {
        return (GlideRequestTarget<TranscodeType>) apply(options);
    }

    /** diskCacheStrategy: how this request uses the disk cache. */
    public GlideRequestTarget<TranscodeType> a(DiskCacheStrategy strategy) {
        return (GlideRequestTarget<TranscodeType>) diskCacheStrategy(strategy);
    }

    /** into: loads the result into the view, replacing any earlier request on it. */
    public ViewTarget<ImageView, TranscodeType> a(ImageView view) {
        return into(view);
    }

    /** error: the request to run when this one fails. */
    public GlideRequestTarget<TranscodeType> a_4(RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequestTarget<TranscodeType>) error(errorBuilder);
    }

    /** listener: the only listener told of this request's outcome. */
    public GlideRequestTarget<TranscodeType> b_5(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestTarget<TranscodeType>) listener(requestListener);
    }
}
