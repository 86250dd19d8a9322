/*
 * Data-binding holder for a search screen with an alphabet fast-scroll list. It exposes a back
 * button, a clear button, an edit text, a container layout and the recycler view as final fields,
 * each set once in the constructor after the superclass has taken the root view.
 */
package com.solrerio;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.fastscrollrecyclerview.AlphabetFastScrollRecyclerView;

public abstract class AlphabetSearchBinding extends ViewDataBinding {
    public final RTLImageView backButton;
    public final RTLImageView clearButton;
    public final ConstraintLayout container;
    public final FlexibleEditText editText;
    public final AlphabetFastScrollRecyclerView recyclerView;

    public AlphabetSearchBinding(Object obj, View view, int i, FlexibleEditText flexibleEditText, FlexibleTextView flexibleTextView, RTLImageView rTLImageView, RTLImageView rTLImageView2, ConstraintLayout constraintLayout, AlphabetFastScrollRecyclerView alphabetFastScrollRecyclerView) {
        super(obj, view, i);
        this.editText = flexibleEditText;
        // The two RTLImageView arguments depend on their order: the first becomes backButton and
        // the second clearButton, so swapping them at a call site swaps the buttons.
        this.backButton = rTLImageView;
        this.clearButton = rTLImageView2;
        this.container = constraintLayout;
        this.recyclerView = alphabetFastScrollRecyclerView;
    }
}
