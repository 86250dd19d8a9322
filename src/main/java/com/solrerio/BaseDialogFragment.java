package com.solrerio;

import android.app.Dialog;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.portfolio.platform.data.source.ActivitiesRepository;

/**
 * Base of the app's dialogs. ActivitiesRepositoryMembersInjector sets the repository when the
 * dialog is injected.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public ActivitiesRepository activitiesRepository;

    /**
     * A dialog whose content onCreateDialog has already set (the birthday picker's) takes no more
     * window features: its style asks for none then.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        Window window = dialog.getWindow();
        super.setupDialog(dialog, window != null && window.peekDecorView() != null ? STYLE_NORMAL : style);
    }
}
