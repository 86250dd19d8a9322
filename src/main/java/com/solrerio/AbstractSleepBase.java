package com.solrerio;

/**
 * Adds no members to BasePresenter. It serves only as a shared supertype.
 */
public abstract class AbstractSleepBase extends BasePresenter {
}
