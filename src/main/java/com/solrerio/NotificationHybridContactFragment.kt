/*
 * Lists the phone's contacts with a search box and relays confirmed hand-group moves to the
 * presenter. The presenter drives the list: setContacts builds a new adapter, setCursor and
 * clearCursor swap its cursor, refreshContactList redraws it, and setSelectedContacts finishes the
 * screen with the contacts as the result. Until setContacts runs there is no adapter, so search
 * text, cursor changes and refreshes do nothing. Tapping a contact opens a confirmation dialog,
 * and its answer comes back through forwardActivityResult.
 */
package com.solrerio

import com.portfolio.platform.R
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FilterQueryProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper

/**
 * Picks the phone contacts whose calls and texts move the hand of one hand group of a hybrid
 * watch. Leaving the screen hands the picked contacts back.
 */
class NotificationHybridContactFragment : BaseFragment(), NotificationHybridContactView {
    companion object {
        val TAG: String = NotificationHybridContactFragment::class.java.simpleName

        fun newInstance(): NotificationHybridContactFragment {
            return NotificationHybridContactFragment()
        }
    }

    private lateinit var mBinding: AutoClearedValue<AlphabetSearchBinding>
    private lateinit var mPresenter: NotificationHybridContactBasePresenter
    /**
     * Replaced with a new adapter on each setContacts call.
     */
    private var mAdapter: HybridContactAdapter? = null

    override fun setPresenter(presenter: NotificationHybridContactBasePresenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: AlphabetSearchBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification_hybrid_contact,
            container,
            false,
            bindingComponent
        )
        // The back button and system back both submit instead of finishing directly. The screen
        // only closes when the presenter calls setSelectedContacts.
        binding.backButton.setOnClickListener { mPresenter.submitSelectedContacts() }
        // Clearing the text fires afterTextChanged with an empty string, which passes an empty
        // filter to the adapter.
        binding.clearButton.setOnClickListener { binding.editText.setText("") }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as empty text.
                mAdapter?.applyFilter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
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

    override fun onActivityBackPressed(): Boolean {
        mPresenter.submitSelectedContacts()
        // Turns system back into the same submit as the back button.
        return true
    }

    override fun setContacts(contactWrappers: List<ContactWrapper>, filterQueryProvider: FilterQueryProvider, handGroup: Int) {
        val adapter = HybridContactAdapter(null, contactWrappers, handGroup)
        // A contact set on another hand group is moved here only once the user confirms.
        adapter.setItemClickListener(object : HybridContactAdapter.ItemClickListener {
            override fun onItemClick(contactWrapper: ContactWrapper) {
                // The dialog is shown only while isActive is true; otherwise the tap is ignored.
                // The dialog receives the contact's current hand group and this presenter's hand
                // group.
                if (isActive) {
                    DialogUtils.INSTANCE.showReassignContactConfirmDialog(childFragmentManager, contactWrapper, contactWrapper.currentHandGroup, mPresenter.getHandGroup())
                }
            }
        })
        adapter.setFilterQueryProvider(filterQueryProvider)
        mAdapter = adapter
        // If the binding is already cleared, the adapter is still kept in mAdapter but is not
        // shown.
        mBinding.get()?.recyclerView?.adapter = adapter
    }

    override fun setCursor(cursor: Cursor?) {
        mAdapter?.changeCursor(cursor)
    }

    override fun clearCursor() {
        mAdapter?.changeCursor(null)
    }

    override fun refreshContactList() {
        mAdapter?.notifyDataSetChanged()
    }

    override fun forwardActivityResult(tag: String, actionId: Int, data: Intent?) {
        // Confirming the dialog moves the contact to this hand group.
        if (tag == "CONFIRM_REASSIGN_CONTACT" && actionId == R.id.tv_ok) {
            // Missing data or a missing extra gives null. The confirmation is then ignored, but
            // the result is still consumed.
            val contactWrapper = data?.getSerializableExtra("CONFIRM_REASSIGN_CONTACT_CONTACT_WRAPPER") as ContactWrapper?
            if (contactWrapper != null) {
                mPresenter.reassignContact(contactWrapper)
            }
            return
        }
        // Any other tag or action, such as a button other than tv_ok, goes to the base class.
        super.forwardActivityResult(tag, actionId, data)
    }

    override fun setSelectedContacts(contactWrappers: ArrayList<ContactWrapper>) {
        // If the fragment is detached, the contacts are dropped and nothing finishes.
        val activity = activity ?: return
        val intent = Intent()
        intent.putExtra("LIST_CONTACTS_SELECTED", contactWrappers)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
