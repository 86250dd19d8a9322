/*
 * Holds the views of a verification-code layout in public final fields that the constructor sets
 * once: four code boxes, continue and resend buttons, the email, notice, guide and invalid-code
 * texts, back and email icons, and the containers. A subclass looks up the views and passes each
 * one to the constructor. The constructor first hands the binding component, root view and
 * observed field count to ViewDataBinding, then stores the views.
 */
package com.solrerio;

import android.view.View;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that EditTextBinding binds; EditTextBinding fills them.
 */
public abstract class EditTextBindingBase extends ViewDataBinding {
    public final FlexibleButton btContinue;
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clVerificationCode;
    public final EditText etFirstCode;
    public final EditText etFourthCode;
    public final EditText etSecondCode;
    public final EditText etThirdCode;
    public final FlexibleButton fbResendCode;
    public final FlexibleTextView ftvEmail;
    public final FlexibleTextView ftvEmailNotification;
    public final FlexibleTextView ftvEnterCodesGuide;
    public final FlexibleTextView ftvInvalidCode;
    public final RTLImageView ivBack;
    public final RTLImageView ivEmail;
    /**
     * Set from its own parameter, apart from the _root view given to ViewDataBinding; nothing here
     * ties the two together.
     */
    public final ConstraintLayout root;
    public final FlexibleTextView tvTitle;

    /**
     * The code boxes come in alphabetical order (First, Fourth, Second, Third), so a caller
     * passing them in on-screen order would swap the fields.
     */
    protected EditTextBindingBase(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btContinue, ConstraintLayout clContainer, ConstraintLayout clVerificationCode, EditText etFirstCode, EditText etFourthCode, EditText etSecondCode, EditText etThirdCode, FlexibleButton fbResendCode, FlexibleTextView ftvEmail, FlexibleTextView ftvEmailNotification, FlexibleTextView ftvEnterCodesGuide, FlexibleTextView ftvInvalidCode, RTLImageView ivBack, RTLImageView ivEmail, ConstraintLayout root, FlexibleTextView tvTitle) {
        super(bindingComponent, _root, localFieldCount);
        this.btContinue = btContinue;
        this.clContainer = clContainer;
        this.clVerificationCode = clVerificationCode;
        this.etFirstCode = etFirstCode;
        this.etFourthCode = etFourthCode;
        this.etSecondCode = etSecondCode;
        this.etThirdCode = etThirdCode;
        this.fbResendCode = fbResendCode;
        this.ftvEmail = ftvEmail;
        this.ftvEmailNotification = ftvEmailNotification;
        this.ftvEnterCodesGuide = ftvEnterCodesGuide;
        this.ftvInvalidCode = ftvInvalidCode;
        this.ivBack = ivBack;
        this.ivEmail = ivEmail;
        this.root = root;
        this.tvTitle = tvTitle;
    }
}
