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

/**
 * Binding for the search header layout; each view reference is set once in the constructor.
 */
public abstract class ViewLayoutBinding extends ViewDataBinding {
    public final RTLImageView backIcon;
    public final ImageView clearIcon;
    public final LinearLayout contentLayout;
    public final View divider;
    public final ImageView leftIcon;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final FlexibleAutoCompleteTextView searchInput;
    public final FlexibleTextView subtitleText;
    public final FlexibleTextView titleText;

    /**
     * Arguments are matched by position, and their order differs from the field order. The
     * constraintLayout, imageView and lastView arguments are accepted but not stored. rootLayout
     * is a separate ConstraintLayout argument, and only rootLayout is kept.
     */
    public ViewLayoutBinding(Object obj, View view, int i, FlexibleAutoCompleteTextView searchInput, ImageView leftIcon, FlexibleTextView titleText, FlexibleTextView subtitleText, RTLImageView backIcon, ImageView clearIcon, ConstraintLayout constraintLayout, View divider, ImageView imageView, LinearLayout contentLayout, ConstraintLayout rootLayout, RecyclerView recyclerView, View lastView) {
        super(obj, view, i);
        this.searchInput = searchInput;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
