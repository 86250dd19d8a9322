/*
 * Gives the second-timezone search screen six views: an alphabet index, back and clear images, a
 * city name label, an auto-complete search field and the timezone list. The public constructor
 * asks mapBindings for a seven-slot array. The private constructor casts slots 1 to 6 into the
 * fields, clears the root's tag, stores this binding on the root and calls invalidateAll to
 * schedule a first rebind. With no variables, executeBindings only resets the dirty flag to zero.
 */
package com.solrerio;

import com.portfolio.platform.view.recyclerview.RecyclerViewAlphabetIndex;
import com.portfolio.platform.view.FlexibleTextView;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout fragment_second_timezone_search by id.
 */
public class FragmentSecondTimezoneSearchBinding extends ViewDataBinding {
    public final RecyclerViewAlphabetIndex alphabetIndex;
    public final RTLImageView backIv;
    public final FlexibleTextView cityNameTv;
    public final RTLImageView clearIv;
    public final FlexibleAutoCompleteTextView searchEt;
    public final RecyclerView timezoneRecyclerView;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor. Any nonzero value means a
     * rebind is still pending.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 6 here match the casts in the private constructor one to one. Adding a view
        // needs a new slot here, a matching cast and a larger array size.
        sViewsWithIds.put(R.id.alphabet_index, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.city_name_tv, 3);
        sViewsWithIds.put(R.id.clear_iv, 4);
        sViewsWithIds.put(R.id.search_et, 5);
        sViewsWithIds.put(R.id.timezone_recycler_view, 6);
    }

    public FragmentSecondTimezoneSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSecondTimezoneSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.alphabetIndex = (RecyclerViewAlphabetIndex) bindings[1];
        this.backIv = (RTLImageView) bindings[2];
        this.cityNameTv = (FlexibleTextView) bindings[3];
        this.clearIv = (RTLImageView) bindings[4];
        this.searchEt = (FlexibleAutoCompleteTextView) bindings[5];
        this.timezoneRecyclerView = (RecyclerView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the scheduled rebind sees a fully built
        // binding.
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
