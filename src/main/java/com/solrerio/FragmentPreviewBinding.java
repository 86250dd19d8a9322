/*
 * Holds the seven views of the preview layout as final fields: an image, two text views and four
 * CustomizeWidget views. Each field is set once in the constructor, which passes the component,
 * root and local field count on to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.CustomizeWidget;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_preview that the screen reads; FragmentPreviewBindingImpl binds them.
 */
public abstract class FragmentPreviewBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final FlexibleTextView tvCancel;
    public final FlexibleTextView tvDone;
    public final CustomizeWidget wcBottom;
    public final CustomizeWidget wcEnd;
    public final CustomizeWidget wcStart;
    public final CustomizeWidget wcTop;

    /**
     * The four CustomizeWidget arguments share one type, so a caller that mixes up their order
     * still compiles but binds wcBottom, wcEnd, wcStart and wcTop to the wrong views.
     */
    protected FragmentPreviewBinding(Object bindingComponent, View _root, int localFieldCount, ImageView imageView, FlexibleTextView tvCancel, FlexibleTextView tvDone, CustomizeWidget wcBottom, CustomizeWidget wcEnd, CustomizeWidget wcStart, CustomizeWidget wcTop) {
        super(bindingComponent, _root, localFieldCount);
        this.imageView = imageView;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.wcBottom = wcBottom;
        this.wcEnd = wcEnd;
        this.wcStart = wcStart;
        this.wcTop = wcTop;
    }
}
