package com.solrerio;

/**
 * Injects a HomeFragment (the subcomponent that plus(ViewHolderSet) returns).
 */
public interface EventListener {
    void inject(HomeFragment homeFragment);
}
