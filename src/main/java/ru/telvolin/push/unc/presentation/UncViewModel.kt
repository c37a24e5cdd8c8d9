package ru.telvolin.push.unc.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.domain.UncState
import ru.telvolin.push.unc.domain.UncToolbarData
import ru.telvolin.push.unc.domain.repository.UncErrorCount
import ru.telvolin.push.unc.domain.repository.UncRepository
import ru.telvolin.push.utils.PreferencesHelper
import ru.telvolin.push.utils.extensions.waitForIdToken
import ru.telvolin.push.utils.extensions.waitForRoamingStatus

/**
 * Состояние ленты: скелетон, загрузка профиля, страница ленты и открытые из неё ссылки.
 */
class UncViewModel internal constructor(
    private val uncClient: UncClient,
    private val uncRepository: UncRepository,
    private val preferencesHelper: PreferencesHelper
) : ViewModel() {

    private val _uncState = MutableLiveData<UncState>(UncState.Init)
    val uncState: LiveData<UncState> = _uncState

    private val _toolbarState = MutableLiveData<UncToolbarData>()
    val toolbarState: LiveData<UncToolbarData> = _toolbarState

    fun onCreate() {
        _uncState.value = UncState.Init
    }

    fun onSetup() {
        _uncState.value = UncState.LoadSkeleton
    }

    fun onSkeletonLoaded() {
        _uncState.value = UncState.ShowSkeleton
    }

    fun onRefresh() {
        _uncState.postValue(UncState.ShowSkeleton)
    }

    fun fetchProfile(callingMsisdn: String, theme: AppTheme) {
        viewModelScope.launch {
            val idToken = uncClient.waitForIdToken()
            if (idToken.isNullOrEmpty()) {
                _uncState.value = UncState.NoTokens
                return@launch
            }
            val isRoaming = uncClient.waitForRoamingStatus() ?: false
            val profile = UncProfile.create(
                accessToken = "",
                idToken = idToken,
                theme = theme.theme,
                isRoaming = isRoaming,
                calleeId = callingMsisdn
            )
            _toolbarState.value = UncToolbarData(profile.description, null, profile.picture)
            _uncState.value = UncState.Profile(profile)
        }
    }

    fun onPageLoaded() {
        _uncState.value = UncState.ShowPage
    }

    fun onLoginPageLoaded() {
        _uncState.value = UncState.ShowLoginPage
    }

    fun onRedirected(url: String) {
        _uncState.value = UncState.LoadLink(url)
    }

    fun onLinkStarted() {
        _uncState.value = UncState.ShowLink
    }

    fun onLinkBound() {
        _uncState.value = UncState.ShowLinkProgress
    }

    fun onLinkLoaded() {
        _uncState.value = UncState.HideLinkProgress
    }

    fun onToolbarDetached() {
        _toolbarState.value = UncToolbarData("", null, null)
    }

    fun saveServiceError() = saveErrorCount { it.copy(serviceCount = it.serviceCount + 1) }

    fun saveNetworkError() = saveErrorCount { it.copy(networkCount = it.networkCount + 1) }

    private fun saveErrorCount(update: (UncErrorCount) -> UncErrorCount) {
        val count = preferencesHelper.get(UncErrorCount.KEY, UncErrorCount::class) ?: UncErrorCount(0, 0)
        preferencesHelper.put(UncErrorCount.KEY, update(count), UncErrorCount::class)
    }
}
