package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout commute_time_settings by id.
 */
public class CommuteTimeSettingsBinding extends ViewDataBinding {
    public final FlexibleButton addButton;
    public final FlexibleTextView addressList;
    public final View autocompletePlaces;
    public final RTLImageView backButton;
    public final RTLImageView closeIv;
    public final ImageView ivArrivalTime;
    public final ImageView ivTravelTime;
    public final LinearLayout llRecentContainer;
    public final View scAvoidTolls;
    public final View vAnchor;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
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
    }

    public CommuteTimeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CommuteTimeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addButton = (FlexibleButton) bindings[1];
        this.addressList = (FlexibleTextView) bindings[2];
        this.autocompletePlaces = (View) bindings[3];
        this.backButton = (RTLImageView) bindings[4];
        this.closeIv = (RTLImageView) bindings[5];
        this.ivArrivalTime = (ImageView) bindings[6];
        this.ivTravelTime = (ImageView) bindings[7];
        this.llRecentContainer = (LinearLayout) bindings[8];
        this.scAvoidTolls = (View) bindings[9];
        this.vAnchor = (View) bindings[10];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
