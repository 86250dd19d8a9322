/*
 * Data binding base for a row with an image, a constraint layout container and a nested
 * RecyclerView. It passes the binding component, root view and count to ViewDataBinding and keeps
 * those three views as fields for direct access.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class ListItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ListItemBinding(Object obj, View view, int i, ImageView imageView2, ConstraintLayout constraintLayout, RecyclerView recyclerView2, FlexibleTextView flexibleTextView) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.container = constraintLayout;
        this.recyclerView = recyclerView2;
    }
}
