package com.solrerio;

/**
 * The watch preview screen's module. The screen takes only the shared view-model factory, so the
 * module holds nothing.
 */
public final class PreviewModule {
}
