/*
 * Builds the event detail dialog's list from the event passed in as the argument, and handles
 * delete requests through the remote repository. handleEvent routes Update to reload() and routes
 * Delete to the repository call. A successful delete sets isDeleted, and the list is rebuilt
 * without the delete button. Only after that is a success action sent. The order is image, card,
 * then an optional delete button.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.domain

import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailArgument
import com.ub.smartresident.ui.main.events.fragments.dialogs.data.EventDeleteButtonData
import com.ub.smartresident.ui.main.events.fragments.dialogs.data.EventDetailCardData
import com.ub.smartresident.ui.main.events.fragments.dialogs.data.EventDetailImageData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

class EventDetailFeature @Inject constructor(
    private val remoteDataRepository: RemoteDataRepository
) : Feature<UiEvent, EventDetailUiState, SingleAction>(EventDetailUiState.Idle) {

    /**
     * Once set, stays true for this feature's lifetime, so later reloads also leave out the delete
     * button.
     */
    private var isDeleted = false

    override suspend fun reload() {
        // Assumes arg was set to an EventDetailArgument before the first reload; anything else
        // throws ClassCastException.
        val arg = this.arg as EventDetailArgument
        setState(
            EventDetailUiState.Update(
                buildList<IItemType> {
                    add(
                        EventDetailImageData(
                            imgUrl = arg.item.imgUrl,
                            imgId = arg.item.imgId
                        )
                    )
                    add(
                        EventDetailCardData(
                            statusImg = arg.item.incomingCallType.isUnlocked,
                            incomingCallType = arg.item.incomingCallType,
                            title = arg.item.title,
                            time = arg.item.startTime,
                        )
                    )
                    // The button is shown only when the event has an id to delete and hasn't been
                    // deleted yet.
                    if (arg.item.id != null && !isDeleted) {
                        add(EventDeleteButtonData(arg.item.id))
                    }
                }
            )
        )
    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is EventDetailUiEvent.Update -> {
                reload()
            }

            is EventDetailUiEvent.Delete -> {
                // Runs the network call off the main thread; the reload and the actions that
                // follow also run in this context.
                withContext(Dispatchers.IO) {
                    runCatching {
                        remoteDataRepository.deleteEvent(event.id)
                    }.onSuccess {
                        // The flag must be set before reload(), or the rebuilt list would still
                        // contain the button.
                        isDeleted = true
                        reload()
                        sendSingleAction(EventAction.ShowDeleteSuccess)
                    }.onFailure { e ->
                        // An HTTP 204 reported as an error still counts as a successful delete
                        if (e is HttpException && e.code() == 204) {
                            isDeleted = true
                            reload()
                            sendSingleAction(EventAction.ShowDeleteSuccess)
                        } else {
                            // On failure the state is left unchanged, so the button stays and the
                            // user can retry.
                            sendSingleAction(EventAction.ShowDeleteFail)
                        }
                    }
                }
            }
        }
    }
}
