package com.solrerio;

import io.reactivex.Scheduler;

/**
 * The copies' name for RxJava's Scheduler (RxSchedulersHooks' hooks take and return it); a Scheduler subtype.
 */
public abstract class RxScheduler extends Scheduler {
}
