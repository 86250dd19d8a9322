/*
 * Item-touch callback that turns a swipe on an address row into a removal request on the
 * fragment's view model.
 */
package com.solrerio;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class CommuteTimeSwipeCallback extends SwipeDeleteCallback {
    /**
     * Both the adapter and the view model are reached through this fragment's static accessors.
     */
    public final CommuteTimeSettingsFragment fragment;

    /**
     * i and i2 are passed to SwipeDeleteCallback unchanged.
     */
    public CommuteTimeSwipeCallback(int i, int i2, CommuteTimeSettingsFragment commuteTimeSettingsFragment) {
        super(i, i2);
        this.fragment = commuteTimeSettingsFragment;
    }

    // Removes the swiped address from the settings.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        AddressWrapper addressWrapper = null;
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Uses the holder's current adapter position. If the fragment has no adapter yet, null is
        // passed to removeAddress; if the view model is unset, the accessor throws.
        int adapterPosition = viewHolder.getAdapterPosition();
        AddressListAdapter adapter = CommuteTimeSettingsFragment.getAdapter$p(this.fragment);
        if (adapter != null) {
            addressWrapper = adapter.getAddressAt(adapterPosition);
        }
        CommuteTimeSettingsFragment.access$getViewModel$p(this.fragment).removeAddress(addressWrapper);
    }
}
