package com.solrerio;

/**
 * View of the screen that AboutFragment shows: what its presenter shows and asks through it.
 */
public interface AboutView extends ActiveSink<AboutBasePresenter> {

}
