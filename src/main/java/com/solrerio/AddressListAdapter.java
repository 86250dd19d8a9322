/*
 * RecyclerView adapter that shows AddressWrapper rows, each with a name, an address and a type
 * icon, and reports taps to one OnAddressClickListener. setAddressList swaps in the backing list
 * and asks for a full rebind. onCreateViewHolder inflates a row, and AddressViewHolder finds its
 * three child views and wires the tap handler. onBindViewHolder then fills those views from the
 * list entry at the bound position. The list and the listener are fields shared by the adapter and
 * every holder, so a tap looks up its item in whatever list is current when the tap happens.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper;

import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {
    /**
     * Null until setAddressList is called; while it is null, getItemCount reports 0, so no row is
     * ever bound.
     */
    public List<AddressWrapper> addresses;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    public OnAddressClickListener listener;

    public interface OnAddressClickListener {
        void onAddressClick(AddressWrapper addressWrapper);
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView addressView;
        public final ImageView iconView;
        public final TextView nameView;

        public AddressViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is
                    // being removed or while adapter updates are still pending layout, so such
                    // taps are dropped instead of indexing the list.
                    int adapterPosition = AddressViewHolder.this.getAdapterPosition();
                    if (AddressViewHolder.this.getAdapterPosition() == -1) {
                        return;
                    }
                    OnAddressClickListener onAddressClickListener = AddressListAdapter.this.listener;
                    if (onAddressClickListener != null) {
                        List<AddressWrapper> list = AddressListAdapter.this.addresses;
                        if (list != null) {
                            onAddressClickListener.onAddressClick(list.get(adapterPosition));
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            });
            // Each of the three lookups must find its view, or the constructor throws
            // NullPointerException; the inflated row layout therefore has to contain all three
            // ids.
            View findViewById = view.findViewById(2131362382);
            if (findViewById != null) {
                this.nameView = (TextView) findViewById;
                View findViewById2 = view.findViewById(2131362264);
                if (findViewById2 != null) {
                    this.addressView = (TextView) findViewById2;
                    View findViewById3 = view.findViewById(2131362521);
                    if (findViewById3 != null) {
                        this.iconView = (ImageView) findViewById3;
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

        public final TextView getAddressView() {
            return this.addressView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }

    /**
     * Returns null for -1 and for any index at or past the list size, so with three addresses
     * index 3 gives null; for any other index it needs setAddressList to have run first, or it
     * throws NullPointerException.
     */
    public final AddressWrapper getAddressAt(int i) {
        if (i != -1) {
            List<AddressWrapper> list = this.addresses;
            if (list != null) {
                if (i >= list.size()) {
                    return null;
                }
                return list.get(i);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder addressViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(addressViewHolder, "holder");
        List<AddressWrapper> list = this.addresses;
        if (list != null) {
            AddressWrapper addressWrapper = list.get(i);
            addressViewHolder.getNameView().setText(addressWrapper.getName());
            addressViewHolder.getAddressView().setText(addressWrapper.getAddress());
            // The type's ordinal is turned into a case number 1 to 3 through
            // AddressTypeOrdinalMap, and each case sets one drawable; any other value returns
            // without touching the icon view.
            int i2 = AddressTypeOrdinalMap.$SwitchMap$com$portfolio$platform$data$model$diana$commutetime$AddressWrapper$AddressType[addressWrapper.getType().ordinal()];
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        return;
                    }
                    addressViewHolder.getIconView().setImageDrawable(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231026));
                    return;
                }
                addressViewHolder.getIconView().setImageDrawable(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231027));
                return;
            }
            addressViewHolder.getIconView().setImageDrawable(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231025));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558611, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "view");
        return new AddressViewHolder(inflate);
    }

    /**
     * Keeps the caller's list object itself and rebinds every row; later changes made to that list
     * show up only after another notify call.
     */
    public final void setAddressList(List<AddressWrapper> list) {
        Intrinsics.checkParameterIsNotNull(list, "addressList");
        this.addresses = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener, and because holders read the field at tap time, rows already
     * on screen use the new one.
     */
    public final void setListener(OnAddressClickListener onAddressClickListener) {
        Intrinsics.checkParameterIsNotNull(onAddressClickListener, "listener");
        this.listener = onAddressClickListener;
    }

    @Override
    public int getItemCount() {
        List<AddressWrapper> list = this.addresses;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
