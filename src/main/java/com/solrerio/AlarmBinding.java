/*
 * Holds the views of the alarm screen as public final fields, set once by the constructor: the
 * save button, the days-repeat container with one text view per weekday, the back and delete
 * images, three number pickers, the repeat switch and the title. It declares no variables or
 * bindings of its own; a subclass supplies the root view and the views it finds.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.NumberPicker;

/**
 * Views of layout fragment_alarm that the screen reads; FragmentAlarmBinding binds them.
 */
public abstract class AlarmBinding extends ViewDataBinding {
    public final FlexibleButton btnSave;
    public final ConstraintLayout clDaysRepeat;
    /**
     * The weekday fields run in alphabetical order, Friday first, not in week order.
     */
    public final FlexibleTextView dayFriday;
    public final FlexibleTextView dayMonday;
    public final FlexibleTextView daySaturday;
    public final FlexibleTextView daySunday;
    public final FlexibleTextView dayThursday;
    public final FlexibleTextView dayTuesday;
    public final FlexibleTextView dayWednesday;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final NumberPicker numberPickerOne;
    public final NumberPicker numberPickerThree;
    public final NumberPicker numberPickerTwo;
    public final FlexibleSwitchCompat swRepeat;
    public final FlexibleTextView tvTitle;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each view argument in the field of the same name. The view arguments follow the count in
     * alphabetical order, so numberPickerThree comes before numberPickerTwo; swapping two
     * arguments of the same type still compiles but crosses the views.
     */
    protected AlarmBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btnSave, ConstraintLayout clDaysRepeat, FlexibleTextView dayFriday, FlexibleTextView dayMonday, FlexibleTextView daySaturday, FlexibleTextView daySunday, FlexibleTextView dayThursday, FlexibleTextView dayTuesday, FlexibleTextView dayWednesday, ImageView ivBack, ImageView ivDelete, NumberPicker numberPickerOne, NumberPicker numberPickerThree, NumberPicker numberPickerTwo, FlexibleSwitchCompat swRepeat, FlexibleTextView tvTitle) {
        super(bindingComponent, _root, localFieldCount);
        this.btnSave = btnSave;
        this.clDaysRepeat = clDaysRepeat;
        this.dayFriday = dayFriday;
        this.dayMonday = dayMonday;
        this.daySaturday = daySaturday;
        this.daySunday = daySunday;
        this.dayThursday = dayThursday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.numberPickerOne = numberPickerOne;
        this.numberPickerThree = numberPickerThree;
        this.numberPickerTwo = numberPickerTwo;
        this.swRepeat = swRepeat;
        this.tvTitle = tvTitle;
    }
}
