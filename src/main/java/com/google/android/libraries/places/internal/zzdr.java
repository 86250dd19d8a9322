/*
 * Collects the options for the autocomplete search screen and turns them into an Options object
 * that can be sent in a Parcel. The setters fill the builder's fields one by one, and build checks
 * that mode, fields and launch mode are set. Options then copies every field into a fresh zzdr
 * that it keeps as its store of values. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in one shared order, and toBuilder hands out another copy, so edits never reach a built
 * Options.
 */
package com.google.android.libraries.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.LocationRestriction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/** Builds the search screen's AutocompleteOptions. */
public final class zzdr extends AutocompleteOptions.OptionsBuilder {
    /**
     * Mode, fields and launch mode are the three values that build requires, and the rest may stay
     * null or zero.
     */
    private AutocompleteActivityMode mode;
    private zzgh<Place.Field> fields;
    private LaunchMode launchMode;
    private String initialQuery;
    private String hint;
    private String country;
    private LocationBias locationBias;
    private LocationRestriction locationRestriction;
    private TypeFilter typeFilter;
    /**
     * Both ints stay zero when their setters are never called.
     */
    private int requestCode;
    private int maxResults;

    @Override
    public AutocompleteOptions.OptionsBuilder setMode(AutocompleteActivityMode mode) {
        // Passes the value through zzfp.zza before storing it, as setFields and setLaunchMode also
        // do, while the other setters store their argument directly.
        this.mode = zzfp.zza(mode);
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setFields(List<Place.Field> fields) {
        // The field holds whatever zzgh.zza returns, not the caller's list.
        this.fields = zzgh.zza(zzfp.zza(fields));
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setLaunchMode(LaunchMode launchMode) {
        this.launchMode = zzfp.zza(launchMode);
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setInitialQuery(String initialQuery) {
        this.initialQuery = initialQuery;
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setLocationBias(LocationBias locationBias) {
        this.locationBias = locationBias;
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setLocationRestriction(LocationRestriction locationRestriction) {
        this.locationRestriction = locationRestriction;
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setTypeFilter(TypeFilter typeFilter) {
        this.typeFilter = typeFilter;
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public AutocompleteOptions.OptionsBuilder setMaxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    @Override
    public AutocompleteOptions build() {
        // Only these three are checked, and a builder missing any of them throws
        // IllegalStateException, so nothing is built.
        if (mode == null || fields == null || launchMode == null) {
            throw new IllegalStateException("Missing mode, fields or launch mode");
        }
        return new Options(this);
    }

    /** The options as built; they travel in a Parcel field by field. */
    static final class Options extends AutocompleteOptions {
        /**
         * Reads in exactly the order writeToParcel writes: mode, fields, launch mode, initial
         * query, hint, country, bias, restriction, type filter, request code, max results.
         * Changing one side without the other misreads every later value.
         */
        public static final Parcelable.Creator<Options> CREATOR = new Parcelable.Creator<Options>() {
            @Override
            public Options createFromParcel(Parcel parcel) {
                ClassLoader loader = Options.class.getClassLoader();
                zzdr builder = new zzdr();
                // The mode travels as its enum constant name, written by name() and turned back by
                // valueOf, which throws IllegalArgumentException for a name that is not a
                // constant.
                builder.mode = AutocompleteActivityMode.valueOf(parcel.readString());
                List<Place.Field> fields = parcel.readArrayList(loader);
                // readArrayList returns a plain list, so it goes through zzgh.zza again to match
                // the field's type, this time without the zzfp.zza step that setFields adds.
                builder.fields = zzgh.zza(fields);
                builder.launchMode = parcel.readParcelable(loader);
                builder.initialQuery = parcel.readString();
                builder.hint = parcel.readString();
                builder.country = parcel.readString();
                builder.locationBias = (LocationBias) parcel.readParcelable(loader);
                builder.locationRestriction = (LocationRestriction) parcel.readParcelable(loader);
                builder.typeFilter = parcel.readParcelable(loader);
                builder.requestCode = parcel.readInt();
                builder.maxResults = parcel.readInt();
                // Builds through the constructor, which copies this builder again but skips
                // build's check for required values.
                return new Options(builder);
            }

            @Override
            public Options[] newArray(int size) {
                return new Options[size];
            }
        };

        /**
         * A private zzdr used only as a store of values; only getters, copy and writeToParcel read
         * it, so these options stay fixed.
         */
        private final zzdr values;

        Options(zzdr builder) {
            // Copies the builder, so setters called on it after build cannot change these options.
            this.values = copy(builder);
        }

        /**
         * A shallow copy: objects such as the field list are shared, but each reference is copied,
         * so reassigning a field in one zzdr leaves the other unchanged.
         */
        private static zzdr copy(zzdr builder) {
            zzdr copy = new zzdr();
            copy.mode = builder.mode;
            copy.fields = builder.fields;
            copy.launchMode = builder.launchMode;
            copy.initialQuery = builder.initialQuery;
            copy.hint = builder.hint;
            copy.country = builder.country;
            copy.locationBias = builder.locationBias;
            copy.locationRestriction = builder.locationRestriction;
            copy.typeFilter = builder.typeFilter;
            copy.requestCode = builder.requestCode;
            copy.maxResults = builder.maxResults;
            return copy;
        }

        @Override
        public OptionsBuilder toBuilder() {
            // Returns a fresh copy that the caller can change and build into new options while
            // this object stays as it was.
            return copy(values);
        }

        @Override
        public AutocompleteActivityMode getMode() {
            return values.mode;
        }

        @Override
        public zzgh<Place.Field> getFields() {
            // Returns the stored zzgh itself, which is also shared with any copy made by
            // toBuilder.
            return values.fields;
        }

        @Override
        public LaunchMode getLaunchMode() {
            return values.launchMode;
        }

        @Override
        public String getInitialQuery() {
            return values.initialQuery;
        }

        @Override
        public String getHint() {
            return values.hint;
        }

        @Override
        public String getCountry() {
            return values.country;
        }

        @Override
        public LocationBias getLocationBias() {
            return values.locationBias;
        }

        @Override
        public LocationRestriction getLocationRestriction() {
            return values.locationRestriction;
        }

        @Override
        public TypeFilter getTypeFilter() {
            return values.typeFilter;
        }

        @Override
        public int getRequestCode() {
            return values.requestCode;
        }

        @Override
        public int getMaxResults() {
            return values.maxResults;
        }

        @Override
        public int describeContents() {
            // Zero marks that no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Calls name() on the mode, which build ensures is set. An Options made by
            // createFromParcel also has one, since valueOf never returns null.
            parcel.writeString(values.mode.name());
            // zzgh is written as a List, element by element, and comes back through readArrayList.
            parcel.writeList(values.fields);
            parcel.writeParcelable(values.launchMode, flags);
            parcel.writeString(values.initialQuery);
            parcel.writeString(values.hint);
            parcel.writeString(values.country);
            // These two values are cast to Parcelable, so any bias or restriction set on the
            // builder must also be Parcelable, or writing fails with a ClassCastException.
            parcel.writeParcelable((Parcelable) values.locationBias, flags);
            parcel.writeParcelable((Parcelable) values.locationRestriction, flags);
            parcel.writeParcelable(values.typeFilter, flags);
            // Both ints are written last and read last, with the request code before the maximum
            // results.
            parcel.writeInt(values.requestCode);
            parcel.writeInt(values.maxResults);
        }
    }
}
