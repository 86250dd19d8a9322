/*
 * Drives a map location picker: it turns coordinates or an address into a location with readable
 * address text and publishes each step as a new UiDataWrapper on LiveData. setLocationAndAddress
 * posts complete input at once, geocodes an address given alone, and falls back to
 * fetchUserLocation when there is no address. Fetched coordinates pass through handleLocation into
 * getCityName, whose success callback stores the Location and enables the confirm button. Each
 * post fills only the fields known at that step and leaves the rest null. checkRequirements
 * reports a missing network as error 601 and checks the FIND_DEVICE permission.
 */
package com.solrerio;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.network.utils.NetworkUtils;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.device.locate.map.usecase.GetAddress;
import com.portfolio.platform.ui.device.locate.map.usecase.GetUserLocation;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MapPickerViewModel extends ViewModel {

    /**
     * Snapshot of picker UI state in which any field may be null, meaning that post did not set
     * it; equals and hashCode compare all seven fields and are null-safe.
     */
    public static final class UiDataWrapper {
        public String address;
        public Boolean enableBtnComfirm;
        public Double latitude;
        public Double longitude;
        public Integer errorNetwork;
        public Boolean isShowDialogLoading;
        public Boolean isPermissionGranted;

        public UiDataWrapper(Integer errorNetwork, Double latitude, Double longitude, String address,
                             Boolean enableBtnComfirm, Boolean isShowDialogLoading, Boolean isPermissionGianted) {
            this.errorNetwork = errorNetwork;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.enableBtnComfirm = enableBtnComfirm;
            this.isShowDialogLoading = isShowDialogLoading;
            this.isPermissionGranted = isPermissionGianted;
        }

        public final String getAddress() {
            return this.address;
        }

        public final Boolean getEnableBtnComfirm() {
            return this.enableBtnComfirm;
        }

        public final Integer getErrorNetwork() {
            return this.errorNetwork;
        }

        public final Double getLatitude() {
            return this.latitude;
        }

        public final Double getLongitude() {
            return this.longitude;
        }

        public final Boolean isShowDialogLoading() {
            return this.isShowDialogLoading;
        }

        public final Boolean isPermissionGranted() {
            return this.isPermissionGranted;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof UiDataWrapper) {
                    UiDataWrapper uiDataWrapper = (UiDataWrapper) obj;
                    if (Intrinsics.areEqual(this.errorNetwork, uiDataWrapper.errorNetwork) && Intrinsics.areEqual((Object) this.latitude, uiDataWrapper.latitude) && Intrinsics.areEqual((Object) this.longitude, uiDataWrapper.longitude) && Intrinsics.areEqual(this.address, uiDataWrapper.address) && Intrinsics.areEqual(this.enableBtnComfirm, uiDataWrapper.enableBtnComfirm) && Intrinsics.areEqual(this.isShowDialogLoading, uiDataWrapper.isShowDialogLoading) && Intrinsics.areEqual(this.isPermissionGranted, uiDataWrapper.isPermissionGranted)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            Integer errorNetwork = this.errorNetwork;
            int i = 0;
            // Standard 31-multiplier chain over the seven fields in constructor order, with null
            // counting as 0.
            int hashCode = ((errorNetwork != null ? errorNetwork.hashCode() : 0) * 31) + (this.latitude != null ? this.latitude.hashCode() : 0);
            Double longitude = this.longitude;
            int hashCode2 = (((hashCode * 31) + (longitude != null ? longitude.hashCode() : 0)) * 31) + (this.address != null ? this.address.hashCode() : 0);
            Boolean enableBtnComfirm = this.enableBtnComfirm;
            int hashCode3 = ((((hashCode2 * 31) + (enableBtnComfirm != null ? enableBtnComfirm.hashCode() : 0)) * 31) + (this.isShowDialogLoading != null ? this.isShowDialogLoading.hashCode() : 0)) * 31;
            Boolean isPermissionGranted = this.isPermissionGranted;
            if (isPermissionGranted != null) {
                i = isPermissionGranted.hashCode();
            }
            return hashCode3 + i;
        }

        public String toString() {
            return "UiDataWrapper(errorNetwork=" + this.errorNetwork + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", address=" + this.address + ", enableBtnComfirm=" + this.enableBtnComfirm + ", isShowDialogLoading=" + this.isShowDialogLoading + ", isPermissionGianted=" + this.isPermissionGranted + ")";
        }
    }

    /**
     * Each post replaces the value with a new wrapper through setValue, which LiveData allows only
     * on the main thread.
     */
    public MutableLiveData<UiDataWrapper> uiData;
    /**
     * Set only in getCityName's success callback, so it stays null until an address lookup
     * succeeds.
     */
    public Location location;
    public final PortfolioApp app;
    public final GetUserLocation getUserLocation;
    public final GetAddress getAddress;
    public final Geocoder geocoder;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MapPickerViewModel(PortfolioApp portfolioApp, GetUserLocation getUserLocation, GetAddress getAddress) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "mApp");
        Intrinsics.checkParameterIsNotNull(getUserLocation, "mGetLocation");
        Intrinsics.checkParameterIsNotNull(getAddress, "mGetAddress");
        this.app = portfolioApp;
        this.getUserLocation = getUserLocation;
        this.getAddress = getAddress;
        this.uiData = new MutableLiveData<>();
        // Geocoder built from the app context and called synchronously by getLatLngFromAddress.
        this.geocoder = new Geocoder(this.app);
    }

    public final LiveData<UiDataWrapper> getUiData() {
        return this.uiData;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final void handleLocation(double latitude, double longitude) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = "MapPickerViewModel";
        StringBuilder sb = new StringBuilder();
        sb.append("handleLocation latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        local.d(tag, sb.toString());
        // A zero in either coordinate counts as no location, so nothing is posted or looked up.
        if (!(latitude == 0.0d || longitude == 0.0d)) {
            // Mask 121 = 1+8+16+32+64 nulls every field except latitude and longitude, so the
            // coordinates are posted ahead of the address lookup.
            postUiData$default(this, null, Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, null, 121, null);
            getCityName(latitude, longitude);
        }
    }

    public final void getCityName(final double latitude, final double longitude) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = "MapPickerViewModel";
        StringBuilder sb = new StringBuilder();
        sb.append("GetCityName at lat: ");
        sb.append(latitude);
        sb.append(", lng: ");
        sb.append(longitude);
        local.d(tag, sb.toString());
        // The use case answers through the callback below; results are posted from there, not
        // returned.
        this.getAddress.executeUseCase(new GetAddress.RequestValues(latitude, longitude), new CoroutineUseCase.Callback<GetAddress.ResponseValue, GetAddress.ErrorValue>() {
            @Override
            public void onError(GetAddress.ErrorValue errorValue) {
                Intrinsics.checkParameterIsNotNull(errorValue, "errorValue");
                FLogger.INSTANCE.getLocal().d("MapPickerViewModel", "GetCityName onError");
                // A string resource becomes the address text. Mask 87 = 1+2+4+16+64 posts only
                // that address and isShowDialogLoading=false, leaving enableBtnComfirm null.
                String address = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820842);
                postUiData$default(MapPickerViewModel.this, null, null, null, address, null, Boolean.valueOf(false), null, 87, null);
            }

            @Override
            public void onSuccess(GetAddress.ResponseValue responseValue) {
                Intrinsics.checkParameterIsNotNull(responseValue, "responseValue");
                String address = responseValue.getAddress();
                ILocalFLogger logger = FLogger.INSTANCE.getLocal();
                StringBuilder builder = new StringBuilder();
                builder.append("GetCityName onSuccess - address: ");
                builder.append(address);
                builder.append(" lat ");
                builder.append(latitude);
                builder.append(" long ");
                builder.append(longitude);
                logger.d("MapPickerViewModel", builder.toString());
                // Uses the final parameters captured by this call, so the stored Location matches
                // the coordinates that were looked up.
                MapPickerViewModel.this.location = new Location("gps");
                MapPickerViewModel.this.location.setLatitude(latitude);
                MapPickerViewModel.this.location.setLongitude(longitude);
                // Mask 71 = 1+2+4+64 posts the address, enableBtnComfirm=true and
                // isShowDialogLoading=false.
                postUiData$default(MapPickerViewModel.this, null, null, null, address, Boolean.valueOf(true), Boolean.valueOf(false), null, 71, null);
            }
        });
    }

    /**
     * Examples: (10.5, 106.7, "Main St") posts all three values at once; (0, 106.7, "Main St")
     * geocodes the address; (10.5, 106.7, "") fetches the device location, because an empty
     * address alone forces that fallback.
     */
    public final void setLocationAndAddress(double latitude, double longitude, String address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        if (latitude == 0.0d || longitude == 0.0d || TextUtils.isEmpty(address)) {
            if (!TextUtils.isEmpty(address)) {
                getLatLngFromAddress(address);
            } else {
                fetchUserLocation();
            }
        } else {
            // Mask 81 = 1+16+64 posts the coordinates, the address and isShowDialogLoading=false;
            // no lookup runs, so location keeps its old value.
            postUiData$default(this, null, Double.valueOf(latitude), Double.valueOf(longitude), address, null, Boolean.valueOf(false), null, 81, null);
        }
    }

    /**
     * Replaces the whole snapshot: each null argument is published as null, not merged with the
     * previous value.
     */
    public final void postUiData(Integer errorNetwork, Double latitude, Double longitude, String address, Boolean enableBtnComfirm, Boolean isShowDialogLoading, Boolean isPermissionGranted) {
        this.uiData.setValue(new UiDataWrapper(errorNetwork, latitude, longitude, address, enableBtnComfirm, isShowDialogLoading, isPermissionGranted));
    }

    // Each set bit of mask replaces the matching argument with null.
    public static void postUiData$default(MapPickerViewModel viewModel, Integer errorNetwork, Double latitude, Double longitude, String address, Boolean enableBtnComfirm, Boolean isShowDialogLoading, Boolean isPermissionGranted, int mask, Object marker) {
        // For example, mask 126 = 2+4+8+16+32+64 keeps only errorNetwork; the marker argument is
        // ignored.
        viewModel.postUiData((mask & 1) != 0 ? null : errorNetwork, (mask & 2) != 0 ? null : latitude, (mask & 4) != 0 ? null : longitude, (mask & 8) != 0 ? null : address, (mask & 16) != 0 ? null : enableBtnComfirm, (mask & 32) != 0 ? null : isShowDialogLoading, (mask & 64) != 0 ? null : isPermissionGranted);
    }

    public final void getLatLngFromAddress(String address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        try {
            // Geocoder.getFromLocationName blocks during the lookup and may throw IOException; it
            // asks for up to 5 matches, and only the first is used.
            List<Address> fromLocationName = this.geocoder.getFromLocationName(address, 5);
            Intrinsics.checkExpressionValueIsNotNull(fromLocationName, "location");
            if (!fromLocationName.isEmpty()) {
                // Mask 113 = 1+16+32+64 posts the first match's coordinates with the given
                // address; location is not updated on this path.
                postUiData$default(this, null, Double.valueOf(((Address) fromLocationName.get(0)).getLatitude()), Double.valueOf(((Address) fromLocationName.get(0)).getLongitude()), address, null, null, null, 113, null);
                return;
            }
            // With no match nothing is posted and no fallback runs, unlike the exception path
            // below.
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = "MapPickerViewModel";
            StringBuilder sb = new StringBuilder();
            sb.append("No lat lng found for address ");
            sb.append(address);
            local.d(tag, sb.toString());
        } catch (Exception e) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String tag2 = "MapPickerViewModel";
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Exception when get lat lng from address ");
            sb2.append(address);
            sb2.append(' ');
            sb2.append(e);
            local2.d(tag2, sb2.toString());
            // Any failure in the lookup, including a null result rejected by the check above,
            // falls back to the device location.
            fetchUserLocation();
        }
    }

    /**
     * Returns true only when there is a network and the FIND_DEVICE permission. A missing network
     * posts errorNetwork 601 (mask 126) and returns before the permission check; a missing
     * permission posts nothing.
     */
    public final boolean checkRequirements() {
        if (!NetworkUtils.isNetworkAvailable(this.app)) {
            FLogger.INSTANCE.getLocal().d("MapPickerViewModel", "No internet connection");
            postUiData$default(this, Integer.valueOf(601), null, null, null, null, null, null, 126, null);
            return false;
        } else if (PermissionManager.checkFeaturePermissions$default(PermissionManager.instance, this.app, "FIND_DEVICE", false, 4, null)) {
            return true;
        } else {
            FLogger.INSTANCE.getLocal().d("MapPickerViewModel", "No permsssion gianted");
            return false;
        }
    }

    /**
     * The error callback only logs, so a failed fetch posts nothing.
     */
    public final void fetchUserLocation() {
        FLogger.INSTANCE.getLocal().d("MapPickerViewModel", "GetLocation");
        this.getUserLocation.executeUseCase(new GetUserLocation.RequestValues(), new CoroutineUseCase.Callback<GetUserLocation.ResponseValue, GetUserLocation.ErrorValue>() {
            @Override
            public void onError(GetUserLocation.ErrorValue errorValue) {
                Intrinsics.checkParameterIsNotNull(errorValue, "errorValue");
                FLogger.INSTANCE.getLocal().d("MapPickerViewModel", "GetLocation onError");
            }

            @Override
            public void onSuccess(GetUserLocation.ResponseValue responseValue) {
                Intrinsics.checkParameterIsNotNull(responseValue, "responseValue");
                FLogger.INSTANCE.getLocal().d("MapPickerViewModel", "GetLocation onSuccess");
                // Success goes on through handleLocation, which drops a zero coordinate, and then
                // into getCityName.
                handleLocation(responseValue.getLatitude(), responseValue.getLongitude());
            }
        });
    }
}
