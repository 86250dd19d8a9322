/*
 * Click handler that empties the place search field of the given binding.
 */
package com.solrerio;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class WeatherClearTextClickListener implements View.OnClickListener {
    public final AutoCompleteSearchBindingBase binding;

    public WeatherClearTextClickListener(AutoCompleteSearchBindingBase viewDataBindingBase) {
        this.binding = viewDataBindingBase;
    }

    @Override
    public final void onClick(View view) {
        AutoCompleteTextView autoCompleteTextView = this.binding.autocompletePlaces;
        // Setting empty text fires the fragment's text watcher, which hides this clear button
        // again.
        autoCompleteTextView.setText("");
    }
}
