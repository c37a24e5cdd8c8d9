/*
 * Turns UI events on the live video screen into state updates and one-shot actions. The current
 * row is kept in item. Each event builds a copy with adjusted playback or audio flags, emits it as
 * a one-element Update state and, in most branches, stores it back. reload rebuilds the row from
 * the screen argument. Opening the door wraps a repository call on the IO dispatcher between
 * DoorOpenProgressController start and complete calls, then reports the outcome as a dialog or
 * toast.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain

import com.ub.smartresident.R
import com.ub.smartresident.repositories.intercom.DoorOpenResult
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.VideoLiveArgument
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.data.VideoLiveFullData
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoAction
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

class VideoLiveFullFeature @Inject constructor(
    private val intercomRepository: IntercomRepository,
) : Feature<VideoLiveFullUiEvent, VideoLiveFullUiState, SingleAction>(VideoLiveFullUiState.Idle) {

    var currentTime = 0L
    /**
     * All seven fields of this starting value are overwritten by reload, which copies it with
     * every field set.
     */
    var item: VideoLiveFullData = VideoLiveFullData("", true, true, 0, "", "", null)


    /**
     * Requires arg to be a VideoLiveArgument, otherwise the cast throws. The row always restarts
     * playing, muted, with updateVideoUrl true.
     */
    override suspend fun reload() {

        val data = item.copy(
            videoUrl = (arg as VideoLiveArgument).url,
            isPlayed = true,
            updateVideoUrl = true,
            enableAudio = 0,
            id = (arg as VideoLiveArgument).id,
            token = (arg as VideoLiveArgument).token,
            invideonId = (arg as VideoLiveArgument).invideonId
        )
        // The state is emitted first, and item is then set to the same value, so item mirrors the
        // last row shown.
        setState(
            VideoLiveFullUiState.Update(
                listOf(
                    data
                )
            )
        )
        item = data

    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            VideoLiveFullUiEvent.Update -> {
                reload()
            }

            VideoLiveFullUiEvent.Close -> {
                sendSingleAction(VideoLiveFullAction.Close)
            }

            is VideoLiveFullUiEvent.Play -> {
                // Copies the event's row, not the stored item. updateVideoUrl is false here,
                // unlike reload, which sets it true.
                val data = event.item.copy(
                    isPlayed = true, updateVideoUrl = false
                )
                setState(
                    VideoLiveFullUiState.Update(
                        listOf(
                            data
                        )
                    )
                )
                item = data
            }

            is VideoLiveFullUiEvent.Stop -> {
                // Only the stored item changes and no state is emitted. OnStop builds on this
                // copy, while Play, SoundOn and SoundOff use the event's row instead.
                item = event.item.copy(
                    isPlayed = false, updateVideoUrl = false
                )
            }

            is VideoLiveFullUiEvent.SoundOn -> {

                // enableAudio is used as a 0/1 flag. A row with 0 becomes 1 here, and data-class
                // equality then reports it as changed.
                val data = event.item.copy(
                    updateVideoUrl = false, enableAudio = 1
                )
                setState(
                    VideoLiveFullUiState.Update(
                        listOf(
                            data
                        )
                    )
                )
                item = data

            }

            is VideoLiveFullUiEvent.SoundOff -> {
                val data = event.item.copy(
                    updateVideoUrl = false, enableAudio = 0
                )
                setState(
                    VideoLiveFullUiState.Update(
                        listOf(
                            data
                        )
                    )
                )
                item = data
            }
            is VideoLiveFullUiEvent.OpenDoor -> {
                onOpenDoorSlided(event.id)
            }

            is VideoLiveFullUiEvent.OnStop -> {
                // Builds on the stored item, keeping its updateVideoUrl: true after reload, false
                // after Play.
                val data = item.copy(
                    isPlayed = false, enableAudio = 0
                )
                setState(
                    VideoLiveFullUiState.Update(
                        listOf(
                            data
                        )
                    )
                )
                item = data
            }

            is VideoLiveFullUiEvent.OnResume -> {
                // Because reload resets enableAudio to 0, audio that was on before OnStop comes
                // back muted.
                reload()
            }

        }
    }

    /**
     * Progress starts on the caller's context, before the switch to IO. The wildcard key built
     * from the door id ties start to the later complete calls.
     */
    private suspend fun onOpenDoorSlided(id: String) {
        val wildcardKey = DoorOpenProgressController.buildWildcardKey(id)
        DoorOpenProgressController.start(wildcardKey)
        withContext(Dispatchers.IO) {
            try {
                val result = intercomRepository.openDoorWithTimeout(id)
                // Only three repository outcomes are mapped, so the SAFETY_TIMEOUT branch below is
                // never reached from this mapping.
                val completionResult = when (result) {
                    DoorOpenResult.Opened -> DoorOpenProgressController.DoorCompletionResult.OPENED
                    DoorOpenResult.OpenFailed -> DoorOpenProgressController.DoorCompletionResult.FAILED
                    DoorOpenResult.EquipmentNoResponse -> DoorOpenProgressController.DoorCompletionResult.TIMEOUT
                }
                DoorOpenProgressController.complete(
                    wildcardKey,
                    completionResult
                )
                when (completionResult) {
                    DoorOpenProgressController.DoorCompletionResult.OPENED -> {
                        sendSingleAction(VideoAction.ShowOpenedDoorDialog)
                    }
                    DoorOpenProgressController.DoorCompletionResult.FAILED -> {
                        sendSingleAction(
                            VideoAction.ShowToast(
                                R.string.dashboard_open_door_fail
                            )
                        )
                    }
                    DoorOpenProgressController.DoorCompletionResult.TIMEOUT -> {
                        sendSingleAction(
                            VideoAction.ShowToast(
                                R.string.dashboard_open_door_timeout
                            )
                        )
                    }
                    DoorOpenProgressController.DoorCompletionResult.SAFETY_TIMEOUT -> {}
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                // Lowercasing makes the match case-insensitive. For example, "Stream was RESET"
                // becomes "stream was reset" and is ignored. A null message becomes empty, matches
                // neither phrase, and is reported as a failure.
                val message =
                    exception.message?.lowercase().orEmpty()
                // Failures caused by a cancelled or reset request are ignored silently
                if (!message.contains("cancel") && !message.contains("stream was reset")) {
                    DoorOpenProgressController.complete(
                        wildcardKey,
                        DoorOpenProgressController.DoorCompletionResult.FAILED
                    )
                    sendSingleAction(
                        VideoAction.ShowToast(
                            R.string.dashboard_open_door_fail
                        )
                    )
                }
            }
        }
    }
}
