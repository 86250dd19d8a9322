package com.solrerio;

/**
 * Callback that is handed a HomeFragment.
 */
public interface EventListener {
    void onEvent(HomeFragment homeFragment);
}
