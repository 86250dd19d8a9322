/*
 * Hosts the screen that edits a hybrid preset. It reads the preset id and selected slot from the
 * launching intent and attaches a ResultEvent fragment. It then builds a MicroAppPresetPresenter
 * component to inject the presenter and view-model factory, and seeds HybridCustomizeViewModel. On
 * a fresh start the view model is initialised from the id and slot. After recreation, the current
 * and original presets are parsed back from the saved bundle as JSON. Both companion launchers put
 * the two extras that onCreate reads, and one of them also packs shared-element transitions.
 */
package com.portfolio.platform.uirenew.home.customize.hybrid.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.solrerio.ResultEvent
import com.solrerio.MicroAppPresetPresenter
import com.solrerio.ViewModelFactory
import com.solrerio.WidgetControlTransition
import com.google.gson.GsonBuilder
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProviders
import androidx.core.util.Pair
import com.google.android.libraries.places.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.gson.HybridPresetDeserializer
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel
import com.portfolio.platform.view.CustomizeWidget
import javax.inject.Inject

class HybridCustomizeEditActivity : BaseActivity() {

    @Inject
    lateinit var mPresenter: HybridCustomizeEditPresenter
    lateinit var mHybridCustomizeViewModel: HybridCustomizeViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Back presses are swallowed: since super is not called, the system back key never finishes
     * this activity.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558428)
        // The preset id is required, and a launch without KEY_PRESET_ID throws a
        // NullPointerException here. It is always taken from the intent, even after recreation.
        val presetId = intent.getStringExtra("KEY_PRESET_ID")!!
        var microAppPos = intent.getStringExtra("KEY_PRESET_WATCH_APP_POS_SELECTED")
        // An existing fragment is reused after recreation, so a second one is not added to
        // R.id.content. The fragment must exist before the component is built, because
        // MicroAppPresetPresenter takes it.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.content) as ResultEvent? ?: ResultEvent().apply {
                addFragment(this, "DianaCustomizeEditFragment", R.id.content)
            }
        // Injection must run before the next line, which reads the lateinit viewModelFactory and
        // would otherwise throw.
        PortfolioApp.instance.getComponent().plus(MicroAppPresetPresenter(fragment, presetId, microAppPos)).inject(this)

        mHybridCustomizeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HybridCustomizeViewModel::class.java)

        if (savedInstanceState == null) {
            FLogger.local.d(getTag(), "init from initialize state")
            mHybridCustomizeViewModel.init(presetId, microAppPos)
        } else {
            FLogger.local.d(getTag(), "init from savedInstanceState")
            // get data from saveInstanceState
            val gsonBuilder = GsonBuilder()
            // HybridPreset is parsed through HybridPresetDeserializer rather than Gson's
            // reflective default.
            gsonBuilder.registerTypeAdapter(HybridPreset::class.java, HybridPresetDeserializer())
            val gson = gsonBuilder.create()
            var currentPreset: HybridPreset? = null
            var originalPreset: HybridPreset? = null
            // Both parses share one try. If the current preset's JSON throws, the original preset
            // is never parsed and both stay null. A failure is only logged, never rethrown.
            try {
                if (savedInstanceState.containsKey("KEY_CURRENT_PRESET")) {
                    FLogger.local.d(getTag(), "parse gson ${savedInstanceState.getString("KEY_CURRENT_PRESET")}")
                    currentPreset = gson.fromJson(
                        savedInstanceState.getString("KEY_CURRENT_PRESET"),
                        HybridPreset::class.java
                    )
                }
                if (savedInstanceState.containsKey("KEY_ORIGINAL_PRESET")) {
                    originalPreset = gson.fromJson(
                        savedInstanceState.getString("KEY_ORIGINAL_PRESET"),
                        HybridPreset::class.java
                    )
                }
            } catch (e: Exception) {
                FLogger.local.d(getTag(), "exception when parse GSON when retrieve from saveInstanceState $e")
            }
            // A saved slot overrides the one from the intent; if the key is absent, the intent
            // value is kept.
            if (savedInstanceState.containsKey("KEY_PRESET_WATCH_APP_POS_SELECTED")) {
                microAppPos = savedInstanceState.getString("KEY_PRESET_WATCH_APP_POS_SELECTED")
            }

            mHybridCustomizeViewModel.initFromSaveInstanceState(presetId, originalPreset, currentPreset, microAppPos)
        }
    }

    /**
     * Save data change state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Writes into the bundle that onCreate receives back as savedInstanceState when the
        // activity is recreated.
        mPresenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {

        private const val TAG = "HybridCustomizeEditActivity"

        fun start(context: Context, presetId: String, microAppPos: String) {
            FLogger.local.d(TAG, "start - presetId=$presetId, microAppPos=$microAppPos")
            val intent = Intent(context, HybridCustomizeEditActivity::class.java)
            intent.putExtra("KEY_PRESET_ID", presetId)
            intent.putExtra("KEY_PRESET_WATCH_APP_POS_SELECTED", microAppPos)
            context.startActivity(intent)
        }

        /**
         * Adds every widget pair to the caller's views list, so that list is changed in place. For
         * example, 2 views plus 3 widgets give 5 shared elements and 3 colour bundles.
         */
        fun startForResultAnimation(
            context: FragmentActivity,
            presetId: String,
            views: ArrayList<Pair<View, String>>,
            customizeWidgetViews: List<Pair<CustomizeWidget, String>>,
            microAppPos: String?
        ) {
            FLogger.local.d(
                "DianaCustomizeEditActivity",
                "startForResultAnimation() - presetId=$presetId, microAppPos=$microAppPos"
            )
            val intent = Intent(context, HybridCustomizeEditActivity::class.java)
            intent.putExtra("KEY_PRESET_ID", presetId)
            intent.putExtra("KEY_PRESET_WATCH_APP_POS_SELECTED", microAppPos)
            for (wcPair in customizeWidgetViews) {
                views.add(Pair(wcPair.first, wcPair.second))
                val bundle = Bundle()
                // Each widget's colours go into their own bundle, stored as an extra keyed by that
                // widget's transition name. A null widget throws here.
                WidgetControlTransition.putColors(wcPair.first!!, bundle)
                intent.putExtra(wcPair.first!!.transitionName, bundle)
            }
            val viewsTypeArray = views.toTypedArray()
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, *viewsTypeArray)
            // The result is delivered to the calling activity under request code 100.
            ActivityCompat.startActivityForResult(context, intent, 100, options.toBundle())
        }
    }
}
