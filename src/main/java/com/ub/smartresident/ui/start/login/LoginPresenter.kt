package com.ub.smartresident.ui.start.login

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.query.AuthorizationQuery
import com.ub.smartresident.repositories.AuthDataRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.start.verifycode.VerifyCodeData
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.BaseEvent
import ru.telvolin.vdome.core.ui.base.XBasePresenter

/**
 * Phone sign-in: asks the auth server to send a code to the phone, then opens code entry.
 */
class LoginPresenter : XBasePresenter<Unit>() {

    @Inject
    lateinit var authRepository: AuthDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    init {
        ResidentApp.fullComponent.presenterComponent().inject(this)
    }

    override fun initialState() = Unit

    fun onPhoneChanged(phone: String) {
        sendEvent(ShowPhoneTextClearButton(phone.isNotEmpty()))
    }

    fun onClearPhone() {
        sendEvent(ClearPhoneText)
    }

    fun onTermOfUseClick() {
        sendEvent(OpenTermOfUse)
    }

    fun signIn(phone: String) {
        // Only digits are sent, so "+7 (900) 000-00-00" goes as "79000000000".
        val digits = phone.filter { it.isDigit() }
        sendEvent(HideKeyboard)
        viewModelScope.launch {
            when (val result = authRepository.requestAuthorization(AuthorizationQuery(digits))) {
                is ResultDataModel.Success -> {
                    sendEvent(PrepareSmsRetriever)
                    sendEvent(OpenVerifyCode(VerifyCodeData(digits)))
                }
                is ResultDataModel.Error -> sendEvent(ShowError(result))
            }
        }
    }

    data class OpenVerifyCode(val verifyCodeData: VerifyCodeData) : BaseEvent
    data class ShowPhoneTextClearButton(val visible: Boolean) : BaseEvent
    data class ShowError(val error: ResultDataModel.Error) : BaseEvent
    object PrepareSmsRetriever : BaseEvent
    object OpenTermOfUse : BaseEvent
    object ClearPhoneText : BaseEvent
    object HideKeyboard : BaseEvent
}
