/*
 * Runs the account-deletion screen: it inflates a data-bound layout and wires three controls. A
 * back image finishes the activity, a button opens a delete confirmation dialog, and the
 * description text starts a feedback request through the presenter. The presenter is injected by
 * setPresenter and must be set before the view resumes, since onResume and onPause call start and
 * stop on it. When the confirmation dialog reports its ok button, the current user is handed to
 * the presenter for deletion. The presenter's callbacks then drive the loading dialog, error
 * dialogs, the support contact screen opened under request code 1000, and the return to the
 * welcome screen.
 */
package com.solrerio

import com.portfolio.platform.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.google.common.base.Preconditions
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.welcome.WelcomeActivity
import com.zendesk.sdk.feedback.WrappedZendeskFeedbackConfiguration
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity

class DeleteAccountFragment : BaseFragment(), FeedbackContractView, View.OnClickListener,
    AlertDialogFragment.DialogListener {
    /**
     * Assigned only through setPresenter; reading it earlier throws
     * UninitializedPropertyAccessException, so setPresenter has to run before onResume.
     */
    lateinit var mPresenter: DeleteAccountBasePresenter
    /**
     * Holds the inflated binding tied to this fragment's lifecycle; onViewCreated reads it back
     * through value.
     */
    lateinit var mBinding: FragmentLifecycleHolder<ViewRtlButtonBinding>

    fun closeActivity() {
        activity?.finish()
    }

    /**
     * Request code 1000 is the one applyConfiguration starts the contact screen with; only
     * RESULT_OK logs a success, a cancelled result is dropped, and any other code goes to the base
     * class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1000 -> if (resultCode == Activity.RESULT_OK) {
                mPresenter.logSendFeedbackSuccessfullyEvent()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only ftv_back is handled here; clicks from any other view id are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ftv_back -> closeActivity()
            else -> return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<ViewRtlButtonBinding>(LayoutInflater.from(context), R.layout.view_rtl_button, null, false, getDataBindingComponent())
        mBinding = FragmentLifecycleHolder(this, dataBinding)
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.stop()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // value can be null, in which case no listeners are attached and the description stays
        // unset.
        val viewRtlButtonBinding = mBinding.value
        viewRtlButtonBinding?.let {
            it.rtlImage.setOnClickListener {
                closeActivity()
            }
            it.button.setOnClickListener {
                DialogUtils.INSTANCE.showDeleteAccountConfirmDialog(childFragmentManager)
            }

            val text = LanguageHelper.getString(PortfolioApp.getInstance(), R.string.Onboarding_WhyPair_Text__ContactOurSupportTeam)
            // remove the support team placeholder from the text
            val linkResponse = text.toString().replace("contact_our_support_team", "")
            // Html.fromHtml renders any markup left in the translated string instead of showing it
            // as raw tags.
            viewRtlButtonBinding.tvDescription.text = Html.fromHtml(linkResponse)
            viewRtlButtonBinding.tvDescription.setOnClickListener {
                getPresenter().logSendOpenFeedbackEvent()
                getPresenter().sendFeedback("Delete Account - Contact Us - From app [Acme] - [Android]")
            }
        }
    }

    override fun setPresenter(presenter: DeleteAccountBasePresenter) {
        // checkNotNull throws NullPointerException on a null argument, so mPresenter never holds
        // null.
        mPresenter = Preconditions.checkNotNull(presenter)
    }

    override fun onDialogFragmentResult(tag: String, resultCode: Int, intent: Intent?) {
        FLogger.getLocal().d(TAG, "Inside .onDialogFragmentResult with TAG=$tag")
        // An empty tag returns before dispatch, so it is neither handled here nor forwarded to the
        // host activity.
        val isWrongTag = tag.isEmpty()
        if (isWrongTag) {
            return
        }
        // Tags other than CONFIRM_DELETE_ACCOUNT are forwarded to the host activity, whose cast to
        // BaseActivity throws ClassCastException if the host is another type.
        when (tag) {
            "CONFIRM_DELETE_ACCOUNT" -> {
                when (resultCode) {
                    R.id.tv_ok -> {
                        // With no current user the method returns and no deletion request is made.
                        val currentUser: MFUser = PortfolioApp.instance.getCurrentUser() ?: return
                        mPresenter.deleteUser(currentUser)
                    }
                    else -> return
                }
            }
            else -> (activity as BaseActivity).onDialogFragmentResult(tag, resultCode, intent)
        }
    }

    override fun applyConfiguration(configuration: ZendeskFeedbackConfiguration) {
        // Without a context the intent can't be built, so the failure is only logged and no screen
        // opens.
        if (context != null) {
            val intent = Intent(getContext(), ContactZendeskActivity::class.java)
            intent.putExtra(
                "extra_contact_configuration",
                WrappedZendeskFeedbackConfiguration(configuration)
            )
            // The result comes back to onActivityResult under code 1000.
            startActivityForResult(intent, 1000)
        } else {
            FLogger.getLocal()
                .e("ContactZendeskActivity", "Context is null, cannot start the context.")
        }
    }

    override fun showForm() {
        showLoadingDialog()
    }

    override fun close() {
        hideLoadingDialog()
    }

    override fun showError(code: Int, message: String) {
        // Error dialogs are shown only while isActive is true; otherwise the error is dropped.
        if (isActive) {
            DialogUtils.INSTANCE.showErrorForResponseCode(code, message, childFragmentManager)
        }
    }

    /**
     * Hides the loading dialog, then, if the host activity is still alive, opens the welcome
     * screen and finishes the host; the log line marks this as the path after a successful
     * deletion.
     */
    override fun showLoading() {
        hideLoadingDialog()
        activity?.run {
            // Skips navigation when the activity is already finishing or destroyed.
            if (!isDestroyed && !isFinishing) {
                FLogger.getLocal().d(TAG, "deleteUser - successfully")
                WelcomeActivity.companion.start(this)
                finish()
            }
        }
    }


    fun getPresenter(): DeleteAccountBasePresenter {
        return mPresenter
    }

    companion object {
        val TAG: String = DeleteAccountFragment::class.java.simpleName

        fun newInstance(): DeleteAccountFragment {
            return DeleteAccountFragment()
        }
    }
}
