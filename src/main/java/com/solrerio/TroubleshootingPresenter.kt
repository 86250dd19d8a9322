package com.solrerio

/**
 * Presenter of the troubleshooting screen (TroubleshootingFragment). The screen only shows its
 * help text and buttons, which the fragment handles itself, so there is nothing to start or stop.
 */
class TroubleshootingPresenter(private val view: TroubleshootingView) : BasePresenter() {
    fun attachView() {
        view.setPresenter(this)
    }

    override fun start() {
    }

    override fun stop() {
    }
}
