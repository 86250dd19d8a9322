/*
 * RecyclerView adapter showing watch apps from a list it shares with its caller. Each row shows
 * the app's icon and localized name, plus an indicator that depends on whether the app's id equals
 * selectedWatchAppId. A tap on a row's widget reports that row's app to the listener. Binding also
 * registers the widget as a drag source, and the drag-start callback records it so onDragStopped
 * can turn its drag mode off. replaceWatchApps and setSelectedWatchAppId both redraw every row
 * through notifyDataSetChanged.
 */
package com.solrerio;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.WatchApp;
import com.portfolio.platform.view.CustomizeWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WatchAppsAdapter extends RecyclerView.Adapter<WatchAppsAdapter.WatchAppViewHolder> {
    static {
        new Companion(null);
    }

    /**
     * Widget reported by the most recent drag start. It is null until the first drag and is not
     * cleared by onDragStopped.
     */
    public CustomizeWidget customizeWidget;
    public OnWatchAppClickListener listener;
    /**
     * Starts as the literal "empty", so no row shows as selected unless an app carries that id.
     */
    public String selectedWatchAppId;
    /**
     * The same list object the constructor received; replaceWatchApps changes it in place, so the
     * caller's reference sees the new contents.
     */
    public ArrayList<WatchApp> watchApps;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public interface OnWatchAppClickListener {
        void onWatchAppSelected(WatchApp watchApp);
    }

    /**
     * Inner class, so it reads the adapter's current list, listener and selected id when a click
     * arrives or a row is bound.
     */
    public final class WatchAppViewHolder extends RecyclerView.ViewHolder {
        public CustomizeWidget customizeWidget;
        public View indicatorView;
        public TextView nameView;
        public WatchApp watchApp;

        public WatchAppViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.indicatorView = view.findViewById(2131362522);
            View widgetView = view.findViewById(2131363176);
            Intrinsics.checkExpressionValueIsNotNull(widgetView, "view.findViewById(R.id.wc_watch_app)");
            this.customizeWidget = (CustomizeWidget) widgetView;
            View nameTextView = view.findViewById(2131363084);
            Intrinsics.checkExpressionValueIsNotNull(nameTextView, "view.findViewById(R.id.tv_watch_app_name)");
            this.nameView = (TextView) nameTextView;
            this.customizeWidget.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // A click can arrive after the list has shrunk or while the row is detached
                    // (position -1). Example: with 3 items, position 3 fails the size test and the
                    // click is ignored.
                    if (WatchAppsAdapter.this.getItemCount() > getAdapterPosition() && getAdapterPosition() != -1) {
                        OnWatchAppClickListener clickListener = WatchAppsAdapter.this.getListener();
                        // With no listener set, the click does nothing.
                        if (clickListener != null) {
                            WatchApp selected = WatchAppsAdapter.this.watchApps.get(getAdapterPosition());
                            Intrinsics.checkExpressionValueIsNotNull(selected, "mData[adapterPosition]");
                            clickListener.onWatchAppSelected(selected);
                        }
                    }
                }
            });
        }

        /**
         * Fills the row from one app: icon and name, the selected state and indicator background,
         * then the drag registration.
         */
        public final void bind(WatchApp watchApp) {
            Intrinsics.checkParameterIsNotNull(watchApp, "watchApp");
            this.watchApp = watchApp;
            if (this.watchApp != null) {
                this.customizeWidget.setWatchAppIcon(watchApp.getWatchappId());
                // The localized name is looked up by the app's name key, with getName() passed as
                // the fallback argument.
                this.nameView.setText(LanguageHelper.getLocalizedString(PortfolioApp.Companion.getInstance(), watchApp.getNameKey(), watchApp.getName()));
            }
            // The widget's selected state and the indicator background come from the same id
            // comparison, so they always agree.
            this.customizeWidget.setSelectedWc(Intrinsics.areEqual((Object) watchApp.getWatchappId(), (Object) WatchAppsAdapter.this.selectedWatchAppId));
            if (Intrinsics.areEqual((Object) watchApp.getWatchappId(), (Object) WatchAppsAdapter.this.selectedWatchAppId)) {
                View indicator = this.indicatorView;
                Intrinsics.checkExpressionValueIsNotNull(indicator, "ivIndicator");
                // Background for the selected row; the else branch uses a different drawable for
                // every other row.
                indicator.setBackground(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131230985));
            } else {
                View indicator = this.indicatorView;
                Intrinsics.checkExpressionValueIsNotNull(indicator, "ivIndicator");
                indicator.setBackground(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131230986));
            }
            CustomizeWidget widget = this.customizeWidget;
            Intent intent = new Intent();
            WatchApp current = this.watchApp;
            String watchAppId;
            // Falls back to an empty id when the app or its id is null, so the extra is never
            // null.
            if (current == null || (watchAppId = current.getWatchappId()) == null) {
                watchAppId = "";
            }
            // The Intent carries the app id under KEY_ID and is passed to startWidgetDrag with the
            // tag WATCH_APP.
            Intent putExtra = intent.putExtra("KEY_ID", watchAppId);
            Intrinsics.checkExpressionValueIsNotNull(putExtra, "Intent().putExtra(Custom\u2026                   ?: \"\")");
            // Remembers the widget being dragged so that onDragStopped can reset it
            widget.startWidgetDrag("WATCH_APP", putExtra, null, new CustomizeWidget.DragStartListener() {
                @Override
                public void onDragStart(CustomizeWidget view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    WatchAppsAdapter.this.customizeWidget = view;
                }
            });
        }
    }

    public WatchAppsAdapter(ArrayList<WatchApp> arrayList, OnWatchAppClickListener onWatchAppClickListener) {
        Intrinsics.checkParameterIsNotNull(arrayList, "mData");
        this.watchApps = arrayList;
        this.listener = onWatchAppClickListener;
        this.selectedWatchAppId = "empty";
    }

    /**
     * Scans for the first app whose id equals watchAppId, then takes that app's index. Example:
     * ids [a, b, c] with "b" returns 1. An empty list or no match returns -1.
     */
    public final int getWatchAppPosition(String watchAppId) {
        Object obj;
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        Iterator<WatchApp> it = this.watchApps.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual((Object) ((WatchApp) obj).getWatchappId(), (Object) watchAppId)) {
                break;
            }
        }
        WatchApp watchApp = (WatchApp) obj;
        if (watchApp != null) {
            return this.watchApps.indexOf(watchApp);
        }
        return -1;
    }

    /**
     * Rejects null, although the constructor accepts a null listener.
     */
    public final void setListener(OnWatchAppClickListener onWatchAppClickListener) {
        Intrinsics.checkParameterIsNotNull(onWatchAppClickListener, "listener");
        this.listener = onWatchAppClickListener;
    }

    @Override
    public void onBindViewHolder(WatchAppViewHolder watchAppViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(watchAppViewHolder, "holder");
        // Same position guard as the click handler, so an out-of-range or -1 position binds
        // nothing.
        if (getItemCount() > i && i != -1) {
            WatchApp watchApp = this.watchApps.get(i);
            Intrinsics.checkExpressionValueIsNotNull(watchApp, "mData[position]");
            watchAppViewHolder.bind(watchApp);
        }
    }

    /**
     * Clears and refills the shared list rather than replacing it, then redraws every row because
     * no per-item change is reported.
     */
    public final void replaceWatchApps(List<WatchApp> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        this.watchApps.clear();
        this.watchApps.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Turns drag mode off only on the widget from the last drag start. Before any drag has
     * started, it only logs.
     */
    public final void onDragStopped() {
        FLogger.INSTANCE.getLocal().d("WatchAppsAdapter", "dragStopped");
        CustomizeWidget widget = this.customizeWidget;
        if (widget != null) {
            widget.setDragMode(false);
        }
    }

    /**
     * Redraws all rows so that the previously selected row and the newly selected row both update
     * their indicators.
     */
    public final void setSelectedWatchAppId(String watchAppId) {
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        this.selectedWatchAppId = watchAppId;
        notifyDataSetChanged();
    }

    public final OnWatchAppClickListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.watchApps.size();
    }

    @Override
    public WatchAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558663, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026watch_app, parent, false)");
        return new WatchAppViewHolder(view);
    }

    /**
     * Default-argument constructor. Bit 1 of mask substitutes a new empty list and bit 2 a null
     * listener. Example: mask 3 ignores both passed values.
     */
    public WatchAppsAdapter(ArrayList arrayList, OnWatchAppClickListener onWatchAppClickListener, int mask, ConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : arrayList, (mask & 2) != 0 ? null : onWatchAppClickListener);
    }
}
