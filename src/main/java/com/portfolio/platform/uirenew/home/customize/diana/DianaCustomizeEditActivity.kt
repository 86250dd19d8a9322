/*
 * Runs the screen for editing a watch preset. The companion launchers put the preset id, tab and
 * selected complication and watch-app positions into the Intent. The animated launcher also adds
 * the real-data list and one colour bundle per widget, and onCreate reads all of these back under
 * the same keys. onCreate attaches or reuses the edit fragment and builds the injection module
 * from those values; only after that are mPresenter and the view model used. A fresh launch sets
 * up the view model from the Intent, while a recreation rebuilds both presets from JSON in the
 * saved Bundle, which onSaveInstanceState first passes to the presenter.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.solrerio.ComplicationItem
import com.solrerio.DianaCustomizeEditFragment
import com.solrerio.DianaCustomizeEditModule
import com.google.gson.GsonBuilder
import com.solrerio.TypedPair
import com.solrerio.ViewModelFactory
import androidx.lifecycle.ViewModelProviders
import com.solrerio.WidgetControlTransition
import com.google.android.libraries.places.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.CustomizeRealData
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.gson.DianaPresetDeserializer
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.view.CustomizeWidget
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class DianaCustomizeEditActivity : BaseActivity() {

    @Inject
    lateinit var mPresenter: DianaCustomizeEditPresenter
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mDianaCustomizeViewModel: DianaCustomizeViewModel

    companion object {
        /**
         * Plain launch with no transition; a null watchAppPos is stored as a null extra and comes
         * back as null in onCreate.
         */
        fun start(context: Context, presetId: String, currentTab: Int, complicationPos: String, watchAppPos: String?) {
            FLogger.local.d(
                "DianaCustomizeEditActivity",
                "start - presetId=$presetId, complicationPos=$complicationPos, watchAppPos=$watchAppPos"
            )
            val intent = Intent(context, DianaCustomizeEditActivity::class.java)
            intent.putExtra("KEY_PRESET_ID", presetId)
            intent.putExtra("KEY_CUSTOMIZE_TAB", currentTab)
            intent.putExtra("KEY_PRESET_COMPLICATION_POS_SELECTED", complicationPos)
            intent.putExtra("KEY_PRESET_WATCH_APP_POS_SELECTED", watchAppPos)
            context.startActivity(intent)
        }

        /**
         * Launch with shared-element transition whose result returns to the caller's
         * onActivityResult with request code 100; note that the caller's views list is appended
         * to, not copied.
         */
        fun startForResultAnimation(
            context: FragmentActivity,
            presetId: String,
            views: ArrayList<TypedPair<View, String>>,
            customizeWidgetViews: List<TypedPair<CustomizeWidget, String>>,
            customizeRealDataList: CopyOnWriteArrayList<CustomizeRealData>,
            currentTab: Int,
            complicationPos: String,
            watchAppPos: String?
        ) {
            FLogger.local.d(
                "DianaCustomizeEditActivity",
                "startForResultAnimation() - presetId=$presetId, complicationPos=$complicationPos, watchAppPos=$watchAppPos"
            )
            val intent = Intent(context, DianaCustomizeEditActivity::class.java)
            intent.putExtra("KEY_PRESET_ID", presetId)
            intent.putExtra("KEY_CUSTOMIZE_TAB", currentTab)
            intent.putExtra("KEY_PRESET_COMPLICATION_POS_SELECTED", complicationPos)
            intent.putExtra("KEY_PRESET_WATCH_APP_POS_SELECTED", watchAppPos)
            // Put as the parcelable list that onCreate reads back.
            intent.putParcelableArrayListExtra("KEY_CUSTOMIZE_REAL_DATA_LIST", ArrayList(customizeRealDataList))
            // Each widget's colours go into their own Bundle keyed by the widget's transition
            // name, so the two ends can match them by name; a null widget makes the !! throw.
            for (item in customizeWidgetViews) {
                views.add(TypedPair<View, String>(item.first, item.second))
                val bundle = Bundle()
                WidgetControlTransition.putColors(item.first!!, bundle)
                intent.putExtra(item.first!!.transitionName, bundle)
            }
            // makeSceneTransitionAnimation takes androidx Pair varargs, so the TypedPair list is
            // mapped and spread here.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, *views.map { androidx.core.util.Pair<View, String>(it.first, it.second) }.toTypedArray())
            ActivityCompat.startActivityForResult(context, intent, 100, options.toBundle())
        }
    }

    /**
     * Not calling super means the back key does nothing on this screen.
     */
    override fun onBackPressed() {
        //nothing here
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preset_edit)
        // Falls back to tab 1 when the extra is absent.
        val currentTab = intent.getIntExtra("KEY_CUSTOMIZE_TAB", 1)
        // Throws if the activity is started without a preset id; both launchers always set one.
        val presetId = intent.getStringExtra("KEY_PRESET_ID")!!
        val complicationPos = intent.getStringExtra("KEY_PRESET_COMPLICATION_POS_SELECTED")
        val watchAppPos = intent.getStringExtra("KEY_PRESET_WATCH_APP_POS_SELECTED")
        // After recreation the fragment already sits in R.id.content and is reused, so a second
        // copy is not added.
        val fragment = supportFragmentManager.findFragmentById(R.id.content) as DianaCustomizeEditFragment?
            ?: DianaCustomizeEditFragment().apply { addFragment(this, "DianaCustomizeEditFragment", R.id.content) }
        // Injection must run before the lines below, since reading the lateinit mPresenter or
        // viewModelFactory earlier throws UninitializedPropertyAccessException.
        PortfolioApp.instance.getAppComponent()
            .plus(DianaCustomizeEditModule(fragment, presetId, currentTab, complicationPos, watchAppPos))
            .inject(this)
        // The tab is pushed to the presenter only on recreation; a tab of -1 skips this.
        if (savedInstanceState != null && currentTab != -1) {
            mPresenter.setCustomizeTabIndex(currentTab)
        }
        // This extra is set only by startForResultAnimation.
        if (intent != null && intent.hasExtra("KEY_CUSTOMIZE_REAL_DATA_LIST")) {
            mPresenter.setCustomizeRealDataList(intent.getParcelableArrayListExtra<CustomizeRealData>("KEY_CUSTOMIZE_REAL_DATA_LIST")!!)
        }
        // The view model is scoped to this activity, so the same instance is returned across
        // configuration changes.
        mDianaCustomizeViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DianaCustomizeViewModel::class.java)
        if (savedInstanceState == null) {
            FLogger.local.d(logTag, "init from initialize state")
            mDianaCustomizeViewModel.init(presetId, complicationPos, watchAppPos)
        } else {
            FLogger.local.d(logTag, "init from savedInstanceState")
            var originalPreset: DianaPreset? = null
            var currentPreset: DianaPreset? = null
            // The deserializer is registered so that DianaPreset JSON is parsed by
            // DianaPresetDeserializer.
            val gson =
                GsonBuilder()
                    .apply {
                        registerTypeAdapter(DianaPreset::class.java, DianaPresetDeserializer())
                    }
                    .create()
            // A parse failure is only logged; if the current preset fails, the original is never
            // tried, and both may reach the view model as null.
            try {
                if (savedInstanceState.containsKey("KEY_CURRENT_PRESET")) {
                    currentPreset =
                        gson.fromJson(savedInstanceState.getString("KEY_CURRENT_PRESET"), DianaPreset::class.java)
                }
                if (savedInstanceState.containsKey("KEY_ORIGINAL_PRESET")) {
                    originalPreset =
                        gson.fromJson(savedInstanceState.getString("KEY_ORIGINAL_PRESET"), DianaPreset::class.java)
                }
            } catch (jse: Exception) {
                FLogger.local.d(logTag, "exception when parse GSON when retrieve from saveInstanceState $jse")
            }
            // A key present in the saved state overrides the Intent value, even when the saved
            // value is null.
            val stateComplicationPosSelected =
                if (savedInstanceState.containsKey("KEY_PRESET_COMPLICATION_POS_SELECTED"))
                    savedInstanceState.getString("KEY_PRESET_COMPLICATION_POS_SELECTED")
                else complicationPos
            val stateWatchAppPosSelected =
                if (savedInstanceState.containsKey("KEY_PRESET_WATCH_APP_POS_SELECTED"))
                    savedInstanceState.getString("KEY_PRESET_WATCH_APP_POS_SELECTED")
                else watchAppPos
            mDianaCustomizeViewModel.initFromSaveInstanceState(
                presetId, originalPreset, currentPreset,
                stateComplicationPosSelected, stateWatchAppPosSelected
            )
        }
    }

    /**
     * The presenter fills outState before super, so its values are part of the Bundle the
     * framework keeps.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        mPresenter.saveAllStates(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns null until onCreate's injection has set mPresenter.
     */
    fun getPresetList(): ArrayList<ComplicationItem>? {
        return if (::mPresenter.isInitialized) mPresenter.getComplicationDetails() else null
    }
}
