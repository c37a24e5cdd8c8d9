/*
 * Binds one full-screen archive video item to one of two playback paths, chosen on each bind by
 * whether the item has a non-empty invideonId. With an id, a PlayerComponent plays the archive
 * from a Date, with 30-second jumps and snapshot freeze frames while paused. Without one, a cloud
 * player inside fl_player plays videoUrl while a Slider follows its position, and seeks, back,
 * forward and end of clip go to the EventsDelegate as VideoArchiveFullUiEvent values. Play, volume
 * and position state live on the VideoArchiveFullData item, so click handlers change the item and
 * later binds read it back.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.adapter

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.get
import androidx.core.view.isVisible
import com.google.android.material.slider.Slider
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.player.iv.IvVideoLayout
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.activity.OnSwipeTouchListener
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.data.VideoArchiveFullData
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain.VideoArchiveFullUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import com.calvinex.cloudsdk.Interfaces.ICloudObject
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig
import java.nio.ByteBuffer
import java.util.Date
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import veg.mediaplayer.sdk.MediaPlayer

/**
 * Adapter delegate that inflates `layout` for each holder and passes user actions to `delegate`.
 * Close is sent on both paths, while Back, Forward, OnTimeChanged and NextVideo come only from the
 * cloud-player path and from setListener.
 */
class VideoArchiveFullDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveFullUiEvent>
) :
    IDelegateAdapter {

    /**
     * The inflated layout must contain every view id that bind looks up, because most lookups are
     * used without a null check.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    /**
     * One holder serves many items as rows are reused, so its player fields outlive a single bind
     * and are reconciled at the start of each one.
     */
    inner class Holder(view: View) : BaseHolder(view) {
        // Hosts the cloud player's views; it is hidden on the id path and its children are treated
        // as MediaPlayer instances on the cloud path.
        val fl_player = view.findViewById<FrameLayout>(R.id.ll_player)
        // Shows the last snapshot in place of playerLayout while id-path playback is stopped.
        val ivFreezeFrame = view.findViewById<ImageView>(R.id.iv_freeze_frame_full_old)

        // Built lazily on the id path and kept across binds, including binds that take the cloud
        // path, where it is only stopped.
        var playerComponent: PlayerComponent? = null
        // Camera id the current playerComponent was built for; a different invideonId on a later
        // bind causes a rebuild.
        var playerCameraId: String? = null
        // Callbacks created in an earlier bind read volume through this field, so they follow
        // whichever item is bound now rather than the one they were created with.
        var boundItem: VideoArchiveFullData? = null
        // Starts with no config or callback; the cloud path replaces it on each bind, and both
        // paths close the current instance first.
        var cloudPlayer: CloudPlayerSDK = CloudPlayerSDK(fl_player, null, null)

        // Current archive position on the id path, moved forward by the player's time callback and
        // used by the play and jump buttons.
        var playbackTime: Date? = null

        // The item is cast to VideoArchiveFullData, so any other IItemType throws
        // ClassCastException; super.bind runs only after all views are configured.
        override fun bind(item: IItemType) {
            with(itemView) {
                with(item as VideoArchiveFullData) {
                    // Takes the item's time, or null when the item has none, so a reused holder
                    // does not keep the position from its previous bind.
                    boundItem = item
                    playbackTime = item.time?.time?.let { Date(it) }

                    // A null or empty invideonId selects the cloud-player path in the else branch.
                    if (invideonId != null && invideonId!!.isNotEmpty()) {
                        // Closes the cloud player left from an earlier cloud-path bind before the
                        // component layouts are shown.
                        cloudPlayer.close()
                        val ivPlayer = itemView.findViewById<IvVideoLayout>(R.id.ivPlayerLayout)
                        ivPlayer!!.isVisible = true

                        findViewById<View>(R.id.playerLayout).isVisible =
                            true
                        val vlcPlayer = itemView.findViewById<VlcVideoLayout>(R.id.vlcPlayerLayout)
                        vlcPlayer!!.isVisible = true
                        // ll_player is fl_player, the cloud player's container, hidden so only the
                        // component layouts are visible.
                        findViewById<View>(R.id.ll_player).isVisible = false

                        // The component and its callbacks are built on the first bind of this
                        // holder and again when the camera id changes. Other binds reuse it and
                        // only reapply size, volume and playback state.
                        if (playerComponent == null || playerCameraId != invideonId) {
                            // Stops the previous component's playback before a new component
                            // replaces it.
                            playerComponent?.stopPlayback()
                            playerCameraId = invideonId
                            playerComponent = PlayerComponent(
                                itemView.context.applicationContext,
                                ivPlayerLayout = ivPlayer,
                                vlcPlayerLayout = vlcPlayer,
                                cameraId = invideonId ?: "",
                                timeListener = {
                                    if (boundItem?.volume != true) {
                                        // Runs on each time update: reapplies the bound item's
                                        // volume, so a mute chosen with the sound button holds on
                                        // every tick, then stores the reported position.
                                        itemView.findViewById<ImageView>(R.id.iv_sound)
                                            .setImageResource(R.drawable.ic_volume_off)
                                        playerComponent?.setVolume(0)
                                    } else {
                                        itemView.findViewById<ImageView>(R.id.iv_sound)
                                            .setImageResource(R.drawable.ic_volume_on)
                                        playerComponent?.setVolume(100)
                                    }
                                    playbackTime = it
                                },
                                errorListener = {},
                                playerUrlLoadStateListener = {
                                    if (it.status == CallStatusListener.CallStatus.SUCCEEDED) {
                                        // Once the stream URL has loaded, applies the item's
                                        // volume so the new stream starts with the item's setting.
                                        if (boundItem?.volume != true) {
                                            itemView.findViewById<ImageView>(R.id.iv_sound)
                                                .setImageResource(R.drawable.ic_volume_off)
                                            playerComponent?.setVolume(0)
                                        } else {
                                            itemView.findViewById<ImageView>(R.id.iv_sound)
                                                .setImageResource(R.drawable.ic_volume_on)
                                            playerComponent?.setVolume(100)
                                        }
                                    }
                                },
                                playerStateListener = {}
                            )
                        }
                        // Called on every bind so the component gets the current view size even
                        // when it is reused.
                        playerComponent?.presetVideoFrameSize(itemView.width, itemView.height)

                        // Reapplies volume from the item; the component's volume is not otherwise
                        // reset between binds.
                        if (!volume) {
                            itemView.findViewById<ImageView>(R.id.iv_sound)
                                .setImageResource(R.drawable.ic_volume_off)
                            playerComponent?.setVolume(0)
                        } else {
                            itemView.findViewById<ImageView>(R.id.iv_sound)
                                .setImageResource(R.drawable.ic_volume_on)
                            playerComponent?.setVolume(100)
                        }

                        // Stores the choice on the item so the time callback, which reads it
                        // through boundItem, and later binds keep it.
                        itemView.findViewById<ImageView>(R.id.iv_sound).setOnClickListener {
                            val data = item as VideoArchiveFullData
                            if (!data.volume) {
                                playerComponent?.setVolume(100)
                                itemView.findViewById<ImageView>(R.id.iv_sound)
                                    .setImageResource(R.drawable.ic_volume_on)

                                data.volume = true
                            } else {
                                playerComponent?.setVolume(0)
                                itemView.findViewById<ImageView>(R.id.iv_sound)
                                    .setImageResource(R.drawable.ic_volume_off)
                                data.volume = false
                            }
                        }

                        // Playing requires item.time to be non-null, otherwise the non-null
                        // assertion throws; the freeze frame is cleared and the live layout shown.
                        if (isPlayed) {
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                            playerComponent?.startArchive(time!!, false, this@with.playSpeed)
                            ivFreezeFrame.show(false)
                            ivFreezeFrame.setImageBitmap(null)
                            findViewById<View>(R.id.playerLayout).show(true)
                        } else {
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                            playerComponent?.stopPlayback()
                            if (lastFrameBitmap != null) {
                                ivFreezeFrame.setImageBitmap(lastFrameBitmap)
                                ivFreezeFrame.show(true)
                                findViewById<View>(R.id.playerLayout).show(false)
                            }
                        }

                        // Toggles play on the id path; pausing stores a snapshot on the item so a
                        // later bind can show it again.
                        itemView.findViewById<ImageView>(R.id.iv_play).setOnClickListener {
                            val data = item as VideoArchiveFullData
                            if (data.isPlayed) {
                                // The snapshot is taken before stopPlayback is called.
                                val bitmap = playerComponent?.takeSnapshotBitmap()
                                data.lastFrameBitmap = bitmap
                                ivFreezeFrame.setImageBitmap(bitmap)
                                ivFreezeFrame.show(true)
                                findViewById<View>(R.id.playerLayout).show(false)

                                data.isPlayed = false
                                playerComponent?.stopPlayback()
                                findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)

                            } else {
                                // Resuming discards the stored snapshot and hides the freeze frame
                                // before restarting.
                                data.lastFrameBitmap = null
                                ivFreezeFrame.show(false)
                                ivFreezeFrame.setImageBitmap(null)
                                findViewById<View>(R.id.playerLayout).show(true)

                                data.isPlayed = true
                                // Saves the resume point on the item so a later bind starts from
                                // here; playbackTime must be non-null or the next line throws.
                                data.time = playbackTime
                                playerComponent?.startArchive(playbackTime!!, false, this@with.playSpeed)
                                findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                            }
                        }

                        // Stops the component before asking the delegate to close the full-screen
                        // view.
                        itemView.findViewById<ImageView>(R.id.iv_resize).setOnClickListener {
                            playerComponent?.stopPlayback()
                            delegate.onEvent(VideoArchiveFullUiEvent.Close)
                        }

                        // Restarts 30 000 ms earlier, e.g. from 12:00:30 to 12:00:00. playbackTime itself
                        // is not changed here; it follows the player's callback.
                        itemView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                            playerComponent?.stopPlayback()
                            playerComponent?.startArchive(
                                Date(playbackTime!!.time - 30 * 1000),
                                false,
                                (item as VideoArchiveFullData).playSpeed
                            )
                        }
                        // Same as back but 30 000 ms later, e.g. from 12:00:30 to 12:01:00.
                        itemView.findViewById<ImageView>(R.id.iv_forward).setOnClickListener {
                            playerComponent?.stopPlayback()
                            playerComponent?.startArchive(
                                Date(playbackTime!!.time + 30 * 1000),
                                false,
                                (item as VideoArchiveFullData).playSpeed
                            )
                        }

                        // INVISIBLE keeps the slider's space in the layout while hiding it on this
                        // path.
                        itemView.findViewById<Slider>(R.id.seekBar).visibility = View.INVISIBLE
                    } else {
                        // Only stops the component; it is kept, so a later id-path bind with the
                        // same camera id reuses it.
                        playerComponent?.stopPlayback()
                        cloudPlayer.close()
                        // Pauses and closes the cloud player before asking the delegate to close
                        // the view.
                        itemView.findViewById<ImageView>(R.id.iv_resize).setOnClickListener {
                            cloudPlayer.pause()
                            cloudPlayer.close()
                            delegate.onEvent(VideoArchiveFullUiEvent.Close)
                        }
                        // Slider values are seconds: the label formatter and the frame callback
                        // both treat them that way.
                        val seekBar = itemView.findViewById<Slider>(R.id.seekBar)

                        // Saves the slider position, truncated, as both timePlayed and
                        // lastPosition and sends it with Back, e.g. 125.7 becomes 125; the
                        // delegate picks the new clip or position.
                        itemView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                            val data = item as VideoArchiveFullData
                            data.timePlayed = seekBar.value.toInt()
                            data.lastPosition = seekBar.value.toInt()
                            delegate.onEvent(VideoArchiveFullUiEvent.Back(seekBar.value.toInt()))
                        }

                        // Same bookkeeping as back, sending Forward instead.
                        itemView.findViewById<ImageView>(R.id.iv_forward).setOnClickListener {
                            val data = item as VideoArchiveFullData

                            data.timePlayed = seekBar.value.toInt()
                            data.lastPosition = seekBar.value.toInt()
                            delegate.onEvent(VideoArchiveFullUiEvent.Forward(seekBar.value.toInt()))

                        }

                        val llError = itemView.findViewById<View>(R.id.ll_intercom_error_stub)
                        llError.isVisible = false

                        // Config for the new player instance; the STARTED callback below sets
                        // m_aspectRatio to another value and repeats three of the other fields.
                        val config = CloudPlayerConfig()
                        config.m_aspectRatio = 4201
                        config.media_player = 1
                        config.m_visibleControls = false
                        config.m_aspectRatioZoomModePercentMin = 100
                        config.m_aspectRatioZoomModePercentMax = 4000
                        config.m_synchroNeedDropVideoFrames = 0
                        config.m_connectionBufferingTime = 0

                        // A new cloud player is created on every bind of this path; the callback
                        // reads the cloudPlayer property, so it acts on whatever instance the
                        // field holds when the event arrives.
                        cloudPlayer = CloudPlayerSDK(fl_player, config, object :
                            ICloudPlayerCallback {
                            override fun onStatus(
                                cloudPlayerEvent: CloudPlayerEvent?,
                                cloudObject: ICloudObject?
                            ) {
                                // Only STARTED is handled: the running config is cloned, the
                                // fields reapplied, and mute set from the item's enableAudio, 0
                                // meaning muted.
                                if (cloudPlayerEvent == CloudPlayerEvent.STARTED) {
                                    if (cloudPlayerEvent != null) {
                                        val config = cloudPlayer.cloneConfig
                                        if (config != null) {
                                            config.m_aspectRatio = 41
                                        }

                                        if (config != null) {
                                            config.m_synchroNeedDropVideoFrames = 0
                                        }

                                        if (config != null) {
                                            config.m_connectionBufferingTime = 0
                                        }
                                        if (config != null) {
                                            config.m_visibleControls = false
                                        }
                                        cloudPlayer.setConfig(config)
                                        cloudPlayer.mute((item as VideoArchiveFullData).enableAudio == 0)
                                    }
                                }
                            }
                        })

                        // Source and mute are set before play or pause is chosen from isPlayed.
                        cloudPlayer.setSource(videoUrl)
                        cloudPlayer.mute(enableAudio == 0)

                        if (isPlayed) {
                            cloudPlayer.play()
                            fl_player.show(true)
                        } else {
                            cloudPlayer.pause()
                        }

                        // Shows the position as mm:ss
                        seekBar.setLabelFormatter { value: Float ->
                            "0" + (value / 60).toInt() + ":" + if ((value % 60).toInt() > 9) {
                                (value % 60).toInt()
                            } else "0" + (value % 60).toInt()
                        }

                        // Any action other than release or cancel marks the item as hovering,
                        // which stops the frame callback from moving the slider while the user
                        // drags.
                        seekBar.setOnTouchListener { _, motionEvent ->
                            if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                                // On release the pause is posted to the main looper, so it runs
                                // after this touch event is finished; the chosen second is stored
                                // and sent as OnTimeChanged.
                                Handler(Looper.getMainLooper()).post {
                                    cloudPlayer.pause()
                                }
                                (item as VideoArchiveFullData).isHover = false
                                (item as VideoArchiveFullData).timePlayed =
                                    seekBar.value.toInt()
                                (item as VideoArchiveFullData).lastPosition =
                                    seekBar.value.toInt()
                                delegate.onEvent(VideoArchiveFullUiEvent.OnTimeChanged(seekBar.value.toInt()))
                            } else {
                                (item as VideoArchiveFullData).isHover = true
                            }
                            // Returning false lets the Slider handle the touch itself as well.
                            false
                        }

                        // The play icon follows the stored isPlayed state, which this path does
                        // not otherwise change.
                        if (isPlayed) {
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                        } else {
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                        }
                        // Toggles isPlayed on the item together with the cloud player, and shows
                        // fl_player when playback starts.
                        itemView.findViewById<ImageView>(R.id.iv_play).setOnClickListener {
                            val data = item as VideoArchiveFullData
                            if (data.isPlayed) {
                                data.isPlayed = false
                                cloudPlayer.pause()
                                itemView.findViewById<ImageView>(R.id.iv_play)
                                    .setImageResource(R.drawable.ic_play_small)
                            } else {
                                data.isPlayed = true
                                cloudPlayer.play()
                                itemView.findViewById<ImageView>(R.id.iv_play)
                                    .setImageResource(R.drawable.ic_stop_small)
                                fl_player.show(true)
                            }
                        }

                        // An enableAudio of 0 means muted; any other value shows the sound-on
                        // icon.
                        if (enableAudio == 0) {
                            itemView.findViewById<ImageView>(R.id.iv_sound)
                                .setImageResource(R.drawable.ic_volume_off)
                        } else {
                            itemView.findViewById<ImageView>(R.id.iv_sound)
                                .setImageResource(R.drawable.ic_volume_on)
                        }

                        // Toggles enableAudio between 0 and 1; the STARTED callback reads the same
                        // field, so the choice survives a player restart.
                        itemView.findViewById<ImageView>(R.id.iv_sound).setOnClickListener {
                            val data = item as VideoArchiveFullData
                            if (data.enableAudio == 0) {
                                data.enableAudio = 1
                                cloudPlayer.mute(false)
                                itemView.findViewById<ImageView>(R.id.iv_sound)
                                    .setImageResource(R.drawable.ic_volume_on)
                            } else {
                                data.enableAudio = 0
                                cloudPlayer.mute(true)
                                itemView.findViewById<ImageView>(R.id.iv_sound)
                                    .setImageResource(R.drawable.ic_volume_off)
                            }
                        }

                        // Tracks playback of every player view to move the seek bar
                        for (i in 0 until fl_player.childCount) {
                            // Every child of fl_player must be a MediaPlayer or the cast throws; a
                            // new listener is set on each bind.
                            val player = fl_player.get(i) as MediaPlayer
                            (fl_player.get(i) as MediaPlayer).setOnDataListener(object :
                                MediaPlayer.MediaPlayerCallbackData {
                                // Set once the limit is reached, so this listener requests the
                                // next clip only once even though frames keep arriving.
                                private var nextVideoRequested = false

                                // timePlayed is the player's current position in whole seconds;
                                // the slider shows lastPosition plus that position. Example:
                                // lastPosition 120 and 45 500 ms give timePlayed 45 and a slider
                                // value of 165.5.
                                override fun OnVideoRendererFrameAvailable(
                                    data: ByteBuffer?,
                                    dataLength: Int,
                                    format: String?,
                                    videoWidth: Int,
                                    videoHeight: Int,
                                    videoWidthStride: Int,
                                    videoTimeStamp: Long,
                                    flags: Int
                                ): Int {
                                    (item as VideoArchiveFullData).timePlayed =
                                        (player.liveStreamPosition.current / 1000).toInt()
                                    if (!(item as VideoArchiveFullData).isHover) {
                                        val position =
                                            item.lastPosition + player.liveStreamPosition.current / 1000.0f
                                        // Example: lastPosition 280 and 19 500 ms give 299.5,
                                        // which is not below 299, so the next clip is requested
                                        // instead of moving the slider.
                                        if (position < 299) {
                                            seekBar.value = position
                                        } else if (!nextVideoRequested) {
                                            nextVideoRequested = true
                                            // The reset and NextVideo run on the main looper; the
                                            // nested post closes this player in a later main-loop
                                            // message, after the event has been sent.
                                            Handler(Looper.getMainLooper()).post {
                                                Handler(Looper.getMainLooper()).post {
                                                    player.Close()
                                                }
                                                item.timePlayed = 0
                                                item.lastPosition = 0
                                                delegate.onEvent(VideoArchiveFullUiEvent.NextVideo)
                                            }
                                        }
                                    }
                                    return 0
                                }

                                // The remaining data callbacks ignore their input and return 0.
                                override fun OnAudioRendererFormat(
                                    sampleRate: Int,
                                    channelCount: Int,
                                    channelMask: Int,
                                    channelConfig: Int
                                ): Int {
                                    return 0
                                }

                                override fun OnAudioRendererFrameAvailable(
                                    data: ByteBuffer?, dataLength: Int, playbackStreamPosition: Long
                                ): Int {
                                    return 0
                                }

                                override fun OnAudioSourceFrameAvailable(
                                    data: ByteBuffer?, dataLength: Int, timeStamp: Long, duration: Long, flags: Int,
                                    Pts: Int
                                ): Int {
                                    return 0
                                }

                                override fun OnVideoSourceFrameAvailable(
                                    data: ByteBuffer?, dataLength: Int, timeStamp: Long, duration: Long, flags: Int,
                                    Pts: Int
                                ): Int {
                                    return 0
                                }
                            })
                        }

                        // Swipe and pinch gestures on the container are forwarded to each
                        // MediaPlayer child using raw screen coordinates.
                        fl_player.setOnTouchListener(object :
                            OnSwipeTouchListener(itemView.context) {
                            override fun touchDown(x: Int, y: Int, rawx: Int, rawy: Int) {
                                // Each loop pass has its own i, so each posted block acts on its
                                // own child; the block runs later on the main looper and redraws
                                // the child.
                                for (i in 0 until fl_player.childCount) {
                                    Handler(Looper.getMainLooper()).post {
                                        (fl_player.get(i) as MediaPlayer).handleTouchBegin(
                                            (1.0f * rawx).toInt(),
                                            (1.0f * rawy).toInt()
                                        )
                                        (fl_player.get(i) as MediaPlayer).invalidate()

                                    }
                                }
                            }

                            override fun touchMove(x: Int, y: Int, rawx: Int, rawy: Int) {
                                for (i in 0 until fl_player.childCount) {
                                    Handler(Looper.getMainLooper()).post {
                                        (fl_player.get(i) as MediaPlayer).handleMoveContinue(
                                            (1.0f * rawx).toInt(), (1.0f * rawy).toInt()
                                        )
                                        (fl_player.get(i) as MediaPlayer).invalidate()

                                    }
                                }
                            }

                            override fun touchUp(x: Int, y: Int, rawx: Int, rawy: Int) {
                                for (i in 0 until fl_player.childCount) {
                                    Handler(Looper.getMainLooper()).post {
                                        (fl_player.get(i) as MediaPlayer).handleTouchEnd(
                                            (1.0f * rawx).toInt(),
                                            (1.0f * rawy).toInt()
                                        )
                                        (fl_player.get(i) as MediaPlayer).invalidate()

                                    }
                                }
                            }

                            // Passes only the grow or shrink direction; unlike the touch handlers,
                            // no invalidate follows.
                            override fun pinchMove(isGrow: Boolean) {
                                for (i in 0 until fl_player.childCount) {
                                    Handler(Looper.getMainLooper()).post {
                                        (fl_player.get(i) as MediaPlayer).handleZoom(isGrow)
                                    }
                                }
                            }
                        })
                    }
                }
            }
            // Runs after both paths so the base holder sees a fully configured view.
            super.bind(item)
        }


        // Copies the container's drawing cache into a new Bitmap; any exception, such as a missing
        // cache on a view with no size, yields null.
        private fun captureFrame(frameLayout: FrameLayout): Bitmap? {
            return try {
                frameLayout.isDrawingCacheEnabled = true
                frameLayout.buildDrawingCache()
                val bitmap = Bitmap.createBitmap(frameLayout.drawingCache)
                frameLayout.isDrawingCacheEnabled = false
                bitmap
            } catch (e: Exception) {
                null
            }
        }

    }

    /**
     * Attaches the same position-tracking logic as the holder's loop to a single MediaPlayer with
     * id player, without the once-only flag.
     */
    private fun setListener(it : View, item: VideoArchiveFullData) {
        val mPlayer = it.findViewById<MediaPlayer>(R.id.player)
        val sbSeek = it.findViewById<Slider>(R.id.seekBar)

        mPlayer.setOnDataListener(object : MediaPlayer.MediaPlayerCallbackData {
            override fun OnVideoRendererFrameAvailable(
                data: ByteBuffer?,
                dataLength: Int,
                format: String?,
                videoWidth: Int,
                videoHeight: Int,
                videoWidthStride: Int,
                videoTimeStamp: Long,
                flags: Int
            ): Int {
                (item as VideoArchiveFullData).timePlayed =
                    (mPlayer.liveStreamPosition.current / 1000).toInt()
                // While the user is not dragging, moves the slider to lastPosition plus the
                // current position in seconds.
                if (!(item as VideoArchiveFullData).isHover) {
                    val position = item.lastPosition + mPlayer.liveStreamPosition.current / 1000.0f
                    if (position < 299) {
                        sbSeek.value = position
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            Handler(Looper.getMainLooper()).post {
                                mPlayer.Close()
                            }
                            item.timePlayed = 0
                            item.lastPosition = 0
                            delegate.onEvent(VideoArchiveFullUiEvent.NextVideo)
                        }
                    }
                }
                return 0
            }

            // These callbacks do nothing and return 0.
            override fun OnVideoSourceFrameAvailable(
                data: ByteBuffer?, dataLength: Int, timeStamp: Long, duration: Long, flags: Int,
                Pts: Int
            ): Int {
                return 0
            }

            override fun OnAudioRendererFrameAvailable(
                data: ByteBuffer?, dataLength: Int, playbackStreamPosition: Long
            ): Int {
                return 0
            }

            override fun OnAudioSourceFrameAvailable(
                data: ByteBuffer?, dataLength: Int, timeStamp: Long, duration: Long, flags: Int,
                Pts: Int
            ): Int {
                return 0
            }

            override fun OnAudioRendererFormat(
                sampleRate: Int,
                channelCount: Int,
                channelMask: Int,
                channelConfig: Int
            ): Int {
                return 0
            }
        })
    }
}
