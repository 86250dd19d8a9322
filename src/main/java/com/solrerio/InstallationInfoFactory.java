/*
 * Builds an InstallationInfo from the identifiers the held IdManager supplies, a string derived
 * from the context, and the app and build versions fixed at construction. Each buildInfo call also
 * generates a new random UUID for the second argument.
 */
package com.solrerio;

import android.content.Context;

import io.fabric.sdk.android.services.common.CommonUtils;
import io.fabric.sdk.android.services.common.IdManager;

import java.util.Map;
import java.util.UUID;

public class InstallationInfoFactory {
    public final String appVersion;
    public final String buildVersion;
    public final Context context;
    public final IdManager idManager;

    public InstallationInfoFactory(Context context, IdManager idManager, String appVersion, String buildVersion) {
        this.context = context;
        this.idManager = idManager;
        this.appVersion = appVersion;
        this.buildVersion = buildVersion;
    }

    public InstallationInfo buildInfo() {
        Map<IdManager.DeviceIdentifierType, String> identifiers = this.idManager.f();
        String primaryId = this.idManager.d();
        String secondaryId = this.idManager.e();
        Boolean flag = this.idManager.l();
        // Map.get yields null when the map has no FONT_TOKEN entry, and that null is passed on
        // unchanged.
        String fontToken = identifiers.get(IdManager.DeviceIdentifierType.FONT_TOKEN);
        String contextId = CommonUtils.n(this.context);
        // Arguments are positional, so their order must match the InstallationInfo constructor's
        // parameters.
        return new InstallationInfo(primaryId, UUID.randomUUID().toString(), secondaryId, flag, fontToken, contextId, this.idManager.k(), this.idManager.h(), this.appVersion, this.buildVersion);
    }
}
