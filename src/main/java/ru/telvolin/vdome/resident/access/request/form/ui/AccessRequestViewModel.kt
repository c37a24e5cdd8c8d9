/*
 * Drives an access-request form: one coroutine takes queued actions, turns each into a flow of new
 * State values and writes them into the shared state, while a second coroutine maps every State to
 * a UiState for the screen. Init must load user info before the form can render, because the Idle
 * screen needs a selected range and its boundaries. Submission goes through the request interactor
 * and records its progress in accessRequestState. Once set, accessRequestState decides the screen
 * ahead of the user info state. The factory builds the model and takes the license requirement
 * from creation extras.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.access.model.DateRange
import ru.telvolin.vdome.resident.access.request.form.interactor.GetDateRangeBoundaries
import ru.telvolin.vdome.resident.access.request.form.interactor.GetTodayRange
import ru.telvolin.vdome.resident.access.request.form.interactor.GetUserInfo
import ru.telvolin.vdome.resident.access.request.form.interactor.RequestAccess
import ru.telvolin.vdome.resident.access.request.form.ui.util.DateRangeFormatter
import ru.telvolin.vdome.resident.tools.viewmodel.ViewModel

/**
 * requireLicense only seeds the initial State. The license toggle handler reads this constructor
 * value, while validation and rendering read State.requireLicense.
 */
internal class AccessRequestViewModel(
    requireLicense: Boolean,
    private val getUserInfo: GetUserInfo,
    private val getTodayRange: GetTodayRange,
    private val getDateRangeBoundaries: GetDateRangeBoundaries,
    private val requestAccess: RequestAccess,
) : ViewModel<AccessRequestViewModel.Action, AccessRequestViewModel.State, UiState>(
    initialState = AccessRequestViewModel.State(requireLicense = requireLicense)
) {
    class Factory @Inject constructor(
        private val getUserInfo: GetUserInfo,
        private val getTodayRange: GetTodayRange,
        private val getDateRangeBoundaries: GetDateRangeBoundaries,
        private val requestAccess: RequestAccess,
    ) : ViewModelProvider.Factory {

        /**
         * Key read from CreationExtras. When it is absent, the model is built with the license not
         * required.
         */
        object RequireVehicleLicenseNumber : CreationExtras.Key<Boolean>

        /**
         * Used when no extras are supplied, so the license field is always off here. modelClass is
         * not consulted, and the result is cast to T.
         */
        override fun <T : androidx.lifecycle.ViewModel> create(
            modelClass: Class<T>
        ): T {
            return accessRequestViewModel(
                requireVehicleLicenseNumber = false
            ) as T
        }

        override fun <T : androidx.lifecycle.ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            return accessRequestViewModel(
                requireVehicleLicenseNumber = extras[RequireVehicleLicenseNumber] ?: false
            ) as T
        }

        /**
         * Both create paths share this builder, so they differ only in the license flag.
         */
        private fun accessRequestViewModel(requireVehicleLicenseNumber: Boolean) =
            AccessRequestViewModel(
                requireLicense = requireVehicleLicenseNumber,
                getUserInfo = getUserInfo,
                getTodayRange = getTodayRange,
                getDateRangeBoundaries = getDateRangeBoundaries,
                requestAccess = requestAccess,
            )
    }

    /**
     * Each action is handled by the collector in init, and its only effect is the new State values
     * it produces.
     */
    sealed interface Action {
        object Init : Action
        class UpdateLicenseForeign(val enabled: Boolean) : Action
        class UpdateSelfRequest(val enabled: Boolean) : Action
        class UpdatePhone(val phone: String) : Action
        class UpdateLicenseNumber(val licenseNumber: String) : Action
        object InitDateRangeSelection : Action
        object CancelDateRangeSelection : Action
        class UpdateDateRange(val dateRange: DateRange) : Action
        class UpdateComment(val comment: String) : Action
        object SubmitAccessRequest : Action
    }

    /**
     * phone is the value submitted. userPhone comes from user info and customPhone keeps what was
     * typed, so toggling self request can switch between them without losing input.
     */
    data class State(
        // user info
        val userInfoRequest: RequestState = RequestState.Running,

        // license
        val requireLicense: Boolean,
        val isLicenseForeign: Boolean = false,
        val licenseNumber: String = "",

        // self request
        val selfRequest: Boolean = false,
        val userPhone: String? = null,
        val customPhone: String? = null,
        val phone: String = "",

        // date range selection
        val selection: DateRange? = null,
        val boundaries: DateRange? = null,
        val dateIsBeingSelected: Boolean = false,

        // comment
        val comment: String = "",
        val address: String = "",

        // request
        val accessRequestState: RequestState? = null,
    ) {
        /**
         * Checks run in order and the first failing one gives false, with the license checked only
         * when required. For example, with phone, selection and address set and a domestic plate
         * required, only a whole 8- or 9-character string of the pattern's form passes.
         */
        val requestIsAvailable: Boolean
            get() {
                return when {
                    phone.isEmpty() -> false
                    selection == null -> false
                    address.isEmpty() -> false
                    requireLicense -> when (isLicenseForeign) {
                        /** A Russian number plate is a letter, three digits, two letters and a two- or three-digit region code. */
                        false -> licenseNumber.matches(licenseNumberRegex)
                        /** If a foreign license plate number is indicated, any combination of characters is allowed. */
                        true -> licenseNumber.isNotEmpty()
                    }
                    else -> true
                }
            }

        companion object {
            /**
             * One character class is used for every letter position of the plate pattern. The
             * pattern is anchored at both ends, so the entire input must match, with no spaces or
             * extra characters.
             */
            private const val charRegex = "[\u0410\u0430\u0412\u0432\u0415\u0435\u041a\u043a\u041c\u043c\u041d\u043d\u041e\u043e\u0420\u0440\u0421\u0441\u0422\u0442\u0425\u0445\u0423\u0443]"
            private val licenseNumberRegex = "^$charRegex\\d{3}$charRegex{2}\\d{2,3}$".toRegex()
        }
    }

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the previous action's flow when a new action arrives, so a
            // user info load or submission that is still running stops emitting once another
            // action is sent.
            _actions.receiveAsFlow()
                .flatMapLatest { action ->
                    val currentState = state.value
                    when (action) {
                        // Reads _state.value when user info arrives rather than the snapshot. It
                        // fetches today's range and the boundaries only when none are set, so a
                        // repeated Init keeps a range the user already chose.
                        Action.Init -> getUserInfo.invoke()
                            .map { userInfo ->
                                _state.value.copy(
                                    userInfoRequest = RequestState.Idle,
                                    address = userInfo.address,
                                    userPhone = userInfo.phone,
                                    selection = _state.value.selection ?: getTodayRange.invoke(),
                                    boundaries = _state.value.boundaries ?: getDateRangeBoundaries.invoke(),
                                )
                            }
                            .catch { exception ->
                                emit(_state.value.copy(userInfoRequest = RequestState.Failed(exception)))
                            }

                        is Action.UpdateLicenseForeign -> {
                            // Ignored when no license is required, leaving state unchanged.
                            // Turning foreign on keeps the typed number. Turning it off clears it,
                            // so "AB 12" becomes "" and must be re-entered in the domestic form.
                            if (requireLicense) flowOf(currentState.copy(
                                isLicenseForeign = action.enabled,
                                licenseNumber = if (action.enabled) currentState.licenseNumber else ""
                            ))
                            else emptyFlow()
                        }

                        is Action.UpdateSelfRequest -> {
                            // Example: customPhone "123" and userPhone null. Enabling self request
                            // gives phone "", and disabling it restores "123".
                            flowOf(
                                currentState.copy(
                                    selfRequest = action.enabled,
                                    phone = (if (action.enabled) currentState.userPhone
                                        else currentState.customPhone) ?: ""
                                )
                            )
                        }

                        is Action.UpdatePhone -> flowOf(
                            currentState.copy(
                                customPhone = action.phone,
                                phone = action.phone
                            )
                        )

                        is Action.UpdateLicenseNumber -> flowOf(
                            currentState.copy(licenseNumber = action.licenseNumber)
                        )

                        // Opening the picker only sets the flag. UpdateDateRange or
                        // CancelDateRangeSelection clear it again.
                        Action.InitDateRangeSelection -> flowOf(
                            currentState.copy(dateIsBeingSelected = true)
                        )

                        Action.CancelDateRangeSelection -> flowOf(
                            currentState.copy(dateIsBeingSelected = false)
                        )

                        is Action.UpdateDateRange -> flowOf(
                            currentState.copy(
                                selection = action.dateRange,
                                dateIsBeingSelected = false
                            )
                        )

                        is Action.UpdateComment -> flowOf(
                            currentState.copy(comment = action.comment)
                        )

                        // Every emitted state is a copy of the snapshot taken when the action
                        // arrived.
                        Action.SubmitAccessRequest -> flow {
                            // Running is emitted first, so the screen shows loading while the
                            // request is in flight.
                            emit(currentState.copy(accessRequestState = RequestState.Running))
                            try {
                                // selection!! relies on a range being set. requestIsAvailable
                                // reports false without one, which keeps submit disabled on
                                // screen.
                                requestAccess.invoke(
                                    fromMillis = currentState.selection!!.fromMillis,
                                    toMillis = currentState.selection.toMillis,
                                    phone = currentState.phone,
                                    comment = currentState.comment,
                                    licenseNumber = currentState.licenseNumber,
                                )
                                // Success sets Idle, which toUiState turns into Complete.
                                emit(currentState.copy(accessRequestState = RequestState.Idle))
                            } catch (exception: Throwable) {
                                // Any thrown error is kept in Failed and shown as the submission
                                // error screen.
                                emit(currentState.copy(accessRequestState = RequestState.Failed(exception)))
                            }
                        }
                    }
                }
                .collect { newState ->
                    _state.value = newState
                }
        }

        // Each State written by the first coroutine is converted to a UiState in emission order.
        viewModelScope.launch {
            _state.map { state -> toUiState(state = state) }
                .collect { uiState -> _uiState.value = uiState }
        }
    }

    override fun toUiState(state: State): UiState {
        // A submission state, once set, takes precedence over the user info state.
        return when (state.accessRequestState) {
            null -> when (state.userInfoRequest) {
                // Reached only after Init succeeded and filled selection and boundaries. The !!
                // assertions below depend on that.
                RequestState.Idle -> UiState.Idle(
                    license = if (state.requireLicense) UiState.Idle.License(
                        isLicenseForeign = state.isLicenseForeign,
                        licenseNumber = state.licenseNumber
                    ) else null,
                    isSelfAccessRequest = state.selfRequest,
                    phone = state.phone,
                    dateRange = UiState.Idle.DateRange(
                        selection = state.selection!!,
                        boundaries = state.boundaries!!,
                        dateRangeString = with(DateRangeFormatter) { state.selection!!.formatRange() },
                        isDateBeingSelected = state.dateIsBeingSelected
                    ),
                    comment = state.comment,
                    address = state.address,
                    submitEnabled = state.requestIsAvailable
                )
                // Running is the initial user info state, so the screen starts as Loading until
                // Init completes or fails.
                RequestState.Running -> UiState.Loading
                is RequestState.Failed -> UiState.Error(
                    message = "error loading info"
                )
            }
            // After a successful submission the form is no longer shown.
            RequestState.Idle -> UiState.Complete
            RequestState.Running -> UiState.Loading
            is RequestState.Failed -> UiState.Error(
                message = "error submitting request"
            )
        }
    }

}
