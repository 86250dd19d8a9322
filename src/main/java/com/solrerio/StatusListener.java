/*
 * Callback with start, stop and error notifications, none of which carries data.
 */
package com.solrerio;

public interface StatusListener {
    void onError();

    void onStart();

    void onStop();
}
