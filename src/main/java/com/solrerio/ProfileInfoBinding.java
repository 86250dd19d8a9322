/*
 * Data-binding holder for the profile layout, inflated through the three-argument inflate, which
 * supplies the default binding component to the deprecated overload. The generated subclass fills
 * the fields by constructor position.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class ProfileInfoBinding extends ViewDataBinding {
    public final FlexibleTextView addressText;
    public final FlexibleTextView addressTitle;
    public final FlexibleTextView ageText;
    public final FlexibleTextView ageTitle;
    public final ConstraintLayout content;
    public final FlexibleTextView emailText;
    public final FlexibleTextView emailTitle;
    public final ConstraintLayout root;

    public ProfileInfoBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
            FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3,
            FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5, View view2, FlexibleTextView flexibleTextView6,
            FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8, FlexibleTextView flexibleTextView9) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.content = constraintLayout2;
        // Text views one to four fill addressText, addressTitle, ageText and ageTitle in order.
        this.addressText = flexibleTextView;
        this.addressTitle = flexibleTextView2;
        this.ageText = flexibleTextView3;
        this.ageTitle = flexibleTextView4;
        // emailText takes the sixth text view and emailTitle the eighth; the fifth, seventh and
        // ninth text views and view2 are accepted but not stored.
        this.emailText = flexibleTextView6;
        this.emailTitle = flexibleTextView8;
    }

    public static ProfileInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Supplies DataBindingUtil.getDefaultComponent() as the last argument of the deprecated overload.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // R.layout.fragment_profile is inflated with z as the attach-to-parent flag, and the cast
        // relies on that layout's generated binding extending this class.
        return (ProfileInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.fragment_profile, viewGroup, z, obj);
    }
}
