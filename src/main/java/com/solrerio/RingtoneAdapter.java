/*
 * RecyclerView adapter that lists ringtones and marks one as selected. setData replaces the list
 * and the selection. Each row's holder binds a name and shows a check mark when that name matches
 * the selection. Tapping a row's icon makes that ringtone the selection, reports it to the
 * listener and redraws every row. The selection field throws when read before it is set, so
 * setData must run before any row is bound or tapped.
 */
package com.solrerio;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.data.model.Ringtone;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.RingtoneViewHolder> {
    public final Listener listener;
    /**
     * Owned copy of the rows: setData clears it and copies from the caller's list instead of
     * keeping that list.
     */
    public final ArrayList<Ringtone> ringPhones;
    /**
     * Compared by name in bind; reading it through the accessor before setData fails.
     */
    public Ringtone selectedRingtone;

    static {
        new Companion(null);
    }

    public interface Listener {
        void onRingtoneSelected(Ringtone ringtone);
    }

    /**
     * Holder for one row: it looks up its views, applies theme colors and wires the icon tap that
     * changes the selection.
     */
    public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
        public final View indicator;
        public ImageView ivRingphone;
        public View ivSelected;
        public final RingtoneAdapter parent;
        public final ConstraintLayout rootBackground;
        public final TextView tvRingPhone;

        public RingtoneViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.parent = RingtoneAdapter.this;
            View findViewById = view.findViewById(2131362537);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.iv_ringphone)");
            this.ivRingphone = (ImageView) findViewById;
            View findViewById2 = view.findViewById(2131362538);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.iv_ringphone_selected)");
            this.ivSelected = findViewById2;
            View findViewById3 = view.findViewById(2131363056);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.tv_ring_phone)");
            this.tvRingPhone = (TextView) findViewById3;
            View findViewById4 = view.findViewById(2131362736);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.root_background)");
            this.rootBackground = (ConstraintLayout) findViewById4;
            View findViewById5 = view.findViewById(2131362446);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.indicator)");
            this.indicator = findViewById5;
            // Theme colors are read once per holder creation. An empty value keeps the layout's
            // own color, and a non-empty string that Color.parseColor cannot read throws
            // IllegalArgumentException.
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue("background");
            if (!TextUtils.isEmpty(styleValue)) {
                this.rootBackground.setBackgroundColor(Color.parseColor(styleValue));
            }
            String styleValue2 = ThemeManager.Companion.getInstance().getStyleValue("nonBrandSeparatorLine");
            if (!TextUtils.isEmpty(styleValue2)) {
                this.indicator.setBackgroundColor(Color.parseColor(styleValue2));
            }
            this.ivRingphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Order matters: the selection is stored before the listener reads it back
                    // through the accessor. The full refresh afterwards lets every row, not only
                    // this one, update its check mark.
                    RingtoneAdapter adapter = RingtoneViewHolder.this.parent;
                    Object item = RingtoneAdapter.access$getRingPhones$p(adapter).get(getAdapterPosition());
                    Intrinsics.checkExpressionValueIsNotNull(item, "mRingPhones[adapterPosition]");
                    RingtoneAdapter.access$setSelectedRingtone$p(adapter, (Ringtone) item);
                    RingtoneAdapter.access$getListener$p(RingtoneViewHolder.this.parent).onRingtoneSelected(RingtoneAdapter.access$getSelectedRingtone$p(RingtoneViewHolder.this.parent));
                    RingtoneViewHolder.this.parent.notifyDataSetChanged();
                }
            });
        }

        public final void bind(Ringtone ringtone) {
            Intrinsics.checkParameterIsNotNull(ringtone, "ringTone");
            this.tvRingPhone.setText(ringtone.getRingtoneName());
            this.ivSelected.setVisibility(View.VISIBLE);
            // Matching is by name, not identity. Example: with the selection named Chime, a row
            // named Chime shows the check, and a row named Bell hides it with GONE, freeing its
            // space.
            if (Intrinsics.areEqual((Object) ringtone.getRingtoneName(), (Object) RingtoneAdapter.access$getSelectedRingtone$p(this.parent).getRingtoneName())) {
                this.ivSelected.setVisibility(View.VISIBLE);
            } else {
                this.ivSelected.setVisibility(View.GONE);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Starts with an empty list; rows appear only after setData.
     */
    public RingtoneAdapter(Listener listener2) {
        Intrinsics.checkParameterIsNotNull(listener2, "mListener");
        this.listener = listener2;
        this.ringPhones = new ArrayList<>();
    }

    public static final Listener access$getListener$p(RingtoneAdapter ringtoneAdapter) {
        return ringtoneAdapter.listener;
    }

    public static final ArrayList access$getRingPhones$p(RingtoneAdapter ringtoneAdapter) {
        return ringtoneAdapter.ringPhones;
    }

    /**
     * Throws UninitializedPropertyAccessException when no ringtone has been set yet, which is the
     * case for any bind or tap before setData.
     */
    public static final Ringtone access$getSelectedRingtone$p(RingtoneAdapter ringtoneAdapter) {
        Ringtone ringtone = ringtoneAdapter.selectedRingtone;
        if (ringtone != null) {
            return ringtone;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSelectedRingPhone");
        throw null;
    }

    public static final void access$setSelectedRingtone$p(RingtoneAdapter ringtoneAdapter, Ringtone ringtone) {
        ringtoneAdapter.selectedRingtone = ringtone;
    }

    @Override
    public int getItemCount() {
        return this.ringPhones.size();
    }

    @Override
    public void onBindViewHolder(RingtoneViewHolder ringtoneViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(ringtoneViewHolder, "holder");
        // Uses the holder's current adapter position instead of the passed index. It skips binding
        // when that position is NO_POSITION (-1) or past the end of the list.
        int adapterPosition = ringtoneViewHolder.getAdapterPosition();
        if (getItemCount() > adapterPosition && adapterPosition != -1) {
            Ringtone ringtone = this.ringPhones.get(adapterPosition);
            Intrinsics.checkExpressionValueIsNotNull(ringtone, "mRingPhones[adapterPos]");
            ringtoneViewHolder.bind(ringtone);
        }
    }

    @Override
    public RingtoneViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false so that RecyclerView, not the inflater, adds the view
        // to the parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558654, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026ing_phone, parent, false)");
        return new RingtoneViewHolder(inflate);
    }

    /**
     * Both arguments must be non-null. The selected ringtone is stored as given and need not be an
     * element of the list; only its name is matched against the rows.
     */
    public final void setData(List<Ringtone> list, Ringtone ringtone) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        Intrinsics.checkParameterIsNotNull(ringtone, "selectedRingtone");
        this.ringPhones.clear();
        this.ringPhones.addAll(list);
        this.selectedRingtone = ringtone;
        notifyDataSetChanged();
    }
}
