/*
 * RecyclerView adapter for photo watch faces followed by one trailing add tile. setData fills the
 * shared item list and appends the add tile. getItemViewType picks a photo or add layout from each
 * item's WatchFaceType, and holders report taps to an optional listener. Selection is a row index.
 * Remove mode is a flag copied onto every item so bound rows show or hide their remove icon;
 * long-pressing a photo turns it on, and tapping a photo row outside its controls turns it off.
 */
package com.solrerio;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig;
import com.evlaria.frameworks.buttonservice.model.background.BackgroundImgData;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper;
import com.portfolio.platform.enums.WatchFaceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WatchFacePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Last mode passed to setRemoveMode; setData reapplies it so newly loaded items match.
     */
    public boolean removeMode;
    /**
     * The list passed to the constructor is kept and edited in place, so setData and removeItem2
     * change the caller's list too.
     */
    public final ArrayList<WatchFaceWrapper> items;
    /**
     * May be null; every tap handler checks it before calling.
     */
    public Listener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until changed,
     * and -1 highlights none.
     */
    public int selectedPosition;

    static {
        new Companion(null);
    }

    public interface Listener {
        void onAddClick();

        void onItemClick(WatchFaceWrapper watchFaceWrapper);

        void onRemoveClick(WatchFaceWrapper watchFaceWrapper);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    public WatchFacePhotoAdapter(ArrayList<WatchFaceWrapper> arrayList, Listener listener2) {
        Intrinsics.checkParameterIsNotNull(arrayList, "mData");
        this.items = arrayList;
        this.listener = listener2;
    }

    // Default-argument constructor: bit 0 of mask means an empty list, bit 1 means no listener
    public WatchFacePhotoAdapter(ArrayList arrayList, Listener listener2, int mask, ConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? new ArrayList<WatchFaceWrapper>() : arrayList, (mask & 2) != 0 ? null : listener2);
    }

    public static final ArrayList access$getItems$p(WatchFacePhotoAdapter watchFacePhotoAdapter) {
        return watchFacePhotoAdapter.items;
    }

    public static final int access$getSelectedPosition$p(WatchFacePhotoAdapter watchFacePhotoAdapter) {
        return watchFacePhotoAdapter.selectedPosition;
    }

    /**
     * Lets the holders' click handlers route a tapped position through setSelectedPosition and its
     * change notifications.
     */
    public static final void access$setSelectedFromAdapter(WatchFacePhotoAdapter watchFacePhotoAdapter, int i) {
        watchFacePhotoAdapter.setSelectedPosition(i);
    }

    /**
     * Linear search for the first item whose id equals the argument. The index found, or -1 when
     * none matches, becomes the selection and is returned. Example: ids a, b, c searched for b
     * give 1.
     */
    public final int setSelectedById(String str) {
        int i;
        Intrinsics.checkParameterIsNotNull(str, "id");
        Iterator<WatchFaceWrapper> it = this.items.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual((Object) it.next().getId(), (Object) str)) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        setSelectedPosition(i);
        return i;
    }

    public final void setSelectedPosition(int i) {
        try {
            // Repeating the current index does nothing. Otherwise both the new row and the
            // previous row are redrawn, so the highlight moves without a full refresh. Exceptions
            // from the notifications are printed and swallowed, and the new index stays stored.
            if (this.selectedPosition != i) {
                int i2 = this.selectedPosition;
                this.selectedPosition = i;
                notifyItemChanged(i);
                notifyItemChanged(i2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setListener(Listener listener2) {
        Intrinsics.checkParameterIsNotNull(listener2, "listener");
        this.listener = listener2;
    }

    public final void removeItem2(WatchFaceWrapper watchFaceWrapper) {
        Intrinsics.checkParameterIsNotNull(watchFaceWrapper, "watchFaceWrapper");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("DianaPhotoAdapter", "removeItem() item = " + watchFaceWrapper);
        // Lookup uses equals; an item not in the list is ignored.
        int indexOf = this.items.indexOf(watchFaceWrapper);
        if (indexOf != -1) {
            this.items.remove(watchFaceWrapper);
            int i = this.selectedPosition;
            // A row after the selection is removed with an item notification, and the selection
            // stays. Otherwise the selection index drops by one and every row is rebound. Example:
            // with selection 3, removing index 5 keeps 3, while removing index 1 or 3 makes it 2.
            if (indexOf > i) {
                notifyItemRemoved(indexOf);
                return;
            }
            this.selectedPosition = i - 1;
            notifyDataSetChanged();
        }
    }

    public final void setData(List<WatchFaceWrapper> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("DianaPhotoAdapter", "setData size = " + list.size());
        // Replaces the contents rather than the list object. The add tile is always last, so the
        // item count is the data size plus one.
        this.items.clear();
        this.items.addAll(list);
        this.items.add(createAddItem());
        // Reapplies the current remove mode so the new items, including the add tile, carry the
        // same remove-icon flag.
        setRemoveMode(this.removeMode);
        notifyDataSetChanged();
    }

    /**
     * Writes the flag onto each item and rebinds all rows. bind reads the item's flag, not this
     * field, to show the remove icon.
     */
    public final void setRemoveMode(boolean z) {
        this.removeMode = z;
        Iterator<WatchFaceWrapper> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().setRemoveIconVisible(z);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the placeholder item typed ADD with empty image data; its ADD type is what makes
     * getItemViewType route it to the add layout.
     */
    public final WatchFaceWrapper createAddItem() {
        BackgroundImgData backgroundImgData = new BackgroundImgData("", "");
        return new WatchFaceWrapper("9999", null, null, null, null, null, null, null, null, null, null, "", new BackgroundConfig(0L, backgroundImgData, backgroundImgData, backgroundImgData, backgroundImgData, backgroundImgData), WatchFaceType.ADD, false, 16384, null);
    }

    public final Listener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The view type is the numeric value of the item's WatchFaceType, matched against PHOTO in
        // onCreateViewHolder.
        return this.items.get(i).getType().getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // Skips out-of-range or NO_POSITION indexes. Holders that are not PhotoViewHolder, such as
        // the add tile, get no binding.
        if (getItemCount() > i && i != -1) {
            RecyclerView.ViewHolder viewHolder2 = viewHolder;
            if (viewHolder2 instanceof PhotoViewHolder) {
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder2;
                WatchFaceWrapper watchFaceWrapper = this.items.get(i);
                Intrinsics.checkExpressionValueIsNotNull(watchFaceWrapper, "mData[position]");
                photoViewHolder.bind(watchFaceWrapper, i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Only PHOTO gets the photo layout; every other type value, ADD included, falls through to
        // the add-tile layout.
        if (i == WatchFaceType.PHOTO.getValue()) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558634, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026ackground, parent, false)");
            return new PhotoViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558662, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate2, "LayoutInflater.from(pare\u2026round_add, parent, false)");
        return new AddItemViewHolder(inflate2);
    }

    /**
     * Holder for the add tile: a tap on its root view calls onAddClick on the listener when one is
     * set.
     */
    public final class AddItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View root;

        public AddItemViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.root = view.findViewById(2131362469);
            this.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Listener listener = WatchFacePhotoAdapter.this.getListener();
            if (listener != null) {
                listener.onAddClick();
            }
        }
    }

    /**
     * Holder for one photo row. The constructor finds its views and wires four gestures: tap the
     * preview to report and select, long-press it to enter remove mode, tap the remove icon to
     * report removal, and tap elsewhere on the row to leave remove mode.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final WatchFacePhotoAdapter adapter;
        public ImageView ivBackground;
        public ImageView ivRemove;
        public TextView tvName;
        public View vBackgroundSelected;

        public PhotoViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.adapter = WatchFacePhotoAdapter.this;
            View findViewById = view.findViewById(2131362535);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_remove)");
            this.ivRemove = (ImageView) findViewById;
            View findViewById2 = view.findViewById(2131362481);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.iv_background_preview)");
            this.ivBackground = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(2131363043);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.tv_name)");
            this.tvName = (TextView) findViewById3;
            View findViewById4 = view.findViewById(2131363111);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.v_background_selected)");
            this.vBackgroundSelected = findViewById4;
            this.ivBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The listener hears only about positions within the list; the selection
                    // update below runs in either case.
                    if (adapter.getItemCount() > getAdapterPosition() && getAdapterPosition() != -1) {
                        Listener listener = adapter.getListener();
                        if (listener != null) {
                            Object item = WatchFacePhotoAdapter.access$getItems$p(adapter).get(getAdapterPosition());
                            Intrinsics.checkExpressionValueIsNotNull(item, "mData[adapterPosition]");
                            listener.onItemClick((WatchFaceWrapper) item);
                        }
                    }
                    WatchFacePhotoAdapter.access$setSelectedFromAdapter(adapter, getAdapterPosition());
                }
            });
            this.ivBackground.setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it.
                    adapter.setRemoveMode(true);
                    return true;
                }
            });
            this.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The adapter itself is not changed here; removeItem2 is the method that takes
                    // an item out of the list.
                    if (adapter.getItemCount() > getAdapterPosition() && getAdapterPosition() != -1) {
                        Listener listener = adapter.getListener();
                        if (listener != null) {
                            Object item = WatchFacePhotoAdapter.access$getItems$p(adapter).get(getAdapterPosition());
                            Intrinsics.checkExpressionValueIsNotNull(item, "mData[adapterPosition]");
                            listener.onRemoveClick((WatchFaceWrapper) item);
                        }
                    }
                }
            });
            // A tap on the row outside the preview and the remove icon turns remove mode off for
            // all rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    adapter.setRemoveMode(false);
                }
            });
        }

        public final void bind(WatchFaceWrapper watchFaceWrapper, int i) {
            Intrinsics.checkParameterIsNotNull(watchFaceWrapper, "watchFaceWrapper");
            // INVISIBLE keeps the icon's space, so the row layout does not shift when remove mode
            // toggles.
            if (watchFaceWrapper.isRemoveIconVisible()) {
                this.ivRemove.setVisibility(View.VISIBLE);
            } else {
                this.ivRemove.setVisibility(View.INVISIBLE);
            }
            Drawable combination = watchFaceWrapper.getCombination();
            // Items without a combined drawable show a fixed fallback drawable.
            if (combination != null) {
                this.ivBackground.setImageDrawable(combination);
            } else {
                this.ivBackground.setImageDrawable(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231256));
            }
            String str = "PHOTO " + watchFaceWrapper.getName();
            this.tvName.setText(str);
            // The row at the selected index gets the highlight color and the selection frame.
            // Every other row gets the plain color and hides the frame with GONE.
            if (i == WatchFacePhotoAdapter.access$getSelectedPosition$p(this.adapter)) {
                this.tvName.setTextColor(ContextCompat.getColor(PortfolioApp.Companion.getInstance(), 2131099945));
                this.vBackgroundSelected.setVisibility(View.VISIBLE);
                return;
            }
            this.tvName.setTextColor(ContextCompat.getColor(PortfolioApp.Companion.getInstance(), 2131100311));
            this.vBackgroundSelected.setVisibility(View.GONE);
        }
    }
}
