package com.zendesk.sdk.deeplinking.targets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.solrerio.ZendeskStringUtils;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.deeplinking.ZendeskDeepLinkingBroadcastReceiver;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.access.JwtIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for constructing an {@link android.content.Intent} and opening activities.
 *
 */
public abstract class DeepLinkingTarget<E extends TargetConfiguration> {

    public static final String LOG_TAG = "DeepLinkingTarget";

    public static final String EXTRA_DEEP_LINK_TYPE = "extra_deeplink";
    public static final String EXTRA_EXTRA_BUNDLE = "extra_extra_bundle";
    public static final String EXTRA_FALLBACK_ACTIVITY = "extra_fallback_activity";
    public static final String EXTRA_AUTH_BUNDLE = "extra_auth_bundle";

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_APP_ID = "extra_appid";
    public static final String EXTRA_CLIENT_ID = "extra_client_id";
    public static final String EXTRA_USER_TOKEN = "extra_user_token";

    public static final String EXTRA_BACK_STACK_ACTIVITIES = "extra_follow_up_activities";

    public static final String EXTRA_LOGGABLE = "extra_loggable";

    /** Get the current {@link DeepLinkType} of the {@link Intent} */
    public static DeepLinkType getDeepLinkType(Intent intent) {
        // Both checks are needed: a missing extra or a value of another type yields Unknown
        // instead of a ClassCastException.
        if (intent.hasExtra(DeepLinkingTarget.EXTRA_DEEP_LINK_TYPE) &&
                intent.getSerializableExtra(DeepLinkingTarget.EXTRA_DEEP_LINK_TYPE) instanceof DeepLinkType) {

            return (DeepLinkType) intent.getSerializableExtra(EXTRA_DEEP_LINK_TYPE);

        }
        return DeepLinkType.Unknown;
    }

    /** Get the DeepLinking specific configuration from an extra {@link Bundle} */
    public abstract E extractConfiguration(Bundle bundle, TargetConfiguration config);

    /** Open the {@link E} related {@link android.app.Activity} */
    public abstract void openTargetActivity(Context context, E targetConfiguration);

    /** Get an {@link Intent} for the manager that provides all config from the provided {@link Context} */
    public Intent getIntent(Context context, E targetConfiguration) {
        // Returns null until ZendeskConfig is initialized, so callers must handle a null Intent.
        if (!ZendeskConfig.INSTANCE.isInitialized()) {
            return null;
        }

        return getIntent(
                context,
                targetConfiguration,
                ZendeskConfig.INSTANCE.getZendeskUrl(),
                ZendeskConfig.INSTANCE.getApplicationId(),
                ZendeskConfig.INSTANCE.getOauthClientId());
    }

    /** Get an {@link Intent} for the manager */
    public Intent getIntent(Context context, E targetConfiguration,
                             String mobileSettingUrl, String appId, String oauthClientId) {

        // The extras written below are the ones execute reads back on the receiving side.
        Intent bundleIntent = new Intent(context, ZendeskDeepLinkingBroadcastReceiver.class);

        // Anonymous identities give their SDK GUID and JWT identities their user identifier. Any
        // other or missing identity gives null, and when ZendeskStringUtils.hasLength rejects the
        // token no Intent is built.
        String userToken = getUserToken();
        if (!ZendeskStringUtils.hasLength(userToken)) {
            Logger.b(LOG_TAG, "No user configuration found");
            return null;
        }

        // execute passes this value to Logger.a before doing anything else.
        bundleIntent.putExtra(EXTRA_LOGGABLE, Logger.b());

        // Stored so execute can re-run ZendeskConfig.init and detect that the user has changed
        // since the link was built.
        Bundle authBundle = getAuthBundle(mobileSettingUrl, appId, oauthClientId, userToken);
        bundleIntent.putExtra(EXTRA_AUTH_BUNDLE, authBundle);

        bundleIntent.putExtra(EXTRA_DEEP_LINK_TYPE, targetConfiguration.getDeepLinkType());

        // checkIntent throws IllegalArgumentException here, so an Intent without a ComponentName
        // fails when the link is built, not later when it is fired.
        if (targetConfiguration.getFallbackActivity() != null) {
            checkIntent(targetConfiguration.getFallbackActivity());
            bundleIntent.putExtra(EXTRA_FALLBACK_ACTIVITY, targetConfiguration.getFallbackActivity());
        }

        // getBackStackActivities returns a new list, empty when none were set, so this extra is
        // always written.
        if (targetConfiguration.getBackStackActivities() != null) {
            for (Intent intent : targetConfiguration.getBackStackActivities()) {
                checkIntent(intent);
            }

            bundleIntent.putParcelableArrayListExtra(
                    EXTRA_BACK_STACK_ACTIVITIES, targetConfiguration.getBackStackActivities());
        }

        // The subclass bundle; an empty bundle makes extractConfiguration return null later, which
        // leads to the fallback.
        bundleIntent.putExtra(EXTRA_EXTRA_BUNDLE, getExtra(targetConfiguration));

        return bundleIntent;
    }

    /** Get the required authorization extras needed to process the {@link DeepLinkingTarget} */
    private Bundle getAuthBundle(String zendeskUrl, String appId, String oauthClientId, String userToken) {
        Bundle authBundle = new Bundle();
        authBundle.putString(EXTRA_URL, zendeskUrl);
        authBundle.putString(EXTRA_APP_ID, appId);
        authBundle.putString(EXTRA_CLIENT_ID, oauthClientId);
        authBundle.putString(EXTRA_USER_TOKEN, userToken);
        return authBundle;
    }

    /** Get the current user's configuration {@link String} to support identity changes */
    private String getUserToken() {
        // Only the anonymous and JWT identity types are recognized; anything else gives null.
        String currentUserConfig = null;
        Identity identity = ZendeskConfig.INSTANCE.storage().identityStorage().getIdentity();
        if (identity != null && identity instanceof AnonymousIdentity) {
            currentUserConfig = ((AnonymousIdentity) identity).getSdkGuid();
        } else if (identity != null && identity instanceof JwtIdentity) {
            currentUserConfig = ((JwtIdentity) identity).getJwtUserIdentifier();
        }

        return currentUserConfig;
    }

    /** Get the DeepLinking specific extra bundle for an {@link Intent} */
    public abstract Bundle getExtra(E config);

    /** Apply the provided auth config and check if the current config is still valid */
    private boolean applyAuthBundle(Context context, Bundle authBundleExtra) {
        // All four keys must pass hasBundleValidStrings, or the whole bundle is rejected.
        final String[] properties = {EXTRA_CLIENT_ID, EXTRA_APP_ID, EXTRA_URL, EXTRA_USER_TOKEN};

        if (authBundleExtra == null || !hasBundleValidStrings(authBundleExtra, properties)) {
            Logger.b(LOG_TAG, "Auth bundle content is invalid");
            return false;
        } else {
            // Init runs before the token comparison, so ZendeskConfig takes the bundle values even
            // when false is returned below.
            ZendeskConfig.INSTANCE.init(
                    context,
                    authBundleExtra.getString(EXTRA_URL),
                    authBundleExtra.getString(EXTRA_APP_ID),
                    authBundleExtra.getString(EXTRA_CLIENT_ID));

            String userToken = authBundleExtra.getString(EXTRA_USER_TOKEN);
            // A token that differs from the current identity's means the link was built for
            // another user, so it is rejected.
            if (userToken != null && !userToken.equals(getUserToken())) {
                Logger.b(LOG_TAG, "User configuration has changed");
                return false;
            }
        }

        return true;
    }

    /** Process an {@link Intent} to open the appropriate {@link android.app.Activity} */
    public boolean execute (Context context, Intent intent) {
        Logger.a(intent.getBooleanExtra(EXTRA_LOGGABLE, false));

        final Intent providedFallbackIntent;
        // The fallback is read first so that every failure path below can start it.
        if (intent.hasExtra(EXTRA_FALLBACK_ACTIVITY) && intent.getParcelableExtra(EXTRA_FALLBACK_ACTIVITY) instanceof  Intent) {
            providedFallbackIntent = intent.getParcelableExtra(EXTRA_FALLBACK_ACTIVITY);
        } else {
            providedFallbackIntent = null;
        }

        final Bundle authBundleExtra = intent.getBundleExtra(EXTRA_AUTH_BUNDLE);
        // Covers a missing bundle, invalid strings and a changed user.
        if (!applyAuthBundle(context, authBundleExtra)) {
            Logger.b(LOG_TAG, "No valid auth bundle found");
            fireFallBackActivity(context, providedFallbackIntent);
            return false;
        }

        if (intent.hasExtra(EXTRA_DEEP_LINK_TYPE) && intent.getSerializableExtra(EXTRA_DEEP_LINK_TYPE) instanceof DeepLinkType) {
            final DeepLinkType deepLinkType = (DeepLinkType) intent.getSerializableExtra(EXTRA_DEEP_LINK_TYPE);

            ArrayList<Intent> backStackActivities = new ArrayList<>();
            if (intent.hasExtra(EXTRA_BACK_STACK_ACTIVITIES)) {

                ArrayList<Intent> providedIntents = intent.getParcelableArrayListExtra(EXTRA_BACK_STACK_ACTIVITIES);

                // Back stack intents are checked again; one without a ComponentName throws instead
                // of reaching the fallback.
                for (Intent providedIntent : providedIntents) {
                    checkIntent(providedIntent);
                }

                backStackActivities = providedIntents;
            }

            if (intent.hasExtra(EXTRA_EXTRA_BUNDLE) && intent.getBundleExtra(EXTRA_EXTRA_BUNDLE) != null) {
                E targetConfiguration = extractConfiguration(
                        intent.getBundleExtra(EXTRA_EXTRA_BUNDLE),
                        new TargetConfiguration(deepLinkType, backStackActivities, providedFallbackIntent));

                // Subclasses return null when their bundle lacks the values they require.
                if (targetConfiguration == null) {
                    fireFallBackActivity(context, providedFallbackIntent);
                    return false;
                }

                openTargetActivity(context, targetConfiguration);
                return true;
            }
            else {
                Logger.b(LOG_TAG, "No activity configuration found");
            }
        } else {
            Logger.b(LOG_TAG, "No valid deep link type found");
        }

        // Reached when the type or the extra bundle is missing or has the wrong type.
        fireFallBackActivity(context, providedFallbackIntent);
        return false;
    }

    /** Check if the provided {@link Intent} contains a non null {@link android.content.ComponentName} */
    private void checkIntent(Intent intent) {
        if (intent.getComponent() != null) {
            return;
        }

        throw new IllegalArgumentException("Illegal Intent provided. Make sure that the provided " +
                "Intent has a ComponentName. To achieve this you should for example this " +
                "constructor: ``Intent(Context packageContext, Class<?> cls)``");
    }

    /** Check if the provided {@link Bundle} contains non null string keys in the provided array */
    private boolean hasBundleValidStrings(Bundle bundle, String... keys) {
        boolean validBundleContent = true;

        // Every key is scanned; any missing key or value rejected by ZendeskStringUtils.hasLength
        // makes the result false.
        for (String key : keys) {
            if (!bundle.containsKey(key) || !ZendeskStringUtils.hasLength(bundle.getString(key))) {
                validBundleContent = false;
            }
        }
        return validBundleContent;
    }

    /** Used to open the provided fallback {@link Intent} */
    private void fireFallBackActivity(Context context, Intent providedFallbackIntent) {
        // With no fallback nothing is started, and the failure is silent.
        if (providedFallbackIntent != null) {
            checkIntent(providedFallbackIntent);

            // Added so startActivity also works from a Context that is not an Activity, which
            // Android otherwise rejects.
            providedFallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(providedFallbackIntent);
        }
    }

    /** Convenience method for building a {@link TaskStackBuilder} with the provided
     * {@link Context} and {@link List<Intent>} */
    public static TaskStackBuilder getTaskStackBuilder(Context context, List<Intent> providedIntents) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);

        // Intents are added in list order; an empty list adds nothing.
        for (Intent intent : providedIntents) {
            taskStackBuilder.addNextIntentWithParentStack(intent);
        }

        return taskStackBuilder;
    }
}
