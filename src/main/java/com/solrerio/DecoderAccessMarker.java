package com.solrerio;

/**
 * Marker parameter type of the decoders' access constructors; never instantiated.
 */
public final class DecoderAccessMarker {
    private DecoderAccessMarker() {
    }
}
