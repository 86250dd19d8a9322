/*
 * Response that reports the outcome of a music control action as an action paired with a status.
 * Two nested enums mirror the SDK MusicAction and MusicActionStatus and convert to them; actions
 * also convert back from the SDK. toSDKMusicEvent combines both conversions into an SDK
 * MusicEvent, or returns null when the action is NONE. Parcels carry the superclass data followed
 * by the two enum ordinals, so the order of the enum constants is part of the parcel format.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response;

import android.os.Parcel;

import com.solrerio.blesdk.device.data.music.MusicAction;
import com.solrerio.blesdk.device.data.music.MusicActionStatus;
import com.solrerio.blesdk.device.data.music.MusicEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyMusicEventResponse extends MusicResponse {
    public final MusicMediaAction musicAction;
    public final MusicMediaStatus status;

    /**
     * Seven actions match SDK constants one to one; NONE covers any SDK action without a local
     * match and converts back to null.
     */
    public enum MusicMediaAction {
        PLAY,
        PAUSE,
        TOGGLE_PLAY_PAUSE,
        NEXT,
        PREVIOUS,
        VOLUME_UP,
        VOLUME_DOWN,
        NONE;
        
        /**
         * Holds fromSDKMusicAction; it is created through the marker constructor, which simply
         * delegates to the no-argument one.
         */
        public static final Companion Companion = new Companion(null);

        /**
         * Static form for Kotlin callers, which cannot reach the Companion field past the class of
         * the same name.
         */
        public static MusicMediaAction fromSDKMusicAction(MusicAction musicAction) {
            return Companion.fromSDKMusicAction(musicAction);
        }

        // NONE has no SDK counterpart and maps to null
        public final MusicAction toSDKMusicAction() {
            // All eight constants are handled, so the default branch is unreachable and throws
            // instead of returning a value.
            switch (this) {
                case PLAY:
                    return MusicAction.PLAY;
                case PAUSE:
                    return MusicAction.PAUSE;
                case TOGGLE_PLAY_PAUSE:
                    return MusicAction.TOGGLE_PLAY_PAUSE;
                case NEXT:
                    return MusicAction.NEXT;
                case PREVIOUS:
                    return MusicAction.PREVIOUS;
                case VOLUME_UP:
                    return MusicAction.VOLUME_UP;
                case VOLUME_DOWN:
                    return MusicAction.VOLUME_DOWN;
                case NONE:
                    return null;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * A null argument is rejected first. Any SDK constant outside the seven below maps to
             * NONE instead of throwing, so fromSDKMusicAction(x).toSDKMusicAction() returns x for
             * the seven and null otherwise.
             */
            public final MusicMediaAction fromSDKMusicAction(MusicAction musicAction) {
                Intrinsics.checkParameterIsNotNull(musicAction, "sdkMusicAction");
                switch (musicAction) {
                    case PLAY:
                        return MusicMediaAction.PLAY;
                    case PAUSE:
                        return MusicMediaAction.PAUSE;
                    case TOGGLE_PLAY_PAUSE:
                        return MusicMediaAction.TOGGLE_PLAY_PAUSE;
                    case NEXT:
                        return MusicMediaAction.NEXT;
                    case PREVIOUS:
                        return MusicMediaAction.PREVIOUS;
                    case VOLUME_UP:
                        return MusicMediaAction.VOLUME_UP;
                    case VOLUME_DOWN:
                        return MusicMediaAction.VOLUME_DOWN;
                    default:
                        return MusicMediaAction.NONE;
                }
            }
        }
    }

    /**
     * Converts one to one to MusicActionStatus; no reverse mapping from the SDK exists here.
     */
    public enum MusicMediaStatus {
        SUCCESS,
        NO_MUSIC_PLAYER,
        FAIL_TO_TRIGGER;

        /**
         * As with actions, the default branch cannot be reached because every constant has a case.
         */
        public final MusicActionStatus toSDKMusicActionStatus() {
            switch (this) {
                case SUCCESS:
                    return MusicActionStatus.SUCCESS;
                case NO_MUSIC_PLAYER:
                    return MusicActionStatus.NO_MUSIC_PLAYER;
                case FAIL_TO_TRIGGER:
                    return MusicActionStatus.FAIL_TO_TRIGGER;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public NotifyMusicEventResponse(MusicMediaAction musicMediaAction, MusicMediaStatus musicMediaStatus) {
        // The label is built before the null checks, so PLAY gives "Music Event_PLAY"; a null
        // action would give "Music Event_null" just before the check throws.
        super("Music Event_" + musicMediaAction);
        Intrinsics.checkParameterIsNotNull(musicMediaAction, "musicAction");
        Intrinsics.checkParameterIsNotNull(musicMediaStatus, "status");
        this.musicAction = musicMediaAction;
        this.status = musicMediaStatus;
    }

    @Override
    public String getHash() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.musicAction);
        sb.append(":");
        sb.append(this.status);
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
        return result;
    }

    public final MusicMediaAction getMusicAction() {
        return this.musicAction;
    }

    public final MusicMediaStatus getStatus() {
        return this.status;
    }

    @Override
    public String toRemoteLogString() {
        // Unlike getHash, this names each value, e.g. ", musicAction=PAUSE,
        // status=NO_MUSIC_PLAYER" after the superclass text.
        StringBuilder sb = new StringBuilder();
        sb.append(super.toRemoteLogString());
        sb.append(", musicAction=");
        sb.append(this.musicAction);
        sb.append(", status=");
        sb.append(this.status);
        return sb.toString();
    }

    public final MusicEvent toSDKMusicEvent() {
        // A NONE action has no SDK event, so the status is converted only when there is an SDK
        // action to pair it with.
        MusicAction sdkMusicAction = this.musicAction.toSDKMusicAction();
        if (sdkMusicAction != null) {
            return new MusicEvent(sdkMusicAction, this.status.toSDKMusicActionStatus());
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, i);
        // Ordinals are written instead of names, so reordering or inserting enum constants changes
        // how parcels written with the old order decode.
        parcel.writeInt(this.musicAction.ordinal());
        parcel.writeInt(this.status.ordinal());
    }

    public NotifyMusicEventResponse(Parcel parcel) {
        // super(parcel) consumes the superclass data first, matching the write order.
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // values()[ordinal] reverses writeToParcel, action first and then status; an ordinal out
        // of range, such as 8 for MusicMediaAction, throws ArrayIndexOutOfBoundsException.
        this.musicAction = MusicMediaAction.values()[parcel.readInt()];
        this.status = MusicMediaStatus.values()[parcel.readInt()];
    }
}
