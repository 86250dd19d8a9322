/*
 * Shows a list of strings in a RecyclerView, one text row per string. setItems replaces the
 * backing list and calls notifyDataSetChanged, and getItemCount and onBindViewHolder then read the
 * new contents. onCreateViewHolder inflates each row. The holder looks up its text view once, so
 * bind only sets text.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleTextView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptionListAdapter extends RecyclerView.Adapter<DescriptionListAdapter.DescriptionViewHolder> {
    /**
     * Holds the adapter's own list of the strings last given to setItems, and positions index into
     * it.
     */
    public ArrayList<String> items = new ArrayList<>();

    static {
        new Companion(null);
    }

    public static final class DescriptionViewHolder extends RecyclerView.ViewHolder {
        public final FlexibleTextView description;

        public DescriptionViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            // The check below throws if the inflated row lacks this view, so a wrong layout fails
            // when the holder is created, not later in bind.
            View findViewById = view.findViewById(R.id.ftv_description);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.ftv_description)");
            this.description = (FlexibleTextView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_device);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "itemView.findViewById(R.id.iv_device)");
            // The device image is looked up and cast but not kept.
            ImageView deviceImage = (ImageView) findViewById2;
        }

        public final void bind(String str) {
            // A null item leaves the text untouched, so a recycled row keeps showing the text of
            // the item it held before.
            if (str != null) {
                this.description.setText(str);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onBindViewHolder(DescriptionViewHolder descriptionViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(descriptionViewHolder, "viewHolder");
        descriptionViewHolder.bind(this.items.get(i));
    }

    public final void setItems(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        // Clearing first means nothing from an earlier call remains, and passing an empty list
        // empties the view.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public DescriptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558651, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "view");
        return new DescriptionViewHolder(inflate);
    }
}
