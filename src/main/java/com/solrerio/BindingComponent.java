package com.solrerio;

import androidx.databinding.DataBindingComponent;

/** The app's data binding component, as the fragments hand it to the generated bindings. */
public interface BindingComponent extends DataBindingComponent {
}
