/*
 * Screen for choosing weather locations. The user types into an autocomplete field backed by a
 * places client and picks a suggestion, and the fragment hands that pick to a
 * WeatherSettingPresenter, which drives the screen back through the WeatherSettingView calls. The
 * presenter must be set before onResume and before any listener fires. The places adapter exists
 * only after setPlacesClient runs while the fragment is active. The binding is built in
 * onCreateView and wrapped in an AutoClearedValue, so binding-based methods silently skip their
 * work once the wrapped value is gone but throw if the field was never assigned.
 */
package com.solrerio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingPresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherSettingFragment extends BaseFragment implements WeatherSettingView, PlaceAutocompleteAdapter.NoResultsListener {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    /**
     * Null until onCreateView finishes. Readers throw with the name mBinding if it was never
     * assigned, and skip their work when it holds no binding.
     */
    public AutoClearedValue<AutoCompleteSearchBindingBase> binding;
    /**
     * Set only by setPlacesClient; while it is null, suggestion clicks do nothing and the field
     * has no adapter.
     */
    public PlaceAutocompleteAdapter placesAdapter;
    public WeatherSettingPresenter presenter;
    /**
     * Kept so onDestroyView removes the same instance it registered.
     */
    public WeatherKeyboardLayoutListener keyboardLayoutListener;
    public HashMap viewCache;
    /**
     * Rebuilt in each onCreateView. While it is null, handleBackPressed skips saving and
     * showWeatherLocations drops updates.
     */
    public LocationSearchAdapter weatherAdapter;

    static {
        // Resolved once, when the class loads.
        String simpleName = WeatherSettingFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "WeatherSettingFragment::class.java.simpleName");
        TAG = simpleName;
    }

    // Accessors used by the listeners created in onCreateView.
    public static final PlaceAutocompleteAdapter accessPlacesAdapter(WeatherSettingFragment fragment) {
        return fragment.placesAdapter;
    }

    public static final LocationSearchAdapter accessWeatherAdapter(WeatherSettingFragment fragment) {
        return fragment.weatherAdapter;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null, so any listener that
     * reaches the presenter fails fast if setPresenter never ran.
     */
    public static final WeatherSettingPresenter accessPresenter(WeatherSettingFragment fragment) {
        WeatherSettingPresenter weatherSettingPresenter = fragment.presenter;
        if (weatherSettingPresenter != null) {
            return weatherSettingPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public static final String logTag() {
        return TAG;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Saves only when the binding still holds a value and the location adapter exists, yet reports
     * the press as handled either way. Called before onCreateView, it throws because the binding
     * field is unset.
     */
    @Override
    public boolean handleBackPressed() {
        AutoClearedValue<AutoCompleteSearchBindingBase> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            AutoCompleteSearchBindingBase value = autoClearedValue.getValue();
            if (value != null && this.weatherAdapter != null) {
                WeatherSettingPresenter weatherSettingPresenter = this.presenter;
                if (weatherSettingPresenter != null) {
                    weatherSettingPresenter.saveWeatherWatchAppSetting();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
            return true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * The no-results message appears only when the adapter reports no matches and the field holds
     * text. For example, after the field is cleared, a no-results report still leaves the saved
     * locations list visible.
     */
    @Override
    public void onNoResultsChanged(boolean z) {
        AutoClearedValue<AutoCompleteSearchBindingBase> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            AutoCompleteSearchBindingBase value = autoClearedValue.getValue();
            if (value == null) {
                return;
            }
            if (z) {
                AutoCompleteTextView autoCompleteTextView = value.autocompletePlaces;
                Intrinsics.checkExpressionValueIsNotNull((Object) autoCompleteTextView, "it.autocompletePlaces");
                if (!TextUtils.isEmpty(autoCompleteTextView.getText())) {
                    showNoResults();
                    return;
                }
            }
            showSearchResults();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * The presenter stops before the superclass pauses, and in onResume it starts only after the
     * superclass resumes, so its work stays inside the resumed state.
     */
    @Override
    public void onPause() {
        WeatherSettingPresenter weatherSettingPresenter = this.presenter;
        if (weatherSettingPresenter != null) {
            weatherSettingPresenter.stop();
            super.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        WeatherSettingPresenter weatherSettingPresenter = this.presenter;
        if (weatherSettingPresenter != null) {
            weatherSettingPresenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * Builds the binding and wires each listener to the local binding rather than the field,
     * because the field is only assigned at the end. Also registers the keyboard listener on the
     * root view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        AutoCompleteSearchBindingBase viewDataBindingBase = (AutoCompleteSearchBindingBase) DataBindingUtil.inflate(layoutInflater, 2131558601, viewGroup, false, getDataBindingComponent());
        AutoCompleteTextView autoCompleteTextView = viewDataBindingBase.autocompletePlaces;
        autoCompleteTextView.setDropDownBackgroundDrawable(ContextCompat.getDrawable(autoCompleteTextView.getContext(), 2131230823));
        // A pick does nothing unless the places adapter exists and has a prediction at that
        // position.
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                PlaceAutocompleteAdapter placeAutocompleteAdapter = WeatherSettingFragment.accessPlacesAdapter(WeatherSettingFragment.this);
                if (placeAutocompleteAdapter != null) {
                    AutocompletePrediction item = placeAutocompleteAdapter.getItem(position);
                    if (item != null) {
                        SpannableString fullText = item.getFullText(null);
                        Intrinsics.checkExpressionValueIsNotNull(fullText, "item.getFullText(null)");
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        String logTag = WeatherSettingFragment.Companion.getLogTag();
                        local.i(logTag, "Autocomplete item selected: " + fullText);
                        // The pick is used only when the location adapter exists and the
                        // prediction has a place ID. The field is cleared first, which fires the
                        // text watcher that hides the clear button.
                        if (WeatherSettingFragment.accessWeatherAdapter(WeatherSettingFragment.this) != null && !TextUtils.isEmpty(item.getPlaceId())) {
                            ((AutoCompleteTextView) viewDataBindingBase.autocompletePlaces).setText("");
                            WeatherSettingPresenter weatherSettingPresenter = WeatherSettingFragment.accessPresenter(WeatherSettingFragment.this);
                            String primaryText = fullText.toString();
                            Intrinsics.checkExpressionValueIsNotNull((Object) primaryText, "primaryText.toString()");
                            String placeId = item.getPlaceId();
                            Intrinsics.checkExpressionValueIsNotNull((Object) placeId, "item.placeId");
                            // The session token is read for addLocation before the adapter clears
                            // it, so this order must stay.
                            PlaceAutocompleteAdapter currentAdapter = WeatherSettingFragment.accessPlacesAdapter(WeatherSettingFragment.this);
                            if (currentAdapter != null) {
                                weatherSettingPresenter.addLocation(primaryText, placeId, currentAdapter.getSessionToken());
                                PlaceAutocompleteAdapter adapterToReset = WeatherSettingFragment.accessPlacesAdapter(WeatherSettingFragment.this);
                                if (adapterToReset != null) {
                                    adapterToReset.clearSessionToken();
                                    return;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            }
        });
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear button is only shown while there is text to clear.
                ImageView clearButton = viewDataBindingBase.clearIv;
                Intrinsics.checkExpressionValueIsNotNull(clearButton, "binding.clearIv");
                clearButton.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }
        });
        autoCompleteTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                Intrinsics.checkExpressionValueIsNotNull(keyEvent, "keyEvent");
                // Acting only on ACTION_UP runs handleBackPressed once per press; the matching
                // ACTION_DOWN returns false and keeps normal dispatch.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    WeatherSettingFragment.this.handleBackPressed();
                    return true;
                }
                return false;
            }
        });
        this.weatherAdapter = new LocationSearchAdapter();
        LocationSearchAdapter locationSearchAdapter = this.weatherAdapter;
        if (locationSearchAdapter != null) {
            // Toggles are forwarded with the row position and the new checked state. The presenter
            // is looked up at click time, not when the listener is created.
            locationSearchAdapter.setOnLocationToggleListener(new LocationSearchAdapter.OnLocationToggleListener() {
                @Override
                public void onLocationToggled(int position, boolean checked) {
                    WeatherSettingFragment.accessPresenter(WeatherSettingFragment.this).toggleLocation(position, checked);
                }
            });
        }
        RecyclerView recyclerView = viewDataBindingBase.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this.weatherAdapter);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewDataBindingBase, "binding");
        View root = viewDataBindingBase.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "binding.root");
        // Stored so onDestroyView can remove it; otherwise the tree observer would keep holding it
        // and the old binding.
        this.keyboardLayoutListener = new WeatherKeyboardLayoutListener(root, viewDataBindingBase);
        root.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardLayoutListener);
        ((ImageView) viewDataBindingBase.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WeatherSettingFragment.this.handleBackPressed();
            }
        });
        viewDataBindingBase.clearIv.setOnClickListener(new WeatherClearTextClickListener(viewDataBindingBase));
        // Assigned only after all wiring, so binding-based methods called before this point still
        // throw.
        this.binding = new AutoClearedValue<>(this, viewDataBindingBase);
        return viewDataBindingBase.getRoot();
    }

    /**
     * Unregisters while getView still returns the root, before the superclass tears the view down,
     * then drops the reference.
     */
    @Override
    public void onDestroyView() {
        if (this.keyboardLayoutListener != null && getView() != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
        }
        this.keyboardLayoutListener = null;
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Does nothing unless the fragment is active. Otherwise it builds a new adapter on each call,
     * makes this fragment the adapter's no-results listener, and attaches the adapter to the field
     * if the binding holds a value. A null context throws, and an unassigned binding field throws
     * after the adapter has been created.
     */
    @Override
    public void setPlacesClient(PlacesClient placesClient) {
        if (isActive()) {
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "context!!");
                this.placesAdapter = new PlaceAutocompleteAdapter(context, placesClient);
                PlaceAutocompleteAdapter placeAutocompleteAdapter = this.placesAdapter;
                if (placeAutocompleteAdapter != null) {
                    placeAutocompleteAdapter.setListener(this);
                }
                AutoClearedValue<AutoCompleteSearchBindingBase> autoClearedValue = this.binding;
                if (autoClearedValue != null) {
                    AutoCompleteSearchBindingBase value = autoClearedValue.getValue();
                    if (value != null) {
                        AutoCompleteTextView autoCompleteTextView = value.autocompletePlaces;
                        if (autoCompleteTextView != null) {
                            autoCompleteTextView.setAdapter(this.placesAdapter);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void setPresenter(WeatherSettingPresenter weatherSettingPresenter) {
        Intrinsics.checkParameterIsNotNull(weatherSettingPresenter, "presenter");
        this.presenter = weatherSettingPresenter;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * Always logs, but shows the load-failure dialog on the child fragment manager only while the
     * fragment is active.
     */
    @Override
    public void showLocationError() {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.d(str, "showLocationError");
        if (isActive()) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
            dialogUtils.showCommuteTimeLoadLocationFailDialog(childFragmentManager);
        }
    }

    /**
     * Shows the dialog reporting that the location maximum is reached, on the child fragment
     * manager, and only while active.
     */
    @Override
    public void showPermissionDialog() {
        if (isActive()) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
            dialogUtils.showLocationMaximumReachedErrorDialog(childFragmentManager);
        }
    }

    /**
     * Updates are dropped when the location adapter has not been created yet.
     */
    @Override
    public void showWeatherLocations(List<WeatherLocationWrapper> list) {
        Intrinsics.checkParameterIsNotNull(list, "locations");
        LocationSearchAdapter locationSearchAdapter = this.weatherAdapter;
        if (locationSearchAdapter != null) {
            locationSearchAdapter.updateLocations(list);
        }
    }

    /**
     * With true, puts the presenter's weather setting under WEATHER_WATCH_APP_SETTING and sets
     * result code -1, which is Activity.RESULT_OK; with false, no result is set. In both cases the
     * activity finishes after its transition.
     */
    @Override
    public void finishWithResult(boolean z) {
        if (z) {
            Intent intent = new Intent();
            WeatherSettingPresenter weatherSettingPresenter = this.presenter;
            if (weatherSettingPresenter != null) {
                intent.putExtra("WEATHER_WATCH_APP_SETTING", weatherSettingPresenter.getWeatherSetting());
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setResult(-1, intent);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            activity2.supportFinishAfterTransition();
        }
    }

    /**
     * Provides the log tag and a factory. The ConstructorMarker overload only delegates to the
     * no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getLogTag() {
            return WeatherSettingFragment.logTag();
        }

        public final WeatherSettingFragment newInstance() {
            return new WeatherSettingFragment();
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Fills the error text by formatting a localized template with the current field text as its
     * only argument, shows it, and hides the added label and the list.
     */
    public final void showNoResults() {
        AutoClearedValue<AutoCompleteSearchBindingBase> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            AutoCompleteSearchBindingBase value = autoClearedValue.getValue();
            if (value != null) {
                TextView textView = value.ftvLocationError;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.ftvLocationError");
                String template = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821030);
                Intrinsics.checkExpressionValueIsNotNull((Object) template, "LanguageHelper.getString\u2026xt__NothingFoundForInput)");
                Object[] objArr = new Object[1];
                AutoCompleteTextView autoCompleteTextView = value.autocompletePlaces;
                Intrinsics.checkExpressionValueIsNotNull((Object) autoCompleteTextView, "it.autocompletePlaces");
                objArr[0] = autoCompleteTextView.getText();
                // String.format uses the default locale and throws if the template expects more
                // than one argument.
                String format = String.format(template, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                textView.setText(format);
                TextView textView2 = value.ftvLocationError;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "it.ftvLocationError");
                textView2.setVisibility(View.VISIBLE);
                TextView textView3 = value.tvAdded;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "it.tvAdded");
                textView3.setVisibility(View.GONE);
                RecyclerView recyclerView = value.recyclerView;
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "it.recyclerView");
                recyclerView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Reverse of showNoResults: hides the error text and shows the added label and the list,
     * leaving the error text's content unchanged.
     */
    public final void showSearchResults() {
        AutoClearedValue<AutoCompleteSearchBindingBase> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            AutoCompleteSearchBindingBase value = autoClearedValue.getValue();
            if (value != null) {
                TextView textView = value.ftvLocationError;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.ftvLocationError");
                textView.setVisibility(View.GONE);
                TextView textView2 = value.tvAdded;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "it.tvAdded");
                textView2.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = value.recyclerView;
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "it.recyclerView");
                recyclerView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
