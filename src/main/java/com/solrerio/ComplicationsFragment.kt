/*
 * Shows the complication picker screen for the Diana customize editor and passes every user action
 * to a ComplicationsPresenter, which calls back through the ComplicationsView methods to fill the
 * lists and text. The lifecycle sets things up in order: onCreateView inflates the binding and
 * runs injection, onViewCreated builds both adapters and wires the click listeners, and
 * onActivityCreated gives the presenter the view model it shares with the host activity. The
 * presenter runs only between onResume and onPause. Setting edits happen in other activities, and
 * their results come back through onActivityResult. Location permission prompts and dialogs are
 * chosen by string keys.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsActivity
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezoneActivity
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchActivity

class ComplicationsFragment : BaseFragment(), ComplicationsView, AlertDialogFragment.DialogListener {
    /**
     * Wrapped in AutoClearedValue, whose get() can return null, so every view access below goes
     * through get() and a null check instead of holding the binding.
     */
    lateinit var mBinding: AutoClearedValue<FragmentComplicationsBinding>
    /**
     * Assigned only through setPresenter, and must be set before onActivityCreated, onResume or
     * any click, because all of these call it.
     */
    lateinit var mPresenter: ComplicationsPresenter
    /**
     * Both adapters are lateinit and assigned in onViewCreated, so a presenter callback such as
     * showCategories arriving before then throws UninitializedPropertyAccessException.
     */
    lateinit var mCategoriesAdapter: CategoriesAdapter
    lateinit var mComplicationAdapter: ComplicationsAdapter
    /**
     * Read in onActivityCreated, so it must be assigned before that callback runs.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Obtained with the host activity as scope, so every fragment of that activity that asks for
     * DianaCustomizeViewModel gets the same instance.
     */
    lateinit var mShareViewModel: DianaCustomizeViewModel

    companion object {}

    override fun getFragmentName(): String {
        return "ComplicationsFragment"
    }

    override fun isPermissionRequired(): Boolean {
        return false
    }

    /**
     * Does nothing unless isActive() is true; otherwise it lets the complication adapter finish a
     * drag.
     */
    fun refreshComplicationList() {
        if (isActive()) {
            mComplicationAdapter.onDragStopped()
        }
    }

    /**
     * Forwards the four slot ids, but passes left before right, so the order differs from this
     * method's own parameter order.
     */
    override fun openComplicationSearch(topComplication: String, bottomComplication: String, rightComlication: String, leftComplication: String) {
        ComplicationSearchActivity.start(this, topComplication, bottomComplication, leftComplication, rightComlication)
    }

    override fun openCommuteTimeSettings(setting: String) {
        CommuteTimeSettingsActivity.Companion.start(this, setting)
    }

    override fun openSecondTimezoneSearch(setting: String) {
        SearchSecondTimezoneActivity.start(this, setting)
    }

    /**
     * Only the three keys below trigger a request and any other key is ignored; the two runtime
     * permissions use request codes 200 and 100, which onPermissionsDenied and
     * onPermissionsGranted then receive.
     */
    override fun requestPermission(permission: String) {
        if (isActive()) {
            when (permission) {
                "LOCATION_SERVICE" -> PermissionUtils.requestLocationService(activity!!)
                "ACCESS_BACKGROUND_LOCATION" -> PermissionUtils.requestPermissions(this, 200, arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))
                "ACCESS_FINE_LOCATION" -> PermissionUtils.requestPermissions(this, 100, arrayOf("android.permission.ACCESS_FINE_LOCATION"))
            }
        }
    }

    /**
     * Does nothing when the binding is cleared or the category is unknown; a negative position
     * skips both the selection and the scroll.
     */
    override fun scrollToCategory(category: String) {
        mBinding.get()?.let {
            val categoryPosition = mCategoriesAdapter.getCategoryPosition(category)
            FLogger.INSTANCE.getLocal().d("ComplicationsFragment", "scrollToCategory category=" + category + " scrollTo " + categoryPosition)
            if (categoryPosition >= 0) {
                mCategoriesAdapter.setSelectedCategory(categoryPosition)
                it.rvCategories.smoothScrollToPosition(categoryPosition)
            }
        }
    }

    override fun showCategories(categories: List<Category>) {
        mCategoriesAdapter.setData(categories)
    }

    /**
     * Shows the setting row for the two complications that have settings, with the stored value or
     * a prompt when no setting exists yet; hasSetting false hides the row and the ring switch.
     */
    override fun showComplicationSetting(hasSetting: Boolean, complicationId: String, emptySettingRequestContent: String, parcelable: Parcelable?) {
        mBinding.get()?.let {
            // Both permission views are hidden whenever a setting is shown.
            it.tvPermissionOrder.visibility = View.GONE
            it.tvComplicationPermission.visibility = View.GONE
            if (hasSetting) {
                it.clComplicationSetting.visibility = View.VISIBLE
                it.tvComplicationSetting.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Throws if the fragment is detached, because of the non-null assertion.
                val resources = activity?.resources!!
                it.tvComplicationSetting.compoundDrawablePadding = resources.getDimension(2131165405).toInt()
                // For any other complicationId the row stays visible and its text and ring switch
                // are left as they were.
                when (complicationId) {
                    "second-timezone" -> {
                        it.switchRing.visibility = View.GONE
                        it.ivComplicationSetting.visibility = View.GONE
                        it.tvComplicationSetting.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231055, 0)
                        // A null parcelable means nothing is stored yet, so the prompt text from
                        // the presenter is shown; a non-null value must be the matching setting
                        // type or the cast throws.
                        if (parcelable != null) {
                            val secondTimezoneSetting = parcelable as SecondTimezoneSetting
                            it.tvComplicationSetting.text = secondTimezoneSetting.timeZoneName
                        } else {
                            it.tvComplicationSetting.text = emptySettingRequestContent
                        }
                    }
                    "commute-time" -> {
                        it.switchRing.visibility = View.GONE
                        it.ivComplicationSetting.visibility = View.GONE
                        it.tvComplicationSetting.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231055, 0)
                        if (parcelable != null) {
                            val commuteTimeSetting = parcelable as CommuteTimeSetting
                            it.tvComplicationSetting.text = commuteTimeSetting.address
                        } else {
                            it.tvComplicationSetting.text = emptySettingRequestContent
                        }
                    }
                }
            } else {
                it.clComplicationSetting.visibility = View.GONE
                it.switchRing.visibility = View.GONE
            }
        }
    }

    override fun showComplications(complications: List<Complication>) {
        mComplicationAdapter.setData(complications)
    }

    override fun showDetail(content: String) {
        mBinding.get()?.let {
            it.tvComplicationDetail.text = content
        }
    }

    fun showPermissionDialog(permission: String) {
        if (isActive()) {
            when (permission) {
                "LOCATION_SERVICE" -> DialogUtils.INSTANCE.showTurnOnLocationDialog(childFragmentManager)
                "ACCESS_BACKGROUND_LOCATION" -> DialogUtils.INSTANCE.showFindDeviceDialog(childFragmentManager)
                "ACCESS_FINE_LOCATION" -> DialogUtils.INSTANCE.showLocationPermissionDialog(childFragmentManager)
            }
        }
    }

    /**
     * Example: current 1, total 2 shows the title and an order label formatted with 1 and 2;
     * current 2, total 2 or total 0 hides both permission views, so current equal to total means
     * every step is done.
     */
    override fun showPermissionRequired(current: Int, total: Int, title: String, content: String) {
        if (isActive()) {
            FLogger.INSTANCE.getLocal().d("ComplicationsFragment", "showPermissionRequired current " + current + " total " + total + " title " + title + " content " + content)
            mBinding.get()?.let {
                it.switchRing.visibility = View.GONE
                it.clComplicationSetting.visibility = View.GONE
                if (total != 0 && current != total) {
                    it.tvComplicationPermission.visibility = View.VISIBLE
                    it.tvComplicationPermission.text = title
                    // An empty content string keeps the detail text that is already shown.
                    if (content.length > 0) {
                        it.tvComplicationDetail.text = content
                    }
                    // The order label appears only for multi-step requests.
                    if (total > 1) {
                        it.tvPermissionOrder.visibility = View.VISIBLE
                        // "current of total" label for multi-step permission requests
                        val format = LanguageHelper.getString(PortfolioApp.instance, 2131821613)
                        it.tvPermissionOrder.text = String.format(format, current, total)
                    } else {
                        it.tvPermissionOrder.visibility = View.GONE
                    }
                } else {
                    it.tvComplicationPermission.visibility = View.GONE
                    it.tvPermissionOrder.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null complication is ignored, so the current selection stays.
     */
    override fun updateSelectedComplication(complication: Complication?) {
        if (complication != null) {
            mComplicationAdapter.setSelectedComplicationId(complication.complicationId)
            updateDetailComplication(complication)
        }
    }

    /**
     * Uses the localized name and description keys, with the plain name and description as
     * fallbacks, then scrolls the complication list to the item; a negative position from
     * findPositionById skips the scroll.
     */
    fun updateDetailComplication(complication: Complication) {
        val binding = mBinding.get()
        if (binding != null) {
            binding.tvSelectedComplication.text = LanguageHelper.getString(PortfolioApp.instance, complication.nameKey, complication.name)
            binding.tvComplicationDetail.text = LanguageHelper.getString(PortfolioApp.instance, complication.descriptionKey, complication.description)
            val findPositionById = mComplicationAdapter.findPositionById(complication.complicationId)
            FLogger.INSTANCE.getLocal().d("ComplicationsFragment", "updateDetailComplication complicationId=" + complication.complicationId + " scrollTo " + findPositionById)
            if (findPositionById >= 0) {
                binding.rvComplications.scrollToPosition(findPositionById)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the host is not DianaCustomizeEditActivity.
        val editActivity = activity as DianaCustomizeEditActivity
        mShareViewModel = ViewModelProviders.of(editActivity, viewModelFactory).get(DianaCustomizeViewModel::class.java)
        mPresenter.setViewModel(mShareViewModel)
    }

    /**
     * Each result is passed to the presenter as a complication setting or a chosen complication
     * id; unknown request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FLogger.INSTANCE.getLocal().d("ComplicationsFragment", "onActivityResult requestCode " + requestCode)
        when (requestCode) {
            // -1 is Activity.RESULT_OK, so a cancelled timezone search leaves the setting
            // unchanged.
            100 -> if (resultCode == -1 && data != null) {
                val secondTimezoneSetting = data.getParcelableExtra<SecondTimezoneSetting>("SECOND_TIMEZONE")
                if (secondTimezoneSetting != null) {
                    mPresenter.updateComplicationSetting("second-timezone", secondTimezoneSetting)
                }
            }
            // Unlike the two setting results, this branch does not check resultCode; a null or
            // empty id is skipped instead.
            102 -> if (data != null) {
                val selectedComplicationId = data.getStringExtra("SEARCH_COMPLICATION_RESULT_ID")
                if (!TextUtils.isEmpty(selectedComplicationId)) {
                    mPresenter.chooseComplication(selectedComplicationId!!)
                }
            }
            106 -> if (resultCode == -1 && data != null) {
                val commuteTimeSetting = data.getParcelableExtra<CommuteTimeSetting>("COMMUTE_TIME_SETTING")
                if (commuteTimeSetting != null) {
                    mPresenter.updateComplicationSetting("commute-time", commuteTimeSetting)
                }
            }
        }
    }

    /**
     * Injection runs here before the binding is stored, so mPresenter is set before onViewCreated
     * wires its listeners.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentComplicationsBinding = DataBindingUtil.inflate(inflater, 2131558510, container, false, getDataBindingComponent())
        PortfolioApp.instance.getApplicationComponent().plus(ComplicationsPresenterModule(this)).inject(this)
        mBinding = AutoClearedValue(this, binding)
        return binding.root
    }

    /**
     * The presenter is stopped before the superclass pause, and is started again only after the
     * superclass resume in onResume.
     */
    override fun onPause() {
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    /**
     * Builds the adapters here and not in onCreateView, so a newly created view always gets new
     * adapters with empty data until the presenter pushes lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val complicationsAdapter = ComplicationsAdapter(ArrayList(), null)
        complicationsAdapter.setListener(object : ComplicationsAdapter.ComplicationClickListener {
            override fun onComplicationClick(complication: Complication) {
                mPresenter.chooseComplication(complication.complicationId)
            }
        })
        mComplicationAdapter = complicationsAdapter
        val categoriesAdapter = CategoriesAdapter()
        categoriesAdapter.setOnItemClickListener(object : CategoriesAdapter.CategoryClickListener {
            override fun onSearchClick() {
                mPresenter.refreshComplicationIds()
            }

            override fun onCategoryClick(category: Category) {
                FLogger.INSTANCE.getLocal().d("ComplicationsFragment", "onItemClicked category=" + category)
                mPresenter.onCategoryChanged(category.id)
            }
        })
        mCategoriesAdapter = categoriesAdapter
        val binding = mBinding.get()
        if (binding != null) {
            val categoriesList = binding.rvCategories
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so both lists scroll sideways.
            categoriesList.layoutManager = LinearLayoutManager(categoriesList.context, 0, false)
            categoriesList.adapter = mCategoriesAdapter
            val complicationsList = binding.rvComplications
            complicationsList.layoutManager = LinearLayoutManager(complicationsList.context, 0, false)
            complicationsList.adapter = mComplicationAdapter
            binding.tvComplicationPermission.setOnClickListener { mPresenter.processRequiredPermission() }
            binding.tvComplicationSetting.setOnClickListener { mPresenter.openComplicationSettings() }
            // Sends the switch state as it is after the click, that is, after the toggle.
            binding.switchRing.setOnClickListener { mPresenter.setRingEnabled(binding.switchRing.isChecked) }
        }
    }

    /**
     * Dialogs appear only when at least one permission is permanently denied; then each denied
     * fine or background location permission gets its own dialog, and other permissions are
     * skipped.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        FLogger.INSTANCE.getLocal().d("ComplicationsFragment", "onPermissionsDenied:" + requestCode + ':' + perms.size)
        if (PermissionUtils.somePermissionsPermanentlyDenied(this, perms)) {
            for (perm in perms) {
                when (perm) {
                    "android.permission.ACCESS_FINE_LOCATION" -> showPermissionDialog("ACCESS_FINE_LOCATION")
                    "android.permission.ACCESS_BACKGROUND_LOCATION" -> showPermissionDialog("ACCESS_BACKGROUND_LOCATION")
                }
            }
        }
    }

    /**
     * Only logs; nothing is refreshed here after a grant.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        FLogger.INSTANCE.getLocal().d("ComplicationsFragment", "onPermissionsGranted:" + requestCode + ':' + perms.size)
    }

    override fun setPresenter(presenter: ComplicationsPresenter) {
        mPresenter = presenter
    }

    /**
     * Reacts only to the one action id checked below; other actions and other tags do nothing.
     */
    override fun onDialogFragmentResult(tag: String, actionId: Int, data: Intent?) {
        // For the location service dialog, that action opens settings through the host, which must
        // be a BaseActivity or the cast throws.
        if (tag == "REQUEST_LOCATION_SERVICE_PERMISSION") {
            if (actionId == 2131363047) {
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    (fragmentActivity as BaseActivity).openSettings()
                }
            }
        } else if (tag == DialogUtils.INSTANCE.getBackgroundLocationPermissionTag() && actionId == 2131363047) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                // A permanently denied background permission can't be requested again, so settings
                // are opened instead; otherwise it is requested again with code 200, as in
                // requestPermission.
                if (PermissionUtils.isPermanentlyDenied(this, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    (fragmentActivity as BaseActivity).openSettings()
                    return
                }
                PermissionUtils.requestPermissions(this, 200, arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))
            }
        }
    }
}
