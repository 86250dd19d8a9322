package com.solrerio

/**
 * Base of the compiled suspend-function continuations; its module name is read by
 * ContinuationModuleResolver.
 */
abstract class BaseContinuationImpl
