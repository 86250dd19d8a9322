package com.solrerio;

public abstract class UiCallback extends BasePresenter3 {
    public abstract void onCancel();

    public abstract void onConfirm();

    public abstract void onDismiss();

    public abstract void onText(String text);
}
