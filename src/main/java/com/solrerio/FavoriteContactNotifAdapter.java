/*
 * Shows a RecyclerView list of favorite contact groups, one row per group, drawn from the first
 * contact in each group. setContactGroups replaces the whole list, and removeContactGroup drops a
 * single row by contact id; both send the matching RecyclerView change notice. Each row loads the
 * contact's circular photo with Glide and falls back to a request without the photo. Row clicks
 * and remove-button clicks are passed to the optional listener. When a photo load fails, the
 * contact's photo URI is cleared, so later binds show the placeholder instead.
 */
package com.solrerio;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.view.FossilNotificationImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteContactNotifAdapter extends RecyclerView.Adapter<FavoriteContactNotifAdapter.FavoriteContactViewHolder> {
    /**
     * This is the adapter's own backing list. getContactGroupList returns this same list, so edits
     * made through that reference skip the notify calls that setContactGroups and
     * removeContactGroup send.
     */
    public final List<ContactGroup> contactGroups = new ArrayList<>();
    /**
     * Null until setListener is called. Until then, the click handlers do nothing.
     */
    public OnContactActionListener listener;
    /**
     * Circle-crop options built once in the constructor and applied to both the photo request and
     * its fallback request.
     */
    public final ImageOptions requestOptions;

    static {
        new Companion(null);
    }

    public interface OnContactActionListener {
        void onContactGroupClicked();

        void onRemoveContactGroup(ContactGroup contactGroup);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Click handlers are attached once, when the holder is created. bindContactGroup runs again
     * each time the holder is bound to a new position.
     */
    public final class FavoriteContactViewHolder extends RecyclerView.ViewHolder {
        public final FavoriteContactItemBinding binding;

        public FavoriteContactViewHolder(FavoriteContactItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
            // Theme colors are applied only when the theme returns a non-empty value; otherwise
            // the layout's own colors stay. Color.parseColor throws IllegalArgumentException on a
            // value it cannot parse.
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue("background");
            String styleValue2 = ThemeManager.Companion.getInstance().getStyleValue("nonBrandSeparatorLine");
            if (!TextUtils.isEmpty(styleValue)) {
                ViewGroup rootLayout = binding.rootLayout;
                rootLayout.setBackgroundColor(Color.parseColor(styleValue));
            }
            if (!TextUtils.isEmpty(styleValue2)) {
                View view = binding.separatorLine;
                view.setBackgroundColor(Color.parseColor(styleValue2));
            }
            // The row click reports no group or position, only that a row was clicked.
            this.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnContactActionListener current = FavoriteContactNotifAdapter.this.listener;
                    if (current != null) {
                        current.onContactGroupClicked();
                    }
                }
            });
            this.binding.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the row was bound.
                    // After removals, it therefore still indexes the current contactGroups.
                    int adapterPosition = getAdapterPosition();
                    // -1 means the item currently has no adapter position
                    if (adapterPosition == -1) {
                        return;
                    }
                    OnContactActionListener current = FavoriteContactNotifAdapter.this.listener;
                    if (current != null) {
                        current.onRemoveContactGroup(contactGroups.get(adapterPosition));
                    }
                }
            });
        }

        /**
         * Only the first contact of the group is shown. A group with no contacts binds nothing, so
         * the views keep whatever they last showed.
         */
        public final void bindContactGroup(ContactGroup contactGroup) {
            Uri photoUri;
            Intrinsics.checkParameterIsNotNull(contactGroup, "contactGroup");
            FLogger.INSTANCE.getLocal().d("NotificationFavoriteContactAdapter", "set favorite contact data");
            if (contactGroup.getContacts().size() > 0) {
                Contact contact = contactGroup.getContacts().get(0);
                Intrinsics.checkExpressionValueIsNotNull(contact, "contactGroup.contacts[0]");
                String photoThumbUri = contact.getPhotoThumbUri();
                if (!TextUtils.isEmpty(photoThumbUri)) {
                    photoUri = Uri.parse(photoThumbUri);
                } else {
                    photoUri = null;
                }
                ImageRequestManager requests = GlideApp.with(this.binding.ivFavoriteContactIcon.getContext());
                Contact contact2 = contactGroup.getContacts().get(0);
                Intrinsics.checkExpressionValueIsNotNull(contact2, "contactGroup.contacts[0]");
                // The primary request is keyed on the photo URI plus the display name. It skips
                // the memory cache and uses Glide's automatic disk cache strategy.
                RequestBuilder<Drawable> imageRequest = requests.load(new SignatureKey(photoUri, contact2.getDisplayName())).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(FavoriteContactNotifAdapter.this.requestOptions);
                ImageRequestManager requests2 = GlideApp.with(this.binding.ivFavoriteContactIcon.getContext());
                Contact contact3 = contactGroup.getContacts().get(0);
                Intrinsics.checkExpressionValueIsNotNull(contact3, "contactGroup.contacts[0]");
                // Falls back to a request without photo when loading the photo fails
                RequestBuilder<Drawable> requestBuilder = imageRequest.error(requests2.load(new SignatureKey((Uri) null, contact3.getDisplayName())).apply(FavoriteContactNotifAdapter.this.requestOptions)).listener(new RequestListener<Drawable>() {
                    // Sets the drawable on the outer image view. Returning false lets Glide also
                    // deliver the resource to the target given to into.
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        FLogger.INSTANCE.getLocal().d("NotificationFavoriteContactAdapter", "renderContactData onResourceReady");
                        binding.ivFavoriteContactIcon.setImageDrawable(drawable);
                        return false;
                    }

                    // Clearing the contact's photoThumbUri makes later binds of this contact take
                    // the placeholder branch. Returning false leaves Glide's normal failure
                    // handling, including the error request, in place.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        FLogger.INSTANCE.getLocal().d("NotificationFavoriteContactAdapter", "renderContactData onLoadFailed");
                        Contact failedContact = contactGroup.getContacts().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(failedContact, "contactGroup.contacts[0]");
                        failedContact.setPhotoThumbUri(null);
                        return false;
                    }
                });
                FossilNotificationImageView fossilNotificationImageView = this.binding.ivFavoriteContactIcon;
                Intrinsics.checkExpressionValueIsNotNull(fossilNotificationImageView, "binding.ivFavoriteContactIcon");
                // The result goes into the inner circle image view of the custom view, not the
                // outer view.
                requestBuilder.into(fossilNotificationImageView.getFossilCircleImageView());
                Contact contact4 = contactGroup.getContacts().get(0);
                Intrinsics.checkExpressionValueIsNotNull(contact4, "contactGroup.contacts[0]");
                // Placeholder choice reads photoThumbUri again after the request starts. A failure
                // from an earlier load may already have cleared it, even when the group was built
                // with a URI.
                if (TextUtils.isEmpty(contact4.getPhotoThumbUri())) {
                    this.binding.ivFavoriteContactIcon.showPlaceholder();
                    FossilNotificationImageView fossilNotificationImageView2 = this.binding.ivFavoriteContactIcon;
                    Intrinsics.checkExpressionValueIsNotNull(fossilNotificationImageView2, "binding.ivFavoriteContactIcon");
                    // Placeholder background for contacts without a photo
                    fossilNotificationImageView2.setBackground(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231278));
                } else {
                    this.binding.ivFavoriteContactIcon.hidePlaceholder();
                    this.binding.ivFavoriteContactIcon.setBackgroundResource(com.evlaria.frameworks.buttonservice.R.color.transparent);
                }
                TextView nameView = this.binding.ftvFavoriteContactName;
                Intrinsics.checkExpressionValueIsNotNull(nameView, "binding.ftvFavoriteContactName");
                Contact contact5 = contactGroup.getContacts().get(0);
                Intrinsics.checkExpressionValueIsNotNull(contact5, "contactGroup.contacts[0]");
                nameView.setText(contact5.getDisplayName());
            }
        }
    }

    public FavoriteContactNotifAdapter() {
        // The cast back to ImageOptions depends on withTransform returning an ImageOptions
        // instance.
        BaseRequestOptions<?> baseOptions = new ImageOptions().withTransform(new CircleCrop());
        Intrinsics.checkExpressionValueIsNotNull(baseOptions, "RequestOptions().transform(CircleTransform())");
        this.requestOptions = (ImageOptions) baseOptions;
    }

    public final List<ContactGroup> getContactGroupList() {
        return this.contactGroups;
    }

    @Override
    public int getItemCount() {
        return this.contactGroups.size();
    }

    /**
     * Finds the first group whose first contact has the same contact id as the argument's first
     * contact, then removes it and animates the removal. Groups with no contacts never match, and
     * neither does an argument with no contacts. If nothing matches, i ends at -1 and the list is
     * left as it is. Example: with a list of [group with id 5, group with id 9], passing a group
     * whose first id is 9 gives i = 1, which is removed and reported through notifyItemRemoved(1).
     */
    public final void removeContactGroup(ContactGroup contactGroup) {
        Intrinsics.checkParameterIsNotNull(contactGroup, "contactGroup");
        Iterator<ContactGroup> it = this.contactGroups.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            ContactGroup next = it.next();
            Collection contacts = next.getContacts();
            Intrinsics.checkExpressionValueIsNotNull(contacts, "it.contacts");
            boolean z = false;
            if (!contacts.isEmpty()) {
                Collection contacts2 = contactGroup.getContacts();
                Intrinsics.checkExpressionValueIsNotNull(contacts2, "contactGroup.contacts");
                // A match needs both groups to have at least one contact and their first contacts'
                // ids to be equal.
                if (!(!contacts2.isEmpty()) || next.getContacts().get(0).getContactId() != contactGroup.getContacts().get(0).getContactId()) {
                    z = false;
                } else {
                    z = true;
                }
            }
            if (z) {
                break;
            }
            i++;
        }
        if (i != -1) {
            this.contactGroups.remove(i);
            notifyItemRemoved(i);
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter. notifyDataSetChanged then redraws every row.
     */
    public final void setContactGroups(List<ContactGroup> list) {
        Intrinsics.checkParameterIsNotNull(list, "listContactGroup");
        this.contactGroups.clear();
        this.contactGroups.addAll(list);
        notifyDataSetChanged();
    }

    public final void setListener(OnContactActionListener onContactActionListener) {
        Intrinsics.checkParameterIsNotNull(onContactActionListener, "listener");
        this.listener = onContactActionListener;
    }

    @Override
    public void onBindViewHolder(FavoriteContactViewHolder favoriteContactViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(favoriteContactViewHolder, "holder");
        // The position is assumed valid for contactGroups. An out-of-range index throws from
        // List.get.
        favoriteContactViewHolder.bindContactGroup(this.contactGroups.get(i));
    }

    @Override
    public FavoriteContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        FavoriteContactItemBinding binding = FavoriteContactItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemFavoriteContactNotif\u2026.context), parent, false)");
        return new FavoriteContactViewHolder(binding);
    }
}
