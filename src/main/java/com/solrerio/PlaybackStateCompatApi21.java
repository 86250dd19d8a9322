/*
 * Static helpers that take an untyped Object, cast it to the platform PlaybackState or
 * PlaybackState.CustomAction, and return one of its getters. Callers can therefore keep platform
 * playback types behind Object references. Passing any other type fails with ClassCastException.
 */
package com.solrerio;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class PlaybackStateCompatApi21 {

    /**
     * Same pattern for the custom action entries of a playback state.
     */
    public static final class CustomAction {
        public static String getAction2(Object obj) {
            return ((PlaybackState.CustomAction) obj).getAction();
        }

        public static Bundle getExtras2(Object obj) {
            return ((PlaybackState.CustomAction) obj).getExtras();
        }

        public static int getIcon2(Object obj) {
            return ((PlaybackState.CustomAction) obj).getIcon();
        }

        public static CharSequence getName2(Object obj) {
            return ((PlaybackState.CustomAction) obj).getName();
        }
    }

    /**
     * The returned long is the platform's bit mask of supported actions.
     */
    public static long getActions2(Object obj) {
        return ((PlaybackState) obj).getActions();
    }

    public static long getActiveQueueItemId2(Object obj) {
        return ((PlaybackState) obj).getActiveQueueItemId();
    }

    public static long getBufferedPosition2(Object obj) {
        return ((PlaybackState) obj).getBufferedPosition();
    }

    /**
     * The list is recast unchanged, so its elements are still PlaybackState.CustomAction objects
     * and can be passed to the CustomAction helpers above.
     */
    public static List<Object> getCustomActions2(Object obj) {
        return (List) ((PlaybackState) obj).getCustomActions();
    }

    public static CharSequence getErrorMessage2(Object obj) {
        return ((PlaybackState) obj).getErrorMessage();
    }

    public static long getLastPositionUpdateTime2(Object obj) {
        return ((PlaybackState) obj).getLastPositionUpdateTime();
    }

    public static float getPlaybackSpeed2(Object obj) {
        return ((PlaybackState) obj).getPlaybackSpeed();
    }

    public static long getPosition2(Object obj) {
        return ((PlaybackState) obj).getPosition();
    }

    public static int getState2(Object obj) {
        return ((PlaybackState) obj).getState();
    }
}
