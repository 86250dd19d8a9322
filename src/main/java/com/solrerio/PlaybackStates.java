/*
 * Casts the untyped argument to an Android PlaybackState and returns its extras bundle.
 */
package com.solrerio;

import android.media.session.PlaybackState;
import android.os.Bundle;

public class PlaybackStates {

    public static Bundle extractExtras(Object playbackStateObj) {
        return ((PlaybackState) playbackStateObj).getExtras();
    }
}
