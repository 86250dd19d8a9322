package com.solrerio;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header holder; only view becomes itemView, and the frameLayout argument is not kept.
 * Holder for the header row that hosts the fragment container.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(FrameLayout frameLayout, View view) {
        super(view);
    }
}
