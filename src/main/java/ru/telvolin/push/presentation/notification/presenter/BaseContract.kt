/*
 * Pairs a marker view type with a presenter holding a nullable view, set on attach, nulled on
 * detach.
 */
package ru.telvolin.push.presentation.notification.presenter

/**
 * Базовый контракт для MVP
 */
interface BaseContract {

    interface View

    interface Presenter<T : View> {
        var view: T?

        fun attachView(view: T) {
            this.view = view
        }

        fun detachView() {
            view = null
        }
    }
}
