/*
 * Rebuilds a LaunchMode from the name written by LaunchMode.writeToParcel; a string that matches
 * no constant makes valueOf throw IllegalArgumentException.
 */
package com.google.android.libraries.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class LaunchModeCreator implements Parcelable.Creator<LaunchMode> {

  @Override
  public final LaunchMode createFromParcel(Parcel parcel) {
    return LaunchMode.valueOf(parcel.readString());
  }

  @Override
  public final LaunchMode[] newArray(int i) {
    return new LaunchMode[i];
  }
}
