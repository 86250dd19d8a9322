package com.solrerio;

/**
 * Base of the events that PortfolioApp.postEvent hands to the registered subscribers.
 */
public abstract class BaseEvent {
}
