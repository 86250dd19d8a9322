/*
 * Drives a screen where the user types a four-character email verification code into four
 * single-character boxes. The boxes' contents go to a presenter for validation, and clicks on the
 * continue, resend and back controls go to the same presenter. The presenter calls back through
 * the EmailOtpVerificationView methods, which mostly do nothing unless isActive() is true. A
 * global layout listener detects the soft keyboard from the root view's visible frame. When the
 * keyboard opens, the header is scaled away and the content shifted up by measured heights; when
 * it closes, a translate animation moves the content back. setPresenter must be called before
 * onResume or onPause, because both use the lateinit presenter.
 */
package com.solrerio

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity

class EmailOtpVerificationFragment : BaseFragment(), EmailOtpVerificationView, View.OnClickListener, TextWatcher,
    View.OnKeyListener, AlertDialogFragment.DialogListener {
    /**
     * Height of tvTitle, stored by KeyboardLayoutListener when the keyboard closes. The end
     * listener of titleShrinkAnimation shifts clContainer up by this amount. It is zero until the
     * first measurement.
     */
    private var mtvTitleHeight: Float = 0.toFloat()
    /**
     * Height of ivEmail, stored at the same time as the title height. The other content views are
     * shifted up by this amount once the header has shrunk.
     */
    private var mivEmailHeight: Float = 0.toFloat()
    /**
     * Every access goes through getBinding(), which can return null, so callers check for null
     * before touching views. The holder is created in onCreateView.
     */
    private lateinit var mBinding: FragmentLifecycleHolder<EditTextBindingBase>
    /**
     * Starts as true, so the first layout pass that finds the keyboard hidden runs the restore
     * branch in KeyboardLayoutListener. That pass measures the heights and plays
     * translateAnimation. onPause and goBack also read this flag.
     */
    private var isKeyboardShown: Boolean = true
    /**
     * Scales from full size to zero around the view's centre: pivot type RELATIVE_TO_SELF with 0.5
     * on each axis. onCreate sets the duration and fill-after.
     */
    private var emailShrinkAnimation: ScaleAnimation = ScaleAnimation(
        1.0f, 0.0f, 1.0f, 0.0f,
        1, 0.5f, 1, 0.5f)
    /**
     * The reverse scale, from zero to full size, with the same centre pivot.
     */
    private var emailGrowAnimation: ScaleAnimation = ScaleAnimation(
        0.0f, 1.0f, 0.0f, 1.0f,
        1, 0.5f, 1, 0.5f)
    /**
     * A shrink identical to emailShrinkAnimation. It is the one that carries the listener which
     * collapses the header when the keyboard opens.
     */
    private var titleShrinkAnimation: ScaleAnimation = ScaleAnimation(
        1.0f, 0.0f, 1.0f, 0.0f,
        1, 0.5f, 1, 0.5f)
    private var titleGrowAnimation: ScaleAnimation = ScaleAnimation(
        0.0f, 1.0f, 0.0f, 1.0f,
        1, 0.5f, 1, 0.5f)
    /**
     * Created once, on the first keyboard-hidden transition, and reused after that. Its listener
     * is attached right after creation.
     */
    private var translateAnimation: TranslateAnimation? = null
    /**
     * Kept so that onDestroyView can unregister the same instance it registered.
     */
    private var keyboardLayoutListener: KeyboardLayoutListener? = null
    private lateinit var mPresenter: BaseEmailOtpPresenter

    /**
     * Used by the nested animation listeners and by KeyboardLayoutListener. It returns whatever
     * value the holder currently has, possibly null.
     */
    fun getBinding(): EditTextBindingBase? {
        return mBinding.value
    }

    /**
     * KeyboardLayoutListener stores the measured heights through these setters. The animation
     * listeners read them back through the getters.
     */
    fun setEmailHeight(f: Float) {
        this.mivEmailHeight = f
    }

    fun setTitleHeight(f: Float) {
        this.mtvTitleHeight = f
    }

    fun getTitleHeight(): Float {
        return this.mtvTitleHeight
    }

    fun getEmailHeight(): Float {
        return this.mivEmailHeight
    }

    fun getTitleGrowAnimation(): ScaleAnimation {
        return this.titleGrowAnimation
    }

    fun getEmailShrinkAnimation(): ScaleAnimation {
        return this.emailShrinkAnimation
    }

    fun getEmailGrowAnimation(): ScaleAnimation {
        return this.emailGrowAnimation
    }

    /**
     * Gives all four scale animations a 500 ms duration and fill-after. Fill-after keeps a shrunk
     * view at zero scale instead of snapping back to full size when the animation ends.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.emailShrinkAnimation.setDuration(500)
        this.emailShrinkAnimation.setFillAfter(true)
        this.emailGrowAnimation.setDuration(500)
        this.emailGrowAnimation.setFillAfter(true)
        this.titleShrinkAnimation.setDuration(500)
        this.titleShrinkAnimation.setFillAfter(true)
        this.titleGrowAnimation.setDuration(500)
        this.titleGrowAnimation.setFillAfter(true)
        // Fires when KeyboardLayoutListener starts titleShrinkAnimation on ivEmail as the keyboard
        // opens.
        this.titleShrinkAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // When the shrink ends, tvTitle is removed from layout and the content slides up
                // over 125 ms. Example: with a title height of 60 and an email height of 120,
                // clContainer ends at translationY -60 and the other five views at -120.
                val binding = getBinding()
                if (binding != null) {
                    binding.tvTitle.visibility = View.GONE
                    binding.clContainer.animate().translationY(-getTitleHeight()).setDuration(125)
                    binding.ftvEmailNotification.animate().translationY(-getEmailHeight()).setDuration(125)
                    binding.ftvEmail.animate().translationY(-getEmailHeight()).setDuration(125)
                    binding.clVerificationCode.animate().translationY(-getEmailHeight()).setDuration(125)
                    binding.ftvEnterCodesGuide.animate().translationY(-getEmailHeight()).setDuration(125)
                    binding.ftvInvalidCode.animate().translationY(-getEmailHeight()).setDuration(125)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            // Shows both header views, then shrinks tvTitle with emailShrinkAnimation cut to 250
            // ms. The title therefore collapses in half the time of the icon. The shared
            // animation's duration is set back to 500 in the translate listener.
            override fun onAnimationStart(animation: Animation) {
                getBinding()?.run {
                    tvTitle.visibility = View.VISIBLE
                    ivEmail.visibility = View.VISIBLE
                    getEmailShrinkAnimation().setDuration(250)
                    tvTitle.startAnimation(getEmailShrinkAnimation())
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(inflater, group, bundle)
        // Inflates the layout through the fragment's data binding component. Passing false for
        // attach means the returned root is attached by the fragment machinery, not here.
        val bindingBase = DataBindingUtil.inflate<EditTextBindingBase>(
            inflater,
            2131558525,
            group,
            false,
            getDataBindingComponent()
        )
        val rootView = bindingBase.root
        val layoutListener = KeyboardLayoutListener(rootView, this)
        this.keyboardLayoutListener = layoutListener
        // The listener is registered on the root's view tree, so it runs on every layout pass of
        // this screen.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        this.mBinding = FragmentLifecycleHolder(this, bindingBase)
        return getBinding()!!.root
    }

    override fun onDestroyView() {
        // Removes the listener from the current view's tree before the view is destroyed. Clearing
        // the field lets the next onCreateView register a fresh one.
        this.keyboardLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        this.keyboardLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Does nothing while translateAnimation is null. KeyboardLayoutListener calls it once, right
     * after creating that animation.
     */
    fun attachTranslateListener() {
        if (this.translateAnimation != null) {
            this.translateAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                // Restores the header once the content has moved back. ivEmail grows with
                // titleGrowAnimation and tvTitle with emailGrowAnimation. emailShrinkAnimation is
                // reset from 250 ms to 500 ms.
                override fun onAnimationEnd(animation: Animation) {
                    getBinding()?.run {
                        tvTitle.visibility = View.VISIBLE
                        ivEmail.visibility = View.VISIBLE
                        ivEmail.startAnimation(getTitleGrowAnimation())
                        getEmailShrinkAnimation().setDuration(500)
                        tvTitle.startAnimation(getEmailGrowAnimation())
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}

                // Hides the header views with INVISIBLE, so they keep their space during the move.
                // All shifted views animate back to translationY 0 over 500 ms, undoing the
                // offsets applied when titleShrinkAnimation ended.
                override fun onAnimationStart(animation: Animation) {
                    getBinding()?.run {
                        tvTitle.visibility = View.INVISIBLE
                        ivEmail.visibility = View.INVISIBLE
                        clContainer.animate().translationY(0f).setDuration(500)
                        ftvEmailNotification.animate().translationY(0f).setDuration(500)
                        ftvEmail.animate().translationY(0f).setDuration(500)
                        clVerificationCode.animate().translationY(0f).setDuration(500)
                        ftvEnterCodesGuide.animate().translationY(0f).setDuration(500)
                        ftvInvalidCode.animate().translationY(0f).setDuration(500)
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Only when the keyboard is not showing is the soft input mode set to always hidden, so it
        // stays closed when the window comes back.
        if (!this.isKeyboardShown) {
            val activity = activity
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
            }
        }
        // Pairs with start() in onResume.
        this.mPresenter.stop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The fragment itself is the click, text and key listener for every control.
        // afterTextChanged and onKey therefore work out which box an event belongs to from view
        // ids.
        getBinding()?.run {
            ivBack.setOnClickListener(this@EmailOtpVerificationFragment)
            fbResendCode.setOnClickListener(this@EmailOtpVerificationFragment)
            btContinue.setOnClickListener(this@EmailOtpVerificationFragment)
            etFirstCode.addTextChangedListener(this@EmailOtpVerificationFragment)
            etSecondCode.addTextChangedListener(this@EmailOtpVerificationFragment)
            etThirdCode.addTextChangedListener(this@EmailOtpVerificationFragment)
            etFourthCode.addTextChangedListener(this@EmailOtpVerificationFragment)
            etFirstCode.setOnKeyListener(this@EmailOtpVerificationFragment)
            etSecondCode.setOnKeyListener(this@EmailOtpVerificationFragment)
            etThirdCode.setOnKeyListener(this@EmailOtpVerificationFragment)
            etFourthCode.setOnKeyListener(this@EmailOtpVerificationFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        this.mPresenter.start()
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    /**
     * Dispatches on the clicked view's id. A null view or an unmatched id does nothing.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                2131361929 -> this.mPresenter.verifyOtpCode()
                2131362192 -> this.mPresenter.resendOtpCode()
                2131362476 -> this.mPresenter.onBack()
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    // A second character typed into a code box is moved on to the next empty box.
    override fun afterTextChanged(editable: Editable?) {
        // The box to handle is taken from the activity's focused view, not from the editable
        // argument. A setText on another box after requestFocus is therefore handled as that newly
        // focused box.
        val currentFocus = activity?.currentFocus
        val id = currentFocus?.id
        getBinding()?.let { binding ->
            if (id != null && id == 2131362149) {
                val digitOneEditText = currentFocus as EditText
                val text = digitOneEditText.text
                when (text.length) {
                    // An emptied box disables the continue button and gives it the disabled style.
                    0 -> {
                        binding.btContinue.isEnabled = false
                        binding.btContinue.applyStyleForState("flexible_button_disabled")
                    }
                    // Puts the cursor after the single character and moves to etSecondCode only if
                    // that box is empty. It then validates all four boxes.
                    1 -> {
                        digitOneEditText.setSelection(1)
                        if (binding.etSecondCode.text.length == 0) {
                            binding.etSecondCode.requestFocus()
                        }
                        submitCode()
                    }
                    // Example: the box holds "5" and "7" is typed after it. If etSecondCode is
                    // empty, this box keeps "5" and "7" moves into etSecondCode; otherwise this
                    // box becomes "7".
                    2 -> {
                        val firstChar = text.get(0)
                        val secondChar = text.get(1)
                        val canMoveToDigitTwo = binding.etSecondCode.text.length == 0
                        if (canMoveToDigitTwo) {
                            // setTextKeepState fires this watcher again while the box still has
                            // focus. The one-character branch above therefore runs, and submits,
                            // before the focus change below.
                            binding.etFirstCode.setTextKeepState(firstChar.toString())
                            binding.etFirstCode.clearFocus()
                            binding.etSecondCode.requestFocus()
                            // By now etSecondCode has focus, so this setText re-enters the watcher
                            // in the etSecondCode branch with length 1. That moves focus on to
                            // etThirdCode if it is empty and submits again.
                            binding.etSecondCode.setText(secondChar.toString())
                        } else {
                            binding.etFirstCode.setTextKeepState(secondChar.toString())
                        }

                        // Keeps the cursor after the single remaining character so the next
                        // keystroke appends.
                        digitOneEditText.setSelection(1)
                    }
                }
            } else if (id != null && id == 2131362159) {
                val digitTwoEditText = currentFocus as EditText
                val text = digitTwoEditText.text
                when (text.length) {
                    0 -> {
                        binding.btContinue.isEnabled = false
                        binding.btContinue.applyStyleForState("flexible_button_disabled")
                    }
                    1 -> {
                        digitTwoEditText.setSelection(1)
                        if (binding.etThirdCode.text.length == 0) {
                            binding.etThirdCode.requestFocus()
                        }
                        submitCode()
                    }
                    2 -> {
                        val firstChar = text.get(0)
                        val secondChar = text.get(1)
                        val canMoveToDigitThree = binding.etThirdCode.text.length == 0
                        if (canMoveToDigitThree) {
                            digitTwoEditText.setTextKeepState(firstChar.toString())
                            digitTwoEditText.clearFocus()
                            binding.etThirdCode.requestFocus()
                            binding.etThirdCode.setText(secondChar.toString())
                        } else {
                            digitTwoEditText.setTextKeepState(secondChar.toString())
                        }

                        digitTwoEditText.setSelection(1)
                    }
                }
            } else if (id != null && id == 2131362160) {
                val digitThreeEditText = currentFocus as EditText
                val text = digitThreeEditText.text
                when (text.length) {
                    0 -> {
                        binding.btContinue.isEnabled = false
                        binding.btContinue.applyStyleForState("flexible_button_disabled")
                    }
                    1 -> {
                        digitThreeEditText.setSelection(1)
                        if (binding.etFourthCode.text.length == 0) {
                            binding.etFourthCode.requestFocus()
                        }
                        submitCode()
                    }
                    2 -> {
                        val firstChar = text.get(0)
                        val secondChar = text.get(1)
                        val canMoveToDigitFour = binding.etFourthCode.text.length == 0
                        if (canMoveToDigitFour) {
                            digitThreeEditText.setText(firstChar.toString())
                            digitThreeEditText.clearFocus()
                            binding.etFourthCode.requestFocus()
                            binding.etFourthCode.setText(secondChar.toString())
                        } else {
                            digitThreeEditText.setText(secondChar.toString())
                        }

                        digitThreeEditText.setSelection(1)
                    }
                }
            } else if (id != null && id == 2131362151) {
                val digitFourEditText = currentFocus as EditText
                when (digitFourEditText.text.length) {
                    0 -> {
                        binding.btContinue.isEnabled = false
                        binding.btContinue.applyStyleForState("flexible_button_disabled")
                    }
                    1 -> {
                        digitFourEditText.setSelection(1)
                        submitCode()
                    }
                }
            }
        }
    }

    /**
     * Sends the four box texts, in order first to fourth, as one array; an empty box is sent as an
     * empty string. Nothing is sent when the fragment is inactive or the binding is null.
     */
    fun submitCode() {
        if (isActive()) {
            getBinding()?.run {
                mPresenter.validateCodes(arrayOf(etFirstCode.text.toString(), etSecondCode.text.toString(), etThirdCode.text.toString(), etFourthCode.text.toString()))
            }
        }
    }

    // Backspace in an empty code box moves focus back to the previous box.
    override fun onKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
        // Only key-down is handled, so a single press moves focus once rather than again on
        // key-up. Returning false lets the box still process the key itself.
        if (67 == i && keyEvent.action == KeyEvent.ACTION_DOWN) {
            getBinding()?.run {
                // The box that advances to etSecondCode has no case here, so this key only edits
                // it.
                if (view.id == 2131362159) {
                    if (this.etSecondCode.text.length == 0) {
                        this.etFirstCode.requestFocus()
                    }
                } else if (view.id == 2131362160) {
                    if (this.etThirdCode.text.length == 0) {
                        this.etSecondCode.requestFocus()
                    }
                } else if (view.id == 2131362151 && this.etFourthCode.text.length == 0) {
                    this.etThirdCode.requestFocus()
                }
            }
        }
        return false
    }

    /**
     * Must run before onResume, onPause or any click, all of which use the lateinit presenter.
     */
    override fun setPresenter(presenter: BaseEmailOtpPresenter) {
        this.mPresenter = presenter
    }

    override fun setEmailText(emailAddress: String) {
        if (isActive()) {
            getBinding()?.run {
                ftvEmail.text = emailAddress
            }
        }
    }

    override fun setTitleAndIcon() {
        if (isActive()) {
            getBinding()?.run {
                // Title text and icon come from resource ids through LanguageHelper and the
                // application instance.
                val verificationCodeSentMessage = LanguageHelper.getString(PortfolioApp.getInstance(), 2131821207)
                tvTitle?.text = verificationCodeSentMessage
                ivEmail?.setImageDrawable(PortfolioApp.getInstance().getDrawable(2131231086))
            }
        }
    }

    override fun setInvalidCodeVisible(z: Boolean) {
        if (this.isActive()) {
            getBinding()?.run {
                ftvInvalidCode?.run {
                    // true shows the message. false uses INVISIBLE, so the message keeps its space
                    // and the views below it do not move; the check skips a redundant set.
                    if (z) {
                        visibility = View.VISIBLE
                    } else if (visibility != View.INVISIBLE) {
                        visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun setContinueEnabled(z: Boolean) {
        // The enabled flag and the button style are changed together so that the look matches the
        // state.
        if (this.isActive()) {
            getBinding()?.run {
                btContinue?.isEnabled = z
            }
            if (z) {
                getBinding()?.run {
                    btContinue?.applyStyleForState("flexible_button_primary")
                }
            } else {
                getBinding()?.run {
                    btContinue?.applyStyleForState("flexible_button_disabled")
                }
            }
        }
    }

    override fun showOtpDialog(emailAddress: String, i: Int, i2: Int) {
        if (this.isActive()) {
            // After the dialog is shown, the whole fragment root is hidden, leaving only the
            // dialog visible.
            DialogUtils.INSTANCE.showEmailOtpVerificationDialog(childFragmentManager, i, i2, emailAddress)
            getBinding()?.root?.visibility = View.GONE
        }
    }

    override fun navigateToProfileSetup(emailAuth: SignUpEmailAuth) {
        val activity = activity
        // Does nothing if the fragment is no longer attached to an activity.
        if (activity != null) {
            val profileSetupStarter = ProfileSetupActivity.Companion
            profileSetupStarter.startWithEmailAuth(activity, emailAuth)
        }
    }

    override fun showError(i: Int, errorMessage: String) {
        if (this.isActive()) {
            // The response code and message are passed on to DialogUtils, which picks the dialog.
            DialogUtils.INSTANCE.showErrorForResponseCode(i, errorMessage, childFragmentManager)
        }
    }

    override fun goBack() {
        if (this.isActive()) {
            val activity = activity
            if (activity != null) {
                // With the keyboard showing, back only hides the keyboard and the activity stays.
                // Once the keyboard is hidden, a later call finishes the activity.
                if (this.isKeyboardShown) {
                    KeyboardHelper.hideKeyboard(getBinding()?.ivBack as View, activity)
                } else {
                    this.activity?.finish()
                }
            }
        }
    }

    override fun hideLoading() {
        if (this.isActive()) {
            hideProgressDialog()
        }
    }

    override fun showLoading() {
        if (this.isActive()) {
            showProgressDialog()
        }
    }

    /**
     * Only the EMAIL_OTP_VERIFICATION tag with one specific result id has an effect: the presenter
     * opens verification and the activity is finished. Other tags or ids are ignored.
     */
    override fun onDialogFragmentResult(tag: String, i: Int, intent: Intent?) {
        when (tag) {
            "EMAIL_OTP_VERIFICATION" -> if (i == 2131361930) {
                this.mPresenter.openVerification()
                activity?.finish()
            }
        }
    }

    /**
     * Runs on every global layout pass of the root view. The isKeyboardShown flag makes it act
     * only when the keyboard state changes, not on each pass.
     */
    class KeyboardLayoutListener(private val rootView: View, private val fragment: EmailOtpVerificationFragment) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val height = rootView.height
            // The keyboard counts as open when it hides more than 15% of the root view.
            if (height - rect.bottom > height * 0.15) {
                val binding = fragment.getBinding()
                if (binding != null && !fragment.isKeyboardShown) {
                    // Starting this shrink triggers the listener set in onCreate, which collapses
                    // the header and shifts the content up.
                    binding.ivEmail.startAnimation(fragment.titleShrinkAnimation)
                    fragment.isKeyboardShown = true
                }
            } else {
                val binding = fragment.getBinding()
                if (binding != null && fragment.isKeyboardShown) {
                    // Heights are measured again on every shown-to-hidden change. The next
                    // keyboard opening shifts the content by these values.
                    fragment.setTitleHeight(binding.tvTitle.height.toFloat())
                    fragment.setEmailHeight(binding.ivEmail.height.toFloat())
                    if (fragment.translateAnimation == null) {
                        // Moves vertically from 0 to the title height; start and end x are equal,
                        // so there is no horizontal movement. Because it is built only once, the x
                        // and height from the first measurement are kept for every later use.
                        fragment.translateAnimation = TranslateAnimation(
                            Animation.ABSOLUTE, binding.tvTitle.x,
                            Animation.ABSOLUTE, binding.tvTitle.x,
                            Animation.ABSOLUTE, 0.0f,
                            Animation.ABSOLUTE, fragment.getTitleHeight())
                        fragment.attachTranslateListener()
                    }
                    // Its listener moves the shifted views back to 0 at the start and regrows the
                    // header at the end.
                    binding.clContainer.startAnimation(fragment.translateAnimation)
                    fragment.isKeyboardShown = false
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; the presenter must still be supplied through
         * setPresenter.
         */
        fun newInstance(): EmailOtpVerificationFragment {
            return EmailOtpVerificationFragment()
        }
    }
}
