/*
 * Picks the first start screen from the stored auth token. initView must run before anything else
 * because it injects localRepository; checkAuth then marks loading and reads the token inside
 * viewModelScope. A non-empty token leads to a tracking-permission check followed by navigation to
 * MAIN. Otherwise nextScreen is recorded as LOGIN and the view is sent there.
 */
package com.ub.smartresidentworker.ui.start.splash

import androidx.lifecycle.viewModelScope
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.ui.start.StartScreen
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.ui.base.XBasePresenter
import javax.inject.Inject

class SplashPresenter : XBasePresenter<SplashState>() {
    @Inject
    lateinit var localRepository: LocalDataRepository

    override fun initialState(): SplashState = SplashState()

    fun initView() {
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        checkAuth()
    }

    private fun checkAuth() {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            val token: ExtAccessToken? = localRepository.getAuthToken()

            // A null token object, a null token or an empty token string all take the LOGIN
            // branch.
            if (!token?.token.isNullOrEmpty()) {
                updateState { it.copy(isLoading = false) }
                sendEvent(SplashView.CheckTrackingPermissions)
                sendEvent(SplashView.NavigateTo(StartScreen.MAIN))
            } else {
                updateState { it.copy(isLoading = false, nextScreen = StartScreen.LOGIN) }
                sendEvent(SplashView.NavigateTo(StartScreen.LOGIN))
            }
        }
    }

    fun onTrackingPermissionDone() {
    }
}
