/*
 * Shows a list of permission models in a RecyclerView and sends each tap on an entry to either a
 * runtime permission request or a system screen. The presenter is injected through setPresenter,
 * started in onResume and stopped in onPause, and it feeds data back through showPermissionModels.
 * Permission results come back through onPermissionsGranted and onPermissionsDenied. The binding
 * is created in onCreateView, so onViewCreated and showPermissionModels can only read it after
 * inflation. When a denied permission is permanently denied, a dialog is shown whose text depends
 * on which request code's permission set overlaps the denied list.
 */
package com.solrerio

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import androidx.databinding.DataBindingUtil

class PermissionFragment : BaseFragment(), PermissionView {
    /**
     * This must be called before the fragment resumes, because mPresenter is lateinit and onResume
     * and onPause use it without a check; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    override fun setPresenter(presenter: AbstractSyncTask) {
        mPresenter = presenter
    }

    /**
     * A grant only logs the request code and the number of permissions; the UI does not change.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        FLogger.local.d(TAG, "onPermissionsGranted:$requestCode:${perms.size}")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        FLogger.local.d(TAG, "onPermissionsDenied:$requestCode:${perms.size}")

        // No dialog appears unless at least one permission in perms is permanently denied;
        // ordinary denials are only logged.
        if (PermissionUtils.somePermissionsPermanentlyDenied(this, perms)) {
            // isBXPerNeeded is true when none of code 100's permissions appear in perms, and the
            // when below tests its negation. For example, perms = [A] with A in code 100's set
            // gives the intersection {A}, so isBXPerNeeded is false and the code-100 dialog is
            // shown.
            val isBXPerNeeded = PermissionManager.instance.getPermissionsForCode(100).intersect(perms).isEmpty()

            val isBLPerNeeded = PermissionManager.instance.getPermissionsForCode(101).intersect(perms).isEmpty()

            // Code 100 wins over code 101 when perms overlaps both sets; if perms overlaps
            // neither, the dialog is built with no title or message set.
            when {
                !isBXPerNeeded -> {
                    val dialog = PermissionDialog
                        .Builder(this)
                        .setTitle(LanguageHelper.getString(PortfolioApp.get.instance(), 2131821490))
                        .setMessage(PermissionManager.instance.getPermissionDialogText(100).second)
                        .build()
                    dialog.show()
                }
                !isBLPerNeeded -> {
                    val dialog = PermissionDialog
                        .Builder(this)
                        .setTitle(LanguageHelper.getString(PortfolioApp.get.instance(), 2131821490))
                        .setMessage(PermissionManager.instance.getPermissionDialogText(101).second)
                        .build()
                    dialog.show()
                }
                else -> {
                    val dialog = PermissionDialog
                        .Builder(this)
                        .build()
                    dialog.show()
                }
            }
        }
    }

    /**
     * This finishes the hosting activity only while the fragment is attached; otherwise activity
     * is null and nothing happens.
     */
    override fun close() {
        activity?.finish()
    }

    /**
     * It is assigned in onCreateView, so reading it before inflation throws because it is
     * lateinit.
     */
    private lateinit var mBinding: AutoClearedValue<BaseWidgetBinding>
    lateinit var mPresenter: AbstractSyncTask
    /**
     * The adapter is created on the first showPermissionModels call and then reused, so the mode
     * chosen on that first call stays fixed.
     */
    private var permissionAdapter: PermissionAdapter? = null

    companion object {
        val TAG: String = PermissionFragment::class.java.simpleName!!

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): PermissionFragment {
            val fragment = PermissionFragment()
            return fragment
        }
    }

    /**
     * attachToParent is false because the returned root is attached by the fragment framework, not
     * by the inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: BaseWidgetBinding =
            DataBindingUtil.inflate(
                inflater,
                2131558572,
                container,
                false,
                dataBindingComponent
            )
        mBinding = AutoClearedValue(this, binding)
        return mBinding.value!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The presenter is stopped before super.onPause and started after super.onResume, so it runs
     * only while the fragment is resumed.
     */
    override fun onPause() {
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding.value
        // The back button hands off to the activity's back handling; the safe calls skip the
        // listener if the binding or button is null.
        binding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun showPermissionModels(listPermissionModel: MutableList<PermissionModel>) {
        // Title visibility, mode, listener and RecyclerView wiring happen only on the first call.
        // For example, a first list of 3 shows the title and picks mode 1; a later list of 1 keeps
        // mode 1 and the visible title, since only setData runs then.
        if (permissionAdapter == null) {
            val mode: Int
            if (listPermissionModel.size > 1) {
                mBinding.value?.tvTitle?.visibility = View.VISIBLE
                mode = 1
            } else {
                mBinding.value?.tvTitle?.visibility = View.GONE
                mode = 0
            }
            permissionAdapter = PermissionAdapter(mode)
            permissionAdapter!!.setListener(object : PermissionAdapter.OnPermissionActionListener {
                override fun onPermissionRequested(permissionModel: PermissionModel) {
                    // For code 15, the model's own permissions are requested if
                    // ACCESS_FINE_LOCATION is already granted; otherwise fine and background
                    // location are requested together in place of the model's list.
                    if (permissionModel.code == 15) {
                        var requiredPermissions = if (PermissionUtils.arePermissionsGranted(
                                PortfolioApp.get.instance(),
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                            )
                        ) {
                            permissionModel.permissions.toTypedArray()
                        } else {
                            arrayListOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ).toTypedArray()
                        }
                        PermissionUtils.requestPermissions(
                            this@PermissionFragment,
                            permissionModel.feature,
                            permissionModel.code,
                            *requiredPermissions
                        )
                    } else {
                        PermissionUtils.requestPermissions(
                            this@PermissionFragment,
                            permissionModel.feature,
                            permissionModel.code,
                            *permissionModel.permissions.toTypedArray()
                        )
                    }
                }

                // Only codes 1 and 3 open anything: code 1 asks the system to enable Bluetooth
                // under request code 888, and code 3 opens the location source settings. Any other
                // code is ignored.
                override fun onSettingRequested(permissionModel: PermissionModel) {
                    when (permissionModel.code) {
                        1 -> {
                            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            startActivityForResult(enableBtIntent, 888)
                        }
                        3 -> {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        }
                    }
                }
            })
            val layoutManager = LinearLayoutManager(mBinding.value!!.rvPermissions!!.context)
            mBinding.value!!.rvPermissions!!.layoutManager = layoutManager
            mBinding.value!!.rvPermissions!!.adapter = permissionAdapter
        }
        // This runs on every call, including the first, so the adapter always holds the latest
        // list.
        permissionAdapter?.setData(listPermissionModel)
    }
}
