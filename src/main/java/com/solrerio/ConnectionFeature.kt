package com.solrerio

/** Keeping and ending the connection. */
interface ConnectionFeature : DisconnectFeature, MaintainConnectionFeature
