package com.solrerio;

/** Part of the settings an ExpiringRecord holds (extra settings). */
public class ExtraInfo {
}
