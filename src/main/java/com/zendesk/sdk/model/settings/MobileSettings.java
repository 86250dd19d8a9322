/*
 * Pairs SDK settings with account settings and hands each out through a getter that never returns
 * null.
 */
package com.zendesk.sdk.model.settings;

public class MobileSettings {

    public SdkSettings sdk;
    public AccountSettings account;

    public AccountSettings getAccountSettings() {
        final AccountSettings accountSettings;
        // A new empty default is built on each null call and is not stored back.
        if (account == null) {
            accountSettings = new AccountSettings();
        } else {
            accountSettings = account;
        }
        return accountSettings;
    }

    public SdkSettings getSdkSettings() {
        final SdkSettings sdkSettings;
        if (sdk == null) {
            sdkSettings = new SdkSettings();
        } else {
            sdkSettings = sdk;
        }
        return sdkSettings;
    }
}
