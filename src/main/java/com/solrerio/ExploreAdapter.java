package com.solrerio;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.data.model.Explore;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the explore-watch screen, one per Explore entry: its title above its description. Each
 * page fills the pager's width.
 */
public final class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.ExploreViewHolder> {
    private final ArrayList<Explore> data = new ArrayList<>();

    public static final class ExploreViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;

        public ExploreViewHolder(LinearLayout page, TextView titleView, TextView descriptionView) {
            super(page);
            this.titleView = titleView;
            this.descriptionView = descriptionView;
        }

        public final void bind(Explore explore) {
            this.titleView.setText(explore.getTitle());
            this.descriptionView.setText(explore.getDescription());
        }
    }

    /**
     * Replaces every page; the list is copied, so later changes to it are not shown.
     */
    public final void setData(List<? extends Explore> list) {
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The pages hold only text, so nothing runs that the screen's pause must stop.
     */
    public final void pause() {
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(ExploreViewHolder holder, int position) {
        holder.bind(this.data.get(position));
    }

    @Override
    public ExploreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView titleView = new FlexibleTextView(parent.getContext());
        TextView descriptionView = new FlexibleTextView(parent.getContext());
        page.addView(titleView);
        page.addView(descriptionView);
        return new ExploreViewHolder(page, titleView, descriptionView);
    }
}
