/*
 * Loads two independent descriptions for a contacts screen, one for house management and one for
 * intercom management, and publishes them as a single state. Actions go into a channel and are
 * turned into flows of states inside flatMapMerge. Each state those flows emit is passed to
 * setState. Init runs both loads together, but only while the state is Idle. Each Retry reruns one
 * load and carries the other half over from the current state. The init block queues Init, so
 * loading starts as soon as the singleton is built.
 */
package ru.telvolin.vdome.resident.intercom.contacts

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetHouseManagementDescription
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescription

@Singleton
class ContactsFeature @Inject constructor(
    private val getHouseManagementDescription: GetHouseManagementDescription,
    private val getIntercomManagementDescription: GetIntercomManagementDescription,
    dispatchers: Dispatchers,
) : Feature<ContactsAction, ContactsState, ContactsEffect>(ContactsState.Idle), CoroutineScope {

    /**
     * Every coroutine launched by this class, including the action collector, runs on the io
     * dispatcher under this one Job.
     */
    override val coroutineContext: CoroutineContext = Job() + dispatchers.io

    /**
     * With the default rendezvous capacity and DROP_OLDEST, the channel keeps only the newest
     * unread action, so sending never suspends and a burst of actions collapses to the last one.
     */
    private val _actions = Channel<ContactsAction>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        launch {
            _actions.receiveAsFlow()
                .flatMapMerge { action ->
                    when (action) {
                        // Init acts only from Idle. Once any Initialized state has been set,
                        // another Init emits nothing, so the loads are not restarted.
                        ContactsAction.Init -> when (states.value) {
                            // combine waits until both loads have emitted, then re-emits on each
                            // new value. House fields come from the left state and intercom fields
                            // from the right. For example, the first output has both sides
                            // Running; when the house load finishes, the output has house Idle
                            // with its description and intercom still Running.
                            ContactsState.Idle -> combine(
                                getHouseContacts(),
                                getIntercomContacts()
                            ) { houseContactsState, intercomContactsState ->
                                houseContactsState.copy(
                                    intercomManagementCompanyRequestState = intercomContactsState.intercomManagementCompanyRequestState,
                                    intercomManagementCompanyDescription = intercomContactsState.intercomManagementCompanyDescription
                                )
                            }

                            else -> emptyFlow()
                        }

                        // The retry runs only when the house request is Failed; otherwise it is a
                        // no-op. The intercom fields are copied from the state read at the moment
                        // the action is handled.
                        ContactsAction.Retry.HouseContactsFetch -> when (val previousState = states.value) {
                            is ContactsState.Initialized -> if (previousState.houseManagementContactsRequestState is RequestState.Failed) {
                                getHouseContacts().map {
                                    it.copy(
                                        intercomManagementCompanyRequestState = previousState.intercomManagementCompanyRequestState,
                                        intercomManagementCompanyDescription = previousState.intercomManagementCompanyDescription
                                    )
                                }
                            } else {
                                emptyFlow()
                            }
                            else -> emptyFlow()
                        }

                        // Mirrors the house retry: it acts only on a Failed intercom request and
                        // copies the house fields from the state read when the action is handled.
                        ContactsAction.Retry.IntercomContactsFetch -> when (val previousState = states.value) {
                            is ContactsState.Initialized -> if (previousState.intercomManagementCompanyRequestState is RequestState.Failed) {
                                getIntercomContacts().map {
                                    it.copy(
                                        houseManagementContactsRequestState = previousState.houseManagementContactsRequestState,
                                        houseManagementCompanyDescription = previousState.houseManagementCompanyDescription
                                    )
                                }
                            } else {
                                emptyFlow()
                            }
                            else -> emptyFlow()
                        }
                    }
                }
                .onEach { setState(it) }
                .launchIn(this)
        }

        // The conflated channel buffers this action, so trySend succeeds even if the collector has
        // not started receiving yet.
        _actions.trySend(ContactsAction.Init)
    }

    override suspend fun reload() {
    }

    override suspend fun handleEvent(event: UiEvent) {
    }

    fun handleAction(action: ContactsAction) {
        // Sends from a new coroutine so that callers never suspend.
        launch { _actions.send(action) }
    }

    /**
     * Emits Running, then either Idle with the description or Failed with the thrown error. The
     * intercom fields keep the constructor's defaults, and every caller replaces them.
     */
    private fun getHouseContacts(): Flow<ContactsState.Initialized> = flow {
        emit(
            ContactsState.Initialized(
                houseManagementContactsRequestState = RequestState.Running,
        ))

        try {
            // Only the house description is fetched here, so if that call throws, the house
            // request is marked Failed.
            val houseManagementCompanyDescription = getHouseManagementDescription()
            emit(
                ContactsState.Initialized(
                    houseManagementContactsRequestState = RequestState.Idle,
                    houseManagementCompanyDescription = houseManagementCompanyDescription,
                ))
        } catch (e: Throwable) {
            emit(
                ContactsState.Initialized(
                    houseManagementContactsRequestState = RequestState.Failed(e),
            ))
        }
    }

    /**
     * Same sequence as getHouseContacts for the intercom half. The house fields keep their
     * defaults, and callers overwrite them.
     */
    private fun getIntercomContacts(): Flow<ContactsState.Initialized> = flow {
        emit(
            ContactsState.Initialized(
                intercomManagementCompanyRequestState = RequestState.Running,
        ))

        try {
            val intercomManagementCompanyDescription = getIntercomManagementDescription()
            emit(
                ContactsState.Initialized(
                    intercomManagementCompanyRequestState = RequestState.Idle,
                    intercomManagementCompanyDescription = intercomManagementCompanyDescription
            ))
        } catch (e: Throwable) {
            // The kept Failed state is what allows a later IntercomContactsFetch retry to run.
            emit(
                ContactsState.Initialized(
                    intercomManagementCompanyRequestState = RequestState.Failed(e),
            ))
        }
    }
}
