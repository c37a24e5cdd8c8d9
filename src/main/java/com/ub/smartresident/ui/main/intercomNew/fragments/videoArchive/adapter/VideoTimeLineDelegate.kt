/*
 * Builds the timeline row of the video archive list and wires it to the screen's events. Each bind
 * posts its view setup to the main looper and then chooses between two views. Old data shows a
 * TimeBarView fed from local record clips. Otherwise a StreamLandTimelineView is shown, and its
 * recorded periods for the day are loaded asynchronously from the cloud player SDK through a
 * callback turned into a suspend call. Touches and finished bar moves are forwarded as
 * VideoArchiveUiEvent through the shared events delegate.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoTimeLineData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.TimePeriod
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view.PlayerDelegateImpl
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view.StreamLandTimelineView
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view.TimeBarView
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback
import com.calvinex.cloudsdk.Objects.CloudTimeline
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class VideoTimeLineDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class Holder(view: View) : BaseHolder(view), CoroutineScope {
        override val coroutineContext: CoroutineContext = Dispatchers.Main
        /**
         * Holds the in-flight timeline load for the item currently bound to this holder.
         */
        private var timelineJob: Job? = null

        override fun bind(item: IItemType) {
            val data = item as VideoTimeLineData
            // post returns at once, so super.bind below runs before this block, and the view setup
            // happens on a later main-thread message.
            Handler(Looper.getMainLooper())
                .post {
                    // A recycled holder may still be loading the previous item's day; cancelling
                    // it keeps those periods off the new item's view.
                    timelineJob?.cancel()
                    timelineJob = null
                    if (data.isOld) {
                        val customView: TimeBarView = itemView.findViewById(R.id.time_bar)
                        val streamLandTimelineView: StreamLandTimelineView = itemView.findViewById(R.id.timeline)
                        customView.visibility = View.VISIBLE
                        streamLandTimelineView.visibility = View.GONE
                        // With a null scaleMode, the mode, clip list and time config keep their
                        // earlier values, but the current time below is still applied.
                        data.scaleMode?.let {
                            customView.mode = it
                            customView.setRecordDataExistTimeClipsList(data.recordData)
                            customView.setCurrentTimeConfig(data.currentTime)
                        }
                        customView.currentTimeInMillisecond = data.currentTime
                        // Returning false leaves the touch unconsumed, so the bar still handles
                        // its own gestures while the delegate receives each event.
                        customView.setOnTouchListener { view, event ->
                            delegate.onEvent(VideoArchiveUiEvent.OnTouchEvent(event))
                            false
                        }
                        customView.setOnBarMoveListener(object : TimeBarView.OnBarMoveListener {
                            override fun onBarMove(
                                startPlayTime: Long,
                                endPlayTime: Long,
                                currentPlayTime: Long
                            ) {
                            }

                            override fun onBarMoveFinish(
                                startPlayTime: Long,
                                endPlayTime: Long,
                                currentPlayTime: Long
                            ) {
                                // The reported time is multiplied by 1000 before being sent, e.g.
                                // 1_700_000 becomes 1_700_000_000.
                                delegate.onEvent(VideoArchiveUiEvent.OnTimeSelected(currentPlayTime * 1000))
                            }

                            override fun onBarActionDown() {}
                        })
                        customView.invalidate()
                    } else {
                        val customView: TimeBarView = itemView.findViewById(R.id.time_bar)
                        val streamLandTimelineView: StreamLandTimelineView = itemView.findViewById(R.id.timeline)
                        val cloudPlayer = data.cloudPlayer
                        // With no cloud player, neither view's visibility is touched, so the row
                        // keeps whatever state a previous bind left.
                        cloudPlayer?.let {
                            customView.visibility = View.GONE
                            streamLandTimelineView.visibility = View.VISIBLE
                            streamLandTimelineView.setStartTime(0)
                            // Runs on the main thread, so the view calls after the suspension
                            // happen on the UI thread.
                            timelineJob = launch {
                                // Load the recorded periods for the whole day of the current time
                                val timeLine: CloudTimeline? =
                                    getTimeline(
                                        cloudPlayer,
                                        LocalDate(data.currentTime).toDateTimeAtStartOfDay().millis,
                                        LocalDate(data.currentTime)
                                            .toDateTimeAtStartOfDay()
                                            .plusDays(1).millis
                                    )
                                // suspendCoroutine does not react to cancellation, so a load
                                // cancelled by a rebind still resumes here; this check stops it
                                // from writing to the view.
                                if (!isActive) return@launch
                                // A null timeline leaves the view's periods unchanged.
                                timeLine?.let {
                                    streamLandTimelineView.setTimePeriods(
                                        timeLine.periods.map { pair ->
                                            TimePeriod(pair.first, pair.second)
                                        }
                                    )
                                }
                            }

                            // Set right after the launch, before the periods arrive, so the view
                            // has the player while loading is still in progress.
                            streamLandTimelineView.setPlayerDelegate(PlayerDelegateImpl(it))
                            streamLandTimelineView.setOnTouchListener { view, event ->
                                delegate.onEvent(VideoArchiveUiEvent.OnTouchEvent(event))
                                false
                            }
                        }
                    }
                }
            super.bind(item)
        }

    }

    /**
     * Suspends until the SDK invokes the completion callback and returns whatever result it
     * delivered.
     */
    private suspend fun getTimeline(
        cloudPlayer: CloudPlayerSDK,
        start: Long,
        end: Long
    ): CloudTimeline? {
        return suspendCoroutine { cont ->
            cloudPlayer.getTimeline(start, end, completionCallback(cont))
        }
    }

    /**
     * errorCode is not inspected; the raw result is cast to T unchecked and passed on, and a
     * second callback invocation would make resume throw IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> completionCallback(
        continuation: Continuation<T>
    ) = ICompletionCallback { result, errorCode ->
        continuation.resume(result as T)
        // 0 is the integer value the callback hands back to the SDK.
        0
    }
}
