/*
 * Holds the twenty-six views of the account form layout as public final fields, set once by the
 * protected constructor for a subclass to use. The constructor hands the binding component, root
 * and local field count to ViewDataBinding, then stores each view argument in the field of the
 * same number.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextInputEditText;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that AccountFormBinding binds; AccountFormBinding fills them.
 */
public abstract class AccountFormBindingBase extends ViewDataBinding {
    /**
     * By type: view1 and view2 are checkboxes, view3 to view6 edit texts, view7 to view10 buttons,
     * view11 to view13 text views, view14 to view17 input layouts, view18 to view22 image views,
     * then a DashBar, a ConstraintLayout, a ScrollView and one more text view.
     */
    public final AppCompatCheckBox view1;
    public final AppCompatCheckBox view2;
    public final FlexibleTextInputEditText view3;
    public final FlexibleTextInputEditText view4;
    public final FlexibleTextInputEditText view5;
    public final FlexibleTextInputEditText view6;
    public final FlexibleButton view7;
    public final FlexibleButton view8;
    public final FlexibleButton view9;
    public final FlexibleButton view10;
    public final FlexibleTextView view11;
    public final FlexibleTextView view12;
    public final FlexibleTextView view13;
    public final FlexibleTextInputLayout view14;
    public final FlexibleTextInputLayout view15;
    public final FlexibleTextInputLayout view16;
    public final FlexibleTextInputLayout view17;
    public final ImageView view18;
    public final ImageView view19;
    public final ImageView view20;
    public final ImageView view21;
    public final ImageView view22;
    public final DashBar view23;
    public final ConstraintLayout view24;
    public final ScrollView view25;
    public final FlexibleTextView view26;

    /**
     * Views are matched by position only, so a subclass that swaps two arguments of the same type
     * still compiles but fills the wrong fields.
     */
    protected AccountFormBindingBase(Object bindingComponent, View _root, int localFieldCount, AppCompatCheckBox view1, AppCompatCheckBox view2, FlexibleTextInputEditText view3, FlexibleTextInputEditText view4, FlexibleTextInputEditText view5, FlexibleTextInputEditText view6, FlexibleButton view7, FlexibleButton view8, FlexibleButton view9, FlexibleButton view10, FlexibleTextView view11, FlexibleTextView view12, FlexibleTextView view13, FlexibleTextInputLayout view14, FlexibleTextInputLayout view15, FlexibleTextInputLayout view16, FlexibleTextInputLayout view17, ImageView view18, ImageView view19, ImageView view20, ImageView view21, ImageView view22, DashBar view23, ConstraintLayout view24, ScrollView view25, FlexibleTextView view26) {
        // ViewDataBinding keeps the root and uses localFieldCount to size its table of observed
        // fields; the view fields are set after it returns.
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view19 = view19;
        this.view20 = view20;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
        this.view25 = view25;
        this.view26 = view26;
    }
}
