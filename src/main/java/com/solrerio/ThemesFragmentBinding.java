/*
 * Holds the five views of the themes screen layout as final fields, each set once by the
 * constructor from views a subclass passes in; the component, root and local field count go
 * unchanged to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.FlexibleButton;

/**
 * Views of layout fragment_themes that the screen reads; FragmentThemesBinding binds them.
 */
public abstract class ThemesFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView ivBack;
    public final RecyclerView rvThemes;
    public final FlexibleButton tvApply;
    public final FlexibleTextView tvTitle;

    /**
     * Subclasses call this with views already found under the root; none of them is checked for
     * null here.
     */
    protected ThemesFragmentBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout container, ImageView ivBack, RecyclerView rvThemes, FlexibleButton tvApply, FlexibleTextView tvTitle) {
        super(bindingComponent, _root, localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.rvThemes = rvThemes;
        this.tvApply = tvApply;
        this.tvTitle = tvTitle;
    }
}
