/*
 * Reports whether the Phenotype content provider can be used from this app. A URI whose authority
 * is not the Phenotype authority is rejected with a log entry. Otherwise, the answer depends on
 * the provider resolving to the GMS package and that package being a system or updated system app.
 * The answer is kept in the volatile phenotypeFlag. The lock, with a second check of phenotypeFlag
 * inside it, keeps two threads from both computing and storing the answer.
 */
package com.solrerio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzcy;

public final class GmsPhenotypeHelper {
    public static final Object lock = new Object();
    public static volatile zzcy<Boolean> phenotypeFlag = zzcy.zzc();

    /**
     * True only if the GMS package is installed with at least one of the two system flags set. A
     * package that is not found gives false.
     */
    public static boolean isGmsInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
            // 129 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            return (applicationInfo.flags & 129) != 0;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static boolean isPhenotypeAvailable(Context context, Uri uri) {
        String authority = uri.getAuthority();
        if (!"com.google.android.gms.phenotype".equals(authority)) {
            // The capacity is the authority's length plus the 91-character fixed message. A null
            // authority is counted and appended as "null".
            StringBuilder sb = new StringBuilder(String.valueOf(authority).length() + 91);
            sb.append(authority);
            sb.append(" is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.");
            Log.e("PhenotypeClientHelper", sb.toString());
            return false;
        }
        if (phenotypeFlag.zza()) {
            return phenotypeFlag.zzb().booleanValue();
        }
        synchronized (lock) {
            boolean z = true;
            if (phenotypeFlag.zza()) {
                return phenotypeFlag.zzb().booleanValue();
            }
            boolean z2 = false;
            // When the calling app is itself the GMS package, the provider lookup is skipped and z
            // stays true.
            if (!"com.google.android.gms".equals(context.getPackageName())) {
                ProviderInfo resolveContentProvider = context.getPackageManager().resolveContentProvider("com.google.android.gms.phenotype", 0);
                if (resolveContentProvider == null || !"com.google.android.gms".equals(resolveContentProvider.packageName)) {
                    z = false;
                }
            }
            if (z && isGmsInstalled(context)) {
                z2 = true;
            }
            phenotypeFlag = zzcy.zza(Boolean.valueOf(z2));
        }
        return phenotypeFlag.zzb().booleanValue();
    }
}
