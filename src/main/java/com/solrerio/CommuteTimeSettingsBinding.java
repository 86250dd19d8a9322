/*
 * Maps the inflated commute time settings layout into typed view fields and keeps the dirty-flag
 * state that ViewDataBinding uses to schedule rebinds. A static table, built once, gives each view
 * id and the two included place layouts a slot in an 18-entry array. The public constructor fills
 * that array from the root view, and the private one casts each slot into its field. The binding
 * declares no variables and observes no fields, so a rebind only clears the flags.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout commute_time_settings by id.
 */
public class CommuteTimeSettingsBinding extends ViewDataBinding {
    public final FlexibleButton addButton;
    public final FlexibleTextView addressList;
    public final FlexibleAutoCompleteTextView autocompletePlaces;
    public final RTLImageView backButton;
    public final RTLImageView closeIv;
    public final ImageView ivArrivalTime;
    public final ImageView ivTravelTime;
    public final LinearLayout llRecentContainer;
    public final FlexibleSwitchCompat scAvoidTolls;
    public final View vAnchor;
    public final ConstraintLayout clRoot;
    public final FlexibleTextView ftvAddressError;
    public final ItemDefaultPlaceCommuteTimeBinding icHome;
    public final ItemDefaultPlaceCommuteTimeBinding icWork;
    public final RTLImageView ivBack;
    public final ImageView ivMapPicker;
    public final RecyclerView rvRecent;

    /**
     * Eighteen slots: 0 is the root, 11 and 12 hold the included bindings, and 1 to 10 and 13 to
     * 17 hold views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Registers two copies of item_default_place_commute_time inside slot 0's layout and puts
        // their bindings in slots 11 and 12, where icHome and icWork read them back.
        sIncludes.setIncludes(0, new String[]{"item_default_place_commute_time", "item_default_place_commute_time"}, new int[]{11, 12}, new int[]{R.layout.item_default_place_commute_time, R.layout.item_default_place_commute_time});
        // Each entry pairs a view id with its slot, and the numbers must match the indices the
        // private constructor reads, or a cast fails or a field gets the wrong view.
        sViewsWithIds.put(R.id.add_button, 1);
        sViewsWithIds.put(R.id.address_list, 2);
        sViewsWithIds.put(R.id.autocomplete_places, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.close_iv, 5);
        sViewsWithIds.put(R.id.iv_arrival_time, 6);
        sViewsWithIds.put(R.id.iv_travel_time, 7);
        sViewsWithIds.put(R.id.ll_recent_container, 8);
        sViewsWithIds.put(R.id.sc_avoid_tolls, 9);
        sViewsWithIds.put(R.id.v_anchor, 10);
        sViewsWithIds.put(R.id.cl_root, 13);
        sViewsWithIds.put(R.id.ftv_address_error, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.iv_map_picker, 16);
        sViewsWithIds.put(R.id.rv_recent, 17);
    }

    public CommuteTimeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns the 18-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CommuteTimeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addButton = (FlexibleButton) bindings[1];
        this.addressList = (FlexibleTextView) bindings[2];
        this.autocompletePlaces = (FlexibleAutoCompleteTextView) bindings[3];
        this.backButton = (RTLImageView) bindings[4];
        this.closeIv = (RTLImageView) bindings[5];
        this.ivArrivalTime = (ImageView) bindings[6];
        this.ivTravelTime = (ImageView) bindings[7];
        this.llRecentContainer = (LinearLayout) bindings[8];
        this.scAvoidTolls = (FlexibleSwitchCompat) bindings[9];
        this.vAnchor = (View) bindings[10];
        this.icHome = (ItemDefaultPlaceCommuteTimeBinding) bindings[11];
        this.icWork = (ItemDefaultPlaceCommuteTimeBinding) bindings[12];
        this.clRoot = (ConstraintLayout) bindings[13];
        this.ftvAddressError = (FlexibleTextView) bindings[14];
        this.ivBack = (RTLImageView) bindings[15];
        this.ivMapPicker = (ImageView) bindings[16];
        this.rvRecent = (RecyclerView) bindings[17];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are read; the included icHome and icWork bindings are
            // not consulted.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observable change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work done here; no view values are set.
            mDirtyFlags = 0;
        }
    }
}
