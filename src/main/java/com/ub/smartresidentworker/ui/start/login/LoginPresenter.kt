package com.ub.smartresidentworker.ui.start.login

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.backend.models.query.LoginQuery
import com.ub.smartresidentworker.repositories.AuthDataRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.ui.start.StartScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class LoginPresenter : XBasePresenter<LoginState>() {
    @Inject
    lateinit var authDataRepository: AuthDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    override fun initialState(): LoginState = LoginState()

    fun initView() {
        // The repositories are injected here, so login must only run after this call.
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        updateState { LoginState() }
    }

    fun openTermOfUse(url: String) {
        sendEvent(LoginView.OpenTermOfUse(url))
    }

    fun login(email: String, password: String) {
        val emailError = !Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val passwordError = password.isEmpty()
        updateState { it.copy(emailError = emailError, passwordError = passwordError, errorMessage = null) }
        sendEvent(LoginView.ShowEmailError(emailError))
        sendEvent(LoginView.ShowPasswordError(passwordError))
        if (emailError || passwordError) return

        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = authDataRepository.login(LoginQuery(email, password))) {
                is ResultDataModel.Success -> {
                    localRepository.saveAuthToken(result.data.accessToken)
                    localRepository.saveRefreshToken(result.data.refreshToken)
                    updateState { it.copy(isLoading = false) }
                    sendEvent(LoginView.NavigateTo(StartScreen.MAIN))
                }
                is ResultDataModel.Error -> {
                    val message = result.message.orEmpty()
                    updateState { it.copy(isLoading = false, errorMessage = message) }
                    sendEvent(LoginView.ShowError(message))
                }
            }
        }
    }
}
