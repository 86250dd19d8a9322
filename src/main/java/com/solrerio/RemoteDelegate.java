package com.solrerio;

/**
 * Base type of ServiceContract; its users call no member of it.
 */
public interface RemoteDelegate {
}
