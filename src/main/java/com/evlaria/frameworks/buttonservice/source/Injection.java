/*
 * Supplies the shared FirmwareFileRepository, built on first use with a new
 * FirmwareFileLocalSource; later calls return the same repository.
 */
package com.evlaria.frameworks.buttonservice.source;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class Injection {
    public static final Injection INSTANCE = new Injection();

    public final FirmwareFileRepository provideFilesRepository(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return FirmwareFileRepository.Companion.getInstance(context, new FirmwareFileLocalSource());
    }
}
