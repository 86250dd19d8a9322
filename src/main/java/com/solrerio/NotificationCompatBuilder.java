/*
 * The constructor copies the compat builder's state into a platform Notification.Builder, calling
 * each setter only on the API level that has it. build() then lets the style write through
 * getBuilder, builds the notification, and swaps in the style's RemoteViews. Call build() once,
 * after construction, so the style sees the filled builder.
 */
package com.solrerio;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.RemoteInput;

/**
 * Turns the settings collected in a NotificationCompat.Builder into a platform Notification: the
 * platform builder is filled here, the style is applied in build(). Does for this copy what androidx.core's
 * package-private NotificationCompatBuilder does for the real NotificationCompat.
 */
public final class NotificationCompatBuilder implements NotificationBuilderWithBuilderAccessor {
    public final Notification.Builder mBuilder;
    public final NotificationCompat.Builder mBuilderCompat;

    public NotificationCompatBuilder(NotificationCompat.Builder b) {
        this.mBuilderCompat = b;
        Notification n = b.notification;
        // The channel constructor exists from Android 8.0 (API 26); on older releases channelId is
        // not passed on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.mBuilder = new Notification.Builder(b.context, b.channelId);
        } else {
            this.mBuilder = new Notification.Builder(b.context);
        }
        // Platform flag bits: 2 ongoing, 8 only alert once, 16 auto cancel, 128 high priority
        // (full screen).
        this.mBuilder.setWhen(n.when).setSmallIcon(n.icon, n.iconLevel).setContent(b.contentView)
                .setTicker(n.tickerText, b.tickerView).setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS).setOngoing((n.flags & 2) != 0)
                .setOnlyAlertOnce((n.flags & 8) != 0).setAutoCancel((n.flags & 16) != 0)
                .setDefaults(n.defaults).setContentTitle(b.contentTitle).setContentText(b.contentText)
                .setContentInfo(b.contentInfo).setContentIntent(b.contentIntent).setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(b.fullScreenIntent, (n.flags & 128) != 0).setLargeIcon(b.largeIcon)
                .setNumber(b.number).setProgress(b.progressMax, b.progress, b.progressIndeterminate)
                .setSubText(b.subText).setUsesChronometer(b.useChronometer).setPriority(b.priority)
                .setShowWhen(b.showWhen).setLocalOnly(b.localOnly).setGroup(b.group)
                .setGroupSummary(b.groupSummary).setSortKey(b.sortKey);
        // Each action goes through addAction so its remote inputs and compat extras come along;
        // actions keep their list order.
        for (NotificationCompat.Action action : b.actions) {
            addAction(action);
        }
        if (b.extras != null) {
            this.mBuilder.addExtras(b.extras);
        }
        // These setters need Android 5.0 (API 21); below it, category, color, visibility, public
        // version, sound and people are not copied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.mBuilder.setCategory(b.category).setColor(b.color).setVisibility(b.visibility)
                    .setPublicVersion(b.publicNotification).setSound(n.sound, n.audioAttributes);
            for (String person : b.people) {
                this.mBuilder.addPerson(person);
            }
        }
        // On Android 7.0 (API 24) and up, custom views enter through the builder here, though
        // build() may still replace them on the built notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (b.remoteInputHistory != null) {
                this.mBuilder.setRemoteInputHistory(b.remoteInputHistory);
            }
            if (b.contentView != null) {
                this.mBuilder.setCustomContentView(b.contentView);
            }
            if (b.bigContentView != null) {
                this.mBuilder.setCustomBigContentView(b.bigContentView);
            }
            if (b.headsUpContentView != null) {
                this.mBuilder.setCustomHeadsUpContentView(b.headsUpContentView);
            }
        }
        // These are the Android 8.0 (API 26) setters: badge icon type, shortcut id, timeout and
        // group alert behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.mBuilder.setBadgeIconType(b.badgeIconType).setShortcutId(b.shortcutId)
                    .setTimeoutAfter(b.timeoutAfter).setGroupAlertBehavior(b.groupAlertBehavior);
            // Passed on only when colorizedSet; otherwise the platform default stays.
            if (b.colorizedSet) {
                this.mBuilder.setColorized(b.colorized);
            }
        }
    }

    /**
     * Lets a style add to the platform builder before build() calls mBuilder.build().
     */
    @Override // androidx.core.app.NotificationBuilderWithBuilderAccessor
    public Notification.Builder getBuilder() {
        return this.mBuilder;
    }

    /**
     * Converts one compat action into a platform action. It sets icon, title and intent first,
     * then adds each remote input, then a copy of the action's extras with three compat keys
     * added, and finally adds the result to mBuilder.
     */
    public final void addAction(NotificationCompat.Action action) {
        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(action.getIcon(), action.getTitle(), action.getActionIntent());
        if (action.getRemoteInputs() != null) {
            for (RemoteInput input : action.getRemoteInputs()) {
                // Each compat RemoteInput is rebuilt field by field as a platform RemoteInput
                // under the same result key.
                android.app.RemoteInput.Builder inputBuilder = new android.app.RemoteInput.Builder(input.getResultKey())
                        .setLabel(input.getLabel()).setChoices(input.getChoices())
                        .setAllowFreeFormInput(input.getAllowFreeFormInput()).addExtras(input.getExtras());
                actionBuilder.addRemoteInput(inputBuilder.build());
            }
        }
        // The compat-only settings also travel in the extras, under androidx.core's keys.
        Bundle actionExtras = new Bundle(action.getExtras());
        actionExtras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
        // The platform setter exists from API 24, while the extras key carries the flag on every
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            actionBuilder.setAllowGeneratedReplies(action.getAllowGeneratedReplies());
        }
        actionExtras.putInt("android.support.action.semanticAction", action.getSemanticAction());
        // The semantic action reaches the platform action only from Android 9 (API 28); older
        // releases keep just the extras value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            actionBuilder.setSemanticAction(action.getSemanticAction());
        }
        actionExtras.putBoolean("android.support.action.showsUserInterface", action.getShowsUserInterface());
        actionBuilder.addExtras(actionExtras);
        this.mBuilder.addAction(actionBuilder.build());
    }

    /**
     * Applies the style, builds, then puts in the style's own views where it makes any.
     */
    public Notification build() {
        // apply runs before mBuilder.build() so whatever the style sets on the builder is in the
        // built notification.
        NotificationCompat.Style style = this.mBuilderCompat.style;
        if (style != null) {
            style.apply(this);
        }
        // A style's content view wins over the compat builder's. For example, a style returning
        // null while contentView is set gives the builder's view, and when both are null the
        // platform's own view stays.
        RemoteViews contentView = style != null ? style.makeContentView(this) : null;
        Notification notification = this.mBuilder.build();
        if (contentView != null) {
            notification.contentView = contentView;
        } else if (this.mBuilderCompat.contentView != null) {
            notification.contentView = this.mBuilderCompat.contentView;
        }
        // Big and heads-up views are replaced only when the style makes one; otherwise what
        // mBuilder.build() set stays.
        if (style != null) {
            RemoteViews bigContentView = style.makeBigContentView(this);
            if (bigContentView != null) {
                notification.bigContentView = bigContentView;
            }
            RemoteViews headsUpContentView = style.makeHeadsUpContentView(this);
            if (headsUpContentView != null) {
                notification.headsUpContentView = headsUpContentView;
            }
        }
        return notification;
    }
}
