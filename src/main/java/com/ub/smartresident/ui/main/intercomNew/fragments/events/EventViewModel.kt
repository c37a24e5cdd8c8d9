/*
 * Exposes the event-video feature's selected day, date range, edit mode and deleted-event count to
 * the events screen, and triggers a reload whenever the selected flat changes. On construction it
 * subscribes to the repository's selected-flat subject and passes an Update event to handleEvent
 * for each emission. That subscription is held in a composite disposable, which onCleared disposes
 * so no updates arrive after the view model is gone.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events

import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventVideoFeature

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class EventViewModel @Inject constructor(val feature: EventVideoFeature) :
    BaseViewModel(feature) {

    private var compositeDisposable = CompositeDisposable()


    init {
        CallbackRepository
            .selectedFlatChangedSubject
            .subscribe { handleEvent(EventUiEvent.Update) }
            .addTo(compositeDisposable)

    }

    /**
     * Adds the subscription to the given container and returns it unchanged, so the call can sit
     * at the end of a chain.
     */
    private fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(this)
        return this
    }

    val selectedDay get() =
        feature.selectedCalendarData

    val startDate get() =
        feature.createdAtStart

    val endDate get() =
        feature.createdAtEnd

    val editMode get() =
        feature.editMode

    val countDeletedEvents get() =
        feature.countDeletedEvents

    override fun onCleared() {
        super.onCleared()

        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        compositeDisposable.clear()
    }
}
