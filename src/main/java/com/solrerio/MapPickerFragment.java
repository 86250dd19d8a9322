/*
 * Lets the user pick a place by moving a Google map under a fixed pin, and then returns the chosen
 * location and address to the host activity. onCreateView inflates the binding, injects the
 * view-model factory, builds MapPickerViewModel, asks the activity's SupportMapFragment for the
 * map and subscribes to the view model's UI data. onViewCreated wires the back, current-location
 * and confirm buttons, then seeds the start position from the arguments or from the device
 * location. Starting a camera move disables confirm and shows loading text; a finished map load
 * reads the camera target and asks the view model for a city name; UI data updates then move the
 * camera, set the title and re-enable confirm. On confirm, the view model's location and the title
 * text go back with result code 100.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * Implements both map callbacks itself, so onMapReady can register this fragment as the listener
 * for map-loaded and camera-move-started events.
 */
public final class MapPickerFragment extends BasePermissionFragment implements GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnCameraMoveStartedListener {

    /**
     * Built with a null marker argument; its newInstance is the way to create the fragment with
     * start arguments.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Assigned only at the end of onCreateView; every method that reads it throws an
     * uninitialized-property exception while it is null, so they must run after onCreateView. A
     * null result from get() makes those methods skip their view work instead.
     */
    public AutoClearedValue <MapPickerBinding> binding;
    /**
     * Assigned in onCreateView before observeViewModel runs; every use throws an
     * uninitialized-property exception while it is still null.
     */
    public MapPickerViewModel viewModel;
    /**
     * Filled by the injection call in onCreateView, which must run first; if injection leaves it
     * null, onCreateView throws before inflating anything further.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Null until getMapAsync delivers the map; showLocation and onMapLoaded skip camera work while
     * it is null.
     */
    public GoogleMap googleMap;
    /**
     * Only cleared, in clearViewCache, when the view is destroyed.
     */
    public HashMap viewCache;

    private static final String TAG = "MapPickerFragment";

    /**
     * Reacts to every camera move start, whatever the reason code i. It puts the pin in its moving
     * image, shows loading text in the title and turns off the confirm button in four ways (style,
     * enabled, clickable, focusable), so a position cannot be confirmed while the camera is
     * moving. enableConfirmButton undoes these same four steps.
     */
    @Override
    public void onCameraMoveStarted(int i) {
        FLogger.INSTANCE.getLocal().d(TAG, "onCameraMoveStarted");
        AutoClearedValue <MapPickerBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            MapPickerBinding mapPickerBinding = autoClearedValue.get();
            if (mapPickerBinding != null) {
                mapPickerBinding.imgLocationPinUp.setImageResource(R.drawable.ic_pick_location_move_down);
                TextView textView = mapPickerBinding.tvTitle;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.tvTitle");
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                // The loading string goes through String.format with an empty argument array, so
                // format processing applies but nothing is substituted.
                String format = LanguageHelper.getString(getContext(), R.string.Onb_Profile_Edit_Location_DropPin_Text__Loading);
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "LanguageHelper.getString\u2026on_DropPin_Text__Loading)");
                Object[] args = new Object[0];
                String text = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull((Object) text, "java.lang.String.format(format, *args)");
                textView.setText(text);
                mapPickerBinding.btConfirm.applyStyleForState("flexible_button_disabled");
                Button button = mapPickerBinding.btConfirm;
                Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.btConfirm");
                button.setEnabled(false);
                Button button2 = mapPickerBinding.btConfirm;
                Intrinsics.checkExpressionValueIsNotNull((Object) button2, "it.btConfirm");
                button2.setClickable(false);
                Button button3 = mapPickerBinding.btConfirm;
                Intrinsics.checkExpressionValueIsNotNull((Object) button3, "it.btConfirm");
                button3.setFocusable(false);
                return;
            }
            return;
        }
        // A null binding means this ran before onCreateView; the Kotlin runtime throws the
        // uninitialized-property exception.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        FLogger.INSTANCE.getLocal().d(TAG, "onCreateView");
        // Inflates from getContext() rather than the inflater passed in; attachToRoot is false
        // because the fragment machinery adds the returned root view itself.
        MapPickerBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_map_picker, viewGroup, false);
        // Must come before the factory read below, since this injection is what fills
        // viewModelFactory.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new TimelineRequest()).inject(this);
        ViewModelFactory viewModelFactory2 = this.viewModelFactory;
        if (viewModelFactory2 != null) {
            // Scoped to this fragment, so the same view model instance is returned again after a
            // configuration change.
            ViewModel createdViewModel = ViewModelProviders.of(this, viewModelFactory2).get(MapPickerViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) createdViewModel, "ViewModelProviders.of(th\u2026kerViewModel::class.java)");
            this.viewModel = (MapPickerViewModel) createdViewModel;
            // Confirm starts disabled and stays so until the UI data carries an enableBtnComfirm
            // value.
            inflate.btConfirm.applyStyleForState("flexible_button_disabled");
            FragmentActivity activity = getActivity();
            Fragment fragment = null;
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                fragment = null;
                if (supportFragmentManager != null) {
                    // The map fragment is looked up in the activity's support fragment manager,
                    // not the child manager; with no activity or no such fragment, no map is
                    // requested and googleMap stays null.
                    fragment = supportFragmentManager.findFragmentById(R.id.fragment_map);
                }
            }
            SupportMapFragment supportMapFragment = (SupportMapFragment) fragment;
            if (supportMapFragment != null) {
                // Once the map is ready it is stored first, and only then are the load and
                // camera-move listeners registered; these two callbacks drive the picking flow.
                supportMapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public final void onMapReady(GoogleMap mapController) {
                        MapPickerFragment.this.googleMap = mapController;
                        GoogleMap googleMap2 = MapPickerFragment.this.googleMap;
                        if (googleMap2 != null) {
                            googleMap2.setOnMapLoadedCallback(MapPickerFragment.this);
                        }
                        GoogleMap googleMap3 = MapPickerFragment.this.googleMap;
                        if (googleMap3 != null) {
                            googleMap3.setOnCameraMoveStartedListener(MapPickerFragment.this);
                        }
                    }
                });
            }
            // Must follow the viewModel assignment above, because observeViewModel throws if
            // viewModel is null.
            observeViewModel();
            // The binding is stored only after all setup, so binding-dependent methods such as
            // onViewCreated can rely on it from this point on.
            this.binding = new AutoClearedValue<>(this, inflate);
            Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "binding");
            return inflate.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("appViewModelFactory");
        throw null;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the cache is emptied so it holds no views from the destroyed view
        // hierarchy.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d(TAG, "onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        FLogger.INSTANCE.getLocal().d(TAG, "onViewCreated");
        super.onViewCreated(view, bundle);
        AutoClearedValue <MapPickerBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            MapPickerBinding mapPickerBinding = autoClearedValue.get();
            if (mapPickerBinding != null) {
                ((ImageView) mapPickerBinding.ivBack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Back finishes the host activity without setting any result.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                ((ImageButton) mapPickerBinding.fbCurrentLocation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Only asks the view model to fetch; the camera moves later, when the new
                        // coordinates arrive through the UI data observer.
                        MapPickerViewModel mapPickerViewModel = MapPickerFragment.this.viewModel;
                        if (mapPickerViewModel != null) {
                            mapPickerViewModel.fetchUserLocation();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                });
                ((Button) mapPickerBinding.btConfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The result Bundle is stored under "result". It holds "location" and
                        // "address" only when the view model has a location; otherwise an empty
                        // bundle is still returned with code 100. The address is whatever the
                        // title shows at click time.
                        Intent intent = new Intent();
                        AppCompatTextView textView = mapPickerBinding.tvTitle;
                        String title = textView.getText().toString();
                        Bundle result = new Bundle();
                        MapPickerViewModel mapPickerViewModel = MapPickerFragment.this.viewModel;
                        if (mapPickerViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        Location location = mapPickerViewModel.getLocation();
                        if (location != null) {
                            result.putParcelable("location", location);
                            result.putString("address", title);
                        }
                        intent.putExtra("result", result);
                        Activity activity = getActivity();
                        if (activity != null) {
                            // Result code 100 is set before finishing, so the caller receives it
                            // when the activity closes.
                            activity.setResult(100, intent);
                        }
                        Activity activity1 = getActivity();
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    }
                });
                Bundle arguments = getArguments();
                // Defaults used when arguments or keys are missing: both coordinates 0.0 and an
                // empty address.
                double longitude = 0.0d;
                double latitude = 0.0d;
                String address = "";
                if (arguments != null) {
                    // Each key is checked with containsKey before reading, so a missing key keeps
                    // its default and does not throw.
                    Bundle arguments2 = getArguments();
                    if (arguments2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (arguments2.containsKey("latitude")) {
                        Bundle arguments3 = getArguments();
                        if (arguments3 != null) {
                            latitude = arguments3.getDouble("latitude");
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    Bundle arguments4 = getArguments();
                    if (arguments4 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (arguments4.containsKey("longitude")) {
                        Bundle arguments5 = getArguments();
                        if (arguments5 != null) {
                            longitude = arguments5.getDouble("longitude");
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    Bundle arguments6 = getArguments();
                    if (arguments6 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (arguments6.containsKey("address")) {
                        Bundle arguments7 = getArguments();
                        if (arguments7 != null) {
                            // A stored null address string leaves the address as the empty
                            // default.
                            String string = arguments7.getString("address");
                            if (string != null) {
                                address = string;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
                // Arguments are used unless a coordinate is 0.0 and the address is empty. Example:
                // lat 0.0, long 10.0, address "" goes to a device fetch, while lat 0.0, long 0.0,
                // address "Home" takes the else branch with 0,0. No arguments at all also means a
                // fetch.
                if ((latitude == 0.0d || longitude == 0.0d) && TextUtils.isEmpty(address)) {
                    MapPickerViewModel mapPickerViewModel = this.viewModel;
                    if (mapPickerViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    } else if (mapPickerViewModel.checkRequirements()) {
                        MapPickerViewModel mapPickerViewModel2 = this.viewModel;
                        if (mapPickerViewModel2 != null) {
                            mapPickerViewModel2.fetchUserLocation();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                } else {
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    StringBuilder sb = new StringBuilder();
                    sb.append("initStartLocation lat ");
                    sb.append(latitude);
                    sb.append(" long ");
                    sb.append(longitude);
                    sb.append(" address ");
                    sb.append(address);
                    local.d(TAG, sb.toString());
                    MapPickerViewModel mapPickerViewModel3 = this.viewModel;
                    if (mapPickerViewModel3 != null) {
                        // Only hands the values to the view model; nothing here touches the map or
                        // the title, so any display change must come through the UI data observer.
                        mapPickerViewModel3.setLocationAndAddress(latitude, longitude, address);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onMapLoaded() {
        AutoClearedValue <MapPickerBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            MapPickerBinding mapPickerBinding = autoClearedValue.get();
            if (mapPickerBinding != null) {
                ImageView imageView = mapPickerBinding.imgLocationPinUp;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_pick_location_move_up);
                }
            }
            MarkerOptions markerOptions = new MarkerOptions();
            GoogleMap googleMap2 = this.googleMap;
            CameraPosition cameraPosition = googleMap2 != null ? googleMap2.getCameraPosition() : null;
            if (cameraPosition != null) {
                markerOptions.position(cameraPosition.target);
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                StringBuilder sb = new StringBuilder();
                sb.append("onCameraIdle: lat= ");
                Intrinsics.checkExpressionValueIsNotNull((Object) markerOptions, "markerOptions");
                sb.append(markerOptions.getPosition().latitude);
                sb.append(", long= ");
                sb.append(markerOptions.getPosition().longitude);
                local.d(TAG, sb.toString());
                // The city lookup is skipped when either coordinate is exactly 0.0. Example: a
                // target of (0.0, 12.5) makes no request, and confirm stays disabled from the
                // camera move.
                if (markerOptions.getPosition().latitude != 0.0d && markerOptions.getPosition().longitude != 0.0d) {
                    MapPickerViewModel mapPickerViewModel = this.viewModel;
                    if (mapPickerViewModel != null) {
                        mapPickerViewModel.getCityName(markerOptions.getPosition().latitude, markerOptions.getPosition().longitude);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Each UiDataWrapper field is optional, and null means no change. Handlers run in a fixed
     * order: error, location, address, confirm button, loading, permission. Because the fragment
     * is the lifecycle owner, updates arrive only while it is active.
     */
    public final void observeViewModel() {
        MapPickerViewModel mapPickerViewModel = this.viewModel;
        if (mapPickerViewModel != null) {
            mapPickerViewModel.getUiData().observe(this, new Observer<MapPickerViewModel.UiDataWrapper>() {
                @Override
                public final void onChanged(MapPickerViewModel.UiDataWrapper uiModel) {
                    if (uiModel != null) {
                        Number errorCode = uiModel.getErrorNetwork();
                        if (errorCode != null) {
                            // The network error code is shown with an empty message.
                            showErrorDialog(errorCode.intValue(), "");
                        }
                        if (uiModel.getLatitude() != null && uiModel.getLongitude() != null) {
                            showLocation(uiModel.getLatitude(), uiModel.getLongitude());
                        }
                        if (uiModel.getAddress() != null) {
                            showAddress(uiModel.getAddress());
                        }
                        // Whether this field is present, not its value, is what calls
                        // enableConfirmButton.
                        if (uiModel.getEnableBtnComfirm() != null) {
                            enableConfirmButton();
                        }
                        Boolean loading = uiModel.isShowDialogLoading();
                        if (loading != null) {
                            // A null flag leaves the loading dialog as it is; only true or false
                            // changes it.
                            if (loading) {
                                showLoading();
                            } else {
                                hideLoading();
                            }
                        }
                        Boolean permissionGranted = uiModel.isPermissionGranted();
                        // Only an explicit false reports the error; null or true does nothing.
                        if (permissionGranted != null && !permissionGranted) {
                            showLocationPermissionError();
                        }
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Only logs; no dialog or UI change is made.
     */
    public final void showLocationPermissionError() {
        FLogger.INSTANCE.getLocal().d(TAG, "showLocationPermissionError");
    }

    /**
     * Logs, then uses the base class loading dialog.
     */
    public final void showLoading() {
        FLogger.INSTANCE.getLocal().d(TAG, "show Dialog Loading");
        showLoadingDialog();
    }

    /**
     * Logs, then uses the base class method to hide the loading dialog.
     */
    public final void hideLoading() {
        FLogger.INSTANCE.getLocal().d(TAG, "hide Dialog Loading");
        hideLoadingDialog();
    }

    /**
     * Shows the dialog only while isActive() is true. It uses the child fragment manager, so the
     * dialog belongs to this fragment.
     */
    public final void showErrorDialog(int errorCode, String message) {
        FLogger.INSTANCE.getLocal().d(TAG, "showErrorDialog");
        if (isActive()) {
            DialogUtils cropErrorDialog = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
            cropErrorDialog.showErrorForResponseCode(errorCode, message, childFragmentManager);
        }
    }

    /**
     * Puts the address in the title; that title text is what the confirm button returns as
     * "address".
     */
    public final void showAddress(String address) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        StringBuilder sb = new StringBuilder();
        sb.append("showAddress: address = ");
        sb.append(address);
        local.d(TAG, sb.toString());
        AutoClearedValue <MapPickerBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            MapPickerBinding mapPickerBinding = autoClearedValue.get();
            if (mapPickerBinding != null) {
                TextView textView = mapPickerBinding.tvTitle;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.tvTitle");
                textView.setText(address);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Shows the pin and animates the camera to the point at zoom 16. The current-location button
     * is disabled for the length of the animation. With no map yet, the pin is shown but the
     * camera does not move and the button stays enabled. Null coordinates or a null binding make
     * it return without changes.
     */
    public final void showLocation(Double latitude, Double longitude) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        StringBuilder sb = new StringBuilder();
        sb.append("showLocation: latitude = ");
        sb.append(latitude);
        sb.append(", longitude = ");
        sb.append(longitude);
        local.d(TAG, sb.toString());
        AutoClearedValue <MapPickerBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            MapPickerBinding mapPickerBinding = autoClearedValue.get();
            if (mapPickerBinding != null && latitude != null && longitude != null) {
                ImageView imageView = mapPickerBinding.imgLocationPinUp;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "binding.imgLocationPinUp");
                imageView.setVisibility(View.VISIBLE);
                // Example: latitude 48.1 and longitude 11.6 give a camera update to (48.1, 11.6)
                // at zoom level 16.
                LatLng latLng = new LatLng(latitude.doubleValue(), longitude.doubleValue());
                GoogleMap mapController = this.googleMap;
                if (mapController != null) {
                    ImageButton imageButton = mapPickerBinding.fbCurrentLocation;
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageButton, "binding.fbCurrentLocation");
                    imageButton.setEnabled(false);
                    // Re-enable the current-location button once the camera animation ends either way.
                    mapController.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f), new GoogleMap.CancelableCallback() {
                        @Override
                        public void onCancel() {
                            ImageButton currentLocationButton = mapPickerBinding.fbCurrentLocation;
                            currentLocationButton.setEnabled(true);
                        }

                        @Override
                        public void onFinish() {
                            ImageButton currentLocationButton = mapPickerBinding.fbCurrentLocation;
                            currentLocationButton.setEnabled(true);
                        }
                    });
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Undoes onCameraMoveStarted's four changes, in the same order, using the primary style:
     * style, enabled, clickable and focusable.
     */
    public final void enableConfirmButton() {
        AutoClearedValue <MapPickerBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            MapPickerBinding mapPickerBinding = autoClearedValue.get();
            if (mapPickerBinding != null) {
                mapPickerBinding.btConfirm.applyStyleForState("flexible_button_primary");
                Button button = mapPickerBinding.btConfirm;
                Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.btConfirm");
                button.setEnabled(true);
                Button button2 = mapPickerBinding.btConfirm;
                Intrinsics.checkExpressionValueIsNotNull((Object) button2, "it.btConfirm");
                button2.setClickable(true);
                Button button3 = mapPickerBinding.btConfirm;
                Intrinsics.checkExpressionValueIsNotNull((Object) button3, "it.btConfirm");
                button3.setFocusable(true);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Static factory holder for creating the fragment with its start arguments.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes an unused marker and delegates to the no-argument constructor; the static
         * COMPANION field calls it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the keys that onViewCreated reads back. A null address throws at once. Passing
         * 0.0 for a coordinate together with an empty address makes the fragment fetch the device
         * location instead of using these values.
         */
        public final MapPickerFragment newInstance(double latitude, double longitude, String address) {
            Intrinsics.checkParameterIsNotNull(address, "address");
            MapPickerFragment mapPickerFragment = new MapPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putDouble("latitude", latitude);
            bundle.putDouble("longitude", longitude);
            bundle.putString("address", address);
            mapPickerFragment.setArguments(bundle);
            return mapPickerFragment;
        }
    }
}
