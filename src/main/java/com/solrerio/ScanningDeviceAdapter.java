package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.ShineDevice;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.cloudimage.CloudImageHelper;
import com.portfolio.platform.cloudimage.Constants;
import com.portfolio.platform.helper.DeviceHelper;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class ScanningDeviceAdapter extends RecyclerView.Adapter<ScanningDeviceAdapter.ScanningDeviceViewHolder> {
    public final RequestManager mRequestManager;
    public OnItemClickListener mclickListener;
    /**
     * Each pair holds a scanned device and the name to show for it. The adapter owns this list and
     * refills it only through setDevices.
     */
    public List<Pair<ShineDevice, String>> mdevices;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ScanningDeviceViewHolder scanningDeviceViewHolder, int i);
    }

    /**
     * The holder is an inner class so that it can reach the adapter's request manager and click
     * listener.
     */
    public final class ScanningDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View container;
        public final FlexibleTextView nameText;
        public final ImageView photoImageView;
        public final FlexibleTextView serialText;
        /**
         * This is the same object as the enclosing adapter, kept so the click handler and the
         * image callback can reach it.
         */
        public final ScanningDeviceAdapter adapter;

        public ScanningDeviceViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.adapter = ScanningDeviceAdapter.this;
            View findViewById = view.findViewById(2131362283);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "view.findViewById(R.id.ftv_device_serial)");
            this.serialText = (FlexibleTextView) findViewById;
            View findViewById2 = view.findViewById(2131362282);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "view.findViewById(R.id.ftv_device_name)");
            this.nameText = (FlexibleTextView) findViewById2;
            View findViewById3 = view.findViewById(2131362501);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById3, "view.findViewById(R.id.iv_device_image)");
            this.photoImageView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(2131362790);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById4, "view.findViewById(R.id.scan_device_container)");
            this.container = findViewById4;
            // Only the container is clickable, and the holder itself handles the tap.
            this.container.setOnClickListener(this);
        }

        /**
         * Fills the card for one device. Both arguments must be non-null, and the checks below
         * throw if either is null.
         */
        public final void bind(ShineDevice shineDevice, String str) {
            Intrinsics.checkParameterIsNotNull(shineDevice, "shineDevice");
            Intrinsics.checkParameterIsNotNull(str, "deviceName");
            this.nameText.setText(str);
            FlexibleTextView flexibleTextView = this.serialText;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Locale locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.US");
            String pattern = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821414);
            Intrinsics.checkExpressionValueIsNotNull((Object) pattern, "LanguageHelper.getString\u2026 R.string.Serial_pattern)");
            Object[] objArr = {shineDevice.getSerial()};
            // The serial is inserted into a localized pattern string and formatted with Locale.US,
            // so digits and separators do not change with the device language.
            String format = String.format(locale, pattern, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
            flexibleTextView.setText(format);
            CloudImageHelper.ItemImage with = CloudImageHelper.Companion.getInstance().with();
            String serialNumber = shineDevice.getSerial();
            Intrinsics.checkExpressionValueIsNotNull((Object) serialNumber, "shineDevice.serial");
            // Asks the cloud image helper for the large product image, matched by serial number
            // and serial prefix.
            CloudImageHelper.ItemImage type = with.setSerialNumber(serialNumber).setSerialPrefix(DeviceHelper.Companion.getSerialPrefix(shineDevice.getSerial())).setType(Constants.DeviceType.TYPE_LARGE);
            ImageView imageView = this.photoImageView;
            DeviceHelper.Companion deviceHelper = DeviceHelper.Companion;
            String serial = shineDevice.getSerial();
            Intrinsics.checkExpressionValueIsNotNull((Object) serial, "shineDevice.serial");
            // The serial-based placeholder is set at once. When the download completes, the
            // callback loads the file into the same image view.
            type.setPlaceHolder(imageView, deviceHelper.getDefaultImage(serial, DeviceHelper.ImageStyle.LARGE)).setImageCallback(new CloudImageHelper.OnImageCallbackListener() {
                @Override
                public void onImageCallback(String serial, String filePath) {
                    Intrinsics.checkParameterIsNotNull(serial, "serial");
                    Intrinsics.checkParameterIsNotNull(filePath, "filePath");
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    StringBuilder builder = new StringBuilder();
                    builder.append("set image for ");
                    builder.append(serial);
                    builder.append(" path ");
                    builder.append(filePath);
                    local.d("ScanningDeviceAdapter", builder.toString());
                    // Glide loads the downloaded file into this holder's image view, with a
                    // placeholder and centerInside scaling.
                    ScanningDeviceAdapter.access$getMRequestManager$p(ScanningDeviceViewHolder.this.adapter).load(filePath).apply(new RequestOptions().placeholder(2131231339).centerInside()).into(ScanningDeviceViewHolder.this.photoImageView);
                }
            }).download();
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // The position is checked against the item count and against -1, which
            // getAdapterPosition returns when the holder is no longer bound to an item. A tap
            // during a removal or refresh is therefore dropped.
            if (this.adapter.getItemCount() > getAdapterPosition() && getAdapterPosition() != -1) {
                OnItemClickListener mclickListener = ScanningDeviceAdapter.access$getMclickListener$p(this.adapter);
                // The listener may be null, and then taps do nothing.
                if (mclickListener != null) {
                    mclickListener.onItemClick(view, this, getAdapterPosition());
                }
            }
        }
    }

    /**
     * The click listener is optional, but the request manager is required.
     */
    public ScanningDeviceAdapter(RequestManager requestManager, OnItemClickListener onItemClickListener) {
        Intrinsics.checkParameterIsNotNull(requestManager, "mRequestManager");
        this.mRequestManager = requestManager;
        this.mclickListener = onItemClickListener;
        this.mdevices = new ArrayList();
    }

    @Override
    public void onBindViewHolder(ScanningDeviceViewHolder scanningDeviceViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(scanningDeviceViewHolder, "viewHolder");
        // RecyclerView supplies positions below getItemCount, so both get calls stay in range.
        scanningDeviceViewHolder.bind((ShineDevice) this.mdevices.get(i).getFirst(), (String) this.mdevices.get(i).getSecond());
    }

    public final void setDevices(List<Pair<ShineDevice, String>> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        this.mdevices.clear();
        // Sorts the caller's list in place before copying it, so the caller also sees the new
        // order.
        CollectionsKt.sortWith(list, RssiComparator.INSTANCE);
        this.mdevices.addAll(list);
        // A full refresh is signalled because no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.mdevices.size();
    }

    @Override
    public ScanningDeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558656, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "v");
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Each card takes half the parent's measured width; for example, 1080 pixels gives 540. If
        // the parent has not been measured yet, the width is 0.
        layoutParams.width = (int) (((float) viewGroup.getMeasuredWidth()) * 0.5f);
        inflate.setLayoutParams(layoutParams);
        return new ScanningDeviceViewHolder(inflate);
    }

    /**
     * These static accessors are how the inner holder reads the adapter's fields.
     */
    public static final OnItemClickListener access$getMclickListener$p(ScanningDeviceAdapter scanningDeviceAdapter) {
        return scanningDeviceAdapter.mclickListener;
    }

    public static final RequestManager access$getMRequestManager$p(ScanningDeviceAdapter scanningDeviceAdapter) {
        return scanningDeviceAdapter.mRequestManager;
    }
}
