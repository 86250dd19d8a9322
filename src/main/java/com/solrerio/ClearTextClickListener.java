package com.solrerio;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Clearing the text also fires the fragment's text watcher, which hides this button.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public final ViewDataBindingBase binding;

    public ClearTextClickListener(ViewDataBindingBase viewDataBindingBase) {
        this.binding = viewDataBindingBase;
    }

    @Override
    public final void onClick(View view) {
        AutoCompleteTextView autoCompleteTextView = this.binding.autocompletePlaces;
        autoCompleteTextView.setText("");
    }
}
