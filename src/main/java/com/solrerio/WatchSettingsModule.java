package com.solrerio;

/**
 * Module of the watch app detail screen's component. Declares no members: the screen gets only the
 * shared ViewModelFactory.
 */
public final class WatchSettingsModule {}
