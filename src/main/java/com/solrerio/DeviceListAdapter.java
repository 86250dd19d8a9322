/*
 * A RecyclerView adapter that draws one card for each DeviceWrapper in a list it owns. Each holder
 * binds the name, a battery or connection status, a last-sync line and a device image. Active
 * devices get a flat, fully opaque card, a visible settings icon and a check for a sync in
 * progress; inactive devices get a raised card at 0.7 alpha. Clicks on the settings icon report
 * the device id through OnSettingClickListener. Images load asynchronously through
 * CloudImageHelper and Glide's RequestManager, and every async or click path re-checks the
 * holder's current position against the data before acting.
 */
package com.solrerio;

import com.bumptech.glide.RequestManager;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.cloudimage.CloudImageHelper;
import com.portfolio.platform.cloudimage.Constants;
import com.portfolio.platform.helper.DeviceHelper;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import androidx.core.content.ContextCompat;

public final class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    public final PortfolioApp app;
    /**
     * replaceData changes this list in place, so the list passed to the constructor is cleared and
     * refilled along with it.
     */
    public final ArrayList<HomeProfilePresenter.DeviceWrapper> data;
    /**
     * May be null, and then setting clicks are ignored.
     */
    public OnSettingClickListener listener;
    public final RequestManager requestManager;
    /**
     * Read once from the app in the constructor; it supplies the last successful sync time for
     * each serial.
     */
    public final SharedPreferencesManager sharedPreferencesManager;

    public interface OnSettingClickListener {
        void onSettingClick(String serial);
    }

    /**
     * Views are looked up once, when the holder is created, and reused across every bind of a
     * recycled holder.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivDevice;
        public final ImageView ivSetting;
        public final ImageView ivStatus;
        public final ConstraintLayout mClContainer;
        public final FlexibleTextView mTvDeviceName;
        public final FlexibleTextView mTvDeviceStatus;
        public final FlexibleTextView mTvLastSyncedTime;
        public final CardView cardView;

        public DeviceViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.ivDevice = (ImageView) view.findViewById(2131362500);
            this.ivStatus = (ImageView) view.findViewById(2131362539);
            this.mTvDeviceName = (FlexibleTextView) view.findViewById(2131363000);
            this.mTvLastSyncedTime = (FlexibleTextView) view.findViewById(2131363025);
            this.mClContainer = (ConstraintLayout) view.findViewById(2131362010);
            this.ivSetting = (ImageView) view.findViewById(2131362541);
            this.mTvDeviceStatus = (FlexibleTextView) view.findViewById(2131363067);
            this.cardView = (CardView) view.findViewById(2131361966);
            // Reads the position at click time, not at bind time, so a recycled or moved holder
            // reports the device it currently shows.
            this.ivSetting.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // getAdapterPosition returns -1 (NO_POSITION) when the holder is not bound,
                    // for example during a removal, and it can be past the end after the list
                    // shrinks; both cases are ignored.
                    if (DeviceListAdapter.this.getItemCount() > DeviceViewHolder.this.getAdapterPosition()
                            && DeviceViewHolder.this.getAdapterPosition() != -1) {
                        OnSettingClickListener settingClickListener = DeviceListAdapter.this.listener;
                        if (settingClickListener != null) {
                            settingClickListener.onSettingClick(DeviceListAdapter.this.data.get(DeviceViewHolder.this.getAdapterPosition()).getDeviceId());
                        }
                    }
                }
            });
        }

        /**
         * Every view that one branch changes is also set by the other, except the settings icon,
         * because a recycled holder keeps whatever the previous device left.
         */
        @SuppressLint("SetTextI18n")
        public final void bind(final HomeProfilePresenter.DeviceWrapper device) {
            Intrinsics.checkParameterIsNotNull(device, "device");
            FlexibleTextView flexibleTextView = this.mTvDeviceName;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView, "mTvDeviceName");
            flexibleTextView.setText(TextFormatter.formatDeviceName(device.getDeviceName()));
            if (device.isActive()) {
                CardView cardView2 = this.cardView;
                Intrinsics.checkExpressionValueIsNotNull((Object) cardView2, "mCardView");
                // Zero radius and zero elevation make the active card flat; the inactive branch
                // uses 2 for both.
                cardView2.setRadius(0.0f);
                CardView cardView3 = this.cardView;
                Intrinsics.checkExpressionValueIsNotNull((Object) cardView3, "mCardView");
                cardView3.setCardElevation(0.0f);
                this.ivStatus.setImageResource(2131230989);
                ConstraintLayout constraintLayout = this.mClContainer;
                Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout, "mClContainer");
                constraintLayout.setAlpha(1.0f);
                ConstraintLayout constraintLayout2 = this.mClContainer;
                Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout2, "mClContainer");
                constraintLayout2.setBackground(ContextCompat.getDrawable(DeviceListAdapter.this.app, 2131230837));
                // A negative battery level means the level is unknown, so the text is blanked and
                // the battery icon is removed.
                if (device.getBatteryLevel() >= 0) {
                    FlexibleTextView flexibleTextView2 = this.mTvDeviceStatus;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView2, "mTvDeviceStatus");
                    flexibleTextView2.setText(device.getBatteryLevel() + "%");
                    // The icon depends on the level and is drawn at the end (right) of the status
                    // text.
                    int batteryIconResId = DeviceHelper.Companion.getBatteryIconResId(device.getBatteryLevel());
                    AppCompatTextView appCompatTextView = this.mTvDeviceStatus;
                    appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(DeviceListAdapter.this.app, batteryIconResId), null);
                } else {
                    FlexibleTextView flexibleTextView3 = this.mTvDeviceStatus;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView3, "mTvDeviceStatus");
                    flexibleTextView3.setText("");
                    AppCompatTextView appCompatTextView2 = this.mTvDeviceStatus;
                    appCompatTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // Clones the container's current constraints, ties the end (7, END) of the
                // last-synced text to the start (6, START) of the settings icon, and applies the
                // result, so the text stops before the icon.
                ConstraintSet constraintSet = new ConstraintSet();
                ImageView imageView = this.ivSetting;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "mIvSetting");
                imageView.setVisibility(View.VISIBLE);
                constraintSet.clone(this.mClContainer);
                FlexibleTextView flexibleTextView4 = this.mTvLastSyncedTime;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView4, "mTvLastSyncedTime");
                int id = flexibleTextView4.getId();
                ImageView imageView2 = this.ivSetting;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "mIvSetting");
                constraintSet.connect(id, 7, imageView2.getId(), 6);
                constraintSet.applyTo(this.mClContainer);
                // Runs after the battery branch, so for a disconnected device the status string
                // replaces the percentage and the icon is removed.
                if (!device.isConnected()) {
                    FlexibleTextView flexibleTextView5 = this.mTvDeviceStatus;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView5, "mTvDeviceStatus");
                    flexibleTextView5.setText(LanguageHelper.getString(DeviceListAdapter.this.app, 2131821368));
                    AppCompatTextView appCompatTextView3 = this.mTvDeviceStatus;
                    appCompatTextView3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                FlexibleTextView flexibleTextView6 = this.mTvLastSyncedTime;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView6, "mTvLastSyncedTime");
                // true lets an active device show the sync-in-progress text instead of the time.
                flexibleTextView6.setText(DeviceListAdapter.this.getSyncStatusText(device.getDeviceId(), true));
            } else {
                CardView cardView4 = this.cardView;
                Intrinsics.checkExpressionValueIsNotNull((Object) cardView4, "mCardView");
                cardView4.setRadius(2.0f);
                CardView cardView5 = this.cardView;
                Intrinsics.checkExpressionValueIsNotNull((Object) cardView5, "mCardView");
                cardView5.setCardElevation(2.0f);
                this.ivStatus.setImageResource(2131230988);
                ConstraintLayout constraintLayout3 = this.mClContainer;
                Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout3, "mClContainer");
                constraintLayout3.setAlpha(0.7f);
                ConstraintLayout constraintLayout4 = this.mClContainer;
                Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout4, "mClContainer");
                constraintLayout4.setBackground(ContextCompat.getDrawable(DeviceListAdapter.this.app, 2131230877));
                FlexibleTextView flexibleTextView7 = this.mTvDeviceStatus;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView7, "mTvDeviceStatus");
                flexibleTextView7.setText(LanguageHelper.getString(DeviceListAdapter.this.app, 2131821368));
                AppCompatTextView appCompatTextView4 = this.mTvDeviceStatus;
                appCompatTextView4.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                AppCompatTextView appCompatTextView5 = this.mTvDeviceName;
                appCompatTextView5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                FlexibleTextView flexibleTextView8 = this.mTvLastSyncedTime;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView8, "mTvLastSyncedTime");
                // false skips the syncing check, so an inactive device always shows its last sync
                // time.
                flexibleTextView8.setText(DeviceListAdapter.this.getSyncStatusText(device.getDeviceId(), false));
            }
            // Color.parseColor throws IllegalArgumentException if the theme value cannot be parsed
            // as a color.
            String surfaceColor = ThemeManager.Companion.getInstance().getStyleValue("surface");
            this.cardView.setBackgroundColor(Color.parseColor(surfaceColor));
            // The image request is keyed on the device serial and its serial prefix, and asks for
            // the large image type.
            CloudImageHelper.ItemImage type = CloudImageHelper.Companion.getInstance().with().setSerialNumber(device.getDeviceId()).setSerialPrefix(DeviceHelper.Companion.getSerialPrefix(device.getDeviceId())).setType(Constants.DeviceType.TYPE_LARGE);
            ImageView imageView3 = this.ivDevice;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView3, "mIvDevice");
            // The placeholder shows right away, and the callback replaces it only if the download
            // delivers a file.
            type.setPlaceHolder(imageView3, DeviceHelper.Companion.getDefaultImage(device.getDeviceId(), DeviceHelper.ImageStyle.SMALL))
                    .setImageCallback(new CloudImageHelper.OnImageCallbackListener() {
                @Override
                public void onImageCallback(String serial, String filePath) {
                    Intrinsics.checkParameterIsNotNull(serial, "serial");
                    Intrinsics.checkParameterIsNotNull(filePath, "filePath");
                    // The download can finish after this holder has been recycled for another
                    // device. The captured device id must still match the data at the holder's
                    // current position, or the image is dropped.
                    int position = DeviceViewHolder.this.getAdapterPosition();
                    if (position == -1 || position >= DeviceListAdapter.this.getItemCount()
                            || !device.getDeviceId().equals(DeviceListAdapter.this.data.get(position).getDeviceId())) {
                        return;
                    }
                    DeviceListAdapter.this.requestManager.load(filePath).into(DeviceViewHolder.this.ivDevice);
                }
            }).download();
        }
    }

    /**
     * The listener is not null-checked, unlike the other arguments.
     */
    public DeviceListAdapter(ArrayList<HomeProfilePresenter.DeviceWrapper> arrayList, RequestManager requestManager, OnSettingClickListener onSettingClickListener, PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(arrayList, "mData");
        Intrinsics.checkParameterIsNotNull(requestManager, "mRequestManager");
        Intrinsics.checkParameterIsNotNull(portfolioApp, "mApp");
        this.data = arrayList;
        this.requestManager = requestManager;
        this.listener = onSettingClickListener;
        this.app = portfolioApp;
        this.sharedPreferencesManager = portfolioApp.getSharedPreferencesManager();
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder deviceViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(deviceViewHolder, "holder");
        // Same bounds guard as the click handler: a position outside the list binds nothing.
        if (getItemCount() > i && i != -1) {
            HomeProfilePresenter.DeviceWrapper deviceItem = this.data.get(i);
            Intrinsics.checkExpressionValueIsNotNull((Object) deviceItem, "mData[position]");
            deviceViewHolder.bind(deviceItem);
        }
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558646, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare\u2026le_device, parent, false)");
        return new DeviceViewHolder(inflate);
    }

    /**
     * clear runs before addAll, so passing the adapter's own list leaves it empty.
     */
    public final void replaceData(ArrayList<HomeProfilePresenter.DeviceWrapper> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "data");
        this.data.clear();
        this.data.addAll(arrayList);
        // Redraws every row, since the diff between the old and new lists is not computed.
        notifyDataSetChanged();
    }

    /**
     * With checkSyncing set and a sync running for the serial, returns the sync-in-progress
     * string. Otherwise it builds a time text from the last successful sync and wraps it in a
     * label format. A stored time of 0 gives an empty time text. A sync less than 60000 ms ago
     * formats the "ago" string with 1; for example, 30 s ago gives 30000, which is under 60000. An
     * older sync, such as 5 minutes ago (300000), gives the short date-time.
     */
    public final String getSyncStatusText(String serial, boolean checkSyncing) {
        if (checkSyncing && this.app.isSyncing(serial)) {
            Application application = this.app;
            String string = application.getString(2131821002);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "mApp.getString(R.string.\u2026ded_Text__SyncInProgress)");
            return string;
        }
        String lastSyncTimeText;
        long lastSyncTimeSuccess = this.sharedPreferencesManager.getLastSyncTimeSuccess(serial);
        // 0 is treated as "never synced".
        if (lastSyncTimeSuccess == 0) {
            lastSyncTimeText = "";
        } else if (System.currentTimeMillis() - lastSyncTimeSuccess < 60000) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821384);
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "LanguageHelper.getString\u2026ttings_Label__NumbermAgo)");
            Object[] args = {1};
            lastSyncTimeText = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) lastSyncTimeText, "java.lang.String.format(format, *args)");
        } else {
            lastSyncTimeText = BaseDateHelper.formatShortDateTime(lastSyncTimeSuccess);
        }
        Application application = this.app;
        String string = application.getString(2131821370, new Object[]{lastSyncTimeText});
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "mApp.getString(R.string.\u2026ayTime, lastSyncTimeText)");
        return string;
    }

    /**
     * The size check avoids notifying position 0 when the list is empty.
     */
    public final void notifyFirstItemChanged() {
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }
}
