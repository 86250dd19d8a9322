package com.solrerio;

/** The ResourceProvider that InstanceHolder starts with: it finds no resource, so both lookups give null. */
public final class NoOpLogger implements ResourceProvider {
    @Override
    public Resource getResource(String res) {
        return null;
    }

    @Override
    public Resource getResourceWithFlag(String res, int flag) {
        return null;
    }
}
