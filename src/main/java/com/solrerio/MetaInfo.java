package com.solrerio;

/** Part of the settings an ExpiringRecord holds (meta data). */
public class MetaInfo {
}
