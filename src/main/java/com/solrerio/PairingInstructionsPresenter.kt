/*
 * Holds an enabled flag that decides whether the view shows its icon. The user can move on to
 * pairing only when the PAIR_DEVICE feature permission check passes.
 */
package com.solrerio

class PairingInstructionsPresenter(mPairingInstructionsView: WearOsOnboardingView) : PairingInstructionsBasePresenter() {
    private var enabled = false

    private val view = mPairingInstructionsView

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun refreshView() {
        view.showDashBar()
        view.setIconVisible(!enabled)
    }

    override fun onStop() {
    }

    /**
     * The view must be a WearOsOnboardingFragment, because its context is used for the permission
     * check.
     */
    override fun onNextClicked() {
        if (PermissionManager.checkFeaturePermissions((view as WearOsOnboardingFragment).context, "PAIR_DEVICE")) {
            view.navigateToPairing()
        }
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    fun attachView() {
        view.setPresenter(this)
    }

    companion object
}
