/*
 * Holds the views of a data-bound search screen: a done button, a search field with its clear
 * icon, a back icon, a text view, the root layout and an alphabet fast-scroll list. The
 * constructor first passes the binding component, root view and local field count to
 * ViewDataBinding, then stores each view in a final field, so none of these references can change
 * after construction.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.fastscrollrecyclerview.AlphabetFastScrollRecyclerView;

/**
 * Views of the layout that AlphabetListBinding binds; AlphabetListBinding fills them.
 */
public abstract class BaseSearchBinding extends ViewDataBinding {
    public final FlexibleButton btnDone;
    public final FlexibleEditText etSearch;
    public final FlexibleTextView view3;
    public final ImageView ivBack;
    public final RTLImageView ivClearSearch;
    public final ConstraintLayout rootView;
    public final AlphabetFastScrollRecyclerView rvContacts;

    protected BaseSearchBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btnDone, FlexibleEditText etSearch, FlexibleTextView view3, ImageView ivBack, RTLImageView ivClearSearch, ConstraintLayout rootView, AlphabetFastScrollRecyclerView rvContacts) {
        super(bindingComponent, _root, localFieldCount);
        this.btnDone = btnDone;
        this.etSearch = etSearch;
        this.view3 = view3;
        this.ivBack = ivBack;
        this.ivClearSearch = ivClearSearch;
        this.rootView = rootView;
        this.rvContacts = rvContacts;
    }
}
