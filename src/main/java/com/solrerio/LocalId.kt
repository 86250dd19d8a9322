package com.solrerio

/**
 * Marks the id field of a model that the app keeps locally beside its server fields; kept at run
 * time so reflection-based readers can find it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class LocalId
