/*
 * BaseEvent subclass declaring getMusicMediaAction, typed by
 * NotifyMusicEventResponse.MusicMediaAction; subclasses can override it.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse;

public class MusicMediaActionProvider extends BaseEvent {
    public NotifyMusicEventResponse.MusicMediaAction getMusicMediaAction() {
        throw null;
    }
}
