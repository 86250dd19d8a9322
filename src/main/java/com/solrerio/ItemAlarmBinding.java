/*
 * Declares the views of layout item_alarm as final fields and leaves binding logic to a subclass;
 * the constructor only stores the views it is given and passes the observed-field count on to
 * ViewDataBinding.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout item_alarm (an alarm card: time, repeated days and the on/off switch);
 * SwitchItemBinding binds them.
 */
public abstract class ItemAlarmBinding extends ViewDataBinding {
    public final CardView cvRoot;
    public final FlexibleTextView ftvRepeatedDays;
    public final FlexibleTextView ftvTime;
    public final FlexibleSwitchCompat swEnabled;

    protected ItemAlarmBinding(Object bindingComponent, View _root, int localFieldCount, CardView cvRoot, FlexibleTextView ftvRepeatedDays, FlexibleTextView ftvTime, FlexibleSwitchCompat swEnabled) {
        super(bindingComponent, _root, localFieldCount);
        this.cvRoot = cvRoot;
        this.ftvRepeatedDays = ftvRepeatedDays;
        this.ftvTime = ftvTime;
        this.swEnabled = swEnabled;
    }

    /**
     * Returns whichever subclass DataBindingUtil's mapper builds for item_alarm, attached to root
     * only when attachToRoot is true.
     */
    public static ItemAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_alarm, root, attachToRoot);
    }

    /**
     * Without a parent the card gets no layout params from one and stays detached until a caller
     * adds it.
     */
    public static ItemAlarmBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_alarm, null, false);
    }
}
