/*
 * Edits one commute-time destination: a name field, a Places autocomplete address field, a map
 * picker and an avoid-tolls switch, all backed by CommuteTimeSettingsDetailViewModel. newInstance
 * packs the arguments, onCreate passes them to the view model, onResume calls start and onPause
 * clears the places client. Each uiModel emission writes its non-null fields back into the views.
 * An address comes either from an autocomplete click (fetchPlace) or from MapPickerActivity
 * through onActivityResult, and saving finishes the host activity with the chosen address as its
 * result.
 */
package com.solrerio

import com.portfolio.platform.R
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.libraries.places.api.net.PlacesClient
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeSettingsDetailViewModel
import com.portfolio.platform.uirenew.mappicker.MapPickerActivity
import javax.inject.Inject

class CommuteTimeSettingsDetailFragment : BaseFragment(), PlaceAutocompleteAdapter.NoResultsListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: CommuteTimeSettingsDetailViewModel
    private var placesAdapter: PlaceAutocompleteAdapter? = null
    /**
     * True once the address came from the map picker; while true, onNoResultsChanged never shows
     * the cannot-find-address error.
     */
    private var isMapResult: Boolean? = false
    /**
     * Kept so onDestroyView can detach the same instance from the view tree observer.
     */
    private var dropDownHeightListener: DropDownHeightListener? = null
    /**
     * Reads go through binding.value with safe calls, so they do nothing while the value is null.
     */
    private lateinit var binding: AutoClearedValue<CommuteTimeSettingsDetailBinding>

    companion object {
        private val TAG = CommuteTimeSettingsDetailFragment::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }

        // These bundle keys must match the ones read back in onCreate.
        fun newInstance(
            addressWrapper: AddressWrapper?,
            addressNameList: ArrayList<String>?,
            isMapResult: Boolean
        ): CommuteTimeSettingsDetailFragment {
            val detailFragment = CommuteTimeSettingsDetailFragment()
            val args = Bundle()
            args.putParcelable("KEY_BUNDLE_SETTING_ADDRESS", addressWrapper)
            args.putStringArrayList("KEY_BUNDLE_LIST_ADDRESS", addressNameList)
            args.putBoolean("KEY_BUNDLE_IS_MAP_RESULT", isMapResult)
            detailFragment.arguments = args
            return detailFragment
        }
    }

    private fun showLocationError() {
        FLogger.local.d(TAG, "showLocationError")
        if (isActive()) {
            DialogUtils.INSTANCE.showCommuteTimeLoadLocationFailDialog(childFragmentManager)
        }
    }

    /**
     * The adapter calls this with whether the latest query had no predictions. For example, text
     * "zzzz" with no results and isMapResult false shows the error. An empty field, any results,
     * or a map-picked address all fall through to hideAddressError.
     */
    override fun onNoResultsChanged(noResult: Boolean) {
        binding.value?.let { binding ->
            if (noResult && !TextUtils.isEmpty(binding.autocompletePlaces.text)) {
                if (!isMapResult!!) {
                    showAddressError()
                    return
                }
            }
            hideAddressError()
        }
    }

    /**
     * Builds a fresh adapter for each client the uiModel delivers and registers this fragment as
     * its no-results listener.
     */
    private fun setPlacesClient(placesClient: PlacesClient) {
        if (isActive()) {
            placesAdapter = PlaceAutocompleteAdapter(context!!, placesClient).apply {
                setListener(this@CommuteTimeSettingsDetailFragment)
            }
            binding.value?.let { binding ->
                binding.autocompletePlaces.setAdapter(placesAdapter)
                // Setting the existing trimmed text again makes the AutoCompleteTextView filter it
                // through the new adapter; the cursor is then moved to the end.
                val address = binding.autocompletePlaces.text.trim()
                if (address.isNotEmpty()) {
                    binding.autocompletePlaces.setText(address)
                    binding.autocompletePlaces.setSelection(address.length)
                } else {
                    hideAddressError()
                }
            }
        }
    }

    private fun hideAddressError() {
        binding.value?.ftvAddressError?.visibility = View.GONE
    }

    private fun showAddressError() {
        binding.value?.let {
            val address = it.autocompletePlaces.text
            // The message embeds the text currently in the field.
            it.ftvAddressError.text = PortfolioApp.getInstance().getString(R.string.commute_time_cannot_find_address, address)
            it.ftvAddressError.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent, for example when the picker is cancelled without data, is ignored.
        data ?: return
        when (requestCode) {
            // Only request code 100 is handled; the view model is updated only when the result
            // bundle holds both an address and a location.
            100 -> {
                val resultBundle = data.getBundleExtra("result")
                val address = resultBundle?.getString("address")
                val location = resultBundle?.getParcelable<Location>("location")
                FLogger.local.d(TAG, "addressResult: $address, lat: ${location?.latitude}, lng: ${location?.longitude}")
                if (address != null && location != null) {
                    viewModel.updateAddressLocation(address, location)
                    isMapResult = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because the next line needs viewModelFactory.
        PortfolioApp.getInstance().component.plus(CommuteTimeSettingsDetailModule()).inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[CommuteTimeSettingsDetailViewModel::class.java]
        val addressWrapperSetting = arguments?.getParcelable<AddressWrapper>("KEY_BUNDLE_SETTING_ADDRESS")
        val defaultAddressNames = arguments?.getStringArrayList("KEY_BUNDLE_LIST_ADDRESS")
        viewModel.setAddress(addressWrapperSetting, defaultAddressNames)
        this.isMapResult = arguments?.getBoolean("KEY_BUNDLE_IS_MAP_RESULT")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: CommuteTimeSettingsDetailBinding = DataBindingUtil.inflate(inflater, R.layout.commute_time_settings_detail_fragment, container, false, getDataBindingComponent())
        binding.let {
            it.autocompletePlaces.setDropDownBackgroundDrawable(ContextCompat.getDrawable(it.autocompletePlaces.context, R.drawable.bg_select_preset_popup_bg))
            // A chosen prediction is resolved through fetchPlace with its trimmed full text, place
            // id and the adapter's current session token.
            it.autocompletePlaces.setOnItemClickListener { _, _, position, _ ->
                placesAdapter?.getItem(position)?.let { item ->
                    val address = item.getFullText(null)
                    FLogger.local.i(TAG, "Autocomplete item selected: $address")
                    viewModel.fetchPlace(
                        address.toString().trim(),
                        item.placeId,
                        placesAdapter!!.getSessionToken()
                    )
                }
            }

            it.autocompletePlaces.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is shown only while the field holds text.
                    it.closeIv.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Back is consumed on ACTION_UP and routed to onActivityBackPressed; ACTION_DOWN and
            // other keys return false and propagate.
            it.autocompletePlaces.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onActivityBackPressed()
                    true
                } else {
                    false
                }
            }

            it.fetAddressName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke sends the trimmed, upper-cased name, so " home " becomes
                    // "HOME", using the default locale.
                    viewModel.setName(s.toString().trim().toUpperCase())
                }

            })

            // Leaves without setting a result.
            it.ivBack.setOnClickListener { finishWithResult(false) }
            // A duplicate name shows the warning dialog. Otherwise the screen finishes only when
            // hasChanges is true, so an unchanged form stays open.
            it.saveButton.setOnClickListener {
                if (viewModel.hasDuplicateName()) {
                    DialogUtils.INSTANCE.showCommuteTimeMaximumReachedWarningDialog(childFragmentManager)
                } else {
                    if (viewModel.hasChanges()) {
                        finishWithResult(true)
                    }
                }
            }

            // Refreshes the view model's UI model, then empties the address field and hides any
            // error.
            it.closeIv.setOnClickListener {
                viewModel.updateUiModel()
                binding.autocompletePlaces.setText("")
                hideAddressError()
            }

            it.scAvoidTolls.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setAvoidTolls(isChecked)
            }
            /*
            Observe Keyboard
             */
            it.root.let { view ->
                dropDownHeightListener = DropDownHeightListener(view, it)
                // Registered on the root view so the drop-down height is recalculated on every
                // layout pass.
                view.viewTreeObserver.addOnGlobalLayoutListener(dropDownHeightListener)
            }
            it.mapPickerButton.setOnClickListener {
                // With no address yet, the picker opens at 0.0, 0.0 with an empty name.
                val addressLat = viewModel.getAddress()?.lat ?: 0.0
                val addressLng = viewModel.getAddress()?.lng ?: 0.0
                val addressName = viewModel.getAddress()?.address ?: ""
                MapPickerActivity.launcher.startForResult(this, addressLat, addressLng, addressName)
            }
        }

        // Inside this observer, binding is the local value from onCreateView, not the
        // AutoClearedValue field. Null fields leave their views untouched, so a partial model
        // changes only what it carries.
        viewModel.uiModel.observe(viewLifecycleOwner, Observer {
            it.placesClient?.let { placesClient -> setPlacesClient(placesClient) }
            it.name?.let { name -> binding.fetAddressName.setText(name) }
            it.address?.let { address -> binding.autocompletePlaces.setText(address) }
            it.avoidTolls?.let { avoidTolls -> binding.scAvoidTolls.isChecked = avoidTolls }
            it.isNameEditable?.let { isNameEditable ->
                binding.fetAddressName.isEnabled = isNameEditable
                if (isNameEditable) {
                    binding.fetAddressName.requestFocus()
                }
            }
            it.isValid?.let { isValid ->
                if (isValid) {
                    binding.saveButton.applyStyleForState("flexible_button_primary")
                } else {
                    binding.saveButton.applyStyleForState("flexible_button_disabled")
                }
            }
            // Compared with true so a null flag counts as false.
            if (it.isLocationUnavailable == true) {
                showLocationError()
            }
            it.isLoading?.let { isLoading ->
                if (isLoading) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }
        })
        // Wrapped only after all listeners and the observer are set up; later methods read it
        // through binding.value.
        this.binding = AutoClearedValue(this, binding)
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView while view is still non-null.
        dropDownHeightListener?.let { listener ->
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        dropDownHeightListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with start in onResume, so start runs again on every resume.
        viewModel.clearPlacesClient()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    /**
     * The result intent is set only when saving and the view model has an address; the activity
     * finishes in every case.
     */
    private fun finishWithResult(isSaved: Boolean) {
        if (isSaved) {
            viewModel.getAddress()?.let {
                val data = Intent()
                data.putExtra("KEY_SELECTED_ADDRESS", it)
                activity?.setResult(Activity.RESULT_OK, data)
            }
        }
        activity?.finish()
    }

    /**
     * Treats the keyboard as open when the visible frame's bottom sits more than 15% of the root's
     * height above that height. For example, with height 2000 and r.bottom 1200, keypadHeight 800
     * exceeds 300. If the anchor's screen y is 500, the drop-down gets 1200 - 500 = 700 pixels.
     */
    class DropDownHeightListener(val view: View, val binding: CommuteTimeSettingsDetailBinding) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)

            val screenHeight = view.height
            val keypadHeight = screenHeight - r.bottom

            // When the keyboard is judged closed, dropDownHeight keeps its last value.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                val positions = IntArray(2)
                binding.dropDownAnchor.getLocationOnScreen(positions)
                val validPosition = Rect()
                binding.root.getWindowVisibleDisplayFrame(validPosition)
                val dropDownHeight = validPosition.bottom - positions[1]
                FLogger.local.d(TAG, "observeKeyboard - isOpen=${keypadHeight > screenHeight * 0.15} - dropDownHeight=$dropDownHeight")
                binding.autocompletePlaces.dropDownHeight = dropDownHeight
            }
        }
    }
}
