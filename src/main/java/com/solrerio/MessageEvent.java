/*
 * Marker interface with no members; implementers only gain the MessageEvent type.
 */
package com.solrerio;

public interface MessageEvent {
}
