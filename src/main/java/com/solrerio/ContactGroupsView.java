/*
 * View contract that accepts callbacks, takes a status code, closes, and shows messages.
 */
package com.solrerio;

public interface ContactGroupsView extends ActiveSink<AbstractCallback> {
    void setStatus(int status);

    void close();

    void showMessage(String message);
}
