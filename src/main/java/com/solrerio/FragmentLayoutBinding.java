/*
 * Binds a large fragment layout into BaseFragmentBinding. mapBindings walks the view tree and
 * fills a 42-slot array: slot 0 holds the root, and slots 1 to 41 hold the views whose ids appear
 * in VIEWS_WITH_IDS. The constructor then casts each slot to the type the base class expects. The
 * layout declares no variables or observed fields, so no view is updated from data here, and
 * mDirtyFlags alone tracks whether a rebind is pending. Each of the constructor, invalidateAll,
 * executeBindings and hasPendingBindings touches that flag under the binding's own lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleFitnessTab;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.RingProgressBar;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;
import com.portfolio.platform.view.swiperefreshlayout.CustomSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;

public class FragmentLayoutBinding extends BaseFragmentBinding {
    public static ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Each put pairs a view id with its array slot, and the slots run from 1 to 41 without
        // gaps. Adding a view needs a new slot here, a larger array size below and a new cast in
        // the constructor.
        sparseIntArray.put(2131362547, 1);
        VIEWS_WITH_IDS.put(2131362530, 2);
        VIEWS_WITH_IDS.put(2131362058, 3);
        VIEWS_WITH_IDS.put(2131362670, 4);
        VIEWS_WITH_IDS.put(2131363076, 5);
        VIEWS_WITH_IDS.put(2131363075, 6);
        VIEWS_WITH_IDS.put(2131362847, 7);
        VIEWS_WITH_IDS.put(2131362038, 8);
        VIEWS_WITH_IDS.put(2131363112, 9);
        VIEWS_WITH_IDS.put(2131362869, 10);
        VIEWS_WITH_IDS.put(2131361975, 11);
        VIEWS_WITH_IDS.put(2131361809, 12);
        VIEWS_WITH_IDS.put(2131362072, 13);
        VIEWS_WITH_IDS.put(2131362063, 14);
        VIEWS_WITH_IDS.put(2131362742, 15);
        VIEWS_WITH_IDS.put(2131362741, 16);
        VIEWS_WITH_IDS.put(2131362743, 17);
        VIEWS_WITH_IDS.put(2131362744, 18);
        VIEWS_WITH_IDS.put(2131362032, 19);
        VIEWS_WITH_IDS.put(2131363113, 20);
        VIEWS_WITH_IDS.put(2131362276, 21);
        VIEWS_WITH_IDS.put(2131362191, 22);
        VIEWS_WITH_IDS.put(2131362031, 23);
        VIEWS_WITH_IDS.put(2131363072, 24);
        VIEWS_WITH_IDS.put(2131362643, 25);
        VIEWS_WITH_IDS.put(2131362028, 26);
        VIEWS_WITH_IDS.put(2131362331, 27);
        VIEWS_WITH_IDS.put(2131362280, 28);
        VIEWS_WITH_IDS.put(2131361958, 29);
        VIEWS_WITH_IDS.put(2131362208, 30);
        VIEWS_WITH_IDS.put(2131362207, 31);
        VIEWS_WITH_IDS.put(2131362209, 32);
        VIEWS_WITH_IDS.put(2131362211, 33);
        VIEWS_WITH_IDS.put(2131362212, 34);
        VIEWS_WITH_IDS.put(2131362210, 35);
        VIEWS_WITH_IDS.put(2131363159, 36);
        VIEWS_WITH_IDS.put(2131362774, 37);
        VIEWS_WITH_IDS.put(2131362019, 38);
        VIEWS_WITH_IDS.put(2131363070, 39);
        VIEWS_WITH_IDS.put(2131361941, 40);
        VIEWS_WITH_IDS.put(2131361933, 41);
    }

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // 42 is the array size: 41 mapped views plus the root in slot 0. The largest slot, 41,
        // must fit inside it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 42, INCLUDES, VIEWS_WITH_IDS));
    }

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order rather than slot order. The AppBarLayout
        // is slot 12, the root ConstraintLayout is slot 0, and the last three plain Views are
        // slots 9, 20 and 36. A cast throws ClassCastException if the view in a slot is not of the
        // expected type.
        super(bindingComponent, view, 0, (AppBarLayout) objArr[12], (FlexibleTextView) objArr[41], (FlexibleTextView) objArr[40], (ConstraintLayout) objArr[29], (CoordinatorLayout) objArr[11], (ConstraintLayout) objArr[38], (ConstraintLayout) objArr[26], (ConstraintLayout) objArr[23], (ConstraintLayout) objArr[19], (ConstraintLayout) objArr[8], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[14], (CollapsingToolbarLayout) objArr[13], (FlexibleButton) objArr[22], (FlexibleFitnessTab) objArr[31], (FlexibleFitnessTab) objArr[30], (FlexibleFitnessTab) objArr[32], (FlexibleFitnessTab) objArr[35], (FlexibleFitnessTab) objArr[33], (FlexibleFitnessTab) objArr[34], (FlexibleTextView) objArr[21], (FlexibleTextView) objArr[28], (FlexibleTextView) objArr[27], (ImageView) objArr[2], (RTLImageView) objArr[1], (NestedScrollView) objArr[25], (FlexibleProgressBar) objArr[4], (ConstraintLayout) objArr[0], (RingProgressBar) objArr[16], (RingProgressBar) objArr[15], (RingProgressBar) objArr[17], (RingProgressBar) objArr[18], (RecyclerViewPager) objArr[37], (CustomSwipeRefreshLayout) objArr[7], (FlexibleProgressBar) objArr[10], (FlexibleTextView) objArr[39], (FlexibleTextView) objArr[24], (FlexibleTextView) objArr[6], (FlexibleTextView) objArr[5], (View) objArr[9], (View) objArr[20], (View) objArr[36]);
        // -1 sets every bit, so hasPendingBindings() reports pending from construction until executeBindings() runs.
        this.mDirtyFlags = -1;
        // mapBindings has finished reading the root's tag, so it is cleared, and setRootTag then
        // records this binding on the view.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // There are no expressions to apply to the views, so executing only marks the binding
        // clean.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers means a flag set on another thread is
            // seen here.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The dirty bit is set under the lock before requestRebind() runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; returning false tells the caller the value was ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
