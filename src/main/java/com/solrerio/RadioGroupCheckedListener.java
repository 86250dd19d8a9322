/*
 * Forwards radio-group selection changes to a dialog result listener. It passes the id fixed at
 * construction together with the group and the newly checked button id.
 */
package com.solrerio;

import android.widget.RadioGroup;

public final class RadioGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final Integer checkedId;
    private final DialogResultListener owner;

    public RadioGroupCheckedListener(DialogResultListener dialogResultListener, Integer num) {
        this.owner = dialogResultListener;
        this.checkedId = num;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.owner.onDialogResult(this.checkedId, radioGroup, i);
    }
}
