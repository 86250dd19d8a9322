/*
 * Singleton factory that builds the two music response types from their field values. Each method
 * rejects null object arguments and then calls the matching constructor, which repeats the same
 * checks; callers reach it through INSTANCE.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response;

import kotlin.jvm.internal.Intrinsics;


public final class MusicResponseFactory {
    public static final MusicResponseFactory INSTANCE = new MusicResponseFactory();

    public final NotifyMusicEventResponse createMusicEventResponse(
            NotifyMusicEventResponse.MusicMediaAction musicMediaAction,
            NotifyMusicEventResponse.MusicMediaStatus musicMediaStatus) {
        Intrinsics.checkParameterIsNotNull(musicMediaAction, "musicAction");
        Intrinsics.checkParameterIsNotNull(musicMediaStatus, "status");
        return new NotifyMusicEventResponse(musicMediaAction, musicMediaStatus);
    }

    /**
     * volume is a primitive byte, so only the four strings are null-checked; a track with no album
     * still needs a non-null string here.
     */
    public final MusicTrackInfoResponse createMusicTrackInfoResponse(String appName, byte volume, String trackTitle,
            String artistName, String albumName) {
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        Intrinsics.checkParameterIsNotNull(trackTitle, "trackTitle");
        Intrinsics.checkParameterIsNotNull(artistName, "artistName");
        Intrinsics.checkParameterIsNotNull(albumName, "albumName");
        return new MusicTrackInfoResponse(appName, volume, trackTitle, artistName, albumName);
    }
}
