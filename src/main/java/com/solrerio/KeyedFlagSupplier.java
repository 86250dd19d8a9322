/*
 * ValueSource tied to one key; each getValue call asks the GservicesValueLoader for that key again
 * and keeps no cached result.
 */
package com.solrerio;

public final class KeyedFlagSupplier implements ValueSource {
    public final String key;
    public final GservicesValueLoader provider;

    public KeyedFlagSupplier(GservicesValueLoader gservicesValueLoader, String str) {
        this.provider = gservicesValueLoader;
        this.key = str;
    }

    @Override // com.solrerio.ValueSource
    public final Object getValue() {
        return this.provider.queryGservice(this.key);
    }
}
