/*
 * Backs a RecyclerView of image-filter previews, each row showing a bitmap, a localized filter
 * name and a highlight when it is the selected row. The adapter owns mFilterList, which setData
 * refills in place, and a single selectedPosition that FilterViewHolder reads in bind and changes
 * through setSelectedPosition when a preview is tapped. A tap first hands the tapped ImageFilter
 * to the optional OnFilterSelectedListener and then moves the selection, which rebinds only the
 * old and new rows.
 */
package com.solrerio;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.imagefilters.FilterType;
import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterViewHolder> {
    /**
     * The same list object for the adapter's whole life; setData clears and refills it instead of
     * swapping the reference.
     */
    public final ArrayList<ImageFilter> mFilterList;
    /**
     * May be null; a tap then only moves the selection.
     */
    public OnFilterSelectedListener onFilterSelectedListener;
    /**
     * Index of the highlighted row; an int field starts at 0, so the first row is highlighted
     * before any tap.
     */
    public int selectedPosition;

    // Companion object initialization
    static {
        new Companion(null);
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(ImageFilter imageFilter);
    }

    /**
     * Pairs a preview bitmap with the filter that produced it; the constructor rejects null for
     * either.
     */
    public static final class ImageFilter {
        public final Bitmap image;
        public final FilterType type;

        public ImageFilter(Bitmap bitmap, FilterType filterType) {
            Intrinsics.checkParameterIsNotNull(bitmap, "image");
            Intrinsics.checkParameterIsNotNull(filterType, "type");
            this.image = bitmap;
            this.type = filterType;
        }

        public final Bitmap getImage() {
            return this.image;
        }

        public final FilterType getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ImageFilter) {
                    ImageFilter imageFilter = (ImageFilter) obj;
                    if (!Intrinsics.areEqual(this.image, imageFilter.image) || !Intrinsics.areEqual(this.type, imageFilter.type)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination over the same two fields equals uses, e.g. hashes
            // 5 and 7 give 5*31+7 = 162; the null branches cannot run for objects from the
            // constructor, which rejects nulls.
            Bitmap bitmap = this.image;
            int i = 0;
            int hashCode = (bitmap != null ? bitmap.hashCode() : 0) * 31;
            FilterType filterType = this.type;
            if (filterType != null) {
                i = filterType.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "ImageFilter(image=" + this.image + ", type=" + this.type + ")";
        }
    }

    /**
     * Inner (non-static) holder, so it can reach its adapter's list, listener and selection.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final FilterListAdapter adapter;
        public TextView nameText;
        public ImageView previewImage;
        public View selectedBackground;

        public FilterViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.adapter = FilterListAdapter.this;
            // Looks up the preview image, name label and selection overlay once per holder, so
            // bind only updates them.
            View findViewById = view.findViewById(2131362481);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_background_preview)");
            this.previewImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(2131363043);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.tv_name)");
            this.nameText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(2131363111);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.v_background_selected)");
            this.selectedBackground = findViewById3;
            this.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed or
                    // is not yet laid out, and may lag behind data changes; both cases are
                    // filtered out before mFilterList is indexed.
                    if (FilterViewHolder.this.adapter.getItemCount() > FilterViewHolder.this.getAdapterPosition() && FilterViewHolder.this.getAdapterPosition() != -1) {
                        OnFilterSelectedListener listener = FilterViewHolder.this.adapter.getListener();
                        if (listener != null) {
                            FilterListAdapter filterListAdapter = FilterViewHolder.this.adapter;
                            Object obj = filterListAdapter.mFilterList.get(FilterViewHolder.this.getAdapterPosition());
                            Intrinsics.checkExpressionValueIsNotNull(obj, "mFilterList[adapterPosition]");
                            listener.onFilterSelected((ImageFilter) obj);
                        }
                    }
                    // Runs after the listener call, so the listener sees the tapped filter before
                    // the highlight moves.
                    FilterViewHolder.this.adapter.setSelectedPosition(FilterViewHolder.this.getAdapterPosition());
                }
            });
        }

        public final void bind(ImageFilter imageFilter, int i) {
            String str;
            Intrinsics.checkParameterIsNotNull(imageFilter, "imageFilter");
            this.previewImage.setImageBitmap(imageFilter.getImage());
            // Maps each known FilterType to its localized label through LanguageHelper, using the
            // item view's context; any other type gets an empty label, so text left over from a
            // recycled row is still overwritten.
            switch (imageFilter.getType()) {
                case ATKINSON_DITHERING:
                    View view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    str = LanguageHelper.getString(view.getContext(), 2131820816);
                    break;
                case BURKES_DITHERING:
                    View view2 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                    str = LanguageHelper.getString(view2.getContext(), 2131820812);
                    break;
                case DIRECT_MAPPING:
                    View view3 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                    str = LanguageHelper.getString(view3.getContext(), 2131820814);
                    break;
                case JAJUNI_DITHERING:
                    View view4 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                    str = LanguageHelper.getString(view4.getContext(), 2131820813);
                    break;
                case SIERRA_DITHERING:
                    View view5 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                    str = LanguageHelper.getString(view5.getContext(), 2131820817);
                    break;
                case ORDERED_DITHERING:
                    View view6 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
                    str = LanguageHelper.getString(view6.getContext(), 2131820815);
                    break;
                default:
                    str = "";
                    break;
            }
            this.nameText.setText(str);
            // Every bind sets VISIBLE or GONE, so a recycled
            // row never keeps an old highlight.
            if (i == this.adapter.selectedPosition) {
                this.selectedBackground.setVisibility(View.VISIBLE);
            } else {
                this.selectedBackground.setVisibility(View.GONE);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public FilterListAdapter(ArrayList<ImageFilter> arrayList, OnFilterSelectedListener listener) {
        Intrinsics.checkParameterIsNotNull(arrayList, "mFilterList");
        this.mFilterList = arrayList;
        this.onFilterSelectedListener = listener;
    }

    public FilterListAdapter(ArrayList arrayList, OnFilterSelectedListener listener, int defaultsMask, ConstructorMarker marker) {
        // Kotlin default-arguments bridge: bit 1 of defaultsMask swaps the list for a new empty
        // ArrayList and bit 2 swaps the listener for null; e.g. mask 3 yields an empty adapter
        // with no listener.
        this((defaultsMask & 1) != 0 ? new ArrayList() : arrayList, (defaultsMask & 2) != 0 ? null : listener);
    }

    public final void setSelectedPosition(int i) {
        try {
            // A repeat of the current position changes nothing. Otherwise both rows are notified
            // so bind redraws both highlights, e.g. moving from 2 to 5 rebinds rows 5 and 2.
            if (this.selectedPosition != i) {
                int previousPosition = this.selectedPosition;
                this.selectedPosition = i;
                notifyItemChanged(i);
                notifyItemChanged(previousPosition);
            }
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e("ImageFilterAdapter", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.mFilterList.size();
    }

    public final OnFilterSelectedListener getListener() {
        return this.onFilterSelectedListener;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder filterViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(filterViewHolder, "holder");
        // Same bounds guard as the tap handler, so a stale position never indexes past the list.
        if (getItemCount() > i && i != -1) {
            ImageFilter imageFilter = this.mFilterList.get(i);
            Intrinsics.checkExpressionValueIsNotNull(imageFilter, "mFilterList[position]");
            filterViewHolder.bind(imageFilter, i);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflates the row layout without attaching it, because RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558636, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026na_filter, parent, false)");
        return new FilterViewHolder(inflate);
    }

    public final void setData(List<ImageFilter> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        FLogger.INSTANCE.getLocal().d("ImageFilterAdapter", "setData size = " + list.size());
        // Copies the caller's items, so later changes to that list do not reach the adapter;
        // selectedPosition is not reset, so the highlight stays on the same index in the new data.
        this.mFilterList.clear();
        this.mFilterList.addAll(list);
        // Rebinds every row, since any number of rows may have changed.
        notifyDataSetChanged();
    }

    public final void setListener(OnFilterSelectedListener listener) {
        this.onFilterSelectedListener = listener;
    }
}
