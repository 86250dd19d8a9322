/*
 * Builds Android notifications across API levels. Builder keeps some settings in its own fields
 * and writes others (time, sound, lights, flags, icon) straight into a Notification object. build
 * hands the whole builder to NotificationCompatBuilder. A Style and a Builder point at each other,
 * and a Style decorates the platform builder with big-text or big-picture layouts on Jelly Bean
 * and later. Titles, text, ticker and big text are cut to 5120 characters.
 */
package com.solrerio;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.R;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.RemoteInput;

import java.util.ArrayList;

public class NotificationCompat {
    /**
     * Subclasses implement apply to add their layout to the platform builder that the accessor
     * exposes. The base view makers return null, meaning the style supplies no custom view.
     */
    public static abstract class Style {
        public Builder mBuilder;
        public CharSequence mBigContentTitle;
        public CharSequence mSummaryText;
        /**
         * apply copies mSummaryText only when this is true, so the summary is left alone unless it
         * was set explicitly.
         */
        public boolean mSummaryTextSet = false;

        public abstract void apply(NotificationBuilderWithBuilderAccessor builder);

        /**
         * Linking is two-way and stops itself. setBuilder(b) stores b and calls b.setStyle(this).
         * setStyle stores this style and calls setBuilder(b) again, which returns because mBuilder
         * already equals b.
         */
        public void setBuilder(Builder builder) {
            if (this.mBuilder != builder) {
                this.mBuilder = builder;
                if (this.mBuilder != null) {
                    this.mBuilder.setStyle(this);
                }
            }
        }

        public void restoreFromExtras(Bundle extras) {
        }

        public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder) {
            return null;
        }

        public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
            return null;
        }

        public RemoteViews makeHeadsUpContentView(NotificationBuilderWithBuilderAccessor builder) {
            return null;
        }
    }

    /**
     * Holds one notification action button, with an icon, a title limited to 5120 characters, an
     * intent, extras, remote inputs and flags.
     */
    public static class Action {
        public PendingIntent actionIntent;
        public boolean allowGeneratedReplies;
        public final RemoteInput[] dataOnlyRemoteInputs;
        public final Bundle extras;
        public int icon;
        public final int mSemanticAction;
        public boolean mShowsUserInterface = true;
        public final RemoteInput[] remoteInputs;
        public CharSequence title;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            // Defaults are an empty extras Bundle, no remote inputs, generated replies allowed,
            // semantic action 0 and showing user interface.
            this(icon, title, intent, new Bundle(), null, null, true, 0, true);
        }

        public Action(int icon, CharSequence title, PendingIntent intent, Bundle extras, RemoteInput[] remoteInputs, RemoteInput[] dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction, boolean mShowsUserInterface) {
            this.icon = icon;
            this.title = Builder.limitLength(title);
            this.actionIntent = intent;
            // A null extras is replaced by a new Bundle, and the field is final, so getExtras
            // never returns null.
            this.extras = extras == null ? new Bundle() : extras;
            this.remoteInputs = remoteInputs;
            this.allowGeneratedReplies = allowGeneratedReplies;
            this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
            this.mSemanticAction = semanticAction;
            this.mShowsUserInterface = mShowsUserInterface;
        }

        public int getIcon() {
            return this.icon;
        }

        public CharSequence getTitle() {
            return this.title;
        }

        public PendingIntent getActionIntent() {
            return this.actionIntent;
        }

        public Bundle getExtras() {
            return this.extras;
        }

        public boolean getAllowGeneratedReplies() {
            return this.allowGeneratedReplies;
        }

        public RemoteInput[] getRemoteInputs() {
            return this.remoteInputs;
        }

        public RemoteInput[] getDataOnlyRemoteInputs() {
            return this.dataOnlyRemoteInputs;
        }

        public int getSemanticAction() {
            return this.mSemanticAction;
        }

        public boolean getShowsUserInterface() {
            return this.mShowsUserInterface;
        }
    }

    public static class BigPictureStyle extends Style {
        public Bitmap mBigLargeIcon;
        /**
         * Records whether bigLargeIcon was called, so apply passes a null icon only when the
         * caller set it on purpose.
         */
        public boolean mBigLargeIconSet;
        public Bitmap mPicture;

        public BigPictureStyle bigPicture(Bitmap picture) {
            this.mPicture = picture;
            return this;
        }

        public BigPictureStyle bigLargeIcon(Bitmap icon) {
            this.mBigLargeIcon = icon;
            this.mBigLargeIconSet = true;
            return this;
        }

        @Override
        public void apply(NotificationBuilderWithBuilderAccessor builder) {
            // Below Jelly Bean, apply does nothing and the notification keeps its normal layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Notification.BigPictureStyle bigPicture = new Notification.BigPictureStyle(builder.getBuilder()).setBigContentTitle(this.mBigContentTitle).bigPicture(this.mPicture);
                if (this.mBigLargeIconSet) {
                    bigPicture.bigLargeIcon(this.mBigLargeIcon);
                }
                if (this.mSummaryTextSet) {
                    bigPicture.setSummaryText(this.mSummaryText);
                }
            }
        }
    }

    public static class BigTextStyle extends Style {
        public CharSequence mBigText;

        public BigTextStyle bigText(CharSequence cs) {
            // Cut to 5120 characters like the other text fields.
            this.mBigText = Builder.limitLength(cs);
            return this;
        }

        @Override
        public void apply(NotificationBuilderWithBuilderAccessor builder) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Notification.BigTextStyle bigText = new Notification.BigTextStyle(builder.getBuilder()).setBigContentTitle(this.mBigContentTitle).bigText(this.mBigText);
                if (this.mSummaryTextSet) {
                    bigText.setSummaryText(this.mSummaryText);
                }
            }
        }
    }

    public static class Builder {
        /**
         * Visible action buttons, in the order they were added.
         */
        public ArrayList<Action> actions = new ArrayList<>();
        public int badgeIconType = 0;
        public RemoteViews bigContentView;
        public String category;
        public String channelId;
        public int color = 0;
        public boolean colorized;
        public boolean colorizedSet;
        public CharSequence contentInfo;
        public PendingIntent contentIntent;
        public CharSequence contentText;
        public CharSequence contentTitle;
        public RemoteViews contentView;
        public Context context;
        public Bundle extras;
        public PendingIntent fullScreenIntent;
        public String group;
        public int groupAlertBehavior = 0;
        public boolean groupSummary;
        public RemoteViews headsUpContentView;
        public ArrayList<Action> invisibleActions = new ArrayList<>();
        public Bitmap largeIcon;
        public boolean localOnly = false;
        /**
         * Platform object that the setters write to directly. Fields such as title, text, priority
         * and style stay on the builder until build.
         */
        public Notification notification;
        public int number;
        @Deprecated
        public ArrayList<String> people;
        public int priority;
        public int progress;
        public boolean progressIndeterminate;
        public int progressMax;
        public Notification publicNotification;
        public CharSequence[] remoteInputHistory;
        public String shortcutId;
        public boolean showWhen = true;
        public String sortKey;
        public Style style;
        public CharSequence subText;
        public RemoteViews tickerView;
        public long timeoutAfter;
        public boolean useChronometer;
        public int visibility = 0;

        @Deprecated
        public Builder(Context context) {
            this(context, null);
        }

        public Builder(Context context, String channelId) {
            // A new builder is stamped with the current time and the default audio stream (-1,
            // Notification.STREAM_DEFAULT).
            this.notification = new Notification();
            this.context = context;
            this.channelId = channelId;
            this.notification.when = System.currentTimeMillis();
            this.notification.audioStreamType = -1;
            this.priority = 0;
            this.people = new ArrayList<>();
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            this.actions.add(new Action(icon, title, intent));
            return this;
        }

        public Builder addAction(Action action) {
            this.actions.add(action);
            return this;
        }

        public Builder setStyle(Style style) {
            if (this.style != style) {
                this.style = style;
                if (this.style != null) {
                    this.style.setBuilder(this);
                }
            }
            return this;
        }

        public Builder setShowWhen(boolean show) {
            this.showWhen = show;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.contentTitle = limitLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.contentText = limitLength(text);
            return this;
        }

        public Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            this.contentIntent = intent;
            return this;
        }

        public Builder setDeleteIntent(PendingIntent intent) {
            this.notification.deleteIntent = intent;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            this.largeIcon = scaleLargeIcon(icon);
            return this;
        }

        public Builder setColor(int argb) {
            this.color = argb;
            return this;
        }

        public Builder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public Notification build() {
            // Each call creates a fresh NotificationCompatBuilder from the builder's current
            // state.
            return new NotificationCompatBuilder(this).build();
        }

        /**
         * Null and short text pass through unchanged. A 6000-character text comes back as its
         * first 5120 characters.
         */
        public static CharSequence limitLength(CharSequence charSequence) {
            if (charSequence == null || charSequence.length() <= 5120) {
                return charSequence;
            }
            return charSequence.subSequence(0, 5120);
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            this.notification.ledARGB = argb;
            this.notification.ledOnMS = onMs;
            this.notification.ledOffMS = offMs;
            boolean showLights = this.notification.ledOnMS != 0 && this.notification.ledOffMS != 0;
            // -2 masks off bit 1, FLAG_SHOW_LIGHTS, which is then set again only if both durations
            // are nonzero. setLights(c, 300, 1000) sets the flag; setLights(c, 0, 1000) clears it.
            this.notification.flags = (this.notification.flags & -2) | (showLights ? 1 : 0);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            this.notification.icon = icon;
            return this;
        }

        /**
         * Returns null, or the original bitmap on API 27 and later or when it already fits the
         * compat maximum size. Otherwise it scales down, keeping the aspect ratio. With limits of
         * 64×64, a 256×128 bitmap gives scale min(0.25, 0.5) = 0.25, so 64×32. Math.max(1, …)
         * avoids dividing by a zero dimension.
         */
        public final Bitmap scaleLargeIcon(Bitmap source) {
            if (source == null) {
                return source;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                return source;
            }
            Resources res = this.context.getResources();
            int idealWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int idealHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (source.getWidth() <= idealWidth && source.getHeight() <= idealHeight) {
                return source;
            }
            double scale = Math.min(((double) idealWidth) / ((double) Math.max(1, source.getWidth())), ((double) idealHeight) / ((double) Math.max(1, source.getHeight())));
            return Bitmap.createScaledBitmap(source, (int) Math.ceil(((double) source.getWidth()) * scale), (int) Math.ceil(((double) source.getHeight()) * scale), true);
        }

        public Builder setSound(Uri sound) {
            this.notification.sound = sound;
            this.notification.audioStreamType = -1;
            // On Lollipop and later the sound also gets audio attributes: content type 4
            // (sonification) and usage 5 (notification).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
            }
            return this;
        }

        public Builder setWhen(long when) {
            this.notification.when = when;
            return this;
        }

        public Builder setPriority(int pri) {
            this.priority = pri;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            // 16 is Notification.FLAG_AUTO_CANCEL.
            setFlag(16, autoCancel);
            return this;
        }

        public Builder setTicker(CharSequence tickerText) {
            this.notification.tickerText = limitLength(tickerText);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            // 2 is Notification.FLAG_ONGOING_EVENT.
            setFlag(2, ongoing);
            return this;
        }

        public Builder setDefaults(int defaults) {
            this.notification.defaults = defaults;
            // Bit 4 is DEFAULT_LIGHTS, which turns on FLAG_SHOW_LIGHTS (1). Defaults without that
            // bit leave the flag as it was.
            if ((defaults & 4) != 0) {
                this.notification.flags |= 1;
            }
            return this;
        }

        public Builder setVibrate(long[] pattern) {
            this.notification.vibrate = pattern;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * Creates the Bundle on first access, so callers can add extras without a null check.
         */
        public Bundle getExtras() {
            if (this.extras == null) {
                this.extras = new Bundle();
            }
            return this.extras;
        }

        public Builder setLocalOnly(boolean localOnly) {
            this.localOnly = localOnly;
            return this;
        }

        public final void setFlag(int mask, boolean value) {
            if (value) {
                this.notification.flags |= mask;
                return;
            }
            // mask ^ -1 equals ~mask, so only the masked bits are cleared. Mask 16 clears
            // auto-cancel and keeps the other flags.
            this.notification.flags &= mask ^ -1;
        }
    }

    /**
     * Reads the notification field on API 19+ and goes through androidx.core's NotificationCompat
     * on API 16-18. Returns null below API 16.
     */
    public static Bundle getExtras(Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return notification.extras;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return androidx.core.app.NotificationCompat.getExtras(notification);
        }
        return null;
    }
}
