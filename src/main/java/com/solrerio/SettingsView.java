/*
 * Screen actions a settings presenter drives: closing the screen, prompt and switch state, a
 * dialog, and error display.
 */
package com.solrerio;

public interface SettingsView extends ActiveSink<SettingsPresenter> {
    void finishScreen();

    void setPromptVisible(boolean visible);

    void setSwitchChecked(boolean checked);

    void showDialog();

    void hideDialog();

    void showError(int errorCode, String errorMessage);
}
