/*
 * Implements BlobRecord.Listener without adding any members of its own.
 */
package com.solrerio;

public final class NoOpListener implements BlobRecord.Listener {
}
