/*
 * Tapping a switch only notifies the presenter; both switches are set again whenever the presenter
 * calls showContacts. When the presenter calls showContactInOtherHandGroup, a confirmation dialog
 * opens, and a confirmed answer comes back through forwardActivityResult as setCallSelected. Save
 * calls the presenter's save, and returnSelectedContacts finishes the activity with the entries as
 * its result. The back arrow finishes with no result set. The presenter must be set before the
 * view is created or resumed.
 */
package com.solrerio

import com.portfolio.platform.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper

/**
 * Picks whether calls and texts from everyone move the hand of one hand group of a hybrid watch.
 * The call entry has contact id -100 and the text entry -200.
 */
class NotificationHybridEveryoneFragment : BaseFragment(), NotificationHybridEveryoneContract.View {
    companion object {
        val TAG: String = NotificationHybridEveryoneFragment::class.java.simpleName

        fun newInstance(): NotificationHybridEveryoneFragment {
            return NotificationHybridEveryoneFragment()
        }
    }

    private lateinit var mBinding: AutoClearedValue<FragmentNotificationHybridEveryoneBinding>
    private lateinit var mPresenter: NotificationHybridEveryoneContract.Presenter

    override fun setPresenter(presenter: NotificationHybridEveryoneContract.Presenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentNotificationHybridEveryoneBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification_hybrid_everyone,
            container,
            false,
            bindingComponent
        )
        binding.ivBack.setOnClickListener { activity?.finish() }
        // The click has already toggled the switch, but its new state is not read here. What the
        // switch shows next depends on the next showContacts call.
        binding.swCall.setOnClickListener { mPresenter.setCallOption() }
        binding.swText.setOnClickListener { mPresenter.setTextOption() }
        binding.fbSave.setOnClickListener { mPresenter.save() }
        mBinding = AutoClearedValue(this, binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onPause() {
        mPresenter.stop()
        super.onPause()
    }

    /** Each switch is on when its entry is set on this hand group. */
    override fun showContacts(contactWrappers: List<ContactWrapper>, handGroup: Int) {
        // Once the binding has been cleared, nothing is updated.
        val binding = mBinding.get() ?: return
        // Example: with handGroup 2, an entry with contact id -100 and currentHandGroup 2 checks
        // the call switch, while the same entry on group 1 leaves it off. An entry with a null
        // contact never matches.
        binding.swCall.isChecked = contactWrappers.any { it.contact?.contactId == -100 && it.currentHandGroup == handGroup }
        binding.swText.isChecked = contactWrappers.any { it.contact?.contactId == -200 && it.currentHandGroup == handGroup }
    }

    override fun showContactInOtherHandGroup(contactWrapper: ContactWrapper) {
        // While the fragment is inactive, the request is dropped and no dialog appears.
        if (isActive) {
            DialogUtils.INSTANCE.showReassignContactConfirmDialog(childFragmentManager, contactWrapper, contactWrapper.currentHandGroup, mPresenter.getHandGroup())
        }
    }

    override fun forwardActivityResult(tag: String, actionId: Int, data: Intent?) {
        // Confirming the dialog moves the entry to this hand group.
        if (tag == "CONFIRM_REASSIGN_CONTACT" && actionId == R.id.tv_ok) {
            // Missing data or a missing extra gives null, and the result is consumed with no
            // effect.
            val contactWrapper = data?.getSerializableExtra("CONFIRM_REASSIGN_CONTACT_CONTACT_WRAPPER") as ContactWrapper?
            if (contactWrapper != null) {
                // Called for whichever entry was confirmed, the call entry or the text entry.
                mPresenter.setCallSelected(contactWrapper)
            }
            return
        }
        // Other tags and actions, such as any button other than tv_ok, go to the base class.
        super.forwardActivityResult(tag, actionId, data)
    }

    /** Hands the entries of this hand group back to the screen that opened this one. */
    override fun returnSelectedContacts(contactWrappers: List<ContactWrapper>) {
        // If the fragment is detached, the entries are dropped and nothing finishes.
        val activity = activity ?: return
        val intent = Intent()
        // Copied into an ArrayList so the entries can go in as a single Serializable extra.
        intent.putExtra("LIST_CONTACTS_SELECTED", ArrayList(contactWrappers))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
