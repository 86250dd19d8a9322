/*
 * Shows a preview of a watch face built from a list of complication items and a filter type, and
 * lets the user save it or cancel. The companion factory puts both into the fragment arguments.
 * onCreateView inflates the layout, wires Cancel and Done, starts observing the activity-scoped
 * PreviewViewModel, requests the background photo and then passes the arguments to initialize.
 * initialize stores the complications and filter in the view model and asks it to load
 * complication settings, and the observed result paints each positioned slot. A successful save
 * finishes the host activity with the saved name as its result.
 */
package com.solrerio

import com.portfolio.platform.R
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerio.imagefilters.FilterType
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.uirenew.home.customize.diana.theme.preview.PreviewViewModel
import com.portfolio.platform.view.CustomizeWidget
import java.util.ArrayList
import javax.inject.Inject
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

class PreviewFragment : BaseFragment() {
    /**
     * Holds the inflated binding through FragmentLifecycleHolder; getBinding reads its value, and
     * callers treat null as having no view.
     */
    lateinit var mBinding: FragmentLifecycleHolder<FragmentPreviewBinding>
    lateinit var mViewModel: PreviewViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Draws every complication whose id is not "empty" into the widget for its position: top to
     * wcTop, right to wcEnd, bottom to wcBottom, left to wcStart. Any other position is skipped,
     * and nothing happens if the binding or the view model's list is null.
     */
    fun showComplications(backgroundDrawable: Drawable?, color: Int?) {
        FLogger.getLocal().d("PreviewFragment", "showComplications()")
        val binding = getBinding()
        val complications = mViewModel.complications
        if (binding != null && complications != null) {
            complications.forEach {
                if (it.id != "empty") {
                    when (it.position) {
                        "top" -> updateComplicationButton(
                            binding.wcTop,
                            it.id,
                            it.bottomContent,
                            color,
                            backgroundDrawable
                        )

                        "right" -> updateComplicationButton(
                            binding.wcEnd,
                            it.id,
                            it.bottomContent,
                            color,
                            backgroundDrawable
                        )

                        "bottom" -> updateComplicationButton(
                            binding.wcBottom,
                            it.id,
                            it.bottomContent,
                            color,
                            backgroundDrawable
                        )

                        "left" -> updateComplicationButton(
                            binding.wcStart,
                            it.id,
                            it.bottomContent,
                            color,
                            backgroundDrawable
                        )
                    }
                }
            }
        }
    }

    /**
     * Only non-null values are applied, so a null color or drawable leaves the widget's earlier
     * setting in place; refresh runs last so the widget redraws after every setter.
     */
    private fun updateComplicationButton(
        customizeWidget: CustomizeWidget,
        complicationId: String?,
        bottomContent: String?,
        color: Int?,
        backgroundDrawable: Drawable?
    ) {
        FLogger.getLocal().d("PreviewFragment", "updateComplicationButton()")
        customizeWidget.apply {
            visibility = View.VISIBLE
            complicationId?.let { setComplicationIcon(it) }
            bottomContent?.let {
                setBottomContent(it)
            }
            color?.let {
                setDefaultColorRes(it)
            }
            backgroundDrawable?.let {
                setBackgroundDrawableCus(it)
            }
            refresh()
        }
    }

    /**
     * Pops the back stack when a fragment manager exists, and always reports the back press as
     * handled.
     */
    override fun onActivityBackPressed(): Boolean {
        fragmentManager?.let {
            it.popBackStack()
        }

        return true
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again on each onCreateView.
     */
    private fun observeViewModel() {
        mViewModel.backgroundPhoto.observe(viewLifecycleOwner, Observer {
            getBinding()?.imageView?.setImageDrawable(it.drawable)
        })

        mViewModel.complicationState.observe(viewLifecycleOwner, Observer {
            // Closes the dialog opened before loadComplicationSetting, on success and on failure
            // alike.
            hideLoadingDialog()
            if (it.success) {
                FLogger.getLocal().d("PreviewFragment", "Receive loadComplicationSettingResult Success")
                // A null or unparsable color string throws inside the try and falls back to white;
                // for example "#FF0000" gives red and "abc" gives white.
                val color = try {
                    Color.parseColor(it.color!!)
                } catch (e: Exception) {
                    FLogger.getLocal().e("PreviewFragment", e.message)
                    e.printStackTrace()
                    Color.parseColor("#FFFFFF")
                }

                showComplications(it.drawable, color)
            } else {
                FLogger.getLocal().d("PreviewFragment", "Receive loadComplicationSettingResult Fail")
            }
        })

        mViewModel.saveResult.observe(viewLifecycleOwner, Observer { result ->
            activity?.let {
                hideLoadingDialog()
                if (result.success) {
                    FLogger.getLocal().d("PreviewFragment", "Receive saveThemeResult Success")
                    val intent = Intent()
                    intent.putExtra("WATCH_FACE_ID", result.name)
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                } else {
                    FLogger.getLocal().d("PreviewFragment", "Receive saveThemeResult Fail")
                }
            }
        })
    }

    fun getBinding(): FragmentPreviewBinding? {
        return mBinding.value
    }

    // Arguments
    private fun initialize(savedInstanceState: Bundle) {
        FLogger.getLocal().d("PreviewFragment", "initialize()")
        // Each branch runs only when the passed bundle holds the key, and the value itself is then
        // read from the fragment arguments.
        if (savedInstanceState.containsKey("COMPLICATIONS_ARG")) {
            arguments?.getParcelableArrayList<ComplicationItem>("COMPLICATIONS_ARG")?.let {
                mViewModel.complications = it

                // Load Complication Setting
                val complicationRadius = PortfolioApp.instance().resources.getDimensionPixelSize(R.dimen.radius_wc)
                // The dialog stays up until the complicationState observer receives a result; the
                // radius is the radius_wc dimension in pixels.
                showLoadingDialog()
                mViewModel.loadComplicationSetting(complicationRadius)
            }
        }
        if (savedInstanceState.containsKey("FILTER_TYPE_ARG")) {
            // The value must be a FilterType for the cast to succeed.
            val filterType = arguments?.getSerializable("FILTER_TYPE_ARG")
            mViewModel.filterType = filterType as FilterType
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initialize runs here only when saved state exists, that is, after the fragment is
        // recreated.
        savedInstanceState?.let {
            initialize(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because ViewModelProviders uses
        // viewModelFactory. The view model is scoped to the activity, so it outlives this
        // fragment's view.
        PortfolioApp.instance().getAppComponent().plus(PreviewModule()).inject(this)
        mViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(PreviewViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<FragmentPreviewBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_preview,
            null,
            true,
            dataBindingComponent
        )
        this.mBinding = FragmentLifecycleHolder(this, binding)

        // Cancel
        getBinding()?.tvCancel?.let {
            it.setOnClickListener(View.OnClickListener {
                onActivityBackPressed()
            })
        }

        // Observers are registered before loadBackgroundPhoto and initialize start their loads, so
        // the results they post are received.
        observeViewModel()

        // Complication Radius
        var complicationRadius = ContextCompat.getDrawable(
            PortfolioApp.instance(),
            R.drawable.bg_background_complication_selected_default
        )?.let {
            val height = it.intrinsicHeight
            // The value is this drawable's minimum width in pixels. If either lookup returns null,
            // the size_complication_default dimension is used, and the same number goes to
            // loadBackgroundPhoto and saveTheme.
            ContextCompat.getDrawable(
                PortfolioApp.instance(),
                R.drawable.bg_background_complication_selected_default
            )?.minimumWidth
                ?: PortfolioApp.instance().resources.getDimensionPixelSize(R.dimen.size_complication_default)
        }
                ?: PortfolioApp.instance().resources.getDimensionPixelSize(R.dimen.size_complication_default)

        // Set Theme
        getBinding()?.tvDone?.let {
            it.setOnClickListener(View.OnClickListener {
                // The dialog is closed by the saveResult observer.
                showLoadingDialog()
                mViewModel.saveTheme(complicationRadius)
            })
        }

        mViewModel.loadBackgroundPhoto(complicationRadius)

        // Initialize
        arguments?.let {
            // Arguments built by create hold both keys, so both branches of initialize run on
            // first creation.
            initialize(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Arguments
        outState.putSerializable("FILTER_TYPE_ARG", mViewModel.filterType)
        outState.putParcelableArrayList("COMPLICATIONS_ARG", mViewModel.complications)
    }

    companion object {
        /**
         * Use this to build the fragment so that initialize finds both arguments.
         */
        fun create(complications: ArrayList<ComplicationItem>, filterType: FilterType): PreviewFragment {
            val fragment = PreviewFragment()
            val args = Bundle()
            args.putParcelableArrayList("COMPLICATIONS_ARG", complications)
            args.putSerializable("FILTER_TYPE_ARG", filterType)
            fragment.arguments = args
            return fragment
        }
    }
}
