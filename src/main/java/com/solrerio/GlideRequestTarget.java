/*
 * RequestBuilder subclass whose apply returns GlideRequestTarget, so option calls can be chained
 * without losing this type.
 */
package com.solrerio;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The typed request builder that ImageRequestManager hands out (Glide's generated request class).
 */
public class GlideRequestTarget<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in this package creates these builders.
     */
    GlideRequestTarget(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestTarget<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Only the declared type changes here; RequestBuilder does the work.
        return (GlideRequestTarget<TranscodeType>) super.apply(options);
    }
}
