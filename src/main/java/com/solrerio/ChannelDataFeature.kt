package com.solrerio

/** Data sent on one of the device's channels. */
interface ChannelDataFeature : CustomCommandFeature
