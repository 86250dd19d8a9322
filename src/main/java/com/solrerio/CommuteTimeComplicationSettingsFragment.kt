/*
 * Drives the commute-time settings screen as the view half of a presenter: it shows the addresses,
 * format and toll option pushed by BaseCommuteTimeSettingsPresenter and sends user actions back to
 * it. Typed text, Places suggestions, recent searches, the map picker and the home and work rows
 * all end up setting selectedAddress. saveCommuteTimeSetting sends that value to the presenter
 * together with the raw field text. The binding field is assigned only at the end of onCreateView
 * and read through its nullable value, so view updates without a value do nothing. setPresenter
 * must run before onResume, which starts the presenter; onPause stops it.
 */
package com.solrerio

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.net.PlacesClient
import com.evlaria.frameworks.buttonservice.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.enums.DirectionBy
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressActivity
import com.portfolio.platform.uirenew.mappicker.MapPickerActivity

/**
 * View for BaseCommuteTimeSettingsPresenter. The typed text and selectedAddress are kept apart:
 * selectedAddress is set only when an address is picked, and the TextWatcher clears it as soon as
 * the text stops matching.
 */
class CommuteTimeComplicationSettingsFragment : BaseFragment(), CommuteTimeSettingsView,
    PlaceAutocompleteAdapter.NoResultsListener {

    /**
     * Must be assigned through setPresenter before onResume or any click handler runs, or the
     * lateinit access throws.
     */
    private lateinit var presenter: BaseCommuteTimeSettingsPresenter
    /**
     * Assigned at the end of onCreateView and always read through value?, so updates are skipped
     * silently when it yields null.
     */
    private lateinit var binding: FragmentLifecycleHolder<CommuteTimeSettingsBinding>
    private var placesAdapter: PlaceAutocompleteAdapter? = null
    private var recentAdapter: AddressSearchAdapter? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var selectedAddress: String? = null

    override fun setPresenter(presenter: BaseCommuteTimeSettingsPresenter) {
        this.presenter = presenter
    }

    /**
     * Does nothing unless isActive() is true; otherwise it builds the Places adapter with this
     * fragment as its no-results listener.
     */
    override fun initPlacesAdapter(placeClient: PlacesClient?) {
        if (isActive()) {
            placesAdapter = PlaceAutocompleteAdapter(context!!, placeClient).apply {
                setListener(this@CommuteTimeComplicationSettingsFragment)
            }
            binding.value?.apply {
                this.autocompletePlaces.setAdapter(placesAdapter)
                /**
                 * validate current address
                 */
                val currentAddress = this.autocompletePlaces.text.trim()
                // Writing the trimmed text back with filtering off shows no dropdown. It also
                // fires the TextWatcher, which keeps selectedAddress only if it equals the trimmed
                // text. The selection call puts the cursor at the end.
                if (currentAddress.length > 0) {
                    /**
                    * do not show suggestion when has current address
                    */
                    this.autocompletePlaces.setText(currentAddress, false)
                    this.autocompletePlaces.setSelection(currentAddress.length)
                } else {
                    showAddressSuggestions()
                }
            }
        }
    }

    override fun showHomeAddress(userHomeDefaultAddress: String) {
        binding.value?.apply {
            icHome?.let { homeButton ->
                homeButton.ftvContent.text = userHomeDefaultAddress
                // Padding is 12dp converted to pixels with this fragment's context, so context
                // must be non-null when this runs.
                val padding = PhoneUtils.dpToPxWithContext(12, this@CommuteTimeComplicationSettingsFragment.context!!).toInt()
                homeButton.ivEditButton.setPadding(padding, padding, padding, padding)
                // An empty address gets the unreachableDot tint and any other gets homeIconTint;
                // the pencil icon and padding are applied in both cases.
                if (!TextUtils.isEmpty(userHomeDefaultAddress)) {
                    val color = ContextCompat.getColor(
                        PortfolioApp.instance,
                        R.color.homeIconTint
                    )
                    homeButton.ivEditButton.imageTintList = ColorStateList.valueOf(color)
                    homeButton.ivEditButton.setImageResource(R.drawable.ic_pencil)
                } else {
                    homeButton.ivEditButton.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(PortfolioApp.instance, R.color.unreachableDot)
                    )
                    homeButton.ivEditButton.setImageResource(R.drawable.ic_pencil)
                }
            }
        }
    }

    override fun showWorkAddress(userWorkDefaultAddress: String) {
        binding.value?.apply {
            icWork?.let { workButton ->
                workButton.ftvContent.text = userWorkDefaultAddress
                val padding = PhoneUtils.dpToPxWithContext(12, this@CommuteTimeComplicationSettingsFragment.context!!).toInt()
                workButton.ivEditButton.setPadding(padding, padding, padding, padding)
                // Same rule as showHomeAddress, except that a non-empty work address uses
                // activeColorPrimary.
                if (!TextUtils.isEmpty(userWorkDefaultAddress)) {
                    val color = ContextCompat.getColor(PortfolioApp.instance, R.color.activeColorPrimary)
                    workButton.ivEditButton.imageTintList = ColorStateList.valueOf(color)
                    workButton.ivEditButton.setImageResource(R.drawable.ic_pencil)
                } else {
                    workButton.ivEditButton.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(PortfolioApp.instance, R.color.unreachableDot)
                    )
                    workButton.ivEditButton.setImageResource(R.drawable.ic_pencil)
                }
            }
        }
    }

    override fun setAvoidTolls(isAvoid: Boolean) {
        binding.value?.scAvoidTolls?.isChecked = isAvoid
    }

    override fun setAddress(address: String) {
        binding.value?.apply {
            // Empty input is ignored, so the current text and selection stay. setText fires the
            // TextWatcher first, which can clear selectedAddress, so assigning it afterwards is
            // what keeps the pick.
            if (address.isNotEmpty()) {
                autocompletePlaces.setText(address, false)
                selectedAddress = address
            }
        }
    }

    override fun showRecentSearches(recentSearchedList: List<String>) {
        showAddressSuggestions()
        // showAddressSuggestions has already made the container visible. An empty list turns it
        // INVISIBLE, which keeps its space in the layout, and leaves the adapter's old items in
        // place.
        if (recentSearchedList.isNotEmpty()) {
            recentAdapter?.setItems(recentSearchedList.toMutableList())
            binding.value?.llRecentContainer?.visibility = View.VISIBLE
        } else {
            binding.value?.llRecentContainer?.visibility = View.INVISIBLE
        }
    }

    override fun showCurrentAddress(userCurrentAddress: String) {
        if (isActive()) {
            /**
             * If user already pick address then do not update
             */
            binding.value?.let {
                // Fills the field only when it is blank after trimming, so text the user typed or
                // picked is not replaced. selectedAddress is set after setText for the same
                // TextWatcher reason as in setAddress.
                if (it.autocompletePlaces.text.trim().isEmpty() && userCurrentAddress.isNotEmpty()) {
                    it.autocompletePlaces.setText(userCurrentAddress, false)
                    selectedAddress = userCurrentAddress
                }
            }
        }
    }

    override fun showCommuteTimeSettings(setting: CommuteTimeSetting?) {
        FLogger.getLocal().d(TAG, "showCommuteTimeSettings")
        // The chosen format is stored only as icon alpha: 1f marks the selected icon and 0.5f the
        // other, and saveCommuteTimeSetting reads it back. A null setting, a null format or an
        // unknown value leaves both alphas unchanged.
        setting?.format?.let { format ->
            when (format) {
                "eta" -> {
                    binding.value?.let {
                        it.ivArrivalTime.alpha = 1f
                        it.ivTravelTime.alpha = 0.5f
                    }
                }
                "travel" -> {
                    binding.value?.let {
                        it.ivTravelTime.alpha = 1f
                        it.ivArrivalTime.alpha = 0.5f
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent is ignored for every request code, including the default-address screens.
        data?.let { intentData ->
            when (requestCode) {
                // map picker
                100 -> {
                    // The map picker returns its address inside a "result" bundle; setAddress
                    // ignores an empty one.
                    val latlngResultBundle = intentData.getBundleExtra("result")
                    val address = latlngResultBundle?.getString("address")
                    address?.let {
                        setAddress(it)
                    }
                }
                // home default address
                111 -> {
                    val place = intentData.getStringExtra("KEY_DEFAULT_PLACE")
                    // A missing place becomes an empty string, which shows the empty-state tint
                    // and is still passed to the presenter.
                    showHomeAddress(place ?: "")
                    presenter.onAddressSelected(place ?: "")
                }
                // work default address
                112 -> {
                    val place = intentData.getStringExtra("KEY_DEFAULT_PLACE")
                    showWorkAddress(place ?: "")
                    presenter.onAddressSelected(place ?: "")
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This local binding shadows the field. The listeners below capture the local one, and the
        // field is assigned only at the end.
        val binding: CommuteTimeSettingsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_commute_time_settings,
            container,
            false,
            dataBindingComponent,
        )
        binding.apply {
            val background = ThemeManager.getInstance().getStyleValue("background")
            // The theme background is applied only when the style value is non-empty; otherwise
            // the layout's own background stays.
            if (!TextUtils.isEmpty(background)) {
                clRoot.setBackgroundColor(Color.parseColor(background))
            }
            /**
             * set custom drop down view
             */
            autocompletePlaces.apply {
                setDropDownBackgroundDrawable(
                    ContextCompat.getDrawable(
                        autocompletePlaces.context,
                        R.drawable.invisible_background
                    )
                )
                onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // getFullText(null) gives the prediction's whole text without style spans.
                        // Setting selectedAddress before the text means the TextWatcher sees equal
                        // strings and keeps it. Filtering off avoids a new query for the chosen
                        // text.
                        placesAdapter?.getItem(position)?.let {
                            val address = it.getFullText(null)
                            FLogger.getLocal()
                                .i(TAG, "Autocomplete item selected: $address")
                            val selectedAddress = address.toString()
                            if (!TextUtils.isEmpty(selectedAddress)) {
                                setSelectedAddress(selectedAddress)
                                autocompletePlaces.setText(selectedAddress, false)
                            }
                        }
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        binding.closeIv.apply {
                            // Any edit that makes the text differ from selectedAddress drops it,
                            // so a save after free typing sends an empty address plus the raw
                            // text. Example: with "Main St" selected, appending "x" sets it to
                            // null. The clear icon shows only while the field has text.
                            if (getSelectedAddress() != s.toString()) {
                                setSelectedAddress(null)
                            }
                            this.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                        }
                    }
                })
                // The back key is handled on release: it saves and consumes the event, so default
                // back handling does not run for this key.
                setOnKeyListener { _, keyCode, keyEvent ->
                    if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        saveCommuteTimeSetting()
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
            }
            ivBack.setOnClickListener {
                saveCommuteTimeSetting()
            }
            icHome.apply {
                ivIcon.setImageResource(R.drawable.ic_home_address_default)
                ftvTitle.text = LanguageHelper.getString(
                    PortfolioApp.instance,
                    R.string.Customization_Buttons_CommutetimeWatchApp_Title__Home
                )
                layoutItem.setOnClickListener {
                    presenter.useHomeAddress()
                }
                ivEditButton.setOnClickListener {
                    presenter.editHomeAddress()
                }
            }
            icWork.apply {
                ivIcon.setImageResource(R.drawable.ic_work_address_default)
                ftvTitle.text = LanguageHelper.getString(
                    PortfolioApp.instance,
                    R.string.Customization_Buttons_CommutetimeWatchApp_Title__Work
                )
                layoutItem.setOnClickListener {
                    presenter.useWorkAddress()
                }
                ivEditButton.setOnClickListener {
                    presenter.editWorkAddress()
                }
            }
            // setText fires the TextWatcher, which clears selectedAddress and hides this icon,
            // before the presenter clears its own copy and the suggestions come back.
            closeIv.setOnClickListener {
                binding.autocompletePlaces.setText("", false)
                presenter.clearAddress()
                showAddressSuggestions()
            }
            recentAdapter = AddressSearchAdapter().apply {
                setListener(object : AddressSearchAdapter.OnAddressClickListener {
                    override fun onAddressSelected(address: String) {
                        // Text first, then selection, so the watcher's clearing cannot undo the
                        // pick.
                        binding.autocompletePlaces.setText(address, false)
                        setSelectedAddress(address)
                    }
                })
            }
            rvRecent.layoutManager = LinearLayoutManager(rvRecent.context)
            rvRecent.adapter = recentAdapter
            /**
             * observe keyboard
             */
            keyboardLayoutListener = KeyboardLayoutListener(
                root,
                this
            )
            // Registered on the root's tree observer and removed again in onDestroyView.
            root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
            ivArrivalTime.setOnClickListener {
                presenter.updateFormatType("eta")
            }
            ivTravelTime.setOnClickListener {
                presenter.updateFormatType("travel")
            }
            /**
             * map picker
             */
            ivMapPicker.setOnClickListener {
                // Launches the picker with 0.0 coordinates and the stored setting's address, or an
                // empty string when there is none. The result comes back through onActivityResult.
                MapPickerActivity.launcher.startForResult(
                    this@CommuteTimeComplicationSettingsFragment,
                    0.0,
                    0.0,
                    presenter.getCommuteTimeSetting()?.address ?: ""
                )
            }
            // Inside apply, this is the inflated binding, which the holder ties to this fragment.
            this@CommuteTimeComplicationSettingsFragment.binding = FragmentLifecycleHolder(
                this@CommuteTimeComplicationSettingsFragment,
                this
            )
        }
        return binding.root
    }

    /**
     * Nothing is sent when the binding value is null, yet the method still returns true. Example:
     * an arrival icon at alpha 0.5f gives "travel", and a selectedAddress of " Home St " is sent
     * as "Home St" beside the trimmed field text. Travel mode is always CAR.
     */
    override fun saveCommuteTimeSetting(): Boolean {
        binding.value?.let {
            val address = (selectedAddress?.trim() ?: "")
            val format = if (it.ivArrivalTime.alpha == 1f) {
                "eta"
            } else {
                "travel"
            }
            presenter.saveCommuteTimeSetting(
                address,
                it.autocompletePlaces.text.toString().trim(),
                DirectionBy.CAR,
                it.scAvoidTolls.isChecked,
                format
            )
        }
        return true
    }

    /**
     * @param autoCompleteAddress string address when select PlaceAutoCompleteAddress
     */
    fun setSelectedAddress(autoCompleteAddress: String?) {
        selectedAddress = autoCompleteAddress
    }

    /**
     * @return the selected address, or null when the typed text no longer matches it
     */
    fun getSelectedAddress(): String? {
        return selectedAddress
    }

    override fun onDestroyView() {
        // The listener is removed from the current view's observer before the view goes, then
        // dropped so it no longer holds the old binding.
        keyboardLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    override fun openDefaultAddressScreen(addressType: String, address: String) {
        val bundle = Bundle()
        bundle.putString("KEY_DEFAULT_PLACE", address)
        bundle.putString("AddressType", addressType)
        // Only "Home" and "Other" open a screen; any other type does nothing. Before opening, the
        // adapter's listener is cleared, so no-results callbacks stop reaching this fragment.
        when (addressType) {
            "Home" -> {
                placesAdapter?.setListener(null)
                CommuteTimeSettingsDefaultAddressActivity.openHomeAddress(this, bundle)
            }
            "Other" -> {
                placesAdapter?.setListener(null)
                CommuteTimeSettingsDefaultAddressActivity.openOtherAddress(this, bundle)
            }
        }
    }

    override fun onPause() {
        // The presenter is stopped before the fragment pauses and started only after it resumes.
        presenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    /**
     * Hides the error and shows recent searches and the home and work rows; showAddressError does
     * the opposite.
     */
    fun showAddressSuggestions() {
        binding.value?.apply {
            this.ftvAddressError.visibility = View.GONE
            this.llRecentContainer.visibility = View.VISIBLE
            this.icHome.root.visibility = View.VISIBLE
            this.icWork.root.visibility = View.VISIBLE
        }
    }

    fun showAddressError() {
        binding.value?.apply {
            // The error message embeds the current field text.
            this.ftvAddressError.text = PortfolioApp.instance.getString(
                R.string.Customization_Buttons_CommutetimeWatchApp_Address__XnotfoundErrortext,
                this.autocompletePlaces.text
            )
            this.ftvAddressError.visibility = View.VISIBLE
            this.llRecentContainer.visibility = View.GONE
            this.icHome.root.visibility = View.GONE
            this.icWork.root.visibility = View.GONE
        }
    }

    override fun finishWithResult(hasResult: Boolean) {
        // The result carries the presenter's current setting only when hasResult is true; the
        // activity finishes either way.
        if (hasResult) {
            val intent = Intent()
            intent.putExtra("COMMUTE_TIME_SETTING", presenter.getCommuteTimeSetting())
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.supportFinishAfterTransition()
    }

    override fun onNoResultsChanged(noResult: Boolean) {
        binding.value?.let {
            // Example: typing "zzzz" with no predictions clears selectedAddress and shows the
            // error. No results on an empty field, or any results at all, bring the suggestions
            // back.
            if (noResult && !TextUtils.isEmpty(it.autocompletePlaces.text)) {
                setSelectedAddress(null)
                showAddressError()
            } else {
                showAddressSuggestions()
            }
        }
    }

    companion object {
        fun newInstance(): CommuteTimeComplicationSettingsFragment {
            return CommuteTimeComplicationSettingsFragment()
        }

        /**
         * Also read by KeyboardLayoutListener through getLogTag.
         */
        private val TAG = CommuteTimeComplicationSettingsFragment::class.java.simpleName
        fun getLogTag(): String {
            return TAG
        }
    }
}
