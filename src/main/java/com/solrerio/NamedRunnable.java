/*
 * Renames the running thread to a name formatted once at construction while the subclass's
 * execute() runs, and restores the previous name in finally even if execute throws.
 */
package com.solrerio;

import okhttp3.internal.Util;

/**
 * Runnable implementation which always sets its thread name.
 */
public abstract class NamedRunnable implements Runnable {
	public final String threadName;

	public NamedRunnable(String format, Object... args) {
		threadName = Util.format(format, args);
	}

	@Override
	public final void run() {
		String oldName = Thread.currentThread().getName();
		Thread.currentThread().setName(threadName);
		try {
			execute();
		} finally {
			Thread.currentThread().setName(oldName);
		}
	}

	public abstract void execute();
}
