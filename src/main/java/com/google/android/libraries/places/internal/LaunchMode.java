/*
 * Lists the two ways autocomplete can be launched and makes them Parcelable by writing the
 * constant's name, which LaunchModeCreator reads back.
 */
package com.google.android.libraries.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

public enum LaunchMode implements Parcelable {

  FRAGMENT,

  INTENT;

  public static final Creator<LaunchMode> CREATOR = new LaunchModeCreator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(name());
  }
}
