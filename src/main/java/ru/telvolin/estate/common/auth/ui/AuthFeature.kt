/*
 * Runs the sign-in flow as a state machine. Actions passed to handleAction or handleEvent go into
 * a shared flow. Each action is paired with the first value that states yields and mapped to a
 * flow of new states, which are passed to setState. A second collector watches states and reports
 * a cancellation or a finished product result to the auth listener. The product authorization job
 * is stored so that a later cancel action can stop it. Both collectors run in the feature's own
 * scope on the io dispatcher.
 */
package ru.telvolin.estate.common.auth.ui

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.estate.common.auth.AuthListener
import ru.telvolin.estate.common.auth.Cancelled
import ru.telvolin.estate.common.auth.Dispatchers
import ru.telvolin.estate.common.auth.RequestState
import ru.telvolin.estate.common.auth.interactor.AuthorizeByUrl
import ru.telvolin.estate.common.auth.interactor.GetStoredAccounts
import ru.telvolin.estate.common.auth.interactor.InitSso
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import kotlin.coroutines.CoroutineContext

class AuthFeature @Inject constructor(
    private val identityTokenRepository: IdentityTokenRepository,
    private val ssoSettings: SSOSettings,
    private val initSso: InitSso,
    private val getStoredAccounts: GetStoredAccounts,
    private val authorizeByUrl: AuthorizeByUrl,
    private val authListener: AuthListener,
    private val dispatchers: Dispatchers
) : Feature<AuthAction, AuthState, StubEffect>(initial = AuthState.Idle), CoroutineScope {
    /**
     * A fresh Job plus the io dispatcher, so every launch and launchIn in this class runs under
     * this one parent job.
     */
    override val coroutineContext: CoroutineContext =
        Job() + dispatchers.io

    /**
     * With default settings it has no replay and no buffer. An action emitted while no collector
     * is subscribed is dropped, and otherwise emit suspends until the collector takes the action.
     */
    private val authActions = MutableSharedFlow<AuthAction>()

    /**
     * Volatile because the coroutine handling SetSsoSuccess writes this field, and the coroutine
     * handling CancelSsoAuth can read it on another thread.
     */
    @Volatile
    private var productAuthJob: Job? = null

    init {
        // flatMapMerge runs the flows of several actions at once. A cancel action can therefore be
        // handled while a product authorization from an earlier success is still running.
        authActions.flatMapMerge { action ->
            states.take(1)
                .transformLatest { state ->
                    val selectedActionRequest: Flow<AuthState> = when (action) {
                        // Acts only from Idle, so a repeated InitAuth after the flow has started
                        // produces no state.
                        AuthAction.InitAuth ->
                            if (state is AuthState.Idle) {
                                flow {
                                    // Single sign-on is initialised before the stored accounts are
                                    // read.
                                    initSso()
                                    val accounts = getStoredAccounts()
                                    // With stored accounts the user picks one. With none, the flow
                                    // goes straight to SsoAuth with no selected account.
                                    if (accounts.isNotEmpty()) {
                                        emit(
                                            AuthState.SsoAccountSelection(
                                                settings = ssoSettings,
                                                storedAccounts = accounts
                                            )
                                        )
                                    } else {
                                        emit(ssoAuthState(requestState = RequestState.Idle))
                                    }
                                }
                            } else {
                                emptyFlow()
                            }
                        is AuthAction.SelectSsoAccount ->
                            if (state is AuthState.SsoAccountSelection) {
                                // An account is accepted only while the selection screen state is
                                // current.
                                flowOf(
                                    ssoAuthState(
                                        requestState = RequestState.Idle,
                                        selectedAccount = action.ssoAccount
                                    )
                                )
                            } else {
                                emptyFlow()
                            }
                        // Accepted in any state. It resets to SsoAuth with no selected account.
                        AuthAction.AddNewSsoAccount -> flowOf(ssoAuthState(requestState = RequestState.Idle))
                        // SsoAuth and ProductAuth keep their data but fail with Cancelled, which
                        // the state collector below reports. Any other state falls back to Idle.
                        AuthAction.CancelSsoAuth -> when (state) {
                            is AuthState.SsoAuth ->
                                flowOf(state.copy(requestState = RequestState.Failed(e = Cancelled)))
                            is AuthState.ProductAuth -> {
                                // Cancels the coroutine collecting the SetSsoSuccess flow, so its
                                // final emit does not happen.
                                productAuthJob?.cancel()
                                flowOf(state.copy(requestState = RequestState.Failed(e = Cancelled)))
                            }
                            else ->
                                flowOf(AuthState.Idle)
                        }
                        // Moves SsoAuth to Running only while SsoAuth is current.
                        AuthAction.SetSsoInitialized -> if (state is AuthState.SsoAuth) {
                            flowOf(state.copy(requestState = RequestState.Running))
                        } else {
                            emptyFlow()
                        }
                        is AuthAction.SetSsoFailure -> flowOf(
                            ssoAuthState(
                                requestState = RequestState.Failed(action.e)
                            )
                        )
                        is AuthAction.SetSsoSuccess -> {
                            flow {
                                // This is the Job of the coroutine that collects this inner flow.
                                // It is the job CancelSsoAuth cancels to stop authorizeByUrl.
                                productAuthJob = currentCoroutineContext()[Job]
                                val runningState = AuthState.ProductAuth(
                                    ssoAuthResult = action.authResult,
                                    requestState = RequestState.Running
                                )
                                emit(runningState)
                                // Any Throwable from authorizeByUrl becomes a Failed state that
                                // carries that error. A normal result becomes Idle with
                                // productAuthResult set.
                                val newState = try {
                                    withContext(dispatchers.io) {
                                        val authResult = authorizeByUrl(authorizationUrl = action.authResult.redirectUrl)
                                        runningState.copy(
                                            requestState = RequestState.Idle,
                                            productAuthResult = authResult
                                        )
                                    }
                                } catch (e: Throwable) {
                                    runningState.copy(requestState = RequestState.Failed(e))
                                }
                                emit(newState)
                            }
                        }
                    }
                    // Forwards the chosen flow. An emptyFlow means the action is ignored in this
                    // state.
                    emitAll(selectedActionRequest)
                }
        }
            .onEach(::setState)
            .launchIn(this)

        // Turns state changes into listener calls. For example, ProductAuth with Idle and a
        // non-null result calls onSuccess, and ProductAuth failed with Cancelled calls
        // onFailure(Cancelled).
        states
            .onEach { state ->
                when {
                    state is AuthState.SsoAuth && state.requestState.isCancelled() -> {
                        authListener.onFailure(Cancelled)
                    }
                    state is AuthState.ProductAuth && state.requestState.isCancelled() -> {
                        authListener.onFailure(Cancelled)
                    }
                    state is AuthState.ProductAuth ->
                        if (state.requestState == RequestState.Idle) {
                            // A null productAuthResult leads to no callback.
                            state.productAuthResult?.let(authListener::onSuccess)
                        }
                }
            }
            .launchIn(this)
    }

    /**
     * Each call launches its own coroutine on the io dispatcher. Calls made back to back are not
     * guaranteed to reach the flow in call order.
     */
    fun handleAction(authAction: AuthAction) {
        launch {
            authActions.emit(authAction)
        }
    }

    override suspend fun reload() {
        // Nothing to do
    }

    override suspend fun handleEvent(event: UiEvent) {
        // Suspends until the action is taken by the collector. An event that is not an AuthAction
        // throws ClassCastException.
        authActions.emit(event as AuthAction)
    }

    // region implementation

    private fun ssoAuthState(
        requestState: RequestState,
        selectedAccount: SSOAccount? = null
    ): AuthState.SsoAuth {
        // Every SsoAuth state is built from the injected settings and token repository, so only
        // the request state and the selected account vary.
        return AuthState.SsoAuth(
            settings = ssoSettings,
            identityTokenRepository = identityTokenRepository,
            requestState = requestState,
            selectedAccount = selectedAccount
        )
    }

    private fun RequestState.isCancelled(): Boolean {
        // For example, Failed(Cancelled) gives true, while Failed with any other error, Running or
        // Idle gives false.
        val cancelledState = this as? RequestState.Failed ?: return false
        return cancelledState.e == Cancelled
    }

    // endregion
}
