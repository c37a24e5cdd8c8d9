/*
 * Drives a full-screen archive video player. reload reads the navigation argument and takes one of
 * two paths: it builds a stream URL from an archive request or a synthetic model, or it passes a
 * token straight through. Either way it publishes a single-item Update state. Two item fields back
 * the two player kinds: item holds the RTSP URL path and itemNew holds the token path, and each
 * event copies one of them and republishes it. currentTime holds the start of the current archive
 * window in epoch milliseconds, and setTime fetches a five-minute window from it plus a seconds
 * offset. The shared VideoArchiveFeature.timePlayed is written on reload, on each refetch and on
 * Close.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain

import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.backend.models.domofon.intercom.CameraArchiveData
import com.ub.smartresident.backend.models.domofon.intercom.CameraArchiveModel
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.VideoFullArgument
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.data.VideoArchiveFullData
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.data.VideoArchiveFullDataNew
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveFeature
import com.ub.smartresident.utils.getServerFormat

import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.backend.api.NetError

/**
 * Every use of arg casts it to VideoFullArgument. If the cast fails inside runCatching, the code
 * shows the error state instead.
 */
class VideoArchiveFullFeature @Inject constructor(private val apiService: EventsApi) :
    Feature<VideoArchiveFullUiEvent, VideoArchiveFullUiState, SingleAction>(
        VideoArchiveFullUiState.Idle
    ) {
    /**
     * State for the RTSP-URL player. Each event replaces it with a copy, so the published list
     * always holds the latest snapshot.
     */
    var item = VideoArchiveFullData("", false, 0)
    /**
     * State for the token player. Only the token branch of reload and the events ending in New
     * replace it.
     */
    var itemNew = VideoArchiveFullDataNew("", false, 0L)
    /**
     * Zero means the value has not yet been seeded from the argument time. Back, Forward and
     * NextVideo shift it, and setTime adds its offset on top.
     */
    var currentTime: Long = 0

    override suspend fun reload() {
        runCatching {
            // The shared position is reset to the argument's moment before anything else, so each
            // reload starts counting from there.
            VideoArchiveFeature.timePlayed = (arg as VideoFullArgument).time
            // With a token or zentarixId, no request is made. A model wrapping only the argument id
            // is built, so the success branch runs without network.
            if ((arg as VideoFullArgument).token != null || (arg as VideoFullArgument).zentarixId != null) {
                // Only the first reload seeds currentTime. Later reloads, such as an Update retry,
                // keep any seek shift for later setTime calls.
                if (currentTime == 0L) {
                    currentTime = (arg as VideoFullArgument).time
                }
                CameraArchiveModel(
                    data = listOf(
                        CameraArchiveData(
                            (arg as VideoFullArgument).id,
                            null
                        )
                    ), null
                )
            } else {
                if (currentTime == 0L) {
                    currentTime = (arg as VideoFullArgument).time
                }
                // Requests a five-minute window starting at the argument time. For example, time
                // 1_000_000 asks for 1_000_000 to 1_300_000 ms, with both ends formatted by
                // getServerFormat.
                apiService.getArchive(
                    (arg as VideoFullArgument).id, getServerFormat(
                        (arg as VideoFullArgument).time
                    ), getServerFormat((arg as VideoFullArgument).time + 5 * 60000)
                )
            }
        }.onSuccess {
            // Only the token decides the branch, so an zentarixId-only argument goes the RTSP route
            // and carries zentarixId along.
            if ((arg as VideoFullArgument).token == null) {
                // The URL comes from the first archive entry's rtsp and falls back to empty when
                // the list is empty or the rtsp is null. This is the case for the synthetic model
                // built on the zentarixId path.
                item = VideoArchiveFullData(it.data.firstOrNull()?.rtsp
                    ?: "", true, 0, invideonId = (arg as VideoFullArgument).zentarixId, time = Date((arg as VideoFullArgument).time))
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            item
                        )
                    )
                )
            } else {
                // The token path ignores the model's contents. The player gets the token and the
                // argument time.
                itemNew = VideoArchiveFullDataNew(
                    (arg as VideoFullArgument).token ?: "",
                    true,
                    (arg as VideoFullArgument).time
                )
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            itemNew
                        )
                    )
                )
            }
        }.onFailure {
            // Any failure shows an ErrorData whose retry event is Update, and handleEvent routes
            // Update back into reload.
            setState(
                VideoArchiveFullUiState.Update(
                    items = listOf(
                        ErrorData(
                            NetError.UNDEFINED,
                            VideoArchiveFullUiEvent.Update
                        )
                    )
                )
            )
        }
    }

    /**
     * Seeks on the RTSP path refetch through setTime. Seeks on the token path make no request;
     * they only republish itemNew with the new second and updateVideoUrl set to true.
     */
    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            VideoArchiveFullUiEvent.Update -> {
                reload()
            }

            is VideoArchiveFullUiEvent.OnTimeChanged -> {
                // event.sec is an offset in seconds added to currentTime, not an absolute time.
                setTime(event.sec)
            }

            is VideoArchiveFullUiEvent.Back -> {
                // Back moves the window start 30 s earlier, then applies the offset. With
                // currentTime 1_000_000 and sec 5, the request starts at 975_000.
                currentTime -= 30 * 1000L
                setTime(event.sec)
            }

            is VideoArchiveFullUiEvent.Forward -> {
                // Forward mirrors Back: the same inputs give a start of 1_035_000.
                currentTime += 30 * 1000L
                setTime(event.sec)
            }

            is VideoArchiveFullUiEvent.BackNew -> {
                itemNew = itemNew.copy(isPlayed = true, timePlayed = event.sec, updateVideoUrl = true)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            itemNew
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.ForwardNew -> {
                itemNew = itemNew.copy(isPlayed = true, timePlayed = event.sec, updateVideoUrl = true)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            itemNew
                        )
                    )
                )
            }

            VideoArchiveFullUiEvent.NextVideo -> {
                // Advances by exactly one window length (300_000 ms) with offset 0, so the next
                // request starts where the previous five-minute window ended.
                currentTime += 5 * 60000L
                setTime(0)
            }

            VideoArchiveFullUiEvent.Close -> {
                // item.timePlayed holds seconds, as setTime stores its seconds argument there. It
                // is therefore multiplied by 1000 before being added to the shared millisecond
                // value.
                VideoArchiveFeature.timePlayed += item.timePlayed * 1000L
                sendSingleAction(VideoArchiveFullAction.Close)
            }

            VideoArchiveFullUiEvent.OnStop -> {
                // Changes only the play state of the stored item. With updateVideoUrl false, the
                // URL is not flagged as new.
                item = item.copy(isPlayed = false, updateVideoUrl = false)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            item
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.Play -> {
                // Play and Stop start from the event's item rather than the stored one, so
                // whatever that item carries replaces the feature's copy.
                item = event.item.copy(isPlayed = true, updateVideoUrl = false)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            item
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.Stop -> {
                item = event.item.copy(isPlayed = false, updateVideoUrl = false)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            item
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.PlayNew -> {
                itemNew = event.item.copy(isPlayed = true, updateVideoUrl = false)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            itemNew
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.StopNew -> {
                itemNew = event.item.copy(isPlayed = false, updateVideoUrl = false)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            itemNew
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.SoundOn -> {
                // The RTSP sound toggles keep the updateVideoUrl value carried by the event item,
                // while the New variants force it to false.
                item = event.item.copy(enableAudio = 1)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            item
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.SoundOff -> {
                item = event.item.copy(enableAudio = 0)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            item
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.SoundOnNew -> {
                itemNew = event.item.copy(updateVideoUrl = false, enableAudio = 1)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            itemNew
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.SoundOffNew -> {
                itemNew = event.item.copy(updateVideoUrl = false, enableAudio = 0)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            itemNew
                        )
                    )
                )
            }

            is VideoArchiveFullUiEvent.OnStop -> {
                item = item.copy(isPlayed = false, enableAudio = 0)
                setState(
                    VideoArchiveFullUiState.Update(
                        items = listOf(
                            item
                        )
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Converts the seconds offset to milliseconds and refetches from currentTime plus that offset.
     * For example, currentTime 1_000_000 with time 20 requests 1_020_000 to 1_320_000.
     */
    private suspend fun setTime(time: Int) {
        val sec = time * 1000
        runCatching {
            // The shared position is updated before the request, so it moves even if the fetch
            // then fails.
            VideoArchiveFeature.timePlayed = currentTime + sec
            apiService.getArchive(
                (arg as VideoFullArgument).id, getServerFormat(
                    currentTime + sec
                ), getServerFormat(currentTime + sec + 5 * 60000)
            )
        }.onSuccess {
            // Swaps in the new URL, or empty if there is none, sets updateVideoUrl so the source
            // change is flagged, and records the offset in seconds.
            item = item.copy(videoUrl = it.data.firstOrNull()?.rtsp ?: "", isPlayed = true, updateVideoUrl = true, timePlayed = time)
            setState(
                VideoArchiveFullUiState.Update(
                    items = listOf(
                        item
                    )
                )
            )
        }.onFailure {
            // Cancellation is rethrown so a cancelled coroutine stops instead of publishing the
            // error item.
            if (it is CancellationException) throw it
            setState(
                VideoArchiveFullUiState.Update(
                    items = listOf(
                        ErrorData(
                            NetError.UNDEFINED,
                            VideoArchiveFullUiEvent.Update
                        )
                    )
                )
            )
        }
    }
}
