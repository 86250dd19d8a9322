/*
 * Binds a 62-view layout rooted at a NestedScrollView to the fields of HomeDashboardBinding, and
 * it carries no data variables. The two-argument constructor walks the view tree through
 * mapBindings and sViewsWithIds to fill a 62-slot array. The array constructor then casts each
 * slot into the parent constructor in the parent's parameter order. All binding state is one flag
 * word, mDirtyFlags: invalidateAll marks it dirty and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is non-zero, each under the object's lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.AutoResizeTextView;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.FossilCircleImageView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class ActivityDetailBinding extends HomeDashboardBinding {

    /**
     * Not assigned in this class; it is passed to mapBindings as the table of included layouts.
     */
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, filling slots 1 to 61. Slot 0 holds the
     * root view, which mapBindings finds without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit flags of pending binding work, read and written only under the object's lock.
     */
    public long mDirtyFlags;

    // view id -> index in the bindings array
    static {
        // Each put links one view id to one array index. Indices must stay unique and below 62,
        // the size given to mapBindings, or a view overwrites another slot or falls outside the
        // array.
        sViewsWithIds.put(2131362505, 1);
        sViewsWithIds.put(2131362553, 2);
        sViewsWithIds.put(2131362554, 3);
        sViewsWithIds.put(2131363077, 4);
        sViewsWithIds.put(2131363019, 5);
        sViewsWithIds.put(2131363037, 6);
        sViewsWithIds.put(2131362413, 7);
        sViewsWithIds.put(2131363054, 8);
        sViewsWithIds.put(2131361965, 9);
        sViewsWithIds.put(2131363132, 10);
        sViewsWithIds.put(2131362414, 11);
        sViewsWithIds.put(2131361998, 12);
        sViewsWithIds.put(2131362438, 13);
        sViewsWithIds.put(2131362955, 14);
        sViewsWithIds.put(2131362957, 15);
        sViewsWithIds.put(2131362956, 16);
        sViewsWithIds.put(2131361994, 17);
        sViewsWithIds.put(2131362437, 18);
        sViewsWithIds.put(2131362946, 19);
        sViewsWithIds.put(2131362948, 20);
        sViewsWithIds.put(2131362947, 21);
        sViewsWithIds.put(2131361999, 22);
        sViewsWithIds.put(2131362439, 23);
        sViewsWithIds.put(2131362949, 24);
        sViewsWithIds.put(2131362951, 25);
        sViewsWithIds.put(2131362950, 26);
        sViewsWithIds.put(2131362005, 27);
        sViewsWithIds.put(2131362440, 28);
        sViewsWithIds.put(2131362952, 29);
        sViewsWithIds.put(2131362954, 30);
        sViewsWithIds.put(2131362953, 31);
        sViewsWithIds.put(2131362028, 32);
        sViewsWithIds.put(2131362384, 33);
        sViewsWithIds.put(2131362280, 34);
        sViewsWithIds.put(2131361943, 35);
        sViewsWithIds.put(2131362991, 36);
        sViewsWithIds.put(2131362565, 37);
        sViewsWithIds.put(2131362190, 38);
        sViewsWithIds.put(2131362757, 39);
        sViewsWithIds.put(2131362103, 40);
        sViewsWithIds.put(2131361915, 41);
        sViewsWithIds.put(2131363063, 42);
        sViewsWithIds.put(2131362602, 43);
        sViewsWithIds.put(2131361944, 44);
        sViewsWithIds.put(2131362540, 45);
        sViewsWithIds.put(2131361925, 46);
        sViewsWithIds.put(2131362485, 47);
        sViewsWithIds.put(2131363115, 48);
        sViewsWithIds.put(2131361948, 49);
        sViewsWithIds.put(2131362552, 50);
        sViewsWithIds.put(2131361928, 51);
        sViewsWithIds.put(2131362498, 52);
        sViewsWithIds.put(2131361938, 53);
        sViewsWithIds.put(2131362532, 54);
        sViewsWithIds.put(2131361932, 55);
        sViewsWithIds.put(2131362518, 56);
        sViewsWithIds.put(2131361922, 57);
        sViewsWithIds.put(2131362466, 58);
        sViewsWithIds.put(2131361946, 59);
        sViewsWithIds.put(2131362546, 60);
        sViewsWithIds.put(2131363036, 61);
    }

    /**
     * Builds the bindings array by walking the inflated views under root, then hands it to the
     * array constructor.
     */
    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 62 must equal the largest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and casts each slot to the view type the parent field expects, so a
     * slot holding a different view type throws ClassCastException here.
     */
    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the array order. For
        // example, the first view argument is bindings[41], a Barrier, and the root bindings[0]
        // goes in as the NestedScrollView.
        super(bindingComponent, root, 0
            , (Barrier) bindings[41]
            , (RelativeLayout) bindings[57]
            , (RelativeLayout) bindings[46]
            , (RelativeLayout) bindings[51]
            , (RelativeLayout) bindings[55]
            , (RelativeLayout) bindings[53]
            , (FlexibleButton) bindings[35]
            , (RelativeLayout) bindings[44]
            , (RelativeLayout) bindings[59]
            , (RelativeLayout) bindings[49]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[32]
            , (FlexibleButton) bindings[40]
            , (FlexibleButton) bindings[38]
            , (FlexibleTextView) bindings[34]
            , (FlexibleTextView) bindings[33]
            , (Barrier) bindings[7]
            , (Guideline) bindings[11]
            , (ImageView) bindings[18]
            , (ImageView) bindings[13]
            , (ImageView) bindings[23]
            , (ImageView) bindings[28]
            , (RTLImageView) bindings[58]
            , (RTLImageView) bindings[47]
            , (RTLImageView) bindings[52]
            , (RTLImageView) bindings[1]
            , (RTLImageView) bindings[56]
            , (RTLImageView) bindings[54]
            , (RTLImageView) bindings[45]
            , (RTLImageView) bindings[60]
            , (RTLImageView) bindings[50]
            , (FossilCircleImageView) bindings[2]
            , (FossilCircleImageView) bindings[3]
            , (ConstraintLayout) bindings[37]
            , (LinearLayout) bindings[43]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[39]
            , (AutoResizeTextView) bindings[19]
            , (FlexibleTextView) bindings[21]
            , (FlexibleTextView) bindings[20]
            , (AutoResizeTextView) bindings[24]
            , (FlexibleTextView) bindings[26]
            , (FlexibleTextView) bindings[25]
            , (AutoResizeTextView) bindings[29]
            , (FlexibleTextView) bindings[31]
            , (FlexibleTextView) bindings[30]
            , (FlexibleTextView) bindings[14]
            , (FlexibleTextView) bindings[16]
            , (FlexibleTextView) bindings[15]
            , (FlexibleTextView) bindings[36]
            , (FlexibleTextView) bindings[5]
            , (FlexibleTextView) bindings[61]
            , (FlexibleTextView) bindings[6]
            , (FlexibleTextView) bindings[8]
            , (FlexibleTextView) bindings[42]
            , (FlexibleTextView) bindings[4]
            , (View) bindings[48]
            , (Guideline) bindings[10]
            );
        // Every bit set, so the binding counts as pending from construction until the first
        // executeBindings.
        this.mDirtyFlags = -1L;
        // nestedScrollView is usable here only because the parent constructor assigned it from
        // bindings[0]; clearing its tag removes the marker the layout put on the root for
        // mapBindings.
        this.nestedScrollView.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings write them
        // with, so a caller on another thread sees their latest value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit in use; with no variables there is nothing finer to track.
            mDirtyFlags = 1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings, after the lock has
        // been released.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; with no binding expressions, a rebind has no views to update.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}
