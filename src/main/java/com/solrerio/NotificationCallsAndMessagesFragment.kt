/*
 * Shows the call and message notification settings and a list of favorite contact groups, acting
 * as the view for a presenter that is handed in through setPresenter. Clicks on the rows, the back
 * arrow and the add button go to the presenter or open the contacts screen. The presenter pushes
 * label text, contact lists and dialogs back through the view methods. onCreateView builds the
 * binding, finds or creates the settings dialog fragment and injects dependencies;
 * onActivityCreated injects again and gives the presenter a view model scoped to the host
 * activity. presenter.start and stop follow onResume and onPause, so the presenter must be set
 * before the fragment first resumes.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesPresenter
import com.portfolio.platform.R
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerio.wearables.fsl.contact.ContactGroup
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesActivity
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

class NotificationCallsAndMessagesFragment : BasePermissionFragment(), NotificationCallsAndMessagesView,
    AlertDialogFragment.DialogListener {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Settings picker dialog; stays null until onCreateView assigns it, so earlier calls that show
     * it do nothing.
     */
    private var settingsTypeFragment: ComplicationHelperTarget? = null

    /**
     * get() can return null, which is why every access goes through safe calls.
     */
    lateinit var binding: AutoClearedValue<NotificationCallsAndMessagesBinding>

    private lateinit var presenter: NotificationCallsAndMessagesPresenter

    lateinit var settingsPresenter: ComplicationPresenter

    lateinit var settingViewModel: NotificationSettingViewModel

    lateinit var favoriteContactsAdapter: FavoriteContactNotifAdapter

    /**
     * Turns the shown call label back into an index by comparing it with two localized strings: a
     * match with the first gives 0, a match with the second gives 1, and anything else gives 2,
     * including a missing binding, whose null text equals neither.
     */
    override val callSettingIndex: Int
        get() {
            return when {
                binding.get()?.tvCallsSetting?.text == LanguageHelper.getString(PortfolioApp.instance, 2131820553) -> 0
                binding.get()?.tvCallsSetting?.text == LanguageHelper.getString(
                    PortfolioApp.instance,
                    2131820554
                ) -> 1
                else -> 2
            }
        }

    /**
     * Same mapping as callSettingIndex, applied to the messages label that setSecondSettingText
     * writes.
     */
    override val messageSettingIndex: Int
        get() {
            return when {
                binding.get()?.tvMessagesSetting?.text == LanguageHelper.getString(PortfolioApp.instance, 2131820553) -> 0
                binding.get()?.tvMessagesSetting?.text == LanguageHelper.getString(
                    PortfolioApp.instance,
                    2131820554
                ) -> 1
                else -> 2
            }
        }

    /**
     * Read straight from the adapter, so it returns whatever list the adapter currently holds
     * after setFavoriteContacts or later changes.
     */
    override val favoriteContacts: List<ContactGroup>
        get() = favoriteContactsAdapter.getContactGroupList()

    override fun setPresenter(presenter: NotificationCallsAndMessagesPresenter) {
        this.presenter = presenter
    }

    override fun addContact(contactGroup: ContactGroup) {
        favoriteContactsAdapter.removeContactGroup(contactGroup)
    }

    override fun setFavoriteContacts(mListContactGroup: List<ContactGroup>) {
        favoriteContactsAdapter.setContactGroups(mListContactGroup)
    }

    /**
     * Receive data from dialog
     *
     * @param tag  - Ex: FAIL_DUE_TO_DEVICE_DISCONNECTED
     * @param data - Intent whose extras may hold the contact group to remove
     */
    override fun forwardActivityResult(tag: String, buttonSelectID: Int, data: Intent?) {
        // Results are routed by dialog tag; both branches act only when the pressed button id
        // equals the same fixed id, and any other id is ignored.
        when (tag) {
            "FAIL_DUE_TO_DEVICE_DISCONNECTED" -> if (buttonSelectID == 2131363047) {
                presenter.destroy()
            }
            "CONFIRM_REMOVE_CONTACT" -> if (buttonSelectID == 2131363047) {
                // The group travels serialized in the intent extras under
                // CONFIRM_REMOVE_CONTACT_BUNDLE; a null intent, null extras or an absent key
                // leaves it null and nothing is removed.
                val bundle = data?.extras
                var callMessageSetting: ContactGroup? = null
                if (bundle != null) {
                    callMessageSetting = bundle.getSerializable("CONFIRM_REMOVE_CONTACT_BUNDLE") as ContactGroup?
                }
                callMessageSetting?.let {
                    presenter.removeContactGroup(it)
                }
            }
        }
    }

    override fun showFavoriteContactsDialog() {
        // Dialogs are shown only while isActive is true.
        if (!isActive) return
        DialogUtils.INSTANCE.showDeviceDisconnectedFailureDialog(childFragmentManager)
    }

    override fun close() {
        activity?.finish()
    }

    /**
     * Back press only asks the presenter to save and reports it as handled; the activity is
     * finished only through close().
     */
    override fun onActivityBackPressed(): Boolean {
        FLogger.INSTANCE.getLocal().d(TAG, "onActivityBackPressed -")
        presenter.save()
        return true
    }

    override fun clearWindowFlag() {
        // Undoes setWindowFlag; if the two are not paired, the window keeps ignoring touches.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun showNotificationSettingDialog() {
        FLogger.INSTANCE.getLocal().d(TAG, "showNotificationSettingDialog")
        if (!isActive)
            return
        settingsTypeFragment?.show(childFragmentManager, ComplicationHelperTarget.TAG)
    }

    override fun setFirstSettingText(settingsTypeName: String) {
        binding.get()?.tvCallsSetting?.text = settingsTypeName
    }

    override fun setSecondSettingText(settingsTypeName: String) {
        binding.get()?.tvMessagesSetting?.text = settingsTypeName
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches until clearWindowFlag removes it.
     */
    override fun setWindowFlag() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun showFilterError() {
        if (isActive) DialogUtils.INSTANCE.showDeviceDisconnectedFailureDialog(childFragmentManager)
    }

    override fun showSetRuleError() {
        if (isActive) DialogUtils.INSTANCE.showDeviceSetDataFailedDialog(childFragmentManager)
    }

    override fun updateSettingsView() {
        // Updating the settings view means reopening the settings dialog.
        showNotificationSettingDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The module needs the settings fragment, so this throws if it is still null, i.e. if
        // onCreateView has not assigned it.
        PortfolioApp.instance.applicationComponent()
            .plus(ComplicationModule(settingsTypeFragment ?: throw TypeCastException("null cannot be cast to non-null type com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.settings.NotificationSettingsTypeContract.View")))
            .inject(this)
        activity?.let {
            // Scoping the view model to the host activity lets other fragments of that activity
            // share it; the cast fails if the host is any other activity.
            settingViewModel = ViewModelProviders.of(
                it as NotificationCallsAndMessagesActivity,
                viewModelFactory
            ).get(NotificationSettingViewModel::class.java)
            presenter.setViewModel(settingViewModel)
        } ?: throw TypeCastException("null cannot be cast to non-null type com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesActivity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<NotificationCallsAndMessagesBinding>(
                inflater,
                R.layout.notification_calls_and_messages_fragment, container, false, dataBindingComponent
            )
        // onPrimaryButton
        val colorPrimary = ThemeManager.getInstance().getStyleValue("onPrimaryButton")
        // The add icon is tinted only when the theme gives a non-empty color; Color.parseColor
        // throws on a string it cannot parse.
        if (!TextUtils.isEmpty(colorPrimary)) {
            val colorMode = Color.parseColor(colorPrimary)
            val drawable = (PortfolioApp.instance as Application).getDrawable(R.drawable.ic_add_circle_black_24dp)
            if (drawable != null) {
                drawable.setTint(colorMode)
                binding.btnAdd.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
        // Looking the dialog up by tag first reuses an instance the child fragment manager already
        // holds, and a new one is made only when none is found.
        settingsTypeFragment =
            childFragmentManager.findFragmentByTag(ComplicationHelperTarget.TAG) as ComplicationHelperTarget?
        if (settingsTypeFragment == null) {
            settingsTypeFragment = ComplicationHelperTarget.newInstance()
        }

        binding.ivBack.setOnClickListener {
            FLogger.INSTANCE.getLocal().d(TAG, "press on button back")
            presenter.save()
        }

        // true selects the calls setting and false, below, the messages setting, so both rows
        // share one presenter method.
        binding.callsSettingRow.setOnClickListener {
            presenter.updateNotificationSetting(true)
        }

        binding.messagesSettingRow.setOnClickListener {
            presenter.updateNotificationSetting(false)
        }

        binding.btnAdd.setOnClickListener {
            NotificationContactsActivity.start(this)
        }

        // A new adapter is made on each view creation, so favoriteContacts is empty until the
        // presenter calls setFavoriteContacts again.
        favoriteContactsAdapter = FavoriteContactNotifAdapter()
        favoriteContactsAdapter.setListener(object : FavoriteContactNotifAdapter.OnContactActionListener {
            override fun onContactGroupClicked() {
                NotificationContactsActivity.start(this@NotificationCallsAndMessagesFragment)
            }

            override fun onRemoveContactGroup(contactGroup: ContactGroup) {
                // Removal is not immediate: the confirmation dialog's answer comes back through
                // forwardActivityResult under CONFIRM_REMOVE_CONTACT.
                DialogUtils.INSTANCE.showRemoveContactConfirmDialog(childFragmentManager, contactGroup)
            }
        })

        binding.rvFavoriteContacts.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = favoriteContactsAdapter
            // setHasFixedSize tells the RecyclerView that content changes do not alter its own
            // size.
            it.setHasFixedSize(true)
        }

        // inject data
        PortfolioApp.instance.applicationComponent()
            .plus(ComplicationModule(settingsTypeFragment ?: throw TypeCastException("null cannot be cast to non-null type com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.settings.NotificationSettingsTypeContract.View")))
            .inject(this)
        // Until this assignment the lateinit binding is unset, so reading callSettingIndex or
        // messageSettingIndex earlier throws UninitializedPropertyAccessException.
        this.binding = AutoClearedValue(this, binding)
        initTracer("call_message_view")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // The presenter stops before super.onPause, the reverse of onResume, where it starts after
        // super.onResume.
        presenter.stop()
        tracer?.stop("")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
        tracer?.start()
    }
    companion object {
        val TAG = NotificationCallsAndMessagesFragment::class.java.simpleName
        fun newInstance(): NotificationCallsAndMessagesFragment {
            return NotificationCallsAndMessagesFragment()
        }
    }
}
