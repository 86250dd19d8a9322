/*
 * Creates its dialog as a FeedbackDialog built from the fragment's context and theme, instead of
 * the default dialog.
 */
package com.solrerio;

import androidx.appcompat.app.AppCompatDialogFragment;

import android.app.Dialog;
import android.os.Bundle;

public class ThemedDialogFragment extends AppCompatDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new FeedbackDialog(getContext(), getTheme());
    }
}
