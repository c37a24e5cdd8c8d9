/*
 * Keeps the archive bill list in step with the selected flat. Each emission of
 * CallbackRepository.selectedFlatChangedSubject becomes an Update event on this view model, and
 * the subscription lasts until the view model is cleared.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList

import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListFeature
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListUiEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class BillArchiveListViewModel @Inject constructor(
    val feature: BillArchiveListFeature
) : BaseViewModel(feature) {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        CallbackRepository.selectedFlatChangedSubject
            .subscribe { handleEvent(BillArchiveListUiEvent.Update) }
            .addTo(compositeDisposable)
    }

    /**
     * Adds the disposable to the container and returns it, so a subscription can be registered at
     * the end of its chain.
     */
    private fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing ends the flat-change subscription, so no Update events are sent after the view
        // model is cleared.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        compositeDisposable.clear()
    }

}
