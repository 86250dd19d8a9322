package com.solrerio;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface ActiveTimePresenter {
}
