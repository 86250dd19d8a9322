package com.solrerio;

/** Part of the settings an ExpiringRecord holds (its body). */
public class BodyInfo {
}
