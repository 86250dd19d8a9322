/*
 * Decides what a tap on the birthday field asks the profile setup presenter to do: an empty field
 * asks for the default birthday, and any existing text asks for the current birth date.
 */
package com.solrerio;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayClickListener implements View.OnClickListener {
    public final ProfileSetupBinding binding;
    public final ProfileSetupFragment fragment;

    public BirthdayClickListener(ProfileSetupBinding profileSetupBinding, ProfileSetupFragment profileSetupFragment) {
        this.binding = profileSetupBinding;
        this.fragment = profileSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText appCompatEditText = this.binding.etBirthday;
        Intrinsics.checkExpressionValueIsNotNull((Object) appCompatEditText, "binding.etBirthday");
        // isEmpty is true for a null or zero-length Editable, so a field the user never filled and
        // a field cleared back to nothing both take the default path.
        if (TextUtils.isEmpty(appCompatEditText.getText())) {
            ProfileSetupFragment.requirePresenter(this.fragment).showDefaultBirthday();
        } else {
            ProfileSetupFragment.requirePresenter(this.fragment).showBirthDate();
        }
    }
}
