package com.solrerio;

/** Part of the settings an ExpiringRecord holds (footer). */
public class FooterInfo {
}
