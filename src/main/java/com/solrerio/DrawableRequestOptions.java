package com.solrerio;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own kind of request options (Glide's generated options class): the request managers
 * keep default options only in this type.
 */
public final class DrawableRequestOptions extends RequestOptions {
}
