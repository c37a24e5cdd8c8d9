/*
 * Asks for a fresh bid list whenever the selected flat changes. The subscription to the shared
 * flat-change subject is made at construction, so it is live for the model's whole life. It is
 * parked in compositeDisposable, and onCleared disposes it so the subject stops calling into a
 * cleared model.
 */
package com.ub.smartresident.ui.main.bidNew

import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.main.bidNew.domain.BidFeature
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class BidViewModel @Inject constructor(val feature: BidFeature) : BaseViewModel(feature) {

    private var compositeDisposable = CompositeDisposable()

    init {
        // The badge refresh is pushed before the Update event, so other badge listeners hear of
        // the flat change whether or not handleEvent reloads anything.
        CallbackRepository.selectedFlatChangedSubject
            .subscribe {
                //При изменении выбранного помещения, обновляем заявки.
                CallbackRepository.updateBadges.onNext(true)
                handleEvent(
                    BidUiEvent.Update
                )
            }.addTo(compositeDisposable)
    }

    /**
     * Adds the receiver to the given container and hands the same Disposable back, which lets the
     * subscribe chain end in one expression.
     */
    private fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun onCleared() {
        super.onCleared()

        // After dispose the container disposes anything added to it later. The clear that follows
        // only empties it.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        compositeDisposable.clear()
    }
}
