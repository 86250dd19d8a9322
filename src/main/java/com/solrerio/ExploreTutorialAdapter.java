/*
 * RecyclerView adapter that shows a list of Explore items, each as a description text and a
 * background drawable. onCreateViewHolder inflates one row layout into a TutorialViewHolder.
 * onBindViewHolder hands that holder the Explore at the given position, and bind writes the
 * description and background into the row's views. replaceData swaps the whole list and redraws
 * every row.
 */
package com.solrerio;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.Explore;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.ArrayList;
import java.util.List;

public final class ExploreTutorialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list given to the constructor is kept, not copied, so replaceData clears and refills the
     * caller's own list as well.
     */
    public final ArrayList<Explore> mData;

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public final class TutorialViewHolder extends RecyclerView.ViewHolder {
        public FlexibleTextView contentView;
        public ImageView iconView;

        public TutorialViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder and reused on every later bind of that
            // holder.
            this.contentView = view.findViewById(2131362264);
            this.iconView = view.findViewById(2131362521);
        }

        public final void bind(Explore explore, int i) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("UpdateFirmwareTutorialAdapter", "build - position=" + i);
            // A null entry changes nothing, so a recycled row keeps the text and background from
            // its previous binding.
            if (explore != null) {
                TextView textView = this.contentView;
                textView.setText(explore.getDescription());
                ImageView imageView = this.iconView;
                // getBackground() is passed as a drawable resource id, resolved against the
                // application instance as context.
                imageView.setBackground(ContextCompat.getDrawable(PortfolioApp.Companion.instance(), explore.getBackground()));
            }
        }
    }

    public ExploreTutorialAdapter(ArrayList<Explore> mData) {
        this.mData = mData;
    }

    public final void replaceData(List<? extends Explore> list) {
        // If list is mData itself, the clear runs first and the list ends up empty.
        this.mData.clear();
        this.mData.addAll(list);
        // No item-level change is reported, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Skips positions past the end and -1, RecyclerView's NO_POSITION. The cast holds because
        // onCreateViewHolder only ever returns a TutorialViewHolder.
        if (getItemCount() > i && i != -1) {
            ((TutorialViewHolder) viewHolder).bind(this.mData.get(i), i);
        }
    }

    @Override
    public TutorialViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent supplies only
        // the layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558638, viewGroup, false);
        return new TutorialViewHolder(inflate);
    }
}
