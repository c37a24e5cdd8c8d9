/*
 * Turns video screen events into UI state and one-shot player actions, reading the intercom
 * description from the inherited arg, which most handlers hard-cast to IntercomArgumentData, so it
 * must be set before those events arrive. A private VideoData snapshot holds the sound and
 * playback flags. The toggles replace it and send it with TogglePlay and ToggleSound, and
 * StartVideo carries it too. Update builds the Init state and may start the stream, Resume
 * restarts it, and Stop and Destroy halt it. The door slide wraps a repository call on the IO
 * dispatcher with DoorOpenProgressController start and complete calls.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video.domain

import com.ub.smartresident.R
import com.ub.smartresident.repositories.intercom.DoorOpenResult
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoAction
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoUiState
import com.ub.smartresident.ui.main.intercomNew.fragments.video.data.VideoData
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.repositories.LocalRepository
import timber.log.Timber

class VideoFeature @Inject constructor(
    private val intercomRepository: IntercomRepository,
    private val localRepository: LocalRepository,
): Feature<VideoUiEvent, VideoUiState, SingleAction>(VideoUiState.Idle){

    /**
     * Starts with sound off and playing. onStop sets both flags to false, so a later Resume sends
     * StartVideo with isPlaying false until TogglePlay flips it.
     */
    private var data: VideoData = VideoData(audioEnable = false, isPlaying = true)

    /**
     * Only resets the state; the VideoData snapshot is kept.
     */
    override suspend fun reload() {
        setState(VideoUiState.Idle)
    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is VideoUiEvent.Update -> {
                // Hard cast: this throws if arg is null or of another type, so update never
                // actually receives null from here.
                update(arg as IntercomArgumentData)
            }
            is VideoUiEvent.VideoError -> onVideoError()
            is VideoUiEvent.OpenDoorSlided -> onOpenDoorSlided()
            is VideoUiEvent.Resume -> onResume()
            is VideoUiEvent.Stop -> onStop()
            is VideoUiEvent.Destroy -> onDestroyView()
            is VideoUiEvent.IncrementAppRate -> localRepository.saveIncrementCountForAppRate()
            is VideoUiEvent.TogglePlay -> {
                // Flips only isPlaying: for example, {audio false, playing true} becomes {false,
                // false}, and that new snapshot is what gets sent.
                data = VideoData(audioEnable = data.audioEnable, isPlaying = data.isPlaying.not())
                sendSingleAction(VideoAction.TogglePlay(data))
            }
            is VideoUiEvent.ToggleSound -> {
                data = VideoData(audioEnable = data.audioEnable.not(), isPlaying = data.isPlaying)
                sendSingleAction(VideoAction.ToggleSound(data))
            }
            is VideoUiEvent.OnResize -> {
                (arg as IntercomArgumentData).rtspUrl?.let {
                    // Sent only when rtspUrl is non-null. A missing intercomId becomes an empty
                    // id.
                    sendSingleAction(VideoAction.OnResize(
                        url = it,
                        id = (arg as IntercomArgumentData).intercomId ?: "",
                        token = (arg as IntercomArgumentData).watch_token)
                    )
                }
            }
        }
    }

    private fun update(data: IntercomArgumentData?) {
        val rtspUrl = data?.rtspUrl
        // A null or blank URL hides the video, and Init then receives an empty url.
        val needToHide = (rtspUrl.isNullOrBlank())
        val title = data?.cameraName ?: "Unknown"
        val url = rtspUrl ?: ""
        // After the null check on intercomId, data is smart-cast to non-null, so canUnlock is read
        // safely; unlock shows only when both hold.
        val needToOpenDoor = (data?.intercomId != null) && data.canUnlock
        // Disabled video takes priority: isVideoEnabled false gives camera-not-added even when a
        // URL exists. With null data, the check falls through to needToHide.
        val error = when {
            data?.isVideoEnabled?.not() == true -> R.string.intercom_camera_not_added

            needToHide -> R.string.intercom_video_not_available

            else -> null
        }
        setState(
            VideoUiState.Init(
                cameraName = title,
                rtspUrl = url,
                showUnlock = needToOpenDoor,
                error = error,
            )
        )
        // Autostart requires a non-blank URL, enabled video and an empty invideonId. Otherwise
        // only Init is set and no StartVideo is sent.
        if (!needToHide && data?.isVideoEnabled == true && data.invideonId.isEmpty()) {
            rtspUrl?.let {
                sendSingleAction(VideoAction.StartVideo(url = it, control = this.data, watchToken = data.watch_token))
            }
        }
    }

    private fun onVideoError() {
        setState(VideoUiState.Error(R.string.intercom_video_not_available, true))
    }

    private fun onResume() {
        // Unlike update, there is no blank or invideonId check here: any non-null URL restarts the
        // stream when video is enabled.
        val data = arg as IntercomArgumentData
        if (data.isVideoEnabled) {
            data.rtspUrl?.let {
                sendSingleAction(VideoAction.StartVideo(url = it, control = this.data, watchToken = data.watch_token))
            }
        }
    }

    private fun onStop() {
        val data = arg as IntercomArgumentData
        if (data.isVideoEnabled) {
            // The flags reset even when rtspUrl is null, though StopVideo is sent only when a URL
            // exists.
            this.data = VideoData(audioEnable = false, isPlaying = false)
            data.rtspUrl?.let {
                sendSingleAction(VideoAction.StopVideo)
            }
        }
    }

    private fun onDestroyView() {
        // Safe cast, so a missing or mistyped arg skips StopVideo instead of throwing.
        val data = arg as? IntercomArgumentData
        if (data?.isVideoEnabled == true) {
            data.rtspUrl?.let {
                sendSingleAction(VideoAction.StopVideo)
            }
        }
    }

    private suspend fun onOpenDoorSlided() {
        val data = arg as IntercomArgumentData
        val intercomId = data.intercomId
        if (intercomId != null) {
            // start and complete use the same key, so progress ends under the key it began with.
            val wildcardKey = DoorOpenProgressController.buildWildcardKey(intercomId)
            DoorOpenProgressController.start(wildcardKey)
            withContext(Dispatchers.IO) {
                try {
                    val result = intercomRepository.openDoorWithTimeout(intercomId)
                    // The when has no else branch, so each DoorOpenResult case maps to exactly one
                    // completion value.
                    val completionResult = when (result) {
                        DoorOpenResult.Opened -> DoorOpenProgressController.DoorCompletionResult.OPENED
                        DoorOpenResult.OpenFailed -> DoorOpenProgressController.DoorCompletionResult.FAILED
                        DoorOpenResult.EquipmentNoResponse -> DoorOpenProgressController.DoorCompletionResult.TIMEOUT
                    }
                    DoorOpenProgressController.complete(wildcardKey, completionResult)
                } catch (e: CancellationException) {
                    // Rethrown so cancellation propagates and no completion is recorded.
                    throw e
                } catch (e: Exception) {
                    // Не помечаем как FAILED при отмене или сбросе потока
                    val isCancelled = e.message?.lowercase(Locale.ROOT)?.let { msg ->
                        msg.contains("cancel") || msg.contains("stream was reset")
                    } ?: false
                    // A message such as "Stream was reset" matches after lowercasing and skips
                    // completion. A null message yields false and marks the attempt FAILED.
                    if (!isCancelled) {
                        DoorOpenProgressController.complete(
                            wildcardKey,
                            DoorOpenProgressController.DoorCompletionResult.FAILED
                        )
                    }
                }
            }
        } else {
            // With no id, no progress is started; only this log line is written.
            Timber.e("Door not opened: no intercom id")
        }
    }

}
