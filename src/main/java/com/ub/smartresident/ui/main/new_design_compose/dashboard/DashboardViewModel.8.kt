package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.data.repository.DashboardRepository
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost

class DashboardViewModel(
    private val repository: DashboardRepository,
) : ViewModel(), ContainerHost<DashboardState, DashboardSideEffect> {

    private var networkCheckRunnable: Runnable? = null

    private val handler = Handler(Looper.getMainLooper())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            setNoInternet(false)
        }

        override fun onLost(network: Network) {
            setNoInternet(true)
        }
    }

    // Loads the company info of the selected flat unless it is already loading.
    private fun loadCompanyInfoInternal(): Job = intent {
        // Without a selected flat or company nothing is loaded and no error is shown.
        val id = state.selectedFlat?.company?.id ?: return@intent
        // The flag is checked inside the intent, so a second call made while a load is running
        // returns here instead of fetching the same company again.
        if (state.isCompanyInfoLoading) return@intent
        reduce { state.copy(isCompanyInfoLoading = true) }
        try {
            val info = repository.getOrFetchCompanyInfo(id)
            reduce { state.copy(companyInfo = info, isCompanyInfoLoading = false) }
        } catch (e: Exception) {
            // The flag is reset on failure too, so a later call can retry; the fallback text is
            // shown only when the exception has no message.
            reduce { state.copy(isCompanyInfoLoading = false) }
            postSideEffect(DashboardSideEffect.ShowError(e.message ?: "Ошибка загрузки контактов"))
        }
    }

    fun onCameraClick(camera: CameraItem): Job = intent {
        reduce { state.copy(selectedCamera = camera) }
    }

    fun onAccessPointCameraClick(cameraId: String): Job = intent {
        // An id that matches no loaded camera is ignored without feedback.
        val camera = state.cameras.firstOrNull { it.id == cameraId } ?: return@intent
        onCameraClick(camera)
    }

    fun closeCameraDetail(): Job = intent {
        reduce { state.copy(selectedCamera = null) }
    }

    fun openAllNews(): Job = intent {
        reduce { state.copy(showAllNews = true) }
    }

    fun closeAllNews(): Job = intent {
        reduce { state.copy(showAllNews = false) }
    }

    // Marks the news item as read in every list that shows it and opens its detail.
    fun onNewsClick(news: NewsItem): Job = intent {
        // The repository is updated first; if it throws, the lists stay unchanged and the detail
        // does not open.
        repository.markNewsAsRead(news.id)
        // The same item can appear in the items, extra items and pinned lists, so each one is
        // updated by id.
        val items = state.news.items.map { if (it.id == news.id) it.copy(isRead = true) else it }
        val extraItems = state.news.extraItems.map { if (it.id == news.id) it.copy(isRead = true) else it }
        val pinnedNews = state.pinnedNews.map { if (it.id == news.id) it.copy(isRead = true) else it }
        reduce {
            state.copy(
                news = state.news.copy(items = items, extraItems = extraItems),
                pinnedNews = pinnedNews,
                selectedNewsId = news.id,
            )
        }
    }

    fun closeNewsDetail(): Job = intent {
        reduce { state.copy(selectedNewsId = null) }
    }

    fun openBids(): Job = intent {
        reduce { state.copy(showBids = true) }
    }

    fun openDownloadClip(timeStamp: Long, token: String): Job = intent {
        reduce { state.copy(showDownloadClip = true, clipTimeStamp = timeStamp, clipToken = token) }
    }

    fun closeDownloadClip(): Job = intent {
        // Only the flag is cleared; the clip timestamp and token stay in state until the next
        // open.
        reduce { state.copy(showDownloadClip = false) }
    }

    fun closeBids(): Job = intent {
        reduce { state.copy(showBids = false) }
    }

    fun openCallSettings(): Job = intent {
        reduce { state.copy(showCallSettings = true) }
    }

    fun closeCallSettings(): Job = intent {
        reduce { state.copy(showCallSettings = false) }
    }

    fun openGuestSettings(isPinServiceEnabled: Boolean): Job = intent {
        reduce { state.copy(showGuestSettings = true, isPinServiceEnabled = isPinServiceEnabled) }
    }

    fun closeGuestSettings(): Job = intent {
        reduce { state.copy(showGuestSettings = false) }
    }

    fun openPassList(): Job = intent {
        reduce { state.copy(showPassList = true) }
    }

    fun closePassList(): Job = intent {
        reduce { state.copy(showPassList = false) }
    }

    fun openAccessPoint(item: AccessPointItem): Job = intent {
        repository.openAccessPoint(item)
    }

    // Re-initializes BLE when the repository reports a refreshed key.
    fun refreshBleKey(flatId: String): Job = intent {
        val refreshed = repository.refreshBleKey(flatId)
        if (refreshed) {
            // InitBle is posted only when the repository reports the key was actually refreshed.
            postSideEffect(DashboardSideEffect.InitBle("", ""))
        }
    }

    fun openBleSettings(): Job = intent {
        reduce { state.copy(showBleSettings = true) }
    }

    fun closeBleSettings(): Job = intent {
        reduce { state.copy(showBleSettings = false) }
    }

    fun setBleEnabled(enabled: Boolean): Job = intent {
        // The stored setting is written before state; if that write throws, isBleEnabled keeps its
        // old value.
        repository.setBleEnabled(enabled)
        reduce { state.copy(isBleEnabled = enabled) }
    }

    fun loadCompanyInfo(): Job = loadCompanyInfoInternal()

    fun setNoInternet(noInternet: Boolean): Job = intent {
        reduce { state.copy(hasNoInternet = noInternet) }
    }

    override fun onCleared() {
        super.onCleared()
        cancelObservingJobs()
        // This removes a pending check so it cannot run on the main looper after the model is
        // cleared.
        networkCheckRunnable?.let { handler.removeCallbacks(it) }
        // ConnectivityManager throws if the callback was never registered, so the failure is
        // swallowed here.
        runCatching {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    companion object
}
