package com.solrerio;

/** Part of the settings an ExpiringRecord holds (header). */
public class HeaderInfo {
}
