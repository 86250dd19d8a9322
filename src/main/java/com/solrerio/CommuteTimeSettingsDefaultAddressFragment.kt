/*
 * Lets the user pick a default address by typing into a Places autocomplete field, tapping a
 * recent search, or opening a map picker, and passes the chosen text to the presenter through
 * onUserExit. onCreateView wires the view listeners and the recent-search list, and the presenter
 * then supplies the Places client, suggestions, title and description through the view callbacks.
 * selectedAddress holds the last accepted address, and back navigation submits it. The
 * autocomplete adapter reports empty result sets through onNoResultsChanged, which switches
 * between an error prompt and the recent-search panel. A global layout listener resizes the
 * dropdown while the soft keyboard is open.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressPresenter
import com.portfolio.platform.R
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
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
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.mappicker.MapPickerActivity

class CommuteTimeSettingsDefaultAddressFragment : BaseFragment(), AddressSearchView,
    PlaceAutocompleteAdapter.NoResultsListener {
    /**
     * Assigned only at the end of onCreateView; callers read it through get() and do nothing when
     * that returns null.
     */
    private lateinit var binding: AutoClearedValue<ViewLayoutBinding>
    private lateinit var presenter: CommuteTimeSettingsDefaultAddressBasePresenter
    private var adapter: AddressSearchAdapter? = null
    private var placesAdapter: PlaceAutocompleteAdapter? = null
    private var selectedAddress: String? = null // Keep the latest valid address.
    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null

    /**
     * Called by PlaceAutocompleteAdapter after each filter pass. The error appears only when no
     * predictions came back and the field still has text, for example "zzqx" with no matches.
     * Clearing selectedAddress then makes a back press submit null instead of an older address. An
     * empty field, or a query with matches, shows the recent searches instead.
     */
    override fun onNoResultsChanged(hasNoResults: Boolean) {
        binding.get()?.run {
            if (hasNoResults && !TextUtils.isEmpty(autocompletePlaces.text)) {
                selectedAddress = null
                showAddressError()
            } else {
                // Otherwise, place autocomplete has results to present or no entry.
                showRecentSearches()
            }
        }
    }

    /**
     * Set current address to the search box and save selectedAddress variable, if address is not empty.
     * If not, ignore process.
     */
    fun setAddressText(address: String) {
        binding.get()?.run {
            // An empty address is ignored, so the current field text and selectedAddress stay as
            // they were; passing false sets the text without running the adapter's filter, so no
            // Places query starts.
            if (address.isNotEmpty()) {
                autocompletePlaces.setText(address, false)
                selectedAddress = address
            }
        }
    }

    override fun setPresenter(presenter: CommuteTimeSettingsDefaultAddressBasePresenter) {
        this.presenter = presenter
    }

    override fun setPlacesClient(client: PlacesClient?) {
        // Each call builds a new adapter that replaces the previous one and registers this
        // fragment for its no-results callbacks.
        if (isActive) {
            val mAdapter = PlaceAutocompleteAdapter(context!!, client)
            placesAdapter = mAdapter
            mAdapter.setListener(this)
            // Attach the places client adapter
            binding.get()?.run {
                autocompletePlaces.setAdapter(mAdapter)
                val text = autocompletePlaces.text.trim()
                // Text typed before the client arrived is set again, which filters it through the
                // new adapter so predictions appear; the cursor is then moved to the end.
                if (text.isNotEmpty()) {
                    autocompletePlaces.setText(text)
                    autocompletePlaces.setSelection(text.length)
                } else {
                    showRecentSearches()
                }
            }
        }
    }

    /**
     * Always returns true, but the presenter is told only while a view is bound. It submits
     * selectedAddress rather than the field text, so typed text that was never accepted is not
     * sent.
     */
    override fun onActivityBackPressed(): Boolean {
        val viewBinding = binding.get()
        if (viewBinding != null) {
            presenter.onUserExit(selectedAddress?.trim()?.toString())
        }
        return true
    }

    fun showRecentSearches() {
        binding.get()?.run {
            llRecentContainer.visibility = View.VISIBLE
            ftvAddressError.visibility = View.GONE
        }
    }

    fun showAddressError() {
        binding.get()?.run {
            val address = autocompletePlaces.text
            // The prompt is formatted with whatever is currently in the search field.
            ftvAddressError.text = PortfolioApp.instance.getString(R.string.location_search_prompt, address)
            ftvAddressError.visibility = View.VISIBLE
            llRecentContainer.visibility = View.GONE
        }
    }

    /**
     * showRecentSearches runs first to hide any error. An empty list makes the panel INVISIBLE, so
     * it keeps its layout space.
     */
    override fun showSuggestions(recentSearchedList: List<String>) {
        showRecentSearches()
        if (recentSearchedList.isNotEmpty()) {
            adapter?.setItems(recentSearchedList.toMutableList())
            binding.get()?.llRecentContainer?.visibility = View.VISIBLE
        } else {
            binding.get()?.llRecentContainer?.visibility = View.INVISIBLE
        }
    }

    /**
     * A non-null defaultPlace is returned to the caller under KEY_DEFAULT_PLACE with RESULT_OK;
     * with null no result is set. The activity finishes in both cases.
     */
    override fun showError(defaultPlace: String?) {
        defaultPlace?.let {
            val intent = Intent().also { intent ->
                intent.putExtra("KEY_DEFAULT_PLACE", it)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    /**
     * Text already in the field wins over the given address. For example, a field holding "  Home
     * " becomes "Home", while an empty field takes an address such as "1 Main St".
     */
    override fun showDescription(address: String) {
        if (isActive) {
            binding.get()?.apply {
                val presentAddress = autocompletePlaces.text.trim()
                if (presentAddress.isNotEmpty()) {
                    autocompletePlaces.setText(presentAddress)
                } else if (address.isNotEmpty()) {
                    autocompletePlaces.setText(address)
                }
            }
        }
    }

    override fun setTitle(title: String) {
        binding.get()?.ftvTitle!!.text = title
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                // Only request code 100 is handled: its "result" bundle's "address" string goes
                // through setAddressText, and anything else, including null data, is ignored.
                100 -> {
                    val bundleData = data.getBundleExtra("result")
                    val address = bundleData?.getString("address")
                    address?.run {
                        setAddressText(address)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewLayoutBinding>(
            inflater,
            R.layout.view_layout,
            container,
            false,
            dataBindingComponent
        )
        // Divider line color
        val separatorLineColor = ThemeManager.getInstance().getStyleValue("nonBrandSeparatorLine")
        // The theme colour is applied only when the style value is non-empty; otherwise the
        // divider keeps its layout colour.
        if (!TextUtils.isEmpty(separatorLineColor)) {
            binding.divider.setBackgroundColor(Color.parseColor(separatorLineColor))
        }
        binding.autocompletePlaces.run {
            setDropDownBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_box))
            onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    // Picking a prediction submits its full text to the presenter at once, without
                    // waiting for a back press; an empty full text is stored but not submitted.
                    placesAdapter?.getItem(i)?.let {
                        val fullText = it.getFullText(null)
                        FLogger.INSTANCE.local.i(
                            CommuteTimeComplicationSettingsFragment.getLogTag(),
                            "Autocomplete item selected: $fullText"
                        )
                        // Update selectedAddress
                        selectedAddress = fullText.toString()
                        selectedAddress?.let { address ->
                            if (address.isNotEmpty()) {
                                selectedAddress?.let { selected ->
                                    presenter.onUserExit(selected.trim().toString())
                                }
                            }
                        }
                    }
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // The close icon shows only while the field has text.
                    binding.closeIv.visibility =
                        if (TextUtils.isEmpty(p0)) View.GONE else View.VISIBLE
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })

            // Back is handled only on key-up, where it submits and consumes the event; key-down
            // and other keys return false and pass through.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    return@setOnKeyListener when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            onActivityBackPressed()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                return@setOnKeyListener false
            }
        }
        binding.backIcon.setOnClickListener {
            onActivityBackPressed()
        }
        binding.closeIv.setOnClickListener {
            // Clears the accepted address along with the field, so a later back press submits an
            // empty string.
            selectedAddress = ""
            binding.autocompletePlaces.setText(selectedAddress)
            showRecentSearches()
        }
        // Opens the map picker with 0.0 coordinates and the current search text; the chosen
        // address comes back through onActivityResult.
        binding.clearIcon.setOnClickListener {
            // Open the map picker with the current search text
            MapPickerActivity.launcher.startForResult(
                this@CommuteTimeSettingsDefaultAddressFragment,
                0.0,
                0.0,
                this.binding.get()?.autocompletePlaces?.text?.toString() ?: ""
            )
        }
        val adapter = AddressSearchAdapter()
        // Tapping a recent search submits it straight to the presenter without putting it in the
        // field or selectedAddress.
        adapter.setListener(object : AddressSearchAdapter.OnAddressClickListener {
            override fun onAddressSelected(address: String) {
                presenter.onUserExit(address.trim().toString())
            }
        })
        this.adapter = adapter
        with(binding.recyclerView) {
            layoutManager =
                LinearLayoutManager(context)
            this.adapter = this@CommuteTimeSettingsDefaultAddressFragment.adapter
        }
        val rootView = binding.root
        val viewTreeObserver = rootView.viewTreeObserver
        // The listener keeps the raw binding so it can measure the divider. The field reference
        // lets onDestroyView unregister it.
        val keyboardVisibilityListener = KeyboardVisibilityListener(rootView, binding)
        this.keyboardVisibilityListener = keyboardVisibilityListener
        viewTreeObserver.addOnGlobalLayoutListener(keyboardVisibilityListener)
        // Wrapped only after every listener is attached; before this point binding.get() is not
        // usable.
        this.binding = AutoClearedValue(this, binding)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView while view is still reachable, so the observer
        // stops calling into the old binding.
        keyboardVisibilityListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardVisibilityListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with start() in onResume, so the presenter runs only while the fragment is
        // resumed.
        presenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    class KeyboardVisibilityListener(private val view: View, private val binding: ViewLayoutBinding) :
        ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Runs on every layout pass of the root view. It only changes the dropdown height
            // while the keyboard appears open; on close the last height is kept.
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.height
            // r.bottom is the position above soft keypad or device bottom.
            // screenHeight is the whole view bottom
            val keypadHeight = screenHeight - r.bottom

            // The keyboard counts as open when the hidden strip exceeds 15% of the view height.
            // For example, a height of 2000 with a visible bottom of 1200 hides 800, which is more
            // than 300, so it is open.
            val isOpen = keypadHeight > screenHeight * 0.15
            if (isOpen) {
                val position = IntArray(2)
                binding.divider.getLocationOnScreen(position)
                val screen = Rect()
                binding.root.getWindowVisibleDisplayFrame(screen)
                // The available height runs from the divider's top on screen to the bottom of the
                // visible frame. For example, a divider at y=400 and a visible bottom of 1200 give
                // a dropdown 800 pixels tall.
                val maxHeight = screen.bottom - position[1]
                FLogger.INSTANCE.local.d(
                    TAG,
                    "observeKeyboard - isOpen=$isOpen - dropDownHeight=$maxHeight"
                )
                binding.autocompletePlaces.dropDownHeight = maxHeight
            }
        }
    }

    companion object {
        val TAG: String = CommuteTimeSettingsDefaultAddressFragment::class.java.simpleName
        /**
         * Takes no arguments, so all data reaches the fragment later through the presenter and the
         * view callbacks.
         */
        fun createInstance(): CommuteTimeSettingsDefaultAddressFragment {
            return CommuteTimeSettingsDefaultAddressFragment()
        }
    }
}
