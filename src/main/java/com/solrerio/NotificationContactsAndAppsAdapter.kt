/*
 * Shows a mixed list of contacts and installed apps as rows that the user can select or deselect,
 * and counts how many selection changes were made through this adapter. setData stores the list
 * and rebinds every row, and onBindViewHolder sends each item to bindContact or bindApp according
 * to its runtime type. Each row's click handlers look up their item when the click happens, flip
 * the selection flag on that wrapper object itself, update selectedCount, tell the listener and
 * then rebind the row. Because the flags are changed in place, the caller's list objects always
 * carry the current selection.
 */
package com.solrerio

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.core.content.ContextCompat
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper

/**
 * Holds no view state beyond the list, the listener and the running selection counter, so each
 * row's look is rebuilt from its wrapper every time it is bound.
 */
class NotificationContactsAndAppsAdapter :
    RecyclerView.Adapter<NotificationContactsAndAppsAdapter.NotificationViewHolder>() {

    companion object {
        private val TAG = NotificationContactsAndAppsAdapter::class.java.name
    }

    /**
     * While this is null, taps still flip selection flags and the counter but nobody is told.
     */
    private var listener: OnNotificationActionListener? = null
    /**
     * Any entry that is not a ContactWrapper is cast to AppWrapper, so the list may hold only
     * these two kinds.
     */
    private var data: List<Any>? = null
    /**
     * Net result of toggles made here: +1 each time an item becomes selected, -1 each time one is
     * unselected. It starts at 0, so deselecting items that were already selected makes it
     * negative.
     */
    private var selectedCount: Int = 0
    /**
     * Shared by the contact photo request and its fallback: circle-cropped, with no disk or memory
     * caching, so each bind loads the image again.
     */
    private val requestOptions = RequestOptions().transform(CircleCrop())
        .circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemNotificationHybridBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, i: Int) {
        when (data!![i]) {
            is ContactWrapper -> {
                holder.bindContact(data!![i] as ContactWrapper)
            }
            else -> {
                holder.bindApp(data!![i] as AppWrapper)
            }
        }
    }

    fun setListener(listener: OnNotificationActionListener) {
        this.listener = listener
    }

    fun setData(data: List<Any>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Before setData is first called the list is null and the adapter shows no rows.
     */
    override fun getItemCount(): Int {
        return if (data != null) {
            data!!.size
        } else {
            0
        }
    }

    // Listed items plus the selection changes made here may not exceed 12
    fun hasRoomForMore(): Boolean {
        // Example: 9 rows plus 3 net selections gives 12, which is allowed; a 4th selection gives
        // 13 and returns false.
        return itemCount + selectedCount <= 12
    }

    /**
     * The click listeners are set once per holder and resolve their item through adapterPosition
     * when clicked, because the holder is reused for different rows.
     */
    inner class NotificationViewHolder(private val binding: ItemNotificationHybridBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Both colours are looked up by key in the theme; when a key gives an empty value, the
            // layout's own colour is kept.
            val nbSeparatorColor = ThemeManager.getInstance().getStyleValue("nonBrandSeparatorLine")
            val separatorColor = ThemeManager.getInstance().getStyleValue("background")
            if (!TextUtils.isEmpty(nbSeparatorColor)) {
                binding.separatorLine.setBackgroundColor(Color.parseColor(nbSeparatorColor))

            }
            if (!TextUtils.isEmpty(separatorColor)) {
                (binding.container as ViewGroup).setBackgroundColor(Color.parseColor(separatorColor))
            }
            (binding.container as ViewGroup).setOnClickListener {
                val position = adapterPosition
                // NO_POSITION means the row has no adapter position at the moment, so the tap is
                // ignored rather than used to index the list.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                // Only contact rows react to a tap on the row body; app rows do nothing.
                when (data!![position]) {
                    is ContactWrapper -> {
                        val contactWrapper = data!![position] as ContactWrapper
                        // -100 and -200 are the "everyone" entries for calls and messages
                        if (contactWrapper.contact?.contactId != -100 && contactWrapper.contact?.contactId != -200) {
                            listener?.onContactClicked(contactWrapper)
                        }
                    }
                    else -> {
                    }
                }
            }
            binding.ivRemove.setOnClickListener {
                FLogger.INSTANCE.local.d(TAG, "ivRemove.setOnClickListener")
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                when (data!![position]) {
                    is ContactWrapper -> {
                        val contactWrapper = data!![position] as ContactWrapper
                        // Changes the shared wrapper in place, so the next bind and the caller
                        // both see the new state.
                        contactWrapper.isAdded = !contactWrapper.isAdded
                        FLogger.INSTANCE.local.d(TAG, "isAdded=${contactWrapper.isAdded}")
                        if (contactWrapper.isAdded) {
                            selectedCount++
                        } else {
                            selectedCount--
                        }
                    }
                    else -> {
                        val appWrapper = data!![position] as AppWrapper
                        // App selection lives on the installedApp object rather than on the
                        // wrapper.
                        appWrapper.installedApp?.isSelected = !appWrapper.installedApp?.isSelected!!
                        FLogger.INSTANCE.local.d(TAG, "isSelected=${appWrapper.installedApp?.isSelected!!}")
                        if (appWrapper.installedApp?.isSelected!!) {
                            selectedCount++
                        } else {
                            selectedCount--
                        }
                    }
                }

                // The listener is told first; notifyItemChanged then rebinds only this row so its
                // icon matches the new flag.
                listener?.onSelectionChanged()
                notifyItemChanged(position)
            }
        }

        fun bindApp(appWrapper: AppWrapper) {
            val app = appWrapper.installedApp!!
            // Uses fresh circle-crop options instead of requestOptions, so Glide's default caching
            // applies to app icons.
            GlideApp.with(binding.ivHybridIcon)
                .loadObject(InstalledAppKey(app))
                .apply(RequestOptions().transform(CircleCrop()).circleCrop())
                .into(binding.ivHybridIcon)
            binding.ftvHybridName.text = app.title
            // App rows never show the feature line.
            binding.ftvHybridFeature.visibility = View.GONE
            // The same pair of drawables is used for contacts, picked by isAdded instead.
            if (app.isSelected!!) {
                binding.ivRemove.setImageResource(2131231161)
            } else {
                binding.ivRemove.setImageResource(2131231128)
            }
        }

        fun bindContact(contactWrapper: ContactWrapper) {
            // A null or empty thumbnail URI leaves photoUri null, so the photo request below works
            // from the display name alone.
            val photoUri = if (!TextUtils.isEmpty(contactWrapper.contact?.photoThumbUri)) {
                Uri.parse(contactWrapper.contact?.photoThumbUri)
            } else {
                null
            }
            val firstName = contactWrapper.contact?.firstName ?: ""
            val lastName = contactWrapper.contact?.lastName ?: ""

            // Cancels any request still running for this recycled view, so a late image from a
            // previous row cannot replace the fixed icon or the new contact's picture.
            GlideApp.with(binding.ivHybridIcon).clear(binding.ivHybridIcon)
            // The two special ids get a fixed drawable and a localized title; any other contact
            // gets first and last name joined by a space, with missing parts as empty strings,
            // e.g. "Ann" and null give "Ann ".
            val name = when {
                contactWrapper.contact?.contactId == -100 -> {
                    binding.ivHybridIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            PortfolioApp.getInstance(),
                            2131231120
                        )
                    )
                    LanguageHelper.getString(
                        PortfolioApp.getInstance(),
                        2131820605
                    )

                }
                contactWrapper.contact?.contactId == -200 -> {
                    binding.ivHybridIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            PortfolioApp.getInstance(),
                            2131231121
                        )
                    )
                    LanguageHelper.getString(
                        PortfolioApp.getInstance(),
                        2131820606
                    )

                }
                else -> {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(firstName)
                    stringBuilder.append(" ")
                    stringBuilder.append(lastName)

                    // Falls back to a request without the photo when the photo fails to load
                    GlideApp.with(binding.ivHybridIcon)
                        .loadObject(SignatureKey(photoUri, contactWrapper.contact?.displayName))
                        .apply(requestOptions)
                        .error(
                            GlideApp.with(binding.ivHybridIcon)
                                .loadObject(SignatureKey(null, contactWrapper.contact?.displayName))
                                .apply(requestOptions)
                        )
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                FLogger.INSTANCE.local.d(TAG, "renderContactData onResourceReady")
                                // Returning false afterwards also lets Glide put the same drawable
                                // into the target.
                                binding.ivHybridIcon.setImageDrawable(resource)
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                FLogger.INSTANCE.local.d(TAG, "renderContactData onLoadFailed")
                                // Clearing the URI makes the next bind of this contact skip the
                                // photo; returning false lets the error request run.
                                contactWrapper.contact?.photoThumbUri = null
                                return false
                            }
                        })
                        .into(binding.ivHybridIcon)
                    stringBuilder.toString()
                }
            }
            binding.ftvHybridName.text = name
            // The special entries have no feature line, and the text is cleared so a recycled row
            // keeps no old text.
            if (contactWrapper.contact?.contactId == -100 || contactWrapper.contact?.contactId == -200) {
                binding.ftvHybridFeature.text = ""
                binding.ftvHybridFeature.visibility = View.GONE
            } else {
                var feature = ""
                // Both flags give one combined string; in the else branch at most one flag can be
                // true, so the order of the two checks does not matter, and with neither flag the
                // line is shown empty.
                val callMessage =
                    if (contactWrapper.contact?.isUseSms!! && contactWrapper.contact?.isUseCall!!) {
                        LanguageHelper.getString(
                            PortfolioApp.getInstance(),
                            2131820598
                        )
                    } else {
                        if (contactWrapper.contact?.isUseSms!!) {
                            feature = LanguageHelper.getString(
                                PortfolioApp.getInstance(),
                                2131820599
                            )
                        }
                        if (contactWrapper.contact?.isUseCall!!) {
                            feature = LanguageHelper.getString(
                                PortfolioApp.getInstance(),
                                2131820597
                            )
                        }
                        feature
                    }
                binding.ftvHybridFeature.text = callMessage
                binding.ftvHybridFeature.visibility = View.VISIBLE
            }
            // Same icon pair as bindApp, chosen by the contact's isAdded flag.
            if (contactWrapper.isAdded) {
                binding.ivRemove.setImageResource(2131231161)
            } else {
                binding.ivRemove.setImageResource(2131231128)
            }
        }
    }

    /**
     * onContactClicked is called only for taps on non-special contact rows; onSelectionChanged is
     * called after every toggle, before the row is rebound.
     */
    interface OnNotificationActionListener {
        fun onContactClicked(contactWrapper: ContactWrapper)
        fun onSelectionChanged()
    }
}
