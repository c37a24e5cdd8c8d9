/*
 * Drives a notifications settings screen that has a single on/off switch backed by remote push
 * settings. On creation it injects the repositories and loads the settings, passing the first
 * entry's status to the view. When the user toggles, sendNotificationSettings sends the same flag
 * for every notification type except EVENTS. Both calls show progress, start a coroutine and hide
 * progress on the main thread after either outcome. Any error falls back to reloading the current
 * settings.
 */
package com.ub.smartresident.ui.chains.notifications

import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.PushSetting
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.notifications.NotificationType
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

@InjectViewState
class NotificationsPresenter(
    private val notificationsData: NotificationsData,
) : XBasePresenter<NotificationsView>() {

    // The state is the Moxy view state: it keeps the view commands and replays them to the view
    // that NotificationsFragment attaches.
    override fun initialState(): NotificationsView = `NotificationsView$$State`()

    /**
     * Read again from the base class's state on each access rather than cached.
     */
    private val viewState get() = state.value

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    init {
        // Injection has to run before the load below, because that load reads the lateinit
        // remoteRepository and would throw while it is unset.
        ResidentApp.getFullComponent().presenterComponent().inject(this)
        loadNotificationSettings()
    }

    private fun loadNotificationSettings() {
        viewState.showProgress(true)
        launch {
            val model = remoteRepository.getNotificationSettings()
            when (model) {
                is ResultDataModel.Success -> {
                    val data = model.data
                    main {
                        // Only the first returned setting drives the single switch; an empty list
                        // leaves the switch as it is.
                        data.firstOrNull()?.let { viewState.setNotificationSettings(it.status) }
                    }
                }
                is ResultDataModel.Error -> {
                    // The error callback reruns this whole load, including showing the progress
                    // indicator.
                    defaultParseResultError(model) {
                        loadNotificationSettings()
                    }
                }
            }
            main {
                viewState.showProgress(false)
            }
        }
    }

    fun sendNotificationSettings(notificationEnabled: Boolean) {
        // Every NotificationType gets the same enabled flag and EVENTS is then dropped, so with
        // types A, B and EVENTS the request carries only A and B.
        val data = NotificationType.values().map { PushSetting(it, notificationEnabled) }
            .filter { it.type != NotificationType.EVENTS }
        viewState.showProgress(true)
        launch {
            val model = remoteRepository.setNotificationSettings(data)
            when (model) {
                is ResultDataModel.Success -> {

                }
                is ResultDataModel.Error -> {
                    // A failed send reloads instead of resending, so the switch returns to
                    // whatever the server currently holds.
                    defaultParseResultError(model) {
                        loadNotificationSettings()
                    }
                }
            }
            main {
                viewState.showProgress(false)
            }
        }
    }
}
