/*
 * Maps each MusicMediaAction constant to a small case number by its ordinal, so a switch elsewhere
 * can branch on an int that does not depend on the enum's ordinals. The array is sized from
 * values(), and any constant not listed here keeps 0, which matches no case.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse;

public final class MusicMediaActionSwitchMap {
    /**
     * Indexed by ordinal(); each value is the case number for that action.
     */
    public static final int[] $SwitchMap$com$evlaria$frameworks$buttonservice$model$watchapp$response$NotifyMusicEventResponse$MusicMediaAction = new int[NotifyMusicEventResponse.MusicMediaAction.values().length];

    static {
        $SwitchMap$com$evlaria$frameworks$buttonservice$model$watchapp$response$NotifyMusicEventResponse$MusicMediaAction[NotifyMusicEventResponse.MusicMediaAction.PLAY.ordinal()] = 1;
        $SwitchMap$com$evlaria$frameworks$buttonservice$model$watchapp$response$NotifyMusicEventResponse$MusicMediaAction[NotifyMusicEventResponse.MusicMediaAction.PAUSE.ordinal()] = 2;
        $SwitchMap$com$evlaria$frameworks$buttonservice$model$watchapp$response$NotifyMusicEventResponse$MusicMediaAction[NotifyMusicEventResponse.MusicMediaAction.TOGGLE_PLAY_PAUSE.ordinal()] = 3;
        $SwitchMap$com$evlaria$frameworks$buttonservice$model$watchapp$response$NotifyMusicEventResponse$MusicMediaAction[NotifyMusicEventResponse.MusicMediaAction.NEXT.ordinal()] = 4;
        $SwitchMap$com$evlaria$frameworks$buttonservice$model$watchapp$response$NotifyMusicEventResponse$MusicMediaAction[NotifyMusicEventResponse.MusicMediaAction.PREVIOUS.ordinal()] = 5;
        $SwitchMap$com$evlaria$frameworks$buttonservice$model$watchapp$response$NotifyMusicEventResponse$MusicMediaAction[NotifyMusicEventResponse.MusicMediaAction.VOLUME_UP.ordinal()] = 6;
        $SwitchMap$com$evlaria$frameworks$buttonservice$model$watchapp$response$NotifyMusicEventResponse$MusicMediaAction[NotifyMusicEventResponse.MusicMediaAction.VOLUME_DOWN.ordinal()] = 7;
    }
}
