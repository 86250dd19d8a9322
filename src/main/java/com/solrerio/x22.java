package com.solrerio;

/**
 * Message event as MessageEventParcelable implements it; declares no member the copies call.
 */
public interface x22 extends MessageEvent {
}
