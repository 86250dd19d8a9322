/*
 * Binds a contacts cursor to a checkbox list with alphabet section headers, and keeps the
 * selection in the caller's contactWrappers list. swapCursor rebuilds the AlphabetIndexer over
 * display_name and resets the state used to detect duplicates. For each position, renderData reads
 * the row and hides repeat rows of the same contact whose formatted number is already shown. For
 * later numbers of a contact it hides the checkbox and the name, and it shows a letter only on the
 * first row of each section. A tap on the row or its checkbox adds or removes the contact in
 * contactWrappers, notifies itemClickListener and rebinds that item. Duplicate detection assumes
 * rows are first bound in increasing position order, because lastContactId and sortKeys only track
 * the contact bound most recently.
 */
package com.solrerio;

import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.wearables.fsl.contact.Contact;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CursorContactSearchAdapter extends CursorRecyclerAdapter<CursorContactSearchAdapter.ContactViewHolder> implements SectionIndexer {
    public static final String TAG;
    /**
     * Created in swapCursor with 27 sections, '#' then A to Z. It stays null until a non-null,
     * open cursor is swapped in, and until then the section lookups return -1 and getSections
     * returns null.
     */
    public AlphabetIndexer alphabetIndexer;
    /**
     * The constructor stores the caller's list itself, and toggleSelection changes it in place, so
     * the caller sees every selection change.
     */
    public final List<ContactWrapper> contactWrappers;
    /**
     * Contact id of the row bound most recently; -1 means no row has been bound since the last
     * swap.
     */
    public int lastContactId;
    public ItemClickListener itemClickListener;
    /**
     * Highest position bound so far. A position above it is being bound for the first time, and
     * only such a position can be newly marked as a repeat.
     */
    public int maxPosition;
    /**
     * Formatted phone numbers already shown for lastContactId; the list is cleared whenever a row
     * from a different contact is shown.
     */
    public final ArrayList<String> sortKeys = new ArrayList<>();
    /**
     * Positions hidden once stay hidden when they are rebound in any order, because the repeat
     * test that hid them only holds on a first, in-order bind.
     */
    public final ArrayList<Integer> skippedPositions = new ArrayList<>();

    /**
     * Called after every selection toggle, once contactWrappers has been updated.
     */
    public interface ItemClickListener {
        void onItemClick();
    }

    static {
        new Companion(null);
        String simpleName = CursorContactSearchAdapter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "CursorContactSearchAdapter::class.java.simpleName");
        TAG = simpleName;
    }

    public CursorContactSearchAdapter(Cursor cursor, List<ContactWrapper> list) {
        super(cursor);
        Intrinsics.checkParameterIsNotNull(list, "mContactWrapperList");
        this.contactWrappers = list;
        // -1 for both markers means no row has been bound yet.
        this.lastContactId = -1;
        this.maxPosition = -1;
    }

    public final void setItemClickListener(ItemClickListener itemClickListener2) {
        Intrinsics.checkParameterIsNotNull(itemClickListener2, "itemClickListener");
        this.itemClickListener = itemClickListener2;
    }

    @Override // com.solrerio.CursorRecyclerAdapter
    public void onBindCursor(ContactViewHolder contactViewHolder, Cursor cursor, int i) {
        Intrinsics.checkParameterIsNotNull(contactViewHolder, "holder");
        // A null cursor throws NullPointerException instead of binding.
        if (cursor != null) {
            contactViewHolder.renderData(cursor, i);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Only logs the constraint and hands it to the base adapter's filter.
     */
    public final void filter(String str) {
        Intrinsics.checkParameterIsNotNull(str, "constraint");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str2 = TAG;
        local.d(str2, "filter: constraint = " + str);
        ((CursorRecyclerAdapter) this).getFilter().filter(str);
    }

    @Override // com.solrerio.CursorRecyclerAdapter
    public Cursor swapCursor(Cursor cursor) {
        // For a null or closed cursor, super.swapCursor is never called, so the previous cursor,
        // indexer and duplicate state all stay in place.
        if (cursor == null) {
            return null;
        }
        if (cursor.isClosed()) {
            return null;
        }
        // getColumnIndex returns -1 if the cursor has no display_name column.
        this.alphabetIndexer = new AlphabetIndexer(cursor, cursor.getColumnIndex("display_name"), "#ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AlphabetIndexer alphabetIndexer2 = this.alphabetIndexer;
        if (alphabetIndexer2 != null) {
            alphabetIndexer2.setCursor(cursor);
            // Positions in the duplicate state refer to the old cursor, so it is reset before the
            // new cursor is bound.
            this.sortKeys.clear();
            this.skippedPositions.clear();
            this.lastContactId = -1;
            this.maxPosition = -1;
            return super.swapCursor(cursor);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override // android.widget.SectionIndexer
    public int getPositionForSection(int i) {
        try {
            AlphabetIndexer alphabetIndexer2 = this.alphabetIndexer;
            if (alphabetIndexer2 != null) {
                return alphabetIndexer2.getPositionForSection(i);
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override // android.widget.SectionIndexer
    public int getSectionForPosition(int i) {
        try {
            AlphabetIndexer alphabetIndexer2 = this.alphabetIndexer;
            if (alphabetIndexer2 != null) {
                return alphabetIndexer2.getSectionForPosition(i);
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override // android.widget.SectionIndexer
    public Object[] getSections() {
        AlphabetIndexer alphabetIndexer2 = this.alphabetIndexer;
        if (alphabetIndexer2 != null) {
            return alphabetIndexer2.getSections();
        }
        return null;
    }

    /**
     * Keeps the values of the row it last rendered; toggleSelection and buildContactWrapper rely
     * on contactId and the other fields from that render.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final CheckBoxBinding binding;
        public String displayName;
        public int contactId;
        public String phoneNumber;
        public String sortKey;
        public boolean starred;
        public String photoThumbUri;
        public int hasPhoneNumber;

        public ContactViewHolder(CheckBoxBinding checkBoxBinding) {
            super(checkBoxBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(checkBoxBinding, "binding");
            this.binding = checkBoxBinding;
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue("background");
            String styleValue2 = ThemeManager.Companion.getInstance().getStyleValue("nonBrandSeparatorLine");
            // An empty theme value keeps the layout's own color. Color.parseColor throws
            // IllegalArgumentException on a malformed value.
            if (!TextUtils.isEmpty(styleValue)) {
                ViewGroup viewGroup = (ViewGroup) checkBoxBinding.contentLayout;
                viewGroup.setBackgroundColor(Color.parseColor(styleValue));
            }
            if (!TextUtils.isEmpty(styleValue2)) {
                View view = checkBoxBinding.divider;
                view.setBackgroundColor(Color.parseColor(styleValue2));
            }
            ViewGroup viewGroup2 = (ViewGroup) checkBoxBinding.container;
            // Both the container and the checkbox toggle the selection, so a tap anywhere on the
            // row has the same effect.
            viewGroup2.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ContactViewHolder.this.toggleSelection();
                }
            });
            ((CheckBox) checkBoxBinding.checkBox).setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ContactViewHolder.this.toggleSelection();
                }
            });
        }

        /**
         * Builds the wrapper that is added when a contact is selected. The display name goes into
         * the first name, and SMS and call are both enabled.
         */
        public final ContactWrapper buildContactWrapper() {
            Contact contact = new Contact();
            contact.setContactId(this.contactId);
            contact.setFirstName(this.displayName);
            contact.setPhotoThumbUri(this.photoThumbUri);
            ContactWrapper contactWrapper = new ContactWrapper(contact, null, 2, null);
            int i = this.hasPhoneNumber;
            String str = this.phoneNumber;
            // The phone number is stored only when has_phone_number is exactly 1.
            if (i == 1) {
                contactWrapper.setHasPhoneNumber(true);
                contactWrapper.setPhoneNumber(str);
            } else {
                contactWrapper.setHasPhoneNumber(false);
            }
            Contact contact2 = contactWrapper.getContact();
            if (contact2 != null) {
                contact2.setUseSms(true);
                Contact contact3 = contactWrapper.getContact();
                if (contact3 != null) {
                    contact3.setUseCall(true);
                    contactWrapper.setFavorites(this.starred);
                    contactWrapper.setAdded(true);
                    return contactWrapper;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        /**
         * Callers pass 8 (View.GONE) to hide a repeat row or 0 (View.VISIBLE) to show it. The same
         * value is applied to every view in the row.
         */
        public final void setRowVisibility(int i) {
            CheckBox checkBox = this.binding.checkBox;
            Intrinsics.checkExpressionValueIsNotNull((Object) checkBox, "binding.accbSelect");
            checkBox.setVisibility(i);
            ViewGroup viewGroup = this.binding.container;
            Intrinsics.checkExpressionValueIsNotNull((Object) viewGroup, "binding.clMainContainer");
            viewGroup.setVisibility(i);
            TextView textView = this.binding.titleView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.ftvAlphabet");
            textView.setVisibility(i);
            LinearLayout linearLayout = this.binding.infoRow;
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "binding.llTextContainer");
            linearLayout.setVisibility(i);
            TextView textView2 = this.binding.valueView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "binding.pickContactPhone");
            textView2.setVisibility(i);
            TextView textView3 = this.binding.unitView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "binding.pickContactTitle");
            textView3.setVisibility(i);
            View view = this.binding.divider;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.vLineSeparation");
            view.setVisibility(i);
            ViewGroup viewGroup2 = this.binding.contentLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) viewGroup2, "binding.clRoot");
            viewGroup2.setVisibility(i);
        }

        public final void renderData(Cursor cursor, int i) {
            ContactWrapper found;
            boolean isStarred = false;
            Intrinsics.checkParameterIsNotNull(cursor, "cursor");
            // Moves the cursor to the bound position; the reads below take values from that row.
            cursor.moveToPosition(i);
            FLogger.INSTANCE.getLocal().d(CursorContactSearchAdapter.TAG, ".Inside renderData, cursor move position=" + i);
            this.displayName = cursor.getString(cursor.getColumnIndex("display_name"));
            this.photoThumbUri = cursor.getString(cursor.getColumnIndex("photo_thumb_uri"));
            this.contactId = cursor.getInt(cursor.getColumnIndex("contact_id"));
            this.hasPhoneNumber = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
            this.phoneNumber = cursor.getString(cursor.getColumnIndex("data1"));
            this.sortKey = cursor.getString(cursor.getColumnIndex("sort_key"));
            int starredValue = cursor.getInt(cursor.getColumnIndex("starred"));
            // Only a starred value of exactly 1 counts as starred.
            if (starredValue == 1) {
                isStarred = true;
            }
            this.starred = isStarred;
            // This formatted number, not the raw one, is what is compared with sortKeys and added
            // to it.
            String normalizedPhone = PhoneUtils.formatPhoneNumber(this.phoneNumber);
            // Rows repeating the previous contact with an already shown number are hidden.
            if (CursorContactSearchAdapter.this.skippedPositions.contains(i) || (CursorContactSearchAdapter.this.maxPosition < i && CursorContactSearchAdapter.this.lastContactId == this.contactId && CursorContactSearchAdapter.this.sortKeys.contains(normalizedPhone))) {
                if (!CursorContactSearchAdapter.this.skippedPositions.contains(i)) {
                    CursorContactSearchAdapter.this.skippedPositions.add(Integer.valueOf(i));
                }
                setRowVisibility(8);
            } else {
                if (i > CursorContactSearchAdapter.this.maxPosition) {
                    CursorContactSearchAdapter.this.maxPosition = i;
                }
                // A different contact starts a fresh set of shown numbers.
                if (CursorContactSearchAdapter.this.lastContactId != this.contactId) {
                    CursorContactSearchAdapter.this.sortKeys.clear();
                    CursorContactSearchAdapter.this.lastContactId = this.contactId;
                }
                CursorContactSearchAdapter.this.sortKeys.add(normalizedPhone);
                // Visibility is reset first, because a recycled holder may have hidden views from
                // an earlier row.
                setRowVisibility(0);
                // If the row above belongs to the same contact, this is a later number. The
                // checkbox is made INVISIBLE, so it keeps its space, and the name is removed, so
                // only the number shows under the first row.
                if (cursor.moveToPrevious() && cursor.getInt(cursor.getColumnIndex("contact_id")) == this.contactId) {
                    CheckBox checkBox = this.binding.checkBox;
                    Intrinsics.checkExpressionValueIsNotNull((Object) checkBox, "binding.accbSelect");
                    checkBox.setVisibility(View.INVISIBLE);
                    TextView textView = this.binding.unitView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.pickContactTitle");
                    textView.setVisibility(View.GONE);
                }
                // Returns the cursor to row i after looking at the row above.
                cursor.moveToNext();
            }
            // Also raises maxPosition for hidden rows, so a repeat row counts as bound.
            if (CursorContactSearchAdapter.this.maxPosition < i) {
                CursorContactSearchAdapter.this.maxPosition = i;
            }
            TextView textView2 = this.binding.unitView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "binding.pickContactTitle");
            textView2.setText(this.displayName);
            if (this.hasPhoneNumber == 1) {
                TextView textView3 = this.binding.valueView;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "binding.pickContactPhone");
                textView3.setText(this.phoneNumber);
                TextView textView4 = this.binding.valueView;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "binding.pickContactPhone");
                textView4.setVisibility(View.VISIBLE);
            } else {
                TextView textView5 = this.binding.valueView;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "binding.pickContactPhone");
                textView5.setVisibility(View.GONE);
            }
            // Linear scan: the box is checked when any wrapper in contactWrappers has this
            // contactId.
            Iterator<ContactWrapper> it = CursorContactSearchAdapter.this.contactWrappers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                Contact contact = found.getContact();
                if (contact != null && contact.getContactId() == this.contactId) {
                    break;
                }
            }
            ContactWrapper contactWrapper = found;
            CheckBox checkBox2 = this.binding.checkBox;
            Intrinsics.checkExpressionValueIsNotNull((Object) checkBox2, "binding.accbSelect");
            checkBox2.setChecked(contactWrapper != null);
            FLogger.INSTANCE.getLocal().d(CursorContactSearchAdapter.TAG, "Inside renderData, contactId = " + this.contactId + ", displayName = " + this.displayName + ", hasPhoneNumber = " + this.hasPhoneNumber + ',' + " phoneNumber = " + this.phoneNumber + ", newSortKey = " + this.sortKey);
            int sectionForPosition = CursorContactSearchAdapter.this.getSectionForPosition(i);
            // Only the first position of a section shows its letter. For example, if rows 0 to 4
            // start with A and row 5 starts with B, getPositionForSection for B returns 5, so only
            // row 5 of the B rows shows the header.
            if (i == CursorContactSearchAdapter.this.getPositionForSection(sectionForPosition)) {
                TextView textView6 = this.binding.titleView;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView6, "binding.ftvAlphabet");
                textView6.setVisibility(View.VISIBLE);
                TextView textView7 = this.binding.titleView;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView7, "binding.ftvAlphabet");
                // The letter comes from sortKey, not from display_name, while the indexer sections
                // are built from display_name.
                textView7.setText(Character.toString(DisplayTextHelper.INSTANCE.getSectionLetter(this.sortKey)));
                return;
            }
            TextView textView8 = this.binding.titleView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView8, "binding.ftvAlphabet");
            textView8.setVisibility(View.GONE);
        }

        public final void toggleSelection() {
            int adapterPosition = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION; such a holder is not bound to an item and is
            // ignored.
            if (adapterPosition != -1) {
                Iterator<ContactWrapper> it = CursorContactSearchAdapter.this.contactWrappers.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    Contact contact = it.next().getContact();
                    if (contact != null && contact.getContactId() == this.contactId) {
                        break;
                    }
                    i++;
                }
                // Removes the first wrapper with this contactId; if none exists, a new one built
                // from this holder's fields is appended.
                if (i != -1) {
                    CursorContactSearchAdapter.this.contactWrappers.remove(i);
                } else {
                    ContactWrapper buildContactWrapper = buildContactWrapper();
                    CursorContactSearchAdapter.this.contactWrappers.add(buildContactWrapper);
                }
                ItemClickListener itemClickListener = CursorContactSearchAdapter.this.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
                // Rebinding the item lets renderData recompute the checked state from the updated
                // list.
                CursorContactSearchAdapter.this.notifyItemChanged(adapterPosition);
            }
        }
    }

    @Override // com.solrerio.CursorRecyclerAdapter
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        CheckBoxBinding checkBoxBinding = CheckBoxBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) checkBoxBinding, "ItemContactBinding.infla\u2026.context), parent, false)");
        return new ContactViewHolder(checkBoxBinding);
    }

    /**
     * Has no members besides its constructors; the static block creates one instance and discards
     * it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
