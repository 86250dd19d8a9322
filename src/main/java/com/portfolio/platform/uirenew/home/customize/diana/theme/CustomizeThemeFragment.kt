/*
 * Drives a watch-face theme screen with two horizontal lists, one of background faces and one of
 * user photos, and two text tabs that switch which list is visible. Taps on list items go to the
 * presenter, which calls back through the view methods to fill the lists, mark and scroll to the
 * selection, drop a photo, or show dialogs and a progress indicator. Adding a photo runs the
 * gallery or camera, then EditPhotoActivity, and the watch-face id from that result goes back to
 * the presenter. setPresenter must run before onViewCreated, and injection in onCreateView must
 * come before onViewCreated reads viewModelFactory.
 */
package com.portfolio.platform.uirenew.home.customize.diana.theme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerio.AddPhotoMenuFragment
import com.solrerio.AlertDialogFragment
import com.solrerio.AutoClearedValue
import com.solrerio.BaseFragment
import com.solrerio.BitmapDecoder
import com.solrerio.CategoryRequest
import androidx.core.content.ContextCompat
import com.solrerio.BaseCustomizeThemePresenter
import androidx.databinding.DataBindingUtil
import com.solrerio.DialogUtils
import com.solrerio.FragmentCustomizeThemeBinding
import com.solrerio.PermissionManager
import com.solrerio.ViewModelFactory
import androidx.lifecycle.ViewModelProviders
import com.solrerio.WatchFaceBackgroundAdapter
import com.solrerio.WatchFacePhotoAdapter
import com.solrerio.CustomizeThemeView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper
import com.portfolio.platform.enums.WatchFaceType
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject

/**
 * Acts as the presenter's view and also as the listener for the add-photo menu and for dialog
 * results, so all three paths end in presenter calls.
 */
class CustomizeThemeFragment : BaseFragment(), CustomizeThemeView, AddPhotoMenuFragment.Listener,
    AlertDialogFragment.DialogListener {

    companion object {
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Set only through setPresenter, and read from onViewCreated onward; any use before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: BaseCustomizeThemePresenter
    /**
     * Scoped to the host activity in onViewCreated, so the presenter works on the same view model
     * instance the activity's other users get.
     */
    private var shareViewModel: DianaCustomizeViewModel? = null
    private var addPhotoMenu: AddPhotoMenuFragment? = null
    /**
     * Photo waiting for confirmation: written by onRemoveClick and read in onDialogFragmentResult
     * when the OK action arrives.
     */
    private var selectedWatchFace: WatchFaceWrapper? = null
    /**
     * get() can return null, so every use goes through ?.let and does nothing in that case.
     */
    private lateinit var binding: AutoClearedValue<FragmentCustomizeThemeBinding>
    private var backgroundAdapter: WatchFaceBackgroundAdapter? = null
    private var photoAdapter: WatchFacePhotoAdapter? = null
    private var viewCache: HashMap<*, *>? = null
    // Delay before the first scroll to the selected watch face; later scrolls run at once
    private var scrollDelay: Long = 500

    /**
     * Opens the remove-confirmation dialog in the child fragment manager, and skips it when
     * isActive is false.
     */
    override fun showLoading() {
        FLogger.INSTANCE.local.d(getLogTag(), "showRemoveConfirmationDialog")
        if (!isActive()) {
            return
        }
        val fragmentManager = childFragmentManager
        DialogUtils.INSTANCE.showConfirmRemoveWatchFaceDialog(fragmentManager)
    }

    /**
     * Selects the background tab; the photo list goes INVISIBLE rather than GONE, so it keeps its
     * layout space. Also bound to the tvBackground click.
     */
    override fun hideLoading() {
        binding.get()?.let {
            setTabSelected(it.tvBackground, true)
            setTabSelected(it.tvPhoto, false)
            it.rvPhoto.visibility = View.INVISIBLE
            it.rvBackground.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the add-photo menu with this fragment as its listener; the reference is kept so
     * onDestroyView can detach that listener.
     */
    override fun showError() {
        FLogger.INSTANCE.local.d(getLogTag(), "showPickupPhotoType()")
        if (!isActive()) {
            return
        }
        addPhotoMenu = AddPhotoMenuFragment.newInstance()
        addPhotoMenu?.show(childFragmentManager, "AddPhotoMenuFragment")
        addPhotoMenu?.setListener(this)
    }

    /**
     * Mirror of hideLoading: selects the photo tab and shows the photo list. Bound to the tvPhoto
     * click.
     */
    override fun showEmpty() {
        binding.get()?.let {
            setTabSelected(it.tvPhoto, true)
            setTabSelected(it.tvBackground, false)
            it.rvBackground.visibility = View.INVISIBLE
            it.rvPhoto.visibility = View.VISIBLE
        }
    }

    /**
     * Starts the camera only when the CAPTURE_IMAGE feature permission check passes and a camera
     * intent is built; otherwise nothing happens. The result comes back as request 202.
     */
    override fun openCamera() {
        if (PermissionManager.checkFeaturePermissions(
                activity, "CAPTURE_IMAGE"
            )
        ) {
            activity?.let { activity ->
                val cameraIntent = BitmapDecoder.getCameraIntent(activity, activity.packageManager)
                if (cameraIntent != null) {
                    startActivityForResult(cameraIntent, 202)
                }
            }
        }
    }

    override fun openGallery() {
        // The pick is limited to images from external storage; the result comes back as request
        // 200.
        val photoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        photoIntent.type = "image/*"
        startActivityForResult(photoIntent, 200)
    }

    override fun clearViewCache() {
        if (viewCache == null) {
            return
        }
        viewCache?.clear()
    }

    override fun setPresenter(presenter: BaseCustomizeThemePresenter) {
        this.presenter = presenter
    }

    /**
     * Casts the host to DianaCustomizeEditActivity, so any other host throws ClassCastException.
     * The complication extra is added only when details exist. The result comes back as request
     * 201.
     */
    fun openEditPhoto(uri: Uri) {
        val presets = (activity as DianaCustomizeEditActivity).mPresenter.getComplicationDetails()
        val intent = Intent(context, EditPhotoActivity::class.java)
        intent.putExtra("IMAGE_URI_EXTRA", uri)
        presets?.let {
            intent.putExtra("COMPLICATION_EXTRA", it)
        }
        startActivityForResult(
            intent,
            201
        )
    }

    /**
     * The selected tab gets the selected color and bottom indicator and becomes unclickable, so
     * tapping the active tab does nothing; the other tab stays clickable.
     */
    fun setTabSelected(view: TextView, isSelected: Boolean) {
        val app = PortfolioApp.instance
        val normalColor = ContextCompat.getColor(app, 2131099798)
        val selectedColor = ContextCompat.getColor(app, 2131099945)
        val normalIndicator = ContextCompat.getDrawable(app, 2131231239)
        val selectedIndicator = ContextCompat.getDrawable(app, 2131231240)
        if (isSelected) {
            view.setTextColor(selectedColor)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, selectedIndicator)
        } else {
            view.setTextColor(normalColor)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, normalIndicator)
        }
        view.isClickable = !isSelected
    }

    /**
     * Non-OK results are dropped. A photo flows 200 (gallery) or 202 (camera) into openEditPhoto,
     * then 201. For example, a gallery pick opens the editor, and an editor result carrying
     * WATCH_FACE_ID "abc" leads to updateSelectedPhotoWatchFaces("abc").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            201 -> {
                data?.extras?.let { extras ->
                    val filePath = extras.getString("WATCH_FACE_ID")
                    FLogger.INSTANCE.local.d(
                        getLogTag(),
                        "Image is cropped and saved with watchFaceId = $filePath"
                    )
                    filePath?.let {
                        presenter.updateSelectedPhotoWatchFaces(it)
                    }
                }
            }
            202 -> {
                // Built from the returned intent, which may be null; a null uri skips the editor.
                val cameraUri = BitmapDecoder.getCameraUri(data, PortfolioApp.instance)
                FLogger.INSTANCE.local.d(getLogTag(), "From Camera, uri = $cameraUri")
                if (cameraUri != null) {
                    openEditPhoto(cameraUri)
                }
            }
            200 -> {
                val uri = data?.data
                if (uri != null) {
                    FLogger.INSTANCE.local.d(getLogTag(), "From Gallery, uri == $uri")
                    openEditPhoto(uri)
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentCustomizeThemeBinding>(
            inflater,
            R.layout.fragment_customize_theme, container, false,
            dataBindingComponent
        )
        // Injection happens here so viewModelFactory is ready before onViewCreated uses it.
        PortfolioApp.instance.component.plus(CategoryRequest(this)).inject(this)
        this.binding = AutoClearedValue(this, binding)
        this.binding.get()?.let {
            it.tvBackground.setOnClickListener {
                hideLoading()
            }
            it.tvPhoto.setOnClickListener {
                showEmpty()
            }
            // Tapping the empty container takes the photo list out of remove mode.
            it.container.setOnClickListener {
                photoAdapter?.setRemoveMode(false)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before the view goes, so the menu stops calling back into this fragment.
        addPhotoMenu?.setListener(null)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        // The presenter stops before the fragment pauses and starts only after it resumes, so it
        // runs only while the fragment is resumed.
        presenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shareViewModel = ViewModelProviders.of(
            activity as DianaCustomizeEditActivity,
            viewModelFactory
        ).get(DianaCustomizeViewModel::class.java)
        // get() on the provider returns an instance, so the !! holds here.
        presenter.setViewModel(shareViewModel!!)
        backgroundAdapter = WatchFaceBackgroundAdapter()
        backgroundAdapter?.setListener(object : WatchFaceBackgroundAdapter.Listener {
            override fun onItemClick(backgroundWrapper: WatchFaceWrapper) {
                FLogger.INSTANCE.local.d(getLogTag(), "onItemClicked backgroundWrapper=$backgroundWrapper")
                presenter.setWatchFace(backgroundWrapper)
            }
        })
        // Starts empty; showWatchFaces fills it later.
        photoAdapter = WatchFacePhotoAdapter(ArrayList(), null)
        photoAdapter?.setListener(object : WatchFacePhotoAdapter.Listener {
            override fun onItemClick(photoWrapper: WatchFaceWrapper) {
                FLogger.INSTANCE.local.d(getLogTag(), "onItemClicked photoWrapper=$photoWrapper")
                presenter.setWatchFace(photoWrapper)
            }

            override fun onAddClick() {
                presenter.checkAddingPhoto()
            }

            override fun onRemoveClick(photoWrapper: WatchFaceWrapper) {
                FLogger.INSTANCE.local.d(getLogTag(), "onItemRemoved")
                // Stored first, because the actual removal happens later in
                // onDialogFragmentResult, outside this callback.
                selectedWatchFace = photoWrapper
                presenter.checkToRemovePhoto(photoWrapper)
            }
        })
        binding.get()?.let {
            it.rvBackground.setHasFixedSize(true)
            // Item animations are off, so refreshes from notifyDataSetChanged in showWatchFace
            // redraw the selection with no animation.
            it.rvBackground.itemAnimator = null
            it.rvBackground.layoutManager =
                LinearLayoutManager(it.rvBackground.context, LinearLayoutManager.HORIZONTAL, false)
            it.rvBackground.adapter = backgroundAdapter
            it.rvPhoto.setHasFixedSize(true)
            it.rvPhoto.itemAnimator = null
            it.rvPhoto.layoutManager =
                LinearLayoutManager(it.rvPhoto.context, LinearLayoutManager.HORIZONTAL, false)
            it.rvPhoto.adapter = photoAdapter
        }
    }

    /**
     * Shows the generic error dialog, only while active.
     */
    override fun showDeleteDialog() {
        if (!isActive()) {
            return
        }
        val fragmentManager = childFragmentManager
        DialogUtils.INSTANCE.showGenericErrorDialog(fragmentManager)
    }

    /**
     * Shows the photo-limit dialog, only while active.
     */
    override fun hideEditor() {
        FLogger.INSTANCE.local.d(getLogTag(), "showPhotoListReachToLimitedSizeDialog()")
        if (!isActive()) {
            return
        }
        val fragmentManager = childFragmentManager
        DialogUtils.INSTANCE.showPhotoLimitDialog(fragmentManager)
    }

    /**
     * Work on the stored photos has started: a progress dialog shows until clearWatchFaces.
     */
    override fun showEditor() {
        showProgressDialog()
    }

    /**
     * Closes the progress dialog that showEditor opened.
     */
    override fun clearWatchFaces() {
        hideProgressDialog()
    }

    /**
     * Toggles both tabs and both lists together; a later setTabSelected call resets the tabs'
     * clickability again.
     */
    override fun setSaveEnabled(enable: Boolean) {
        binding.get()?.let {
            it.tvPhoto.isClickable = enable
            it.tvBackground.isClickable = enable
            it.rvBackground.isClickable = enable
            it.rvPhoto.isClickable = enable
        }
    }

    override fun onDialogFragmentResult(tag: String, actionId: Int, data: Intent?) {
        FLogger.INSTANCE.local.d(getLogTag(), "onDialogFragmentResult tag=$tag, actionId=$actionId")
        // Dispatches on the tag's hash first, but the exact string comparison decides; only the OK
        // action with a stored photo leads to removePhotoWatchFace.
        when (tag.hashCode()) {
            1111782057 -> {
                if (tag == "CONFIRM_REMOVE_WATCH_FACE") {
                    if (actionId == R.id.tv_ok) {
                        selectedWatchFace?.let {
                            FLogger.INSTANCE.local.d(getLogTag(), "onItemRemoved $it")
                            presenter.removePhotoWatchFace(it)
                        }
                    }
                }
            }
        }
    }


    /**
     * Both branches do the same work on their own list: refresh, mark the id as selected, and skip
     * when no adapter exists or the position is negative. If the item is already on screen there
     * is no scroll. For example, with visible range 2..6, position 4 stays put, while position 9
     * scrolls. The first scroll waits scrollDelay (500 ms); because that field is shared, every
     * later scroll on either list runs at once.
     */
    override fun showWatchFace(watchFaceId: String, type: WatchFaceType) {
        if (type == WatchFaceType.BACKGROUND) {
            backgroundAdapter?.notifyDataSetChanged()
            val position = backgroundAdapter?.setSelectedById(watchFaceId) ?: return
            if (position < 0) {
                return
            }
            binding.get()?.let {
                val positionLast =
                    (it.rvBackground.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val positionFirst =
                    (it.rvBackground.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (position in positionFirst..positionLast) {
                    return
                }
                // Launched on the main dispatcher, because the delayed scroll touches views.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(scrollDelay)
                    scrollDelay = 0
                    it.rvBackground.smoothScrollToPosition(position)
                }
            }
        } else if (type == WatchFaceType.PHOTO) {
            photoAdapter?.notifyDataSetChanged()
            val position = photoAdapter?.setSelectedById(watchFaceId) ?: return
            if (position < 0) {
                return
            }
            binding.get()?.let {
                val positionLast =
                    (it.rvPhoto.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val positionFirst =
                    (it.rvPhoto.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (position in positionFirst..positionLast) {
                    return
                }
                CoroutineScope(Dispatchers.Main).launch {
                    delay(scrollDelay)
                    scrollDelay = 0
                    it.rvPhoto.smoothScrollToPosition(position)
                }
            }
        }
    }

    /**
     * Replaces the data of the adapter that matches the type; any other type is ignored.
     */
    override fun showWatchFaces(watchFaceWrappers: List<WatchFaceWrapper>, type: WatchFaceType) {
        FLogger.INSTANCE.local.d(
            getLogTag(),
            "showWatchFaces watchFaceWrappers size=${watchFaceWrappers.size}, type = $type"
        )
        if (type == WatchFaceType.BACKGROUND) {
            backgroundAdapter?.setData(watchFaceWrappers)
        } else if (type == WatchFaceType.PHOTO) {
            photoAdapter?.setData(watchFaceWrappers)
        }
    }

    /**
     * Removes the given photo from the photo adapter only; the background list is untouched.
     */
    override fun showWatchFaceDetails(watchFacePhotoWrappers: WatchFaceWrapper) {
        FLogger.INSTANCE.local.d(
            getLogTag(),
            "removePhotoItem() $watchFacePhotoWrappers"
        )
        photoAdapter?.removeItem2(watchFacePhotoWrappers)
    }

    /**
     * Tag used for every FLogger call in this fragment.
     */
    override fun getLogTag(): String = "CustomizeThemeFragment"
}
