package com.solrerio

/**
 * Marks a subscriber's event handler: PortfolioApp.postEvent calls the public one-argument on...
 * methods of registered subscribers whose parameter type matches the event.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe
