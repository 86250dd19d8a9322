package com.solrerio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.portfolio.platform.R
import com.portfolio.platform.view.FlexibleButton
import com.portfolio.platform.view.FlexibleTextView

/**
 * Lists the permissions the permission screen still asks for, one row each. [mode] 1 is the
 * list of several permissions, where each row shows its title; mode 0 is a single permission,
 * whose row shows the description (the screen hides its own title then).
 */
class PermissionAdapter(private val mode: Int) : RecyclerView.Adapter<PermissionAdapter.ViewHolder>() {

    /** What a row's button asks for: the Android permissions, or a system setting to turn on. */
    interface OnPermissionActionListener {
        fun onPermissionRequested(permissionModel: PermissionModel)
        fun onSettingRequested(permissionModel: PermissionModel)
    }

    private val permissionModels = ArrayList<PermissionModel>()
    private var listener: OnPermissionActionListener? = null

    fun setListener(listener: OnPermissionActionListener) {
        this.listener = listener
    }

    fun setData(listPermissionModel: List<PermissionModel>) {
        permissionModels.clear()
        permissionModels.addAll(listPermissionModel)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = permissionModels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_permission, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(permissionModels[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTitle: FlexibleTextView = view.findViewById<FlexibleTextView>(R.id.permission_ftv1)!!
        private val btGrant: FlexibleButton = view.findViewById<FlexibleButton>(R.id.permission_fb3)!!
        private val ivGranted: ImageView = view.findViewById<ImageView>(R.id.permission_iv4)!!

        fun bind(permissionModel: PermissionModel) {
            tvTitle.text = if (mode == 1) permissionModel.title else permissionModel.description
            // A granted permission shows its mark instead of the button.
            if (permissionModel.granted) {
                btGrant.visibility = View.GONE
                ivGranted.visibility = View.VISIBLE
            } else {
                btGrant.visibility = View.VISIBLE
                ivGranted.visibility = View.GONE
            }
            btGrant.setOnClickListener {
                // Codes with no Android permission (Bluetooth, location service) are turned on
                // in the system settings instead.
                if (permissionModel.permissions.isEmpty()) {
                    listener?.onSettingRequested(permissionModel)
                } else {
                    listener?.onPermissionRequested(permissionModel)
                }
            }
        }
    }
}
