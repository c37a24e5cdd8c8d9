/*
 * Drives the about screen: it publishes the formatted app version into AboutState, turns user taps
 * into view events for the privacy policy page and the store rating, and runs a hidden
 * call-registration check. initView must be called before the injected repositories are used,
 * because injection happens there rather than at construction. The call-registration checker, by
 * contrast, is fetched from the app's CallProvider in init. Events go out through sendEvent and
 * state changes through updateState, both from XBasePresenter.
 */
package com.ub.smartresident.ui.chains.about

import androidx.lifecycle.viewModelScope

import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.call.di.CallProvider
import com.ub.smartresident.call.interactor.IsCallServiceRegistrationOperable
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.PreferenceUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.vdome.core.ui.base.XBasePresenter

class AboutPresenter : XBasePresenter<AboutState>() {

    @Inject
    lateinit var localRepository: LocalDataRepository
    @Inject
    lateinit var remoteRepository: RemoteDataRepository
    private val isCallServiceRegistrationOperable: IsCallServiceRegistrationOperable

    private var isCallRegistrationCheckInProgress = false
    lateinit var aboutData: AboutData

    init {
        val callProvider =
            ResidentApp.getInstance().get(CallProvider::class.java)
        isCallServiceRegistrationOperable = callProvider.isCallServiceRegistrationOperable()
    }

    override fun initialState(): AboutState = AboutState()

    fun initView() {
        ResidentApp.getFullComponent().presenterComponent().inject(this)
        showAppVersion()
    }

    private fun showAppVersion() {
        val appVersionTextValue = PreferenceUtils.getString(
            R.string.version_format,
            "3.0.3"
        )
        // The version text becomes the first positional argument of AboutState's copy; the
        // non-null assertion throws if getString returned null.
        updateState { it.copy(appVersionTextValue!!) }
    }

    fun isCallServiceRegistrationOperable() = isCallServiceRegistrationOperable

    fun termOfUseClicked() {
        val termsOfUseUrl = PreferenceUtils.getString(R.string.terms_of_use_url, "https://resident-rest.example")
        //TODO нужно передавать URL на Openhtml webview
    }

    fun privacyPolicyClicked() {
        val privacyPolicyUrl = PreferenceUtils.getString(R.string.privacy_policy_url, "https://resident-rest.example")
        //TODO нужно передавать URL на web view
        sendEvent(AboutView.openHtmlScreen)
    }

    fun rateAppClicked() {
        sendEvent(AboutView.rateApp(marketId))
    }

    fun onSecretDiscovered() {
        // The flag drops repeated secret triggers while a check is running, and it is cleared only
        // after the result message has been sent.
        if (isCallRegistrationCheckInProgress) return
        isCallRegistrationCheckInProgress = true
        sendEvent(AboutView.showMessageEffect("Проверяем регистрацию"))
        var callRegistrationState: Boolean? = null
        viewModelScope.launch {
            // The registration call runs on the IO dispatcher so it does not block the main
            // thread, and the result is then reported on Main.
            withContext(Dispatchers.IO) {
                callRegistrationState = isCallServiceRegistrationOperable().invoke()
            }
            withContext(Dispatchers.Main) {
                sendEvent(AboutView.showMessageEffect("Регистрация успешна: $callRegistrationState"))
                isCallRegistrationCheckInProgress = false
            }
        }
    }

    companion object {
        private const val marketId = "com.example.resident"
    }
}
