/*
 * Shows contacts from a cursor as checkable rows and keeps a shared list of ContactWrapper
 * selections for one hand group. swapCursor installs each cursor, builds an AlphabetIndexer on the
 * display name and resets the repeat tracking. bindCursorRow reads one row, hides rows repeating a
 * number already shown for the same contact, sets the check state from contactWrappers and shows a
 * letter header on each section's first row. A checkbox tap runs handleSelection, which adds or
 * removes this group's wrapper or passes one held elsewhere to the ItemClickListener. Repeats are
 * found only among adjacent rows of one contact.
 */
package com.solrerio;

import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.wearables.fsl.contact.Contact;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HybridContactAdapter extends CursorRecyclerAdapter<HybridContactAdapter.ContactViewHolder> implements SectionIndexer {
    public static final String TAG;
    /**
     * Null until swapCursor receives an open cursor; the section lookups fall back to -1 or null
     * while it is unset.
     */
    public AlphabetIndexer alphabetIndexer;
    /**
     * The caller's list itself, not a copy: handleSelection adds and removes wrappers here, so the
     * caller sees every selection change.
     */
    public final List<ContactWrapper> contactWrappers;
    /**
     * Hand group this screen assigns; new wrappers get it, and a wrapper holding any other
     * non-zero group counts as assigned elsewhere.
     */
    public final int handGroup;
    public ItemClickListener itemClickListener;
    /**
     * Contact id of the last row shown, or -1 before any row; paired with sectionNames to spot
     * repeated numbers.
     */
    public int lastContactId;
    /**
     * Highest position shown so far, or -1; only rows beyond it are tested as repeats, so
     * rebinding an earlier row relies on selectedPositions instead.
     */
    public int lastPosition;
    /**
     * Formatted phone numbers already shown for lastContactId; cleared whenever a row of another
     * contact is shown.
     */
    public final ArrayList<String> sectionNames = new ArrayList<>();
    /**
     * Positions of rows hidden as repeated numbers, kept so those rows stay hidden when they are
     * bound again out of order.
     */
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * Receives the wrapper of a tapped contact that contactWrappers holds under a hand group other
     * than this adapter's.
     */
    public interface ItemClickListener {
        void onItemClick(ContactWrapper contactWrapper);
    }

    /**
     * Holds one row's views plus the values read from its cursor row; handleSelection and
     * buildContactWrapper use whatever the latest bindCursorRow left here.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final ItemContactHybridBinding binding;
        public int contactId;
        public String displayName;
        public int hasPhoneNumber;
        public String photoThumbUri;
        public String phoneNumber;
        public String sortKey;
        public boolean starred;

        /**
         * Theme colours are applied only when their strings are non-empty; Color.parseColor throws
         * IllegalArgumentException for a string it cannot parse.
         */
        public ContactViewHolder(ItemContactHybridBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue("background");
            String styleValue2 = ThemeManager.Companion.getInstance().getStyleValue("nonBrandSeparatorLine");
            if (!TextUtils.isEmpty(styleValue)) {
                this.binding.clRoot.setBackgroundColor(Color.parseColor(styleValue));
            }
            if (!TextUtils.isEmpty(styleValue2)) {
                this.binding.vLineSeparation.setBackgroundColor(Color.parseColor(styleValue2));
            }
            this.binding.accbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    handleSelection();
                }
            });
        }

        /**
         * Builds the wrapper added when this contact is first selected: the display name goes in
         * as the first name, SMS and call are both enabled, the phone number is kept only when
         * hasPhoneNumber is 1, and the wrapper is marked added, favourite when starred, and tagged
         * with this adapter's hand group.
         */
        public final ContactWrapper buildContactWrapper() {
            Contact contact = new Contact();
            contact.setContactId(this.contactId);
            contact.setFirstName(this.displayName);
            contact.setPhotoThumbUri(this.photoThumbUri);
            ContactWrapper contactWrapper = new ContactWrapper(contact, null, 2, null);
            if (this.hasPhoneNumber == 1) {
                contactWrapper.setHasPhoneNumber(true);
                contactWrapper.setPhoneNumber(this.phoneNumber);
            } else {
                contactWrapper.setHasPhoneNumber(false);
            }
            Contact contact2 = contactWrapper.getContact();
            if (contact2 != null) {
                contact2.setUseSms(true);
            }
            Contact contact3 = contactWrapper.getContact();
            if (contact3 != null) {
                contact3.setUseCall(true);
            }
            contactWrapper.setFavorites(this.starred);
            contactWrapper.setAdded(true);
            contactWrapper.setCurrentHandGroup(handGroup);
            return contactWrapper;
        }

        /**
         * Applies one visibility to every view in the row; bindCursorRow passes 8 (View.GONE) to
         * collapse a repeat row and 0 (View.VISIBLE) to restore a recycled holder.
         */
        public final void setRowVisibility(int i) {
            CheckBox checkBox = this.binding.accbSelect;
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "binding.accbSelect");
            checkBox.setVisibility(i);
            ViewGroup viewGroup = this.binding.clMainContainer;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "binding.clMainContainer");
            viewGroup.setVisibility(i);
            TextView textView = this.binding.ftvAlphabet;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.ftvAlphabet");
            textView.setVisibility(i);
            ViewGroup viewGroup2 = this.binding.llTextContainer;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "binding.llTextContainer");
            viewGroup2.setVisibility(i);
            TextView textView2 = this.binding.pickContactPhone;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.pickContactPhone");
            textView2.setVisibility(i);
            TextView textView3 = this.binding.pickContactTitle;
            Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.pickContactTitle");
            textView3.setVisibility(i);
            View view = this.binding.vLineSeparation;
            Intrinsics.checkExpressionValueIsNotNull(view, "binding.vLineSeparation");
            view.setVisibility(i);
            ViewGroup viewGroup3 = this.binding.clRoot;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup3, "binding.clRoot");
            viewGroup3.setVisibility(i);
        }

        /**
         * Reads row i into the holder's fields and renders it; the fields persist for a later tap.
         */
        public final void bindCursorRow(Cursor cursor, int i) {
            int repeatedContact;
            Intrinsics.checkParameterIsNotNull(cursor, "cursor");
            // Earlier binds may leave the cursor on any row, so it is positioned on row i before
            // any column is read.
            cursor.moveToPosition(i);
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            local.d(tag, ".Inside renderData, cursor move position=" + i);
            this.displayName = cursor.getString(cursor.getColumnIndex("display_name"));
            this.photoThumbUri = cursor.getString(cursor.getColumnIndex("photo_thumb_uri"));
            this.contactId = cursor.getInt(cursor.getColumnIndex("contact_id"));
            this.hasPhoneNumber = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
            this.phoneNumber = cursor.getString(cursor.getColumnIndex("data1"));
            this.sortKey = cursor.getString(cursor.getColumnIndex("sort_key"));
            int starredValue = cursor.getInt(cursor.getColumnIndex("starred"));
            // Starts true and is cleared only when the matching wrapper's group is 0 or this
            // adapter's group.
            boolean assignedElsewhere = true;
            // Only the value 1 counts as starred.
            this.starred = starredValue == 1;
            // Repeats are compared by the formatted number. Example: rows 4 and 5 both hold
            // contact 42 with the same number; after row 4 is shown, lastPosition is 4 and
            // lastContactId is 42 with that number in sectionNames, so binding row 5 hides it and
            // records 5 in selectedPositions.
            String formatPhoneNumber = PhoneUtils.formatPhoneNumber(this.phoneNumber);
            // Rows repeating a number already shown for the same contact are hidden
            if (selectedPositions.contains(Integer.valueOf(i)) || (lastPosition < i && lastContactId == this.contactId && sectionNames.contains(formatPhoneNumber))) {
                // The position is added once, so repeated binds of a hidden row do not duplicate
                // it.
                if (!selectedPositions.contains(Integer.valueOf(i))) {
                    selectedPositions.add(Integer.valueOf(i));
                }
                setRowVisibility(8);
                repeatedContact = 0;
            } else {
                // Only forward movement raises lastPosition, so it marks the furthest row shown.
                if (i > lastPosition) {
                    lastPosition = i;
                }
                // A new contact starts a fresh set of seen numbers.
                if (lastContactId != this.contactId) {
                    sectionNames.clear();
                    lastContactId = this.contactId;
                }
                sectionNames.add(formatPhoneNumber);
                // Restores full visibility, since a recycled holder may still carry a hidden row's
                // state.
                setRowVisibility(0);
                // If the previous row is the same contact, this row shows only its number: the
                // checkbox keeps its space but is invisible and the name is removed, and
                // repeatedContact records this for the check-state step below.
                if (cursor.moveToPrevious() && cursor.getInt(cursor.getColumnIndex("contact_id")) == this.contactId) {
                    CheckBox checkBox = this.binding.accbSelect;
                    Intrinsics.checkExpressionValueIsNotNull(checkBox, "binding.accbSelect");
                    checkBox.setVisibility(View.INVISIBLE);
                    TextView textView = this.binding.pickContactTitle;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.pickContactTitle");
                    textView.setVisibility(View.GONE);
                    repeatedContact = 1;
                } else {
                    repeatedContact = 0;
                }
                // Steps back to row i whether or not the peek succeeded, since a failed
                // moveToPrevious on row 0 leaves the cursor just before the first row.
                cursor.moveToNext();
            }
            TextView textView2 = this.binding.pickContactTitle;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.pickContactTitle");
            textView2.setText(this.displayName);
            // The number text is set only when the row has a phone number.
            if (this.hasPhoneNumber == 1) {
                TextView textView3 = this.binding.pickContactPhone;
                Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.pickContactPhone");
                textView3.setText(this.phoneNumber);
            }
            // Takes the first wrapper whose contact id matches; wrappers with a null contact are
            // skipped.
            ContactWrapper contactWrapper = null;
            Iterator<ContactWrapper> it = contactWrappers.iterator();
            while (it.hasNext()) {
                ContactWrapper candidate = it.next();
                Contact contact = candidate.getContact();
                if (contact != null && contact.getContactId() == this.contactId) {
                    contactWrapper = candidate;
                    break;
                }
            }
            if (contactWrapper != null) {
                // Group 0 or this adapter's group shows as checked; any other group shows the
                // assigned-to text with that group number and an unchecked box.
                if (contactWrapper.getCurrentHandGroup() == 0 || contactWrapper.getCurrentHandGroup() == handGroup) {
                    assignedElsewhere = false;
                }
                if (assignedElsewhere) {
                    TextView textView4 = this.binding.pickContactPhone;
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "binding.pickContactPhone");
                    // The string resource is a format pattern filled with the wrapper's hand
                    // group.
                    String assignedText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820608);
                    Intrinsics.checkExpressionValueIsNotNull((Object) assignedText, "LanguageHelper.getString\u2026s_Text__AssignedToNumber)");
                    String format = String.format(assignedText, Arrays.copyOf(new Object[]{contactWrapper.getCurrentHandGroup()}, 1));
                    Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                    textView4.setText(format);
                    CheckBox checkBox2 = this.binding.accbSelect;
                    Intrinsics.checkExpressionValueIsNotNull(checkBox2, "binding.accbSelect");
                    checkBox2.setChecked(false);
                    // A follow-on row of a contact held by another group is collapsed entirely, so
                    // only the contact's first row shows the assigned-to text.
                    if (repeatedContact != 0) {
                        setRowVisibility(8);
                    }
                } else {
                    CheckBox checkBox3 = this.binding.accbSelect;
                    Intrinsics.checkExpressionValueIsNotNull(checkBox3, "binding.accbSelect");
                    checkBox3.setChecked(true);
                }
            } else {
                // No wrapper means the contact is selected in no group.
                CheckBox checkBox4 = this.binding.accbSelect;
                Intrinsics.checkExpressionValueIsNotNull(checkBox4, "binding.accbSelect");
                checkBox4.setChecked(false);
            }
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String tag2 = TAG;
            local2.d(tag2, "Inside renderData, contactId = " + this.contactId + ", displayName = " + this.displayName + ", hasPhoneNumber = " + this.hasPhoneNumber + ',' + " phoneNumber = " + this.phoneNumber + ", newSortKey = " + this.sortKey);
            // The letter header shows only on the first position of a section; with no indexer
            // both lookups return -1, which no row at position 0 or above matches, so the header
            // stays hidden.
            int sectionForPosition = HybridContactAdapter.this.getSectionForPosition(i);
            if (i == HybridContactAdapter.this.getPositionForSection(sectionForPosition)) {
                TextView textView5 = this.binding.ftvAlphabet;
                Intrinsics.checkExpressionValueIsNotNull(textView5, "binding.ftvAlphabet");
                textView5.setVisibility(View.VISIBLE);
                TextView textView6 = this.binding.ftvAlphabet;
                Intrinsics.checkExpressionValueIsNotNull(textView6, "binding.ftvAlphabet");
                // The letter is derived from sortKey, while the indexer sections rows by
                // display_name.
                textView6.setText(Character.toString(DisplayTextHelper.INSTANCE.getSectionLetter(this.sortKey)));
                return;
            }
            TextView textView7 = this.binding.ftvAlphabet;
            Intrinsics.checkExpressionValueIsNotNull(textView7, "binding.ftvAlphabet");
            textView7.setVisibility(View.GONE);
        }

        /**
         * Toggles this contact for the adapter's hand group using the values from the latest bind:
         * a wrapper in this group is removed, one held by any other group, group 0 included, goes
         * unchanged to the listener, and with no wrapper a new one is built and added; adding or
         * removing rebinds the row.
         */
        public final void handleSelection() {
            int adapterPosition = getAdapterPosition();
            // -1 means the holder is no longer at an adapter position, and then nothing changes.
            if (adapterPosition != -1) {
                Iterator<ContactWrapper> it = contactWrappers.iterator();
                // Linear search: i ends as the index of the first wrapper for this contact, or -1
                // when none matches.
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
                if (i != -1) {
                    ContactWrapper contactWrapper = contactWrappers.get(i);
                    if (contactWrapper.getCurrentHandGroup() == handGroup) {
                        contactWrappers.remove(i);
                        HybridContactAdapter.this.notifyItemChanged(adapterPosition);
                        return;
                    }
                    // Without a listener the tap has no effect.
                    ItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(contactWrappers.get(i));
                        return;
                    }
                    return;
                }
                ContactWrapper buildContactWrapper = buildContactWrapper();
                contactWrappers.add(buildContactWrapper);
                HybridContactAdapter.this.notifyItemChanged(adapterPosition);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        // The simple class name serves as the tag for the debug log lines.
        String simpleName = HybridContactAdapter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "HybridCursorContactSearc\u2026er::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * -1 in both trackers means no row has been shown yet; swapCursor resets them to the same
     * values for each new cursor.
     */
    public HybridContactAdapter(Cursor cursor, List<ContactWrapper> list, int i) {
        super(cursor);
        Intrinsics.checkParameterIsNotNull(list, "mContactWrapperList");
        this.contactWrappers = list;
        this.handGroup = i;
        this.lastContactId = -1;
        this.lastPosition = -1;
    }

    public final void setItemClickListener(ItemClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "itemClickListener");
        this.itemClickListener = listener;
    }

    @Override
    public void onBindCursor(ContactViewHolder contactViewHolder, Cursor cursor, int i) {
        Intrinsics.checkParameterIsNotNull(contactViewHolder, "holder");
        // A null cursor throws NullPointerException instead of binding.
        if (cursor != null) {
            contactViewHolder.bindCursorRow(cursor, i);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Filtering runs through the base class's Filter; this method only logs the constraint and
     * starts it.
     */
    public final void applyFilter(String constraint) {
        Intrinsics.checkParameterIsNotNull(constraint, "constraint");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = TAG;
        local.d(tag, "filter: constraint = " + constraint);
        getFilter().filter(constraint);
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // A null or closed cursor is refused: null is returned and the current cursor, indexer and
        // tracking state are kept.
        if (cursor == null || cursor.isClosed()) {
            return null;
        }
        // Sections follow the display_name column over the characters # and A to Z.
        this.alphabetIndexer = new AlphabetIndexer(cursor, cursor.getColumnIndex("display_name"), "#ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AlphabetIndexer indexer = this.alphabetIndexer;
        if (indexer != null) {
            indexer.setCursor(cursor);
            // Tracked positions and numbers refer to the old cursor, so they are reset before the
            // swap.
            this.sectionNames.clear();
            this.selectedPositions.clear();
            this.lastContactId = -1;
            this.lastPosition = -1;
            return super.swapCursor(cursor);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public int getPositionForSection(int i) {
        // Any failure, including no indexer yet, is printed and yields -1.
        try {
            AlphabetIndexer indexer = this.alphabetIndexer;
            if (indexer != null) {
                return indexer.getPositionForSection(i);
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSectionForPosition(int i) {
        // Same fallback as getPositionForSection: any failure yields -1.
        try {
            AlphabetIndexer indexer = this.alphabetIndexer;
            if (indexer != null) {
                return indexer.getSectionForPosition(i);
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public Object[] getSections() {
        // Null until swapCursor installs an indexer.
        AlphabetIndexer indexer = this.alphabetIndexer;
        if (indexer != null) {
            return indexer.getSections();
        }
        return null;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        ItemContactHybridBinding binding = ItemContactHybridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemContactHybridBinding\u2026.context), parent, false)");
        return new ContactViewHolder(binding);
    }
}
