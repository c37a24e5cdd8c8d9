/*
 * Adds RxJava subscription bookkeeping to BasePresenter: disposables registered through
 * toDisposable share one CompositeDisposable, which unsubscribe or dropView disposes and the next
 * takeView replaces.
 */
package ru.telvolin.lib.base.presentation.presenters

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import ru.telvolin.lib.base.presentation.routers.IBaseRouter
import ru.telvolin.lib.base.presentation.view.IBaseView

abstract class BaseRxPresenter<V : IBaseView, R : IBaseRouter> : BasePresenter<V, R>() {

    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun unsubscribe() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        compositeDisposable.clear()
    }

    override fun takeView(view: IBaseView) {
        super.takeView(view)
        // A disposed CompositeDisposable immediately disposes anything added later, so a fresh one
        // is needed before the view is reattached.
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    override fun dropView() {
        super.dropView()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        compositeDisposable.clear()
    }

    /**
     * Registers the receiver for disposal and returns it unchanged, for chaining.
     */
    protected fun Disposable.toDisposable(): Disposable = apply {
        addTo(compositeDisposable)
    }
}
