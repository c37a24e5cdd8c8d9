/*
 * Binds the bill list feature to the screen and also reloads the list whenever the selected flat
 * changes. The subscription made in init is kept in a composite disposable and released in
 * onCleared.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList

import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListFeature
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListUiEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class BillListViewModel @Inject constructor(val feature: BillListFeature) :
    BaseViewModel(feature) {

    private var compositeDisposable = CompositeDisposable()

    init {
        // Each emission of the shared subject sends Update; the subscription's lambda references
        // this view model until it is disposed.
        CallbackRepository.selectedFlatChangedSubject.subscribe {
            handleEvent(BillListUiEvent.Update)
        }.addTo(compositeDisposable)
    }

    /**
     * Local helper that registers the subscription and returns it for chaining.
     */
    private fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        compositeDisposable.clear()
    }
}
