/*
 * Subclass of BaseEvent that adds no fields or methods of its own.
 */
package com.solrerio;

public class BaseContainer extends BaseEvent {
}
