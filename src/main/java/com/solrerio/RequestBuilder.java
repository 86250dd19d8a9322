package com.solrerio;

/**
 * Passes itself as OptionsBase's first type argument; all behaviour is inherited.
 */
public final class RequestBuilder<TranscodeType> extends OptionsBase<RequestBuilder<TranscodeType>, TranscodeType> {
}
