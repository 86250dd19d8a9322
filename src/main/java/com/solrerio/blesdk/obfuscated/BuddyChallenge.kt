/*
 * Holds one multi-player challenge: its metric, player list, state, and total and remaining
 * minutes. It can travel through a Parcel or Java serialization, and it can be written as JSON for
 * logging. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * both enums travel as ordinals. The two JSON builders write the same fields and differ only in
 * how the player array is built.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.toJSONArray
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import org.json.JSONObject
import java.io.Serializable

class BuddyChallenge(
    val challengeId: String,
    val mode: ChallengeMode,
    val players: ArrayList<Player>,
    val state: ChallengeState,
    val durationInMinute: Int,
    val remainingInMinute: Int
) : JSONAbleObject(), Parcelable, Serializable {

    /**
     * Enums are rebuilt by ordinal index, so reordering ChallengeMode or ChallengeState constants
     * misreads parcels already written. An ordinal outside the range throws
     * ArrayIndexOutOfBoundsException, and a null string or list fails at the !! checks.
     */
    constructor(parcel: Parcel) : this(
        challengeId = parcel.readString()!!,
        mode = ChallengeMode.values()[parcel.readInt()],
        players = parcel.createTypedArrayList(Player.CREATOR)!!,
        state = ChallengeState.values()[parcel.readInt()],
        durationInMinute = parcel.readInt(),
        remainingInMinute = parcel.readInt()
    )

    /**
     * All six fields are compared, and players uses list equality, so the same players in a
     * different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuddyChallenge) return false

        if (challengeId != other.challengeId) return false
        if (mode != other.mode) return false
        if (players != other.players) return false
        if (state != other.state) return false
        if (durationInMinute != other.durationInMinute) return false
        if (remainingInMinute != other.remainingInMinute) return false

        return true
    }

    /**
     * Uses the same six fields as equals, so equal challenges hash alike.
     */
    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + players.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + durationInMinute
        result = 31 * result + remainingInMinute
        return result
    }

    /**
     * Always writes exactly four player entries, indexes 0 to 3, filling missing slots with
     * Player("", 0, 0, 0). With 2 players the array has 2 real entries and 2 empty ones. With 6
     * players only the first 4 are written, while PLAYER_NUM still reports 6.
     */
    fun toJsonWithPlayers() = JSONObject().apply {
        putLoggable(JSONKey.CHALLENGE_ID, challengeId)
        putLoggable(JSONKey.CHALLENGE_METRIC, mode.logName)
        putLoggable(JSONKey.PLAYER_NUM, players.size)
        putLoggable(JSONKey.SESSION_STATE, state.logName)
        putLoggable(JSONKey.SESSION_DURATION, durationInMinute)
        putLoggable(JSONKey.SESSION_REMAIN, remainingInMinute)
        val playersJson = (0..3)
            .map { players.getOrNull(it) ?: Player("", 0, 0, 0) }
            .toTypedArray()
            .toJSONArray()
        putLoggable(JSONKey.USER, playersJson)
    }

    override fun toJSONObject(): JSONObject = JSONObject().apply {
        putLoggable(JSONKey.CHALLENGE_ID, challengeId)
        putLoggable(JSONKey.CHALLENGE_METRIC, mode.logName)
        putLoggable(JSONKey.PLAYER_NUM, players.size)
        putLoggable(JSONKey.SESSION_STATE, state.logName)
        putLoggable(JSONKey.SESSION_DURATION, durationInMinute)
        putLoggable(JSONKey.SESSION_REMAIN, remainingInMinute)
        // Unlike toJsonWithPlayers, the list is written at its real length, including an empty
        // array when there are no players.
        val playersJson = players
            .toTypedArray()
            .toJSONArray()
        putLoggable(JSONKey.USER, playersJson)
    }

    override fun toString(): String {
        return "BuddyChallenge(challengeId=$challengeId, mode=$mode, players=$players, state=$state, durationInMinute=$durationInMinute, remainingInMinute=$remainingInMinute)"
    }

    override fun describeContents() = 0

    /**
     * Field order here must stay identical to the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(challengeId)
        parcel.writeInt(mode.ordinal)
        parcel.writeTypedList(players)
        parcel.writeInt(state.ordinal)
        parcel.writeInt(durationInMinute)
        parcel.writeInt(remainingInMinute)
    }

    companion object CREATOR : Parcelable.Creator<BuddyChallenge> {
        override fun createFromParcel(parcel: Parcel) = BuddyChallenge(parcel)

        override fun newArray(size: Int): Array<BuddyChallenge?> = arrayOfNulls(size)
    }
}
