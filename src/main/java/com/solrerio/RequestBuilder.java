package com.solrerio;

import com.bumptech.glide.TransitionOptions;

/**
 * Passes itself as TransitionOptions' first type argument; all behaviour is inherited.
 */
public final class RequestBuilder<TranscodeType> extends TransitionOptions<RequestBuilder<TranscodeType>, TranscodeType> {
}
