/*
 * Shows a list of address strings in a RecyclerView and passes the tapped row's string to an
 * OnAddressClickListener. setItems stores the list and redraws every row. Each view holder is
 * built once per inflated row: it themes two views from ThemeManager and registers its own click
 * handler. onBindViewHolder then only swaps the text. Until setItems is called the list is null
 * and the adapter reports zero rows.
 */
package com.solrerio;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.manager.ThemeManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AddressSearchAdapter extends RecyclerView.Adapter<AddressSearchAdapter.AddressViewHolder> {
    /**
     * Holds the list passed to setItems, not a copy. It is null until then, and getItemCount
     * treats null as zero rows.
     */
    public List<String> items;
    /**
     * May stay null. A click then does nothing.
     */
    public OnAddressClickListener listener;

    public interface OnAddressClickListener {
        void onAddressSelected(String address);
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView addressText;

        /**
         * Each of the three view lookups below ends in Intrinsics.throwNpe if its id is missing,
         * so the inflated layout must contain all of them.
         */
        public AddressViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // The position is read at click time rather than at bind time, so a recycled
                    // holder reports the row it currently shows.
                    int adapterPosition = AddressViewHolder.this.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION: the holder is not bound to a row, for
                    // example while its item is being removed, so the click is dropped.
                    if (AddressViewHolder.this.getAdapterPosition() == -1) {
                        return;
                    }
                    OnAddressClickListener clickListener = AddressSearchAdapter.getListener(AddressSearchAdapter.this);
                    if (clickListener != null) {
                        // A null list at click time throws rather than being skipped.
                        List list = AddressSearchAdapter.getItems(AddressSearchAdapter.this);
                        if (list != null) {
                            clickListener.onAddressSelected((String) list.get(adapterPosition));
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            });
            View findViewById = view.findViewById(2131362569);
            if (findViewById != null) {
                View findViewById2 = view.findViewById(2131362045);
                if (findViewById2 != null) {
                    // Style values are looked up for every holder created. A null or empty value
                    // leaves that view's layout colour in place. A non-empty value must be a
                    // string that Color.parseColor accepts, or it throws IllegalArgumentException.
                    String styleValue = ThemeManager.Companion.getInstance().getStyleValue("nonBrandSeparatorLine");
                    String styleValue2 = ThemeManager.Companion.getInstance().getStyleValue("background");
                    if (!TextUtils.isEmpty(styleValue)) {
                        findViewById.setBackgroundColor(Color.parseColor(styleValue));
                    }
                    if (!TextUtils.isEmpty(styleValue2)) {
                        findViewById2.setBackgroundColor(Color.parseColor(styleValue2));
                    }
                    View findViewById3 = view.findViewById(2131363069);
                    if (findViewById3 != null) {
                        // The only assignment of addressText. Binding reads it on every call.
                        this.addressText = (TextView) findViewById3;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        public final TextView getAddressText() {
            return this.addressText;
        }
    }

    /**
     * Static accessor that the holder's click handler uses to read the adapter's list.
     */
    public static final List getItems(AddressSearchAdapter adapter) {
        return adapter.items;
    }

    public static final OnAddressClickListener getListener(AddressSearchAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder addressViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(addressViewHolder, "holder");
        TextView addressText = addressViewHolder.getAddressText();
        List<String> list = this.items;
        if (list != null) {
            addressText.setText(list.get(position));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void setListener(OnAddressClickListener onAddressClickListener) {
        Intrinsics.checkParameterIsNotNull(onAddressClickListener, "listener");
        this.listener = onAddressClickListener;
    }

    /**
     * Replaces the whole list and redraws every row through notifyDataSetChanged, with no per-item
     * diffing.
     */
    public final void setItems(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "addressSearchList");
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<String> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558612, viewGroup, false);
        return new AddressViewHolder(inflate);
    }
}
