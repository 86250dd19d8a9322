package com.solrerio;

public interface HomeView2 extends ActiveSink<UiCallback> {
    void setActive(boolean active);

    void setTitle(String title);

    void showError(ConnectionStatus status);

    void showLoading();

    void hideLoading();

    void setProgress(int progress);

    void setConnected(boolean connected);
}
