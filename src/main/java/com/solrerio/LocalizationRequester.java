/*
 * Starts localization for a file and returns a progress task that yields a string.
 */
package com.solrerio;

import com.solrerio.blesdk.model.file.LocalizationFile;

public interface LocalizationRequester {
    ProgressTask<String> requestLocalization(LocalizationFile localizationFile);
}
