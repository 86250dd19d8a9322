/*
 * Holds the settings of an autocomplete session as a Parcelable value: activity mode, requested
 * place fields, launch mode, initial query and hint, plus the country, location and type filters
 * that AutocompleteClientImpl copies into each prediction request. Instances come from the
 * concrete zzdr builder through create, and toBuilder returns an OptionsBuilder to work from.
 */
package com.google.android.libraries.places.internal;

import android.os.Parcelable;

import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.LocationRestriction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public abstract class AutocompleteOptions implements Parcelable {

  /**
   * Only mode, fields and launch mode come from the caller; request code and max results start at
   * 0, and the remaining setters are not called here.
   */
  public static OptionsBuilder create(
      AutocompleteActivityMode mode, List<Place.Field> fields, LaunchMode launchMode) {
    return new zzdr()
        .setMode(mode)
        .setFields(fields)
        .setLaunchMode(launchMode)
        .setRequestCode(0)
        .setMaxResults(0);
  }

  public abstract OptionsBuilder toBuilder();

  public abstract AutocompleteActivityMode getMode();

  /**
   * fetchPlace checks these against ID and TYPES to decide whether a network fetch is needed at
   * all.
   */
  public abstract zzgh<Place.Field> getFields();

  public abstract LaunchMode getLaunchMode();

  public abstract String getInitialQuery();

  public abstract String getHint();

  public abstract String getCountry();

  public abstract LocationBias getLocationBias();

  public abstract LocationRestriction getLocationRestriction();

  public abstract TypeFilter getTypeFilter();

  public abstract int getRequestCode();

  public abstract int getMaxResults();

  public abstract static class OptionsBuilder {

    public abstract OptionsBuilder setMode(AutocompleteActivityMode mode);

    public abstract OptionsBuilder setFields(List<Place.Field> fields);

    public abstract OptionsBuilder setLaunchMode(LaunchMode launchMode);

    public abstract OptionsBuilder setInitialQuery(String initialQuery);

    public abstract OptionsBuilder setHint(String hint);

    public abstract OptionsBuilder setCountry(String country);

    public abstract OptionsBuilder setLocationBias(LocationBias locationBias);

    public abstract OptionsBuilder setLocationRestriction(LocationRestriction locationRestriction);

    public abstract OptionsBuilder setTypeFilter(TypeFilter typeFilter);

    public abstract OptionsBuilder setRequestCode(int requestCode);

    public abstract OptionsBuilder setMaxResults(int maxResults);

    public abstract AutocompleteOptions build();
  }
}
