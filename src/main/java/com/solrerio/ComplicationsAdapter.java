/*
 * Shows a list of complications in a RecyclerView; each row has an icon widget, a name looked up
 * through LanguageHelper, and an indicator whose background marks the selected id. The adapter
 * holds the list it was given and edits it in place: setData replaces the contents, moves the
 * entry with id "empty" to the front and redraws. setSelectedComplicationId redraws so that every
 * row rechecks its highlight. Row taps go to the click listener, and each bound widget can be
 * dragged with its id in an intent. The widget that most recently started a drag is kept so that
 * onDragStopped can turn its drag mode off.
 */
package com.solrerio;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.Complication;
import com.portfolio.platform.view.CustomizeWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ComplicationsAdapter extends RecyclerView.Adapter<ComplicationsAdapter.ComplicationViewHolder> {
    /**
     * This is the same list object the constructor received. setData clears and refills it, so a
     * caller that holds that list sees the changes.
     */
    public ArrayList<Complication> complications;
    /**
     * The widget whose drag started most recently; it stays null until any drag starts.
     */
    public CustomizeWidget customizeWidget;
    public ComplicationClickListener listener;
    /**
     * Compared with each row's id during binding to choose its selected style. It starts as
     * "empty", so the entry with that id shows as selected until another id is set.
     */
    public String selectedComplicationId;

    static {
        new Companion(null);
    }

    public interface ComplicationClickListener {
        void onComplicationClick(Complication complication);
    }

    public final class ComplicationViewHolder extends RecyclerView.ViewHolder {
        public Complication complication;
        public CustomizeWidget complicationWidget;
        public View indicatorView;
        public TextView nameView;

        public ComplicationViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View widgetView = view.findViewById(R.id.wc_complication);
            Intrinsics.checkExpressionValueIsNotNull(widgetView, "view.findViewById(R.id.wc_complication)");
            this.complicationWidget = (CustomizeWidget) widgetView;
            View nameTextView = view.findViewById(R.id.tv_complication_name);
            Intrinsics.checkExpressionValueIsNotNull(nameTextView, "view.findViewById(R.id.tv_complication_name)");
            this.nameView = (TextView) nameTextView;
            this.indicatorView = view.findViewById(R.id.iv_indicator);
            this.complicationWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // getAdapterPosition is -1 while the holder has no position. It can also point
                    // past the end of the list after items are removed, so both cases are checked
                    // before indexing.
                    if (ComplicationsAdapter.this.getItemCount() > ComplicationViewHolder.this.getAdapterPosition() && ComplicationViewHolder.this.getAdapterPosition() != -1) {
                        ComplicationsAdapter.ComplicationClickListener listener = ComplicationsAdapter.this.getListener();
                        // Without a listener, taps are ignored; both constructors accept a null
                        // listener.
                        if (listener != null) {
                            Object obj = ComplicationsAdapter.this.complications.get(ComplicationViewHolder.this.getAdapterPosition());
                            Intrinsics.checkExpressionValueIsNotNull(obj, "mData[adapterPosition]");
                            listener.onComplicationClick((Complication) obj);
                        }
                    }
                }
            });
        }

        public final void bind(Complication complication) {
            Intrinsics.checkParameterIsNotNull(complication, "complication");
            this.complication = complication;
            if (this.complication != null) {
                this.complicationWidget.setComplicationIcon(complication.getComplicationId());
                this.nameView.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), complication.getNameKey(), complication.getName()));
            }
            // The widget's selected state and the indicator's background follow the same id
            // comparison, so each row gets exactly one of the two styles.
            this.complicationWidget.setSelectedWc(Intrinsics.areEqual(complication.getComplicationId(), ComplicationsAdapter.this.selectedComplicationId));
            if (Intrinsics.areEqual(complication.getComplicationId(), ComplicationsAdapter.this.selectedComplicationId)) {
                View view = this.indicatorView;
                Intrinsics.checkExpressionValueIsNotNull(view, "ivIndicator");
                view.setBackground(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131230985));
            } else {
                View view = this.indicatorView;
                Intrinsics.checkExpressionValueIsNotNull(view, "ivIndicator");
                view.setBackground(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131230986));
            }
            // Builds the drag payload: the id goes under KEY_ID, with a fallback for when the held
            // complication or its id is null.
            Complication current = this.complication;
            String complicationId;
            if (current == null || (complicationId = current.getComplicationId()) == null) {
                complicationId = "";
            }
            Intent intent = new Intent().putExtra("KEY_ID", complicationId);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent().putExtra(Custom\u2026                   ?: \"\")");
            // Drag is set up again on each bind because holders are reused for other positions,
            // and the intent must carry the current id.
            this.complicationWidget.startWidgetDrag("COMPLICATION", intent, null, new CustomizeWidget.DragStartListener() {
                @Override
                public void onDragStart(CustomizeWidget view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    // Remember the dragged widget so its drag mode can be reset when the drag stops.
                    ComplicationsAdapter.this.customizeWidget = view;
                }
            });
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ComplicationsAdapter(ArrayList<Complication> data, ComplicationClickListener listener) {
        Intrinsics.checkParameterIsNotNull(data, "mData");
        this.complications = data;
        this.listener = listener;
        this.selectedComplicationId = "empty";
    }

    // Moves the "empty" complication to the first position.
    public final void moveEmptyToFront() {
        // Swaps the two entries instead of shifting the list: ids [A, B, empty, C] become [empty,
        // B, A, C], so the former first entry takes the empty one's old slot. With no such entry,
        // the list is left unchanged.
        Complication complication;
        Iterator<Complication> it = this.complications.iterator();
        while (true) {
            if (!it.hasNext()) {
                complication = null;
                break;
            }
            Complication next = it.next();
            if (Intrinsics.areEqual(next.getComplicationId(), "empty")) {
                complication = next;
                break;
            }
        }
        Complication emptyComplication = complication;
        if (emptyComplication != null) {
            int indexOf = this.complications.indexOf(emptyComplication);
            Collections.swap(this.complications, indexOf, 0);
        }
    }

    /**
     * Returns the index of the first complication whose id equals the argument, or -1 when none
     * matches. For ids [empty, A, B] and "B", the result is 2.
     */
    public final int findPositionById(String complicationId) {
        Intrinsics.checkParameterIsNotNull(complicationId, "complicationId");
        Complication complication;
        Iterator<Complication> it = this.complications.iterator();
        while (true) {
            if (!it.hasNext()) {
                complication = null;
                break;
            }
            Complication next = it.next();
            if (Intrinsics.areEqual(next.getComplicationId(), complicationId)) {
                complication = next;
                break;
            }
        }
        if (complication != null) {
            return this.complications.indexOf(complication);
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return this.complications.size();
    }

    @Override
    public void onBindViewHolder(ComplicationViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A position outside the list, or -1, is skipped, and the holder keeps its previous
        // contents.
        if (getItemCount() > position && position != -1) {
            Object obj = this.complications.get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "mData[position]");
            holder.bind((Complication) obj);
        }
    }

    @Override
    public ComplicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558622, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026plication, parent, false)");
        return new ComplicationViewHolder(view);
    }

    public final ComplicationClickListener getListener() {
        return this.listener;
    }

    /**
     * Called when a drag ends. It turns off drag mode on the widget recorded by the drag-start
     * callback, and does nothing if no drag has started.
     */
    public final void onDragStopped() {
        FLogger.INSTANCE.getLocal().d("ComplicationsAdapter", "dragStopped");
        CustomizeWidget widget = this.customizeWidget;
        if (widget != null) {
            widget.setDragMode(false);
        }
    }

    public final void setData(List<Complication> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Clearing and then calling addAll keeps the same list object. The move to the front must
        // happen before notifyDataSetChanged so that the redraw shows the final order.
        this.complications.clear();
        this.complications.addAll(data);
        moveEmptyToFront();
        notifyDataSetChanged();
    }

    public final void setListener(ComplicationClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    public final void setSelectedComplicationId(String complicationId) {
        Intrinsics.checkParameterIsNotNull(complicationId, "complicationId");
        // No single changed item is known here, so every row is rebound to recompute its selected
        // state.
        this.selectedComplicationId = complicationId;
        notifyDataSetChanged();
    }

    public /* synthetic */ ComplicationsAdapter(ArrayList data, ComplicationClickListener listener, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask selects a new empty list and bit 2 a null listener. With mask 3 both
        // arguments are replaced; with mask 2 only the listener is.
        this((mask & 1) != 0 ? new ArrayList() : data, (mask & 2) != 0 ? null : listener);
    }
}
