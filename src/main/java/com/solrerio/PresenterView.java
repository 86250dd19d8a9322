package com.solrerio;

/** The view a PresenterBase is made for. */
public interface PresenterView {
}
