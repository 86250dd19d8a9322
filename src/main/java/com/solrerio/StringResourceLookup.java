/*
 * Looks up string resources by name inside the package that owns a Play services string resource.
 */
package com.solrerio;

import android.content.Context;
import android.content.res.Resources;
import com.google.android.gms.common.internal.Preconditions;

public class StringResourceLookup {
    public final String packageName;
    public final Resources resources;

    public StringResourceLookup(Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        // The package name is taken from a known resource, so name lookups search that package.
        this.packageName = this.resources.getResourcePackageName(PlayServicesStrings.common_google_play_services_unknown_issue);
    }

    public String getStringByName(String str) {
        int identifier = this.resources.getIdentifier(str, "string", this.packageName);
        // getIdentifier returns 0 for an unknown name, so a missing string yields null rather than
        // an exception.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
