/*
 * RecyclerView adapter that lists watch micro apps as draggable widgets with names, and highlights
 * the one whose id equals the selected id. Each holder binds the icon, localized name, selection
 * state and a drag payload that carries the app id. Clicks go to the current listener by adapter
 * position. Starting a drag records the widget, so onDragStopped can later turn its drag mode off.
 * replaceData and setSelectedMicroAppId change adapter state and then refresh every row.
 */
package com.solrerio;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.room.microapp.MicroApp;
import com.portfolio.platform.view.CustomizeWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MicroAppsAdapter extends RecyclerView.Adapter<MicroAppsAdapter.MicroAppViewHolder> {
    /**
     * Backing list, changed in place by replaceData, so the list handed to the constructor changes
     * along with it.
     */
    public ArrayList<MicroApp> data;
    public OnMicroAppClickListener listener;
    /**
     * Widget whose drag started most recently. The drag-start callback sets it and onDragStopped
     * reads it; it stays null until a drag begins.
     */
    public CustomizeWidget customizeWidget;
    /**
     * Id of the highlighted app; the initial "empty" matches no item unless some app has that
     * literal id.
     */
    public String selectedMicroAppId;

    static {
        new Companion(null);
    }

    public interface OnMicroAppClickListener {
        void onItemClick(MicroApp microApp);
    }

    public final class MicroAppViewHolder extends RecyclerView.ViewHolder {
        public CustomizeWidget widget;
        public TextView nameText;
        public View indicator;
        public MicroApp microApp;

        public MicroAppViewHolder(View view) {
            super(view);
            // The indicator is not checked here; bind asserts it is non-null before setting its
            // background.
            this.indicator = view.findViewById(R.id.iv_indicator);
            View findViewById = view.findViewById(R.id.wc_watch_app);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "view.findViewById(R.id.wc_watch_app)");
            this.widget = (CustomizeWidget) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_watch_app_name);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "view.findViewById(R.id.tv_watch_app_name)");
            this.nameText = (TextView) findViewById2;
            this.widget.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position is -1 when the holder is not bound to a current item, and it
                    // can run past the end after the list shrinks. For example, with 3 items a
                    // click at position 3 is ignored.
                    if (MicroAppsAdapter.this.getItemCount() > MicroAppViewHolder.this.getAdapterPosition()
                            && MicroAppViewHolder.this.getAdapterPosition() != -1) {
                        // The listener is read at click time, so one set later with setListener
                        // applies to rows already created.
                        OnMicroAppClickListener clickListener = MicroAppsAdapter.this.getListener();
                        if (clickListener != null) {
                            MicroApp clicked = MicroAppsAdapter.this.data.get(MicroAppViewHolder.this.getAdapterPosition());
                            Intrinsics.checkExpressionValueIsNotNull(clicked, "mData[adapterPosition]");
                            clickListener.onItemClick(clicked);
                        }
                    }
                }
            });
        }

        /**
         * Stores the app, then sets the icon and name, the selection look and the drag payload, in
         * that order.
         */
        public final void bind(MicroApp microApp) {
            String id;
            Intrinsics.checkParameterIsNotNull(microApp, "microApp");
            this.microApp = microApp;
            if (this.microApp != null) {
                this.widget.setMicroAppIcon(microApp.getId());
                this.nameText.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), microApp.getNameKey(), microApp.getName()));
            }
            // The selection drives both the widget's selected state and the indicator drawable,
            // and both use the same id comparison.
            this.widget.setSelectedWc(Intrinsics.areEqual((Object) microApp.getId(), (Object) MicroAppsAdapter.this.selectedMicroAppId));
            if (Intrinsics.areEqual((Object) microApp.getId(), (Object) MicroAppsAdapter.this.selectedMicroAppId)) {
                View view = this.indicator;
                Intrinsics.checkExpressionValueIsNotNull((Object) view, "ivIndicator");
                view.setBackground(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), (int) R.drawable.indicator));
            } else {
                View view2 = this.indicator;
                Intrinsics.checkExpressionValueIsNotNull((Object) view2, "ivIndicator");
                view2.setBackground(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), (int) R.drawable.indicator_inactive));
            }
            CustomizeWidget customizeWidget = this.widget;
            Intent intent = new Intent();
            MicroApp microApp2 = this.microApp;
            // The drag payload id falls back to an empty string if the app or its id is null.
            if (microApp2 == null || (id = microApp2.getId()) == null) {
                id = "";
            }
            Intent putExtra = intent.putExtra("KEY_ID", id);
            Intrinsics.checkExpressionValueIsNotNull((Object) putExtra, "Intent().putExtra(Custom\u2026                   ?: \"\")");
            // Each bind registers a drag of type WATCH_APP with the KEY_ID extra; when a drag
            // starts, the widget is kept for onDragStopped.
            customizeWidget.startWidgetDrag("WATCH_APP", putExtra, null, new CustomizeWidget.DragStartListener() {
                @Override
                public void onDragStart(CustomizeWidget view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    MicroAppsAdapter.this.customizeWidget = view;
                }
            });
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MicroAppsAdapter(ArrayList<MicroApp> arrayList, OnMicroAppClickListener onMicroAppClickListener) {
        Intrinsics.checkParameterIsNotNull(arrayList, "mData");
        this.data = arrayList;
        this.listener = onMicroAppClickListener;
        this.selectedMicroAppId = "empty";
    }

    /**
     * Scans for the first app whose id matches, then returns its index through indexOf, or -1 if
     * no app matches.
     */
    public final int getPositionById(String str) {
        Object obj;
        Intrinsics.checkParameterIsNotNull(str, "microAppId");
        Iterator<MicroApp> it = this.data.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual((Object) ((MicroApp) obj).getId(), (Object) str)) {
                break;
            }
        }
        MicroApp microApp = (MicroApp) obj;
        if (microApp != null) {
            return this.data.indexOf(microApp);
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(MicroAppViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // Same bounds guard as the click handler: it skips -1 and positions past the end.
        if (getItemCount() > i && i != -1) {
            viewHolder.bind(this.data.get(i));
        }
    }

    @Override
    public MicroAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_watch_app, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare\u2026watch_app, parent, false)");
        return new MicroAppViewHolder(inflate);
    }

    public final void replaceData(List<MicroApp> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        this.data.clear();
        this.data.addAll(list);
        // Refreshes every row, since any position may now hold a different app.
        notifyDataSetChanged();
    }

    public final void setListener(OnMicroAppClickListener onMicroAppClickListener) {
        Intrinsics.checkParameterIsNotNull(onMicroAppClickListener, "listener");
        this.listener = onMicroAppClickListener;
    }

    public final void setSelectedMicroAppId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "microAppId");
        this.selectedMicroAppId = str;
        // Refreshes every row, because both the old and the new selection need redrawing.
        notifyDataSetChanged();
    }

    public final OnMicroAppClickListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    // Mask bits select default values: bit 1 for the data list, bit 2 for the listener.
    public MicroAppsAdapter(ArrayList arrayList, OnMicroAppClickListener onMicroAppClickListener, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new ArrayList() : arrayList, (i & 2) != 0 ? null : onMicroAppClickListener);
    }

    /**
     * Turns drag mode off on the last dragged widget, and does nothing if no drag has started; the
     * reference is kept afterwards.
     */
    public final void onDragStopped() {
        FLogger.INSTANCE.getLocal().d("MicroAppsAdapter", "dragStopped");
        CustomizeWidget customizeWidget2 = this.customizeWidget;
        if (customizeWidget2 != null) {
            customizeWidget2.setDragMode(false);
        }
    }
}
