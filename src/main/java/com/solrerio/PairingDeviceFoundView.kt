package com.solrerio

/**
 * View of the screen that PairingDeviceFoundFragment shows: what its presenter shows and asks through it.
 */
interface PairingDeviceFoundView : ActiveSink<BasePairingPresenter>
