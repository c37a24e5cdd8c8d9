/*
 * Refreshes the events screen whenever the selected flat changes: on creation it subscribes to the
 * repository's subject and turns each emission into an Update event for handleEvent. The
 * subscription lives in a CompositeDisposable that onCleared disposes, and editMode and
 * countDeletedEvents read straight through to the feature.
 */
package com.ub.smartresident.ui.main.events.fragments

import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.main.events.fragments.domain.EventFeature
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class EventViewModel @Inject constructor(
    val feature: EventFeature
) : BaseViewModel(feature) {
    private var compositeDisposable = CompositeDisposable()

    init {
        CallbackRepository.selectedFlatChangedSubject.subscribe {
            handleEvent(EventUiEvent.Update)
        }.addTo(compositeDisposable)
    }

    /**
     * Adds the receiver to the given container and returns that same disposable, so it can be
     * chained directly after a subscribe call.
     */
    private fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun onCleared() {
        super.onCleared()
        if(!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        compositeDisposable.clear()
    }

    val editMode: Boolean
        get() = feature.editMode

    val countDeletedEvents: ArrayList<String>
        get() = feature.countDeletedEvents
}
