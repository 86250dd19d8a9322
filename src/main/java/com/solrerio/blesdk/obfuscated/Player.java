/*
 * Immutable value for a ranked participant, made of a name, step count, calories and rank. It can
 * be passed as a Parcelable or Serializable and written to JSON. equals, hashCode and toString use
 * all four fields. The Parcel format writes the fields in a fixed order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.JsonObjectExtKt;
import kotlin.text.StringsKt;
import com.solrerio.blesdk.contract.JSONAbleObject;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public final class Player extends JSONAbleObject implements Parcelable, Serializable {
    /**
     * Android finds the Parcelable creator by looking up a public static field named CREATOR, so
     * this field must keep its name and type.
     */
    public static final PlayerCreator CREATOR = new PlayerCreator(null);
    public final int calories;
    public final String name;
    public final int rank;
    public final int step;

    public Player(String name, int step, int calories, int rank) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.step = step;
        this.calories = calories;
        this.rank = rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Player) {
                Player player = (Player) obj;
                // Two players are equal only when all four fields match, with the names compared
                // in a null-safe way.
                if (Intrinsics.areEqual(this.name, player.name) && this.step == player.step && this.calories == player.calories && this.rank == player.rank) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Combines the fields with multiplier 31. For example, name "" (hash 0), step 1, calories
        // 2 and rank 3 give ((0*31+1)*31+2)*31+3 = 1026.
        return ((((((str != null ? str.hashCode() : 0) * 31) + this.step) * 31) + this.calories) * 31) + this.rank;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.NAME, this.name);
        // With a blank name (empty or whitespace only), step, calories and rank are written as
        // empty strings instead of numbers; the name is written in both cases.
        if (StringsKt.isBlank(this.name)) {
            JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(jsonObject, BleDataField.STEP, ""), BleDataField.CALORIES, ""), BleDataField.RANK, "");
        } else {
            JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(jsonObject, BleDataField.STEP, Integer.valueOf(this.step)), BleDataField.CALORIES, Integer.valueOf(this.calories)), BleDataField.RANK, Integer.valueOf(this.rank));
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "Player(name=" + this.name + ", step=" + this.step + ", calories=" + this.calories + ", rank=" + this.rank + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order must match the Parcel constructor: name, then step, calories and rank.
        parcel.writeString(this.name);
        parcel.writeInt(this.step);
        parcel.writeInt(this.calories);
        parcel.writeInt(this.rank);
    }

    public static final class PlayerCreator implements Parcelable.Creator<Player> {
        public PlayerCreator() {
        }

        public PlayerCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public Player createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Player(parcel);
        }

        @Override
        public Player[] newArray(int i) {
            return new Player[i];
        }
    }

    public Player(Parcel parcel) {
        // Java evaluates arguments from left to right, so the reads follow the write order. A null
        // name string throws NullPointerException.
        this(Objects.requireNonNull(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }
}
