/*
 * Shows or hides the two password-requirement rows of the sign-up form as the password field gains
 * or loses focus, so the requirements are on screen only while that field is focused. Only
 * visibility is changed, so an icon set on a row while it is hidden is still there when the row
 * returns. GONE is used rather than INVISIBLE, so hidden rows take no layout space.
 */
package com.solrerio;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final FragmentSignUpBinding binding;

    public PasswordFocusListener(FragmentSignUpBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // With focus both rows are VISIBLE; without focus both are GONE. The icons inside
        // them are set by updatePasswordRequirements.
        if (hasFocus) {
            TextView textView = this.binding.tvErrorCheckCharacter;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvErrorCheckCharacter");
            textView.setVisibility(View.VISIBLE);
            TextView textView2 = this.binding.tvErrorCheckCombine;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.tvErrorCheckCombine");
            textView2.setVisibility(View.VISIBLE);
            return;
        }
        TextView textView3 = this.binding.tvErrorCheckCharacter;
        Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.tvErrorCheckCharacter");
        textView3.setVisibility(View.GONE);
        TextView textView4 = this.binding.tvErrorCheckCombine;
        Intrinsics.checkExpressionValueIsNotNull(textView4, "binding.tvErrorCheckCombine");
        textView4.setVisibility(View.GONE);
    }
}
