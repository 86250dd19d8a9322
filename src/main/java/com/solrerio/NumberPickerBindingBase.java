/*
 * Base of a binding whose subclass finds the views of a date-picker layout and passes them to the
 * constructor. Day, month and year each get a NumberPicker, alongside a ConstraintLayout, two
 * buttons and a text view.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.NumberPicker;

/**
 * Views of the layout that NumberPickerBinding binds; NumberPickerBinding fills them.
 */
public abstract class NumberPickerBindingBase extends ViewDataBinding {
    public final ConstraintLayout view1;
    public final FlexibleButton view2;
    public final FlexibleButton cancelButton;
    public final FlexibleTextView confirmButton;
    public final NumberPicker npDay;
    public final NumberPicker npMonth;
    public final NumberPicker npYear;

    /**
     * Stores the views exactly as passed; localFieldCount goes to ViewDataBinding, which sizes its
     * table of observed fields with it.
     */
    protected NumberPickerBindingBase(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout view1, FlexibleButton view2, FlexibleButton cancelButton, FlexibleTextView confirmButton, NumberPicker npDay, NumberPicker npMonth, NumberPicker npYear) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.npDay = npDay;
        this.npMonth = npMonth;
        this.npYear = npYear;
    }
}
