package com.solrerio

/**
 * Presenter of the screen that NotificationContactsPresenter drives: the calls its view makes on it.
 */
abstract class NotificationContactsBasePresenter : BasePresenter() {
    abstract fun save()
    abstract fun onListContactWrapperChanged()
}
