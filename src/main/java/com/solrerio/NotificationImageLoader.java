/*
 * Glide loader that turns a list of feature models (contact groups and app filters) into one PNG
 * avatar stream. The factory builds a loader, and the loader wraps each key in a fetcher. The
 * fetcher gathers up to five bitmaps from contact photos, placeholder drawables, generated contact
 * images or installed app icons. It then merges them into a single image according to the total
 * item count, compresses the result and hands it to Glide's callback. Cancellation only affects
 * what is delivered at the very end.
 */
package com.solrerio;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.solrerio.wearables.fsl.appfilter.AppFilter;
import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless apart from the static tag, so every key gets a fresh fetcher and no state is shared
 * between loads.
 */
public final class NotificationImageLoader implements ModelLoader<FeatureModelListKey, InputStream> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final String TAG = NotificationImageLoader.class.getSimpleName();

    /**
     * Registered with Glide so that keys of type FeatureModelListKey are routed to a new
     * NotificationImageLoader; teardown has nothing to release.
     */
    public static final class NotificationImageLoaderFactory implements ModelLoaderFactory<FeatureModelListKey, InputStream> {
        @Override // com.solrerio.ModelLoaderFactory
        public NotificationImageLoader build(MultiModelLoaderFactory loaderRegistry) {
            Intrinsics.checkParameterIsNotNull(loaderRegistry, "multiFactory");
            return new NotificationImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    public final class NotificationImageFetcher implements DataFetcher<InputStream> {
        /**
         * Written by cancel on another thread and read once at the end of loadData; volatile makes
         * that write visible without locking.
         */
        public volatile boolean isCancelled;
        public final FeatureModelListKey notificationModel;

        public NotificationImageFetcher(FeatureModelListKey featureModelListKey) {
            this.notificationModel = featureModelListKey;
        }

        @Override // com.solrerio.DataFetcher
        public void cleanup() {
        }

        @Override // com.solrerio.DataFetcher
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override // com.solrerio.DataFetcher
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override // com.solrerio.DataFetcher
        public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
            List<BaseFeatureModel> models;
            Intrinsics.checkParameterIsNotNull(priority, "priority");
            Intrinsics.checkParameterIsNotNull(dataCallback, "callback");
            int itemCounter = 0;
            ArrayList bitmaps = new ArrayList(5);
            FeatureModelListKey featureModelListKey = this.notificationModel;
            // Without a model list nothing is delivered to the callback
            if (featureModelListKey == null || (models = featureModelListKey.getModels()) == null) {
                return;
            }
            for (BaseFeatureModel model : models) {
                boolean isContactGroup = model instanceof ContactGroup;
                if (isContactGroup) {
                    Iterator contactIterator = ((ContactGroup) model).getContacts().iterator();
                    while (contactIterator.hasNext()) {
                        Contact contact = (Contact) contactIterator.next();
                        // Bitmap collection is capped at five, but itemCounter still grows for
                        // every contact. A group of eight contacts therefore yields at most five
                        // bitmaps and an item count of 8.
                        if (bitmaps.size() < 5) {
                            Intrinsics.checkExpressionValueIsNotNull((Object) contact, "contactItem");
                            // Contacts with a photo thumbnail use their stored photo. Ids -100 and
                            // -200 get fixed drawables, and all others get an image generated from
                            // the contact. A null bitmap is skipped but the contact is still
                            // counted.
                            Bitmap contactBitmap = (!TextUtils.isEmpty(contact.getPhotoThumbUri()) ? NotificationBitmapUtils.loadContactPhoto(PortfolioApp.Companion.getInstance(), contact.getContactId()) : contact.getContactId() == -100 ? NotificationBitmapUtils.drawableToBitmap(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231120)) : contact.getContactId() == -200 ? NotificationBitmapUtils.drawableToBitmap(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231121)) : NotificationBitmapUtils.fromContact(contact));
                            if (contactBitmap != null) {
                                bitmaps.add(contactBitmap);
                            }
                        }
                        itemCounter++;
                    }
                }
                if (model instanceof AppFilter) {
                    if (bitmaps.size() < 5) {
                        PackageManager packageManager = ((Application) PortfolioApp.Companion.getInstance()).getPackageManager();
                        try {
                            // Flag 128 requests meta-data with the application info; an
                            // uninstalled package throws and lands in the catch below.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(((AppFilter) model).getType(), 128);
                            Intrinsics.checkExpressionValueIsNotNull((Object) applicationInfo, "packageManager.getApplic\u2026ageManager.GET_META_DATA)");
                            Drawable drawable;
                            // An icon id of 0 means there is no resource to load at a chosen
                            // density, so the package manager's default icon is used instead.
                            if (applicationInfo.icon == 0) {
                                drawable = ((Application) PortfolioApp.Companion.getInstance()).getPackageManager().getApplicationIcon(applicationInfo.packageName);
                            } else {
                                Resources resourcesForApplication = packageManager.getResourcesForApplication(applicationInfo);
                                try {
                                    // Asking for density 480 gives a sharper icon than the device
                                    // default on lower-density screens; a failure falls back to
                                    // the regular application icon.
                                    drawable = resourcesForApplication.getDrawableForDensity(applicationInfo.icon, 480, null);
                                } catch (Exception e) {
                                    drawable = ((Application) PortfolioApp.Companion.getInstance()).getPackageManager().getApplicationIcon(applicationInfo.packageName);
                                }
                            }
                            Bitmap appBitmap = NotificationBitmapUtils.drawableToBitmap(drawable);
                            if (appBitmap != null) {
                                bitmaps.add(appBitmap);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    itemCounter++;
                }
            }
            FLogger.INSTANCE.getLocal().d(NotificationImageLoader.Companion.getTag(), "loadData: itemCounter = " + itemCounter);
            Collection sizes = new ArrayList(bitmaps.size());
            Iterator bitmapIterator = bitmaps.iterator();
            while (bitmapIterator.hasNext()) {
                Bitmap bitmap = (Bitmap) bitmapIterator.next();
                sizes.add(Integer.valueOf(Math.max(bitmap.getWidth(), bitmap.getHeight())));
            }
            // intValue is the largest side across all collected bitmaps, passed to the merge
            // helpers as the target size. For example, 96x120 and 200x150 give 200, and no bitmaps
            // give 0.
            Integer maxSize = sizes.isEmpty() ? null : (Integer) Collections.max(sizes);
            int intValue = maxSize != null ? maxSize.intValue() : 0;
            Bitmap result = null;
            // Layout by item count: 1 uses the image as is, and 2 to 4 merge that many images.
            // Five or more merge three images plus a count tile. For any count, too few loaded
            // bitmaps leave the result null.
            if (itemCounter != 0) {
                // Example: one group of three contacts plus one app filter gives itemCounter 4. If
                // all four bitmaps loaded, mergeFour runs; if one contact photo was null, only
                // three exist and result stays null.
                if (itemCounter == 1) {
                    if (bitmaps.size() > 0) {
                        result = (Bitmap) bitmaps.get(0);
                    } else {
                        result = null;
                    }
                } else if (itemCounter == 2) {
                    if (bitmaps.size() > 1) {
                        result = NotificationBitmapUtils.mergeTwo((Bitmap) bitmaps.get(0), (Bitmap) bitmaps.get(1), intValue);
                    }
                } else if (itemCounter == 3) {
                    if (bitmaps.size() > 2) {
                        result = NotificationBitmapUtils.mergeThree((Bitmap) bitmaps.get(0), (Bitmap) bitmaps.get(1), (Bitmap) bitmaps.get(2), intValue);
                    }
                } else if (itemCounter != 4) {
                    // Three images plus a "+N" tile for the remaining items
                    Bitmap moreBitmap = NotificationBitmapUtils.fromText("+" + ((itemCounter - 4) + 1));
                    if (bitmaps.size() > 2) {
                        result = NotificationBitmapUtils.mergeFour((Bitmap) bitmaps.get(0), (Bitmap) bitmaps.get(1), (Bitmap) bitmaps.get(2), moreBitmap, intValue);
                    }
                    if (moreBitmap != null) {
                        bitmaps.add(moreBitmap);
                    }
                } else if (bitmaps.size() > 3) {
                    result = NotificationBitmapUtils.mergeFour((Bitmap) bitmaps.get(0), (Bitmap) bitmaps.get(1), (Bitmap) bitmaps.get(2), (Bitmap) bitmaps.get(3), intValue);
                }
            }
            FLogger.INSTANCE.getLocal().d(NotificationImageLoader.Companion.getTag(), "loadData: result = " + result);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (result != null) {
                // PNG is lossless, so the quality argument has no effect. When result is null the
                // stream stays empty, so the callback receives a zero-length stream rather than
                // null.
                result.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            }
            // A cancelled load still does all the work above; only the delivered value changes to
            // null.
            dataCallback.onDataReady(!this.isCancelled ? new ByteArrayInputStream(byteArrayOutputStream.toByteArray()) : null);
        }

        @Override // com.solrerio.DataFetcher
        public void cancel() {
            // Only raises the flag; loadData does not check it until after merging, so cancelling
            // does not shorten a running load.
            this.isCancelled = true;
        }
    }

    @Override // com.solrerio.ModelLoader
    public boolean handles(FeatureModelListKey featureModelListKey) {
        // Accepts every non-null key, so any FeatureModelListKey registered with Glide is handled
        // here.
        Intrinsics.checkParameterIsNotNull(featureModelListKey, "notificationModel");
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return NotificationImageLoader.TAG;
        }
    }

    @Override // com.solrerio.ModelLoader
    public LoadData<InputStream> buildLoadData(FeatureModelListKey featureModelListKey, int i, int i2, Options options) {
        Intrinsics.checkParameterIsNotNull(featureModelListKey, "notificationModel");
        Intrinsics.checkParameterIsNotNull(options, "options");
        return new ModelLoader.LoadData<>(featureModelListKey, new NotificationImageFetcher(featureModelListKey));
    }
}
