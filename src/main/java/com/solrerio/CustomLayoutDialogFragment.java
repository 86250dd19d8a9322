package com.solrerio;

/**
 * Base of the dialogs that draw their own layout (progress, rename, alert).
 */
public abstract class CustomLayoutDialogFragment extends BaseDialogFragment {
}
