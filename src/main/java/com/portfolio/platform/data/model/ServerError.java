/*
 * Error payload mapped by Gson from underscore-prefixed JSON keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order: code, message, userMessage, errorDetails.
 */
package com.portfolio.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class ServerError implements Parcelable {
    @SerializedName("_error")
    public int code;
    @SerializedName("_errorDetails")
    public String errorDetails;
    @SerializedName("_errorMessage")
    public String message;
    @SerializedName("_userMessage")
    public String userMessage;

    public ServerError() {
    }

    /**
     * Leaves userMessage and errorDetails null.
     */
    public ServerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every string
     * into the wrong field.
     */
    public ServerError(Parcel parcel) {
        this.code = parcel.readInt();
        this.message = parcel.readString();
        this.userMessage = parcel.readString();
        this.errorDetails = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Boxes the primitive code, so an unset code reads as 0 and never as null.
     */
    public Integer getCode() {
        return Integer.valueOf(this.code);
    }

    public String getMessage() {
        return this.message;
    }

    public String getUserMessage() {
        return this.userMessage;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setCode(Integer code) {
        this.code = code.intValue();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
        parcel.writeString(this.message);
        parcel.writeString(this.userMessage);
        parcel.writeString(this.errorDetails);
    }

    /**
     * The Parcelable framework uses this factory to rebuild single instances and arrays.
     */
    public static final Creator<ServerError> CREATOR = new Creator<ServerError>() {
        @Override
        public ServerError createFromParcel(Parcel parcel) {
            return new ServerError(parcel);
        }

        @Override
        public ServerError[] newArray(int size) {
            return new ServerError[size];
        }
    };
}
