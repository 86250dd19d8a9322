/*
 * Wraps CustomizeRealDataDao so callers can observe all CustomizeRealData as LiveData, read it
 * once as a plain list, or upsert a single record. Reads forward directly to the DAO, while the
 * upsert first logs the record through FLogger's local logger and then writes it. The Companion
 * object holds no members.
 */
package com.portfolio.platform.data.source.interfaces;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.CustomizeRealData;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;

import java.util.List;

public final class CustomizeRealDataRepository {

    /**
     * Created through the synthetic constructor with a null marker; it carries no state or
     * methods.
     */
    public static final Companion Companion =
            new Companion(null);
    /**
     * Used as the log tag in upsertCustomizeRealData.
     */
    public static final String TAG = "CustomizeRealDataRepository";
    public final CustomizeRealDataDao mCustomizeRealData;

    public CustomizeRealDataRepository(CustomizeRealDataDao mCustomizeRealData) {
        Intrinsics.checkParameterIsNotNull(mCustomizeRealData, "mCustomizeRealData");
        this.mCustomizeRealData = mCustomizeRealData;
    }

    /**
     * Returns the DAO's LiveData, which observers watch for changes, unlike getAllRealDataRaw,
     * which hands back the list at the moment of the call.
     */
    public final LiveData<List<CustomizeRealData>> getAllRealDataAsLiveData() {
        return mCustomizeRealData.getAllRealDataAsLiveData();
    }

    public final List<CustomizeRealData> getAllRealDataRaw() {
        return mCustomizeRealData.getAllRealDataRaw();
    }

    public final void upsertCustomizeRealData(CustomizeRealData customizeRealData) {
        Intrinsics.checkParameterIsNotNull(customizeRealData, "customizeRealData");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        // Concatenation invokes the record's toString, so the log line shows whatever that method
        // prints, and it is written before the DAO write.
        local.d(str, "upsertCustomizeRealData " + customizeRealData);
        mCustomizeRealData.upsertRealData(customizeRealData);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker parameter only gives this constructor a distinct signature; it delegates to
         * the no-argument constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
