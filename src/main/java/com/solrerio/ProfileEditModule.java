package com.solrerio;

/**
 * Module of the profile edit screen. It provides nothing: the screen's only dependency is the
 * app-wide ViewModelFactory.
 */
public final class ProfileEditModule {}
