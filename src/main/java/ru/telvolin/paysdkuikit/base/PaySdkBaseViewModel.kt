/*
 * Collects Rx disposables in one CompositeDisposable so that subclasses can tie subscriptions to
 * the ViewModel's lifetime. The composite is cleared both in onCleared and in onPause, and onPause
 * runs only when the object is observing a lifecycle.
 */
package ru.telvolin.paysdkuikit.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Базовая ViewModel
 */
abstract class PaySdkBaseViewModel : ViewModel(), DefaultLifecycleObserver {

    private val viewModelDisposable = CompositeDisposable()

    /**
     * Returns the same Disposable, so it can be chained after subscribe.
     */
    protected fun Disposable.untilCleared() = also(viewModelDisposable::add)

    @JvmName("untilClearedDisposable")
    protected fun untilCleared(disposable: Disposable) = disposable.untilCleared()

    /**
     * In RxJava, CompositeDisposable.remove also disposes the removed item.
     */
    protected fun Disposable.cancel() {
        viewModelDisposable.remove(this)
    }

    override fun onCleared() {
        // clear disposes everything but leaves the composite open for later adds, unlike dispose.
        viewModelDisposable.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onCleared()
    }
}
