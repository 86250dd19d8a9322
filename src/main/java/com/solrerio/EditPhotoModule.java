package com.solrerio;

/**
 * Module of the photo edit screen. It provides nothing: the screen's only dependency is the
 * app-wide ViewModelFactory.
 */
public final class EditPhotoModule {}
