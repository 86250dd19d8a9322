package com.solrerio;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models, so ViewModelProviders can create and keep them.
 */
public abstract class BaseViewModel extends ViewModel {
}
