/*
 * RecyclerView adapter that shows one checkbox per theme, checked when the theme's id equals
 * selectedThemeId. Each bind reads colours and a typeface from the styles list through
 * ThemeManager and applies them to the checkbox. A tap reports the row's theme id to the listener
 * and then stores it as the new selection, without rebinding any row. updateStyles and
 * updateThemes replace list contents in place and call notifyDataSetChanged so every visible row
 * is bound again.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.widget.CompoundButtonCompat;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.data.model.Style;
import com.portfolio.platform.data.model.Theme;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public OnThemeSelectedListener listener;
    public String selectedThemeId;
    public ArrayList<Style> styles;
    /**
     * The list given to the constructor is kept as is, so updateThemes clears and refills the
     * caller's own list.
     */
    public final ArrayList<com.portfolio.platform.data.model.Theme> themes;

    public interface OnThemeSelectedListener {
        void onThemeSelected(String str);
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatCheckBox checkBox;

        public ThemeViewHolder(View view) {
            super(view);
            this.checkBox = (AppCompatCheckBox) view.findViewById(2131361969);
            ((CheckBox) this.checkBox).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // The listener runs before selectedThemeId changes, so reading the adapter
                    // from it still shows the old selection.
                    OnThemeSelectedListener themeSelectedListener = ThemeAdapter.this.listener;
                    if (themeSelectedListener != null) {
                        themeSelectedListener.onThemeSelected(ThemeAdapter.this.themes.get(getAdapterPosition()).getId());
                    }
                    // Only the stored id changes here; other rows keep their checked state until
                    // they are bound again.
                    ThemeAdapter.this.selectedThemeId = ThemeAdapter.this.themes.get(getAdapterPosition()).getId();
                }
            });
        }

        @SuppressLint("SetTextI18n")
        public final void bind(com.portfolio.platform.data.model.Theme theme) {
            AppCompatCheckBox appCompatCheckBox = this.checkBox;
            // areEqual accepts null on either side, so a null selection simply matches no non-null
            // id.
            appCompatCheckBox.setChecked(Intrinsics.areEqual((Object) ThemeAdapter.this.selectedThemeId, (Object) theme.getId()));
            AppCompatCheckBox appCompatCheckBox2 = this.checkBox;
            appCompatCheckBox2.setText(theme.getName());
            String primaryTextColor = ThemeManager.Companion.getInstance().findStyleValue("primaryText", ThemeAdapter.this.styles);
            String surfaceColor = ThemeManager.Companion.getInstance().findStyleValue("surface", ThemeAdapter.this.styles);
            Typeface headlineTypeface = ThemeManager.Companion.getInstance().loadTypefaceFromStyles("headline2", ThemeAdapter.this.styles);
            // Text colour and tint are set only when a primaryText style exists; otherwise the
            // view keeps whatever colours it already had.
            if (primaryTextColor != null) {
                ((CheckBox) this.checkBox).setTextColor(Color.parseColor(primaryTextColor));
                // Disabled, unchecked and default states.
                int[][] states = {new int[]{-16842910}, new int[]{-16842912}, new int[0]};
                // ColorStateList uses the first matching state set, so a disabled box takes
                // primaryText, an enabled unchecked box takes surface, and the empty set gives
                // checked boxes primaryText.
                int[] colors = {Color.parseColor(primaryTextColor), Color.parseColor(surfaceColor), Color.parseColor(primaryTextColor)};
                CompoundButtonCompat.setButtonTintList(this.checkBox, new ColorStateList(states, colors));
            }
            // The typeface is applied only when a headline2 style yields one.
            if (headlineTypeface != null) {
                AppCompatCheckBox appCompatCheckBox3 = this.checkBox;
                appCompatCheckBox3.setTypeface(headlineTypeface);
            }
        }
    }

    public ThemeAdapter(ArrayList<com.portfolio.platform.data.model.Theme> data, OnThemeSelectedListener listener) {
        this.themes = data;
        this.listener = listener;
        this.styles = new ArrayList<>();
        this.selectedThemeId = "";
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        // Positions at or beyond the item count, or -1, bind nothing and leave the holder showing
        // its old content.
        if (getItemCount() > position && position != -1) {
            Theme theme = this.themes.get(position);
            holder.bind(theme);
        }
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since the RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558661, parent, false);
        return new ThemeViewHolder(inflate);
    }

    public final void updateStyles(List<Style> allStyles, String selectedThemeId) {
        // Cleared and refilled in place, so the list object every holder reads stays the same.
        this.styles.clear();
        this.styles.addAll(allStyles);
        this.selectedThemeId = selectedThemeId;
        // Rebinding all rows is what applies both the new styles and the new selection.
        notifyDataSetChanged();
    }

    public final void updateThemes(ArrayList<com.portfolio.platform.data.model.Theme> ids) {
        this.themes.clear();
        this.themes.addAll(ids);
        notifyDataSetChanged();
    }
}
