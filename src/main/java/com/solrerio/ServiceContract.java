/*
 * Interface extending RemoteDelegate without adding any members of its own.
 */
package com.solrerio;

public interface ServiceContract extends RemoteDelegate {
}
