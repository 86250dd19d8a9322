package com.evlaria.frameworks.buttonservice.model.watchapp.response;

import com.solrerio.jr4;

public final class MusicResponseFactory {
    public static final MusicResponseFactory INSTANCE = new MusicResponseFactory();

    /**
     * The action's enum name ends up in the response label, e.g. "Music Event_PLAY".
     */
    public final NotifyMusicEventResponse createMusicEventResponse(
            NotifyMusicEventResponse.MusicMediaAction musicMediaAction,
            NotifyMusicEventResponse.MusicMediaStatus musicMediaStatus) {
        jr4.b(musicMediaAction, "musicAction");
        jr4.b(musicMediaStatus, "status");
        return new NotifyMusicEventResponse(musicMediaAction, musicMediaStatus);
    }

    /**
     * Volume is a byte, so wider values must be narrowed by the caller before this call.
     */
    public final MusicTrackInfoResponse createMusicTrackInfoResponse(String appName, byte volume, String trackTitle,
            String artistName, String albumName) {
        jr4.b(appName, "appName");
        jr4.b(trackTitle, "trackTitle");
        jr4.b(artistName, "artistName");
        jr4.b(albumName, "albumName");
        return new MusicTrackInfoResponse(appName, volume, trackTitle, artistName, albumName);
    }
}
