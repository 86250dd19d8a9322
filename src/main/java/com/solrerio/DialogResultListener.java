package com.solrerio;

import android.widget.RadioGroup;

/** Receives a dialog's radio group change together with the value fixed for that dialog. */
public interface DialogResultListener {
    void onDialogResult(Integer value, RadioGroup radioGroup, int checkedId);
}
