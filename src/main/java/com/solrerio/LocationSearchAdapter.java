/*
 * RecyclerView adapter that lists weather locations, each row with a name and a checkbox.
 * updateLocations replaces the shared locations list with a synthetic current-location entry at
 * index 0, followed by the caller's entries, and refreshes every row. Each LocationViewHolder
 * binds one entry's name and enabled state. A click on a toggleable row reports to the listener
 * the entry's index in the caller's list, which is the adapter position minus one, together with
 * the opposite of its current enabled flag. The adapter never flips that flag itself.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper;
import com.portfolio.platform.view.FlexibleCheckBox;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.LocationViewHolder> {
    /**
     * Null until setOnLocationToggleListener is called; clicks made while it is null are ignored.
     */
    public OnLocationToggleListener listener;
    /**
     * Empty until the first updateLocations call. After any such call, index 0 holds the synthetic
     * entry, so every caller index is shifted up by one.
     */
    public List<WeatherLocationWrapper> locations = new ArrayList<>();

    /**
     * Static accessors read the adapter's state for the holder's click handler.
     */
    public static final OnLocationToggleListener getListener(LocationSearchAdapter adapter) {
        return adapter.listener;
    }

    public static final List getLocations(LocationSearchAdapter adapter) {
        return adapter.locations;
    }

    public interface OnLocationToggleListener {
        /**
         * i is the index in the list given to updateLocations, not the adapter position, and z is
         * the requested new enabled state.
         */
        void onLocationToggled(int i, boolean z);
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public FlexibleCheckBox checkBox;
        public TextView nameText;
        public final LocationSearchAdapter adapter;

        /**
         * Looks up the container, checkbox and name views. Any missing id raises a
         * NullPointerException here, so a holder is never built with those views absent.
         */
        public LocationViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.adapter = LocationSearchAdapter.this;
            View findViewById = view.findViewById(R.id.cv_container);
            if (findViewById != null) {
                this.container = findViewById;
                View findViewById2 = view.findViewById(R.id.cb_location);
                if (findViewById2 != null) {
                    this.checkBox = (FlexibleCheckBox) findViewById2;
                    View findViewById3 = view.findViewById(R.id.tv_location_name);
                    if (findViewById3 != null) {
                        this.nameText = (TextView) findViewById3;
                        View view2 = this.container;
                        if (view2 != null) {
                            view2.setOnClickListener(new View.OnClickListener() {
                                // Also requires the position to be in range and not -1
                                // (RecyclerView.NO_POSITION), which is reported while the holder
                                // has no settled position.
                                @Override
                                public final void onClick(View clicked) {
                                    // The current-location entry at position 0 cannot be toggled
                                    if (adapter.getItemCount() > getAdapterPosition()
                                            && getAdapterPosition() != -1
                                            && !((WeatherLocationWrapper) LocationSearchAdapter.getLocations(adapter)
                                            .get(getAdapterPosition())).isUseCurrentLocation()) {
                                        OnLocationToggleListener toggleListener = LocationSearchAdapter.getListener(adapter);
                                        if (toggleListener != null) {
                                            // Subtracting 1 skips the synthetic entry, so adapter
                                            // row 3 reports index 2. The second argument negates
                                            // the entry's current isEnableLocation; the entry
                                            // itself is not changed here.
                                            toggleListener.onLocationToggled(getAdapterPosition() - 1,
                                                    !((WeatherLocationWrapper) LocationSearchAdapter.getLocations(adapter)
                                                    .get(getAdapterPosition())).isEnableLocation());
                                        }
                                    }
                                }
                            });
                        }
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        /**
         * Shows the full name and checked state, and disables the checkbox for an entry that uses
         * the current location.
         */
        public final void bind(WeatherLocationWrapper weatherLocationWrapper) {
            CharSequence charSequence;
            Intrinsics.checkParameterIsNotNull(weatherLocationWrapper, "locationWrapper");
            TextView textView = this.nameText;
            if (textView != null) {
                textView.setText(weatherLocationWrapper.getFullName());
            }
            FlexibleCheckBox flexibleCheckBox = this.checkBox;
            if (flexibleCheckBox != null) {
                flexibleCheckBox.setChecked(weatherLocationWrapper.isEnableLocation());
            }
            FlexibleCheckBox flexibleCheckBox2 = this.checkBox;
            if (flexibleCheckBox2 != null) {
                flexibleCheckBox2.setEnabled(!weatherLocationWrapper.isUseCurrentLocation());
            }
            TextView textView2 = this.nameText;
            if (textView2 != null) {
                charSequence = textView2.getText();
            } else {
                charSequence = null;
            }
            // Compares the shown text with the same localized string that updateLocations uses as
            // the synthetic entry's name, so any row showing that text gets the
            // "disabledCalendarDay" colour.
            if (Intrinsics.areEqual((Object) charSequence, (Object) LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820686))) {
                FlexibleCheckBox flexibleCheckBox3 = this.checkBox;
                if (flexibleCheckBox3 != null) {
                    flexibleCheckBox3.setEnableColor("disabledCalendarDay");
                }
            }
        }
    }

    /**
     * Discards the previous contents, so each call fully replaces the list rather than merging
     * into it.
     */
    public final void updateLocations(List<WeatherLocationWrapper> list) {
        Intrinsics.checkParameterIsNotNull(list, "locationSearchList");
        this.locations.clear();
        String a = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820686);
        Intrinsics.checkExpressionValueIsNotNull((Object) a, "LanguageHelper.getString\u2026on_Text__CurrentLocation)");
        String a2 = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820686);
        Intrinsics.checkExpressionValueIsNotNull((Object) a2, "LanguageHelper.getString\u2026on_Text__CurrentLocation)");
        // The localized string fills both name fields of the synthetic entry, with an empty first
        // argument and coordinates of 0.0, 0.0.
        this.locations.add(0, new WeatherLocationWrapper("", 0.0d, 0.0d, a, a2, true, true, 6, null));
        this.locations.addAll(list);
        // A full refresh is used because every position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflates the row without attaching it (false), because RecyclerView attaches the view
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558666, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "view");
        return new LocationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder locationViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(locationViewHolder, "holder");
        // Out-of-range or -1 positions are skipped, leaving the holder with whatever it showed
        // before.
        if (getItemCount() > i && i != -1) {
            locationViewHolder.bind(this.locations.get(i));
        }
    }

    /**
     * Replaces any earlier listener; a null argument is rejected by the parameter check.
     */
    public final void setOnLocationToggleListener(OnLocationToggleListener onLocationToggleListener) {
        Intrinsics.checkParameterIsNotNull(onLocationToggleListener, "listener");
        this.listener = onLocationToggleListener;
    }
}
