package com.solrerio

import androidx.databinding.DataBindingUtil
import com.portfolio.platform.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.uirenew.adapter.SecondTimeZoneSearchAdapter
import com.portfolio.platform.view.recyclerview.RecyclerViewAlphabetIndex

/**
 * Screen for choosing a second time zone from a searchable list with an alphabet index. The
 * presenter pushes settings through showSecondTimezones into the adapter. Text changes filter that
 * adapter, and index taps scroll it. Tapping a value row fills in the zone's raw offset and
 * returns the setting to the calling activity as SECOND_TIMEZONE. The presenter is started in
 * onResume and stopped in onPause, so setPresenter must come first.
 */
class SecondTimezoneSearchFragment : BaseFragment(), SecondTimezoneView {
    lateinit var mPresenter: AbstractBaseViewModel
    lateinit var mBinding: AutoClearedValue<FragmentSecondTimezoneSearchBinding>
    /**
     * Created in onCreateView. Lists pushed before the view exists are dropped by the null-safe
     * calls.
     */
    private var adapter: SecondTimeZoneSearchAdapter? = null
    override fun setTimezoneLabel(cityName: String) {
        FLogger.getLocal().d(TAG, "cityName=$cityName")
        // The label is applied only while a binding is available; otherwise it is just logged.
        val binding = mBinding.get()
        if (binding != null) {
            binding.cityNameTv?.setText(cityName)
        }
    }

    override fun setPresenter(presenter: AbstractBaseViewModel) {
        this.mPresenter = presenter
    }

    override fun onActivityBackPressed(): Boolean {
        // Returning false leaves the back press to the activity.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentSecondTimezoneSearchBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_second_timezone_search, container, false, dataBindingComponent)
        adapter = SecondTimeZoneSearchAdapter()
        adapter?.setOnItemClickListener(object : SecondTimeZoneSearchAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                FLogger.getLocal()
                    .d(
                        SecondTimezoneSearchFragment.TAG,
                        "onItemClick position=$position"
                    )
                val timeZoneSearchModel: SecondTimeZoneSearchAdapter.SecondTimeZoneSearchModel =
                    adapter!!.items[position]
                // Rows of other types ignore taps.
                if (timeZoneSearchModel.type == SecondTimeZoneSearchAdapter.SecondTimeZoneSearchModel.TYPE.TYPE_VALUE) {
                    val setting =
                        timeZoneSearchModel.setting!!
                    // Mutates the adapter's setting object, so the caller receives the offset
                    // computed from its timezone id.
                    setting.timezoneOffset =
                        ConversionUtils.getTimezoneRawOffsetById(
                            setting.timeZoneId
                        )
                    val data =
                        Intent()
                    data.putExtra("SECOND_TIMEZONE", setting)
                    activity?.setResult(Activity.RESULT_OK, data)
                    // Plain finish, without the shared-element transition.
                    activity?.finish()
                }
            }
        })
        binding.timezoneRecyclerView.layoutManager = LinearLayoutManager(binding.timezoneRecyclerView.context)
        binding.timezoneRecyclerView.adapter = adapter
        // Initialised before the click listener is attached.
        binding.alphabetIndex.init()
        binding.alphabetIndex.setOnSectionIndexClickListener(object : RecyclerViewAlphabetIndex.OnSectionIndexClickListener {
            override fun onSectionIndexClick(itemView: View, position: Int, letter: String) {
                val alphabetPosition =
                    adapter?.getPositionForLetter(letter)
                if (alphabetPosition != null && alphabetPosition != -1) {
                    (binding.timezoneRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        alphabetPosition,
                        0
                    )
                }
            }
        })
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                FLogger.getLocal()
                    .d(
                        SecondTimezoneSearchFragment.TAG,
                        "beforeTextChanged s=$s start=$start count=$count after=$after"
                    )
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                FLogger.getLocal()
                    .d(
                        SecondTimezoneSearchFragment.TAG,
                        "onTextChanged s=$s start=$start before=$before count=$count"
                    )
                // INVISIBLE, not GONE, keeps the icon's layout space so the field does not shift.
                binding.clearIv.visibility = if (!TextUtils.isEmpty(s)) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                FLogger.getLocal()
                    .d(
                        SecondTimezoneSearchFragment.TAG,
                        "afterTextChanged s=$s"
                    )
                // The trim removes leading and trailing characters at or below a space, so "
                // Tokyo " filters as "Tokyo".
                adapter?.filter(s.toString().trim { it <= ' ' })
            }
        })
        // No setResult here, so the caller gets the default canceled result.
        binding.backIv.setOnClickListener { activity?.finish() }
        // Clearing the text runs this watcher: the icon hides and the adapter filters on "".
        binding.clearIv.setOnClickListener(ClearTextClickListener(binding))
        // The binding is stored only after every listener is wired.
        this.mBinding = AutoClearedValue(this, binding)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Stop runs before super.onPause, mirroring start after super.onResume.
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun showSecondTimezones(secondTimezones: MutableList<SecondTimezoneSetting>) {
        // Replaces the adapter's list; any filtering is left to the adapter.
        adapter?.setTimeZones(secondTimezones)
    }

    companion object {
        val TAG = SecondTimezoneSearchFragment::class.java.simpleName

        fun newInstance(): SecondTimezoneSearchFragment {
            return SecondTimezoneSearchFragment()
        }
    }
}
