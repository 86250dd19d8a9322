package com.solrerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.portfolio.platform.R

/**
 * The sheet that asks where a new watch face photo comes from: the camera or the gallery. The
 * choice goes to the listener and the sheet closes.
 */
class AddPhotoMenuFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun openCamera()
        fun openGallery()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentAddPhotoMenuBinding>(
            inflater,
            R.layout.fragment_add_photo_menu,
            container,
            false
        )
        binding.ftvTakePhoto.setOnClickListener {
            listener?.openCamera()
            dismissAllowingStateLoss()
        }
        binding.ftvChoosePhoto.setOnClickListener {
            listener?.openGallery()
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(): AddPhotoMenuFragment = AddPhotoMenuFragment()
    }
}
