/*
 * Exposes a single accessor returning a Repository.
 */
package com.solrerio;

public interface ProviderAccessor {
    Repository getRepository();
}
