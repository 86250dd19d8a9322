/*
 * Defines the contract for reading, removing and storing micro-app variants and declaration files,
 * and results come back through callback interfaces rather than return values. Only
 * getAllMicroAppVariants is abstract. The other operations have bodies that reject null arguments
 * and do nothing else, so a subclass that does not override one of them silently does nothing.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.MicroAppVariantBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class MicroAppVariantDataSource {
    public abstract void getAllMicroAppVariants(String serialNumber, int majorNumber, int minorNumber, GetVariantListCallback getVariantListCallback);

    /**
     * The base body only checks that the three string arguments are non-null. It never invokes
     * getVariantCallback, so a caller gets no result unless a subclass overrides this method.
     */
    public void getMicroAppVariant(String serialNumber, String microAppId, String variantName, int majorNumber, int minorNumber, GetVariantCallback getVariantCallback) {
        Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
        Intrinsics.checkParameterIsNotNull(microAppId, "microAppId");
        Intrinsics.checkParameterIsNotNull(variantName, "variantName");
    }

    public void removeMicroAppVariants(String serialNumber, int majorNumber, int minorNumber) {
        Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
    }

    public void addOrUpdateDeclarationFile(DeclarationFile declarationFile, AddOrUpdateDeclarationFileCallback addOrUpdateDeclarationFileCallback) {
        Intrinsics.checkParameterIsNotNull(declarationFile, "declarationFile");
        Intrinsics.checkParameterIsNotNull(addOrUpdateDeclarationFileCallback, "callback");
    }

    /**
     * Adds an onSuccess overload that takes raw MicroAppVariantBuilder objects, so one callback
     * can receive either builders or finished variants.
     */
    public interface GetVariantListRemoteCallback extends GetVariantListCallback {
        void onSuccess(ArrayList<MicroAppVariantBuilder> microAppVariantBuilders);
    }

    public interface GetVariantListCallback {
        void onFail(int errorCode);

        void onSuccess(List<MicroAppVariant> microAppVariants);
    }

    public interface MigrateVariantCallback {
        void onDone();
    }

    public interface GetVariantCallback {
        void onFail(int errorCode);

        void onSuccess(MicroAppVariant microAppVariant);
    }

    public interface AddOrUpdateDeclarationFileCallback {
        void onFail();

        void onSuccess(DeclarationFile declarationFile);
    }
}
