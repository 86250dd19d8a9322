/*
 * Data-binding base that exposes ten views of its layout as final fields: an autocomplete text
 * field, title and address-error texts, back, clear and close icons, a divider, a recent-items
 * container, a root layout and a RecyclerView. Each field is assigned from the matching
 * constructor argument, and the first three arguments go to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class ViewLayoutBinding extends ViewDataBinding {
    public final RTLImageView backIcon;
    public final ImageView clearIcon;
    public final LinearLayout llRecentContainer;
    public final View divider;
    public final ImageView closeIv;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final FlexibleAutoCompleteTextView autocompletePlaces;
    public final FlexibleTextView ftvTitle;
    public final FlexibleTextView ftvAddressError;

    /**
     * The arguments are positional. Swapping two views of the same type, such as the ImageViews
     * closeIv and clearIcon or the two FlexibleTextViews, would still compile but bind the wrong
     * view to a field. Callers must therefore keep this exact order.
     */
    public ViewLayoutBinding(Object obj, View view, int i, FlexibleAutoCompleteTextView autocompletePlaces, ImageView closeIv, FlexibleTextView ftvAddressError, FlexibleTextView ftvTitle, RTLImageView backIcon, ImageView clearIcon, ConstraintLayout constraintLayout, View divider, ImageView imageView, LinearLayout llRecentContainer, ConstraintLayout rootLayout, RecyclerView recyclerView, View lastView) {
        super(obj, view, i);
        this.autocompletePlaces = autocompletePlaces;
        this.closeIv = closeIv;
        this.ftvAddressError = ftvAddressError;
        this.ftvTitle = ftvTitle;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.divider = divider;
        this.llRecentContainer = llRecentContainer;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
