package com.solrerio;

/**
 * View of the screen that TroubleshootingFragment shows: what its presenter shows and asks through it.
 */
public interface TroubleshootingView extends ActiveSink<TroubleshootingPresenter> {

}
