/*
 * Built from DashboardFeature, this ViewModel subscribes on creation to CallbackRepository's
 * flat-change and dashboard-update streams merged into one. Each event is delayed by 500 ms and
 * observed on the main thread. The subscription is kept in a CompositeDisposable that onCleared
 * releases.
 */
package com.ub.smartresident.ui.main.dashboard

import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.main.dashboard.domain.DashboardFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

open class DashboardViewModel @Inject constructor(
    val feature: DashboardFeature
) : BaseViewModel(feature) {

    private var compositeDisposable = CompositeDisposable()

    init {
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()

        // Both events are received but currently ignored
        CallbackRepository.selectedFlatChangedSubject
            .mergeWith(CallbackRepository.updateDashboard)
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, { })
            .addTo(compositeDisposable)
    }

    /**
     * Registers the subscription with the composite so that disposing the composite also cancels
     * it, and returns the same Disposable for chaining.
     */
    private fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any events still waiting out the delay, so none arrive after the
        // ViewModel is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        compositeDisposable.clear()
    }
}
