package com.zendesk.sdk.deeplinking.targets;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic {@link DeepLinkingTarget} configuration describing the {@link DeepLinkType} and any
 * follow up activities when closing the target activity.
 *
 */
public class TargetConfiguration {

    /** {@link DeepLinkingTarget} implementation type. */
    public final DeepLinkType mDeepLinkType;

    /** Follow up activities that are added to the back stack. */
    public final List<Intent> mBackStackActivities;

    /** Fallback activity that is created as an Intent if no DeepLinkingTarget can be opened*/
    public final Intent mFallbackActivity;

    /**
     * Constructor.
     *
     * @param deepLinkType       DeepLinkType that describes a DeepLinkingTarget implementation.
     * @param followUpActivities The follow up {@link Intent} that shall be opened in the back stack once the user leaves the {@link android.app.Activity}.
     * @param fallbackActivity If set, this {@link Intent} is started if no proper {@link DeepLinkingTarget} could be found.
     */
    public TargetConfiguration(DeepLinkType deepLinkType, List<Intent> followUpActivities, Intent fallbackActivity) {
        // getIntent writes this value as a serializable extra, and execute reads it back to
        // rebuild the configuration.
        mDeepLinkType = deepLinkType;
        // The list is kept by reference here; getBackStackActivities hands out copies.
        mBackStackActivities = followUpActivities;
        // May be null, in which case failures start nothing.
        mFallbackActivity = fallbackActivity;
    }

    /** Get a list of follow up {@link Intent intents},
     *  Will return an empty list if no follow up {@link Intent intents} where set. */
    public ArrayList<Intent> getBackStackActivities() {

        final ArrayList<Intent> backStackActivities;

        if (mBackStackActivities != null) {
            // Each call returns a new ArrayList, so changes by callers never reach this
            // configuration. It is an ArrayList because putParcelableArrayListExtra requires one.
            backStackActivities = new ArrayList<Intent>(mBackStackActivities);
        } else {
            backStackActivities = new ArrayList<Intent>();
        }

        return backStackActivities;
    }

    /** Get the {@link DeepLinkType} for this configured {@link DeepLinkingTarget} */
    public DeepLinkType getDeepLinkType() {
        return mDeepLinkType;
    }

    /** Get the {@link Intent} for the fallback {@link android.app.Activity} */
    public Intent getFallbackActivity() {
        return mFallbackActivity;
    }
}
