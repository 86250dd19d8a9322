/*
 * Serves micro-app variants and declaration files from the local database, which is reached each
 * time through AppDatabaseManager.Companion.getInstance().getMicroAppVariantProvider(). Each
 * method logs its inputs under TAG, makes one provider call and reports the outcome through the
 * given callback or a returned boolean. Lookups turn a missing or empty result into onFail(600),
 * and writes pass the provider's success flag through.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.AppDatabaseManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.common.log.MFLogger;

import java.util.List;

public final class MicroAppVariantLocalDataSource extends MicroAppVariantDataSource {
    public static final Companion Companion = new Companion(null);
    /**
     * Set from the class's simple name when the class loads. It stays mutable through
     * Companion.setTAG, and a change applies to every later log line from this class.
     */
    public static String TAG;

    static {
        String simpleName = MicroAppVariantLocalDataSource.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "MicroAppVariantLocalData\u2026ce::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Overload that lets the static Companion field be built with a null argument. It only
         * delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return MicroAppVariantLocalDataSource.TAG;
        }

        /**
         * Rejects a null tag, so TAG stays non-null once the static initializer has run.
         */
        public final void setTAG(String tag) {
            Intrinsics.checkParameterIsNotNull(tag, "<set-?>");
            MicroAppVariantLocalDataSource.TAG = tag;
        }
    }

    @Override // com.portfolio.platform.data.legacy.threedotzero.MicroAppVariantDataSource
    public void getAllMicroAppVariants(String serialNumber, int majorNumber, int minorNumber, GetVariantListCallback getVariantListCallback) {
        Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
        String tag = TAG;
        MFLogger.d(tag, "getAllMicroAppVariants serial=" + serialNumber + " major=" + majorNumber + " minor=" + minorNumber);
        List<MicroAppVariant> allMicroAppVariant = AppDatabaseManager.Companion.getInstance().getMicroAppVariantProvider().getAllMicroAppVariant(serialNumber, majorNumber);
        // A null list and an empty list are handled the same way and both report onFail(600), so
        // onSuccess only ever receives at least one variant.
        if (allMicroAppVariant == null || allMicroAppVariant.isEmpty()) {
            String failTag = TAG;
            MFLogger.d(failTag, "getAllMicroAppVariants onFail serial=" + serialNumber);
            // The callback is optional. When it is null the lookup still runs and is logged, but
            // the result is dropped.
            if (getVariantListCallback != null) {
                getVariantListCallback.onFail(600);
            }
        } else {
            String successTag = TAG;
            MFLogger.d(successTag, "getAllMicroAppVariants onSuccess serial=" + serialNumber);
            if (getVariantListCallback != null) {
                getVariantListCallback.onSuccess(allMicroAppVariant);
            }
        }
    }

    @Override // com.portfolio.platform.data.legacy.threedotzero.MicroAppVariantDataSource
    public void getMicroAppVariant(String serialNumber, String microAppId, String variantName, int majorNumber, int minorNumber, GetVariantCallback getVariantCallback) {
        Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
        Intrinsics.checkParameterIsNotNull(microAppId, "microAppId");
        Intrinsics.checkParameterIsNotNull(variantName, "variantName");
        String tag = TAG;
        MFLogger.d(tag, "getMicroAppVariant serial=" + serialNumber + " microAppId=" + microAppId + " major=" + majorNumber + " minor=" + minorNumber);
        // The provider takes its arguments in the order microAppId, serialNumber, major,
        // variantName, which differs from this method's own parameter order.
        MicroAppVariant microAppVariant = AppDatabaseManager.Companion.getInstance().getMicroAppVariantProvider().getMicroAppVariant(microAppId, serialNumber, majorNumber, variantName);
        if (microAppVariant != null) {
            String successTag = TAG;
            MFLogger.d(successTag, "getMicroAppVariant onSuccess serial=" + serialNumber + " microAppId=" + microAppId);
            if (getVariantCallback != null) {
                getVariantCallback.onSuccess(microAppVariant);
            }
            // Returning here stops the failure path below from also firing after a success.
            return;
        }
        String failTag = TAG;
        MFLogger.d(failTag, "getMicroAppVariant onFail serial=" + serialNumber + " microAppId=" + microAppId);
        if (getVariantCallback != null) {
            getVariantCallback.onFail(600);
        }
    }

    @Override // com.portfolio.platform.data.legacy.threedotzero.MicroAppVariantDataSource
    public void removeMicroAppVariants(String serialNumber, int majorNumber, int minorNumber) {
        Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
        // Deletes by serial, major and minor and gives no callback or result, so a caller cannot
        // tell whether anything was removed.
        AppDatabaseManager.Companion.getInstance().getMicroAppVariantProvider().deleteMicroAppVariants(serialNumber, majorNumber, minorNumber);
    }

    /**
     * This method is not part of MicroAppVariantDataSource, so callers need the concrete type. It
     * returns the provider's boolean from addOrUpdateMicroAppVariant directly.
     */
    public final boolean addOrUpDateVariant(MicroAppVariant microAppVariant) {
        Intrinsics.checkParameterIsNotNull(microAppVariant, "microAppVariant");
        String tag = TAG;
        MFLogger.d(tag, ".addOrUpDateVariant - serial=" + microAppVariant.getSerialNumbers() + ", major=" + microAppVariant.getMajorNumber() + " minor=" + microAppVariant.getMinorNumber() + " id=" + microAppVariant.getId());
        return AppDatabaseManager.Companion.getInstance().getMicroAppVariantProvider().addOrUpdateMicroAppVariant(microAppVariant);
    }

    @Override // com.portfolio.platform.data.legacy.threedotzero.MicroAppVariantDataSource
    public void addOrUpdateDeclarationFile(DeclarationFile declarationFile, AddOrUpdateDeclarationFileCallback addOrUpdateDeclarationFileCallback) {
        Intrinsics.checkParameterIsNotNull(declarationFile, "declarationFile");
        // Unlike the lookups, this method requires a non-null callback, because both branches
        // below call it without a check.
        Intrinsics.checkParameterIsNotNull(addOrUpdateDeclarationFileCallback, "callback");
        String tag = TAG;
        MFLogger.d(tag, "addOrUpdateDeclarationFile declarationFileId=" + declarationFile.getFileId());
        if (AppDatabaseManager.Companion.getInstance().getMicroAppVariantProvider().addOrUpdateDeclarationFile(declarationFile)) {
            // Hands back the same DeclarationFile instance that was passed in.
            addOrUpdateDeclarationFileCallback.onSuccess(declarationFile);
        } else {
            addOrUpdateDeclarationFileCallback.onFail();
        }
    }
}
