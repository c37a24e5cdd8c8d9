/*
 * Connects the bills holder screen to BillPayHolderFeature. It sends an Update event again each
 * time CallbackRepository reports a change of the selected flat, so the screen reloads for the new
 * flat. The subscription is kept in a CompositeDisposable that is disposed when the view model is
 * cleared.
 */
package com.ub.smartresident.ui.chains.billNew

import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderFeature
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderUiEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class BillPayHolderViewModel @Inject constructor(
    val feature: BillPayHolderFeature
) : BaseViewModel(feature) {

    private var compositeDisposable:CompositeDisposable = CompositeDisposable()

    init {
        // Reload the holder whenever the selected flat changes
        CallbackRepository.selectedFlatChangedSubject
            .subscribe { handleEvent(BillPayHolderUiEvent.Update) }
            .addTo(compositeDisposable)
    }

    private fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing ends the flat-change subscription, so handleEvent is no longer called on a
        // cleared view model.
        if(!compositeDisposable.isDisposed) compositeDisposable.dispose()
        compositeDisposable.clear()
    }
}
