package com.solrerio;

/**
 * View of a step of the pairing flow; the pairing screen hands each step its presenter.
 */
public interface ViewContract extends ActiveSink<BasePairingPresenter> {
}
