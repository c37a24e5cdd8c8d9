/*
 * Binds one archive-video row to one of two players and wires the row's controls. When the item
 * has a non-empty invideonId, a PlayerComponent drives the IvVideoLayout and VlcVideoLayout views.
 * Otherwise, when videoUrl is non-empty, a CloudPlayerSDK runs inside the ll_player frame, and an
 * item with neither leaves the views untouched. Each branch shows its own views, hides the
 * other's, then attaches play/pause, mute, 30-second seek, speed and resize handlers. State read
 * by those handlers lives on the item (isPlayed, volume or enableAudio, time, playSpeed,
 * lastFrameBitmap) and on the holder (playbackTime, currentItem, the two players). Player
 * creation, seeks, speed changes and resize requests are passed up through the EventsDelegate as
 * VideoArchiveUiEvent values.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.player.iv.IvVideoLayout
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.activity.OnSwipeTouchListener
import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoArchiveData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import com.calvinex.cloudsdk.Interfaces.ICloudObject
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig

import java.util.Date

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import veg.mediaplayer.sdk.MediaPlayer

/**
 * Row delegate: layout is the layout resource inflated for each row, and delegate receives every
 * UI event the rows raise; all per-row work happens in Holder.
 */
class VideoArchiveDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>,
) : IDelegateAdapter {

    /**
     * Each new holder gets its own freshly inflated view, so its player fields are never shared
     * with another row.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    /**
     * Inner so that its listeners can reach the outer delegate. One holder is rebound to many
     * items, so its player fields outlive any single item.
     */
    inner class Holder(view: View) : BaseHolder(view) {
        /**
         * Container for the cloud player's views; the touch handlers below cast each of its
         * children to MediaPlayer.
         */
        val fl_player = view.findViewById<FrameLayout>(R.id.ll_player)
        /**
         * Built without config or callback when the holder is created, so cloudPlayer is never
         * null; each bind closes it and replaces it.
         */
        var cloudPlayer = CloudPlayerSDK(fl_player, null, null)
        val ivFreezeFrame = view.findViewById<ImageView>(R.id.iv_freeze_frame_rtsp)
        /**
         * Null until the first invideon bind on this holder. It is then built with that item's
         * invideonId, and later binds reuse it without passing a new id.
         */
        var playerComponent: PlayerComponent? = null
        /**
         * Latest known archive position. Bind seeds it from item.time, and the player's time
         * callback overwrites it; the play, seek, speed and resize taps all read it.
         */
        var playbackTime: Date? = null
        /**
         * Lets the status callback, created only once, read the volume flag of whichever item is
         * bound now rather than the item captured when the component was built.
         */
        private var currentItem: VideoArchiveData? = null
        private fun captureFrame(frameLayout: FrameLayout): Bitmap? {
            return try {
                // Включаем кеш отрисовки
                frameLayout.isDrawingCacheEnabled = true
                frameLayout.buildDrawingCache()

                // Получаем bitmap из кеша отрисовки
                val bitmap = Bitmap.createBitmap(frameLayout.drawingCache)
                frameLayout.isDrawingCacheEnabled = false
                bitmap
            } catch (e: Exception) {
                null
            }
        }
        /**
         * The branch is chosen by invideonId first and videoUrl second; super.bind runs only after
         * all views and listeners are set.
         */
        override fun bind(item: IItemType) {
            with(itemView) {
                // playbackTime is taken from the item on every bind. It stays null for an item without a
                // time until the player's time callback sets it.
                playbackTime = (item as VideoArchiveData).time?.time?.let { Date(it) }
                currentItem = item
                // An item with a non-empty invideonId always takes this branch, even when it also
                // has a videoUrl.
                if (!item.invideonId.isNullOrEmpty() && item.invideonId!!.isNotEmpty()) {
                    // Shows the invideon player views and the speed label; the URL branch hides
                    // three of these (not the label) when this holder is later rebound to a URL
                    // item.
                    val ivPlayerLayout = findViewById<IvVideoLayout>(R.id.ivPlayerLayout).apply { visibility = View.VISIBLE  }
                    findViewById<View>(R.id.playerLayout).apply { visibility = View.VISIBLE  }
                    findViewById<View>(R.id.tv_2x).apply { visibility = View.VISIBLE }
                    val vlcPlayerLayout = findViewById<VlcVideoLayout>(R.id.vlcPlayerLayout).apply { visibility = View.VISIBLE  }
                    // The cloud player is closed and its container hidden while this path is in use.
                    cloudPlayer.close()
                    // Leaves cloudPlayer pointing at an unconfigured instance, not a closed one.
                    cloudPlayer = CloudPlayerSDK(fl_player, null, null)
                    findViewById<View>(R.id.ll_player).apply { visibility = View.GONE  }
                    if (playerComponent == null) {
                        // Callbacks in order: time updates go into playbackTime, two are ignored,
                        // one applies the mute state on success, and the last toggles the error
                        // stub.
                        playerComponent = PlayerComponent(itemView.context.applicationContext, ivPlayerLayout, vlcPlayerLayout,item.invideonId ?: "",  { time ->
                           playbackTime = time
                        }, {
                        }, { _, _ -> }, {
                            // On SUCCEEDED the volume comes from currentItem: 0 unless its volume
                            // flag is true, and 100 when it is.
                            if (it.status == CallStatusListener.CallStatus.SUCCEEDED) {
                                if (currentItem?.volume != true) {
                                    findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                                    playerComponent?.setVolume(0)
                                }else
                                {
                                    findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                                    playerComponent?.setVolume(100)
                                }
                            }
                        },{
                            // The error stub is visible only after FAILED; PREPARED and every
                            // other status hide it.
                            when(it) {
                                CallStatusListener.CallStatus.PREPARED -> {
                                    findViewById<View>(R.id.ll_intercom_error_stub).visibility = View.GONE
                                }
                                CallStatusListener.CallStatus.FAILED -> {
                                    findViewById<View>(R.id.ll_intercom_error_stub).visibility = View.VISIBLE
                                }
                                else -> {
                                    findViewById<View>(R.id.ll_intercom_error_stub).visibility = View.GONE
                                }
                            }
                        })
                        // Sent only when the component is created, so later rebinds of this holder
                        // do not resend it.
                        delegate.onEvent(VideoArchiveUiEvent.OnPlayerCreatedInvideon(playerComponent!!))
                    }
                    // Uses the row's current size, which is 0 by 0 if the row has not been laid
                    // out yet.
                    playerComponent?.presetVideoFrameSize(this.width, this.height)
                    // Toggles item.volume and applies 100 or 0 at once, so the SUCCEEDED callback
                    // and later binds see the same choice.
                    findViewById<ImageView>(R.id.iv_sound).setOnClickListener {
                        if (!item.volume) {
                            playerComponent?.setVolume(100)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                            item.volume = true
                        } else
                            {
                            playerComponent?.setVolume(0)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                            item.volume = false
                        }
                    }
                    // Restores the item's play state on rebind. The !! on item.time throws a
                    // NullPointerException when a playing item has no time.
                    if (item.isPlayed) {
                        findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                        playerComponent?.startArchive(item.time!!, false, item.playSpeed)
                        ivFreezeFrame.show(false)
                        ivFreezeFrame.setImageBitmap(null)
                        findViewById<View>(R.id.playerLayout).show(true)
                    } else {
                        findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                        playerComponent?.stopPlayback()
                        // A paused item with a stored snapshot shows the frozen frame in place of
                        // the player layout; without one the views are left as they were.
                        if (item.lastFrameBitmap != null) {
                            ivFreezeFrame.setImageBitmap(item.lastFrameBitmap)
                            ivFreezeFrame.show(true)

                            findViewById<View>(R.id.playerLayout).show(false)
                        }
                    }
                    findViewById<ImageView>(R.id.iv_play).setOnClickListener {
                        if (item.isPlayed) {
                            // The snapshot is kept on the item so that a rebind after scrolling
                            // can show the same frame.
                            item.lastFrameBitmap = playerComponent?.takeSnapshotBitmap()
                            ivFreezeFrame.setImageBitmap(item.lastFrameBitmap)
                            ivFreezeFrame.show(true)
                            findViewById<View>(R.id.playerLayout).show(false)
                            item.isPlayed = false
                            playerComponent?.stopPlayback()
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                        } else {
                            // Returns without changing anything while the position is unknown.
                            val start = playbackTime ?: return@setOnClickListener
                            item.lastFrameBitmap = null
                            ivFreezeFrame.show(false)
                            ivFreezeFrame.setImageBitmap(null)
                            findViewById<View>(R.id.playerLayout).show(true)
                            item.isPlayed = true
                            // Playback resumes from playbackTime, the latest time the player reported,
                            // and that time is stored on the item so a rebind restarts at the same
                            // point. The tap does nothing while playbackTime is unknown.
                            item.time = start
                            playerComponent?.startArchive(start, false, item.playSpeed)
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                        }
                    }
                    // Speeds other than 1 get the dark background and white text. The label is the
                    // integer speed plus ".0x", so a playSpeed of 2 reads "2.0x" and 1 reads
                    // "1.0x".
                    if (item.playSpeed != 1) {
                        findViewById<TextView>(R.id.tv_2x)
                            .setBackgroundResource(R.drawable.background_black_12r)
                        findViewById<TextView>(R.id.tv_2x)
                            .setTextColor(ContextCompat.getColor(context, R.color.white))
                        findViewById<TextView>(R.id.tv_2x).text =
                            item.playSpeed.toString() + ".0x"
                    } else {
                        findViewById<TextView>(R.id.tv_2x)
                            .setBackgroundResource(R.drawable.background_grey_12r)
                        findViewById<TextView>(R.id.tv_2x)
                            .setTextColor(ContextCompat.getColor(context, R.color.black_space))
                        findViewById<TextView>(R.id.tv_2x).text =
                            item.playSpeed.toString() + ".0x"
                    }
                    // Stores playbackTime in milliseconds into timePlayed; the URL branch instead
                    // stores cloudPlayer.position divided by 1000. The tap is ignored until a
                    // position is known.
                    findViewById<ImageView>(R.id.iv_resize).setOnClickListener {
                        playbackTime?.let {
                            item.timePlayed = it.time
                            delegate.onEvent(VideoArchiveUiEvent.OnResize(item))
                        }
                    }
                    // The speed itself is not changed here. The item is sent up with its time set
                    // to the current position, which is null if none is known yet.
                    findViewById<TextView>(R.id.tv_2x).setOnClickListener {
                        item.time = playbackTime
                        delegate.onEvent(VideoArchiveUiEvent.OnPlayerChangeSpeed(item))
                    }
                    findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                        val current = playbackTime ?: return@setOnClickListener
                        playerComponent?.stopPlayback()
                        // Seeking is a stop followed by a fresh archive start 30 000 ms earlier.
                        // For example, a playbackTime of 100 000 ms restarts at 70 000 ms. Nothing
                        // happens while playbackTime is unset.
                        playerComponent?.startArchive(Date(current.time-(30*1000)), false, item.playSpeed)
                    }
                    // Mirror of the back button: a playbackTime of 100 000 ms restarts at 130 000
                    // ms.
                    findViewById<ImageView>(R.id.iv_forward).setOnClickListener {
                        val current = playbackTime ?: return@setOnClickListener
                        playerComponent?.stopPlayback()
                        playerComponent?.startArchive(Date(current.time+(30*1000)), false, item.playSpeed)
                    }
                }else if (item.videoUrl.isNotEmpty()) {
                    // A holder last bound to an invideon item still holds its PlayerComponent, so
                    // playback is stopped and its views hidden before the cloud player takes over.
                    playerComponent?.stopPlayback()
                    findViewById<View>(R.id.ivPlayerLayout).visibility = View.GONE
                    findViewById<View>(R.id.vlcPlayerLayout).visibility = View.GONE
                    findViewById<View>(R.id.playerLayout).visibility = View.GONE
                    if (cloudPlayer != null) cloudPlayer.close()
                    // A fresh config is built on every bind, so settings from an earlier item do
                    // not carry over.
                    val cfg = CloudPlayerConfig()
                    // aspect-ratio mode
                    cfg.m_aspectRatio = 4201
                    // media-player type
                    cfg.media_player = 1
                    // turn off flag for play control dialog
                    cfg.m_visibleControls = false
                    // minimum limit for zoom value is 100% - turn off zooming out
                    cfg.m_aspectRatioZoomModePercentMin = 100
                    // limit for max zoom value at 4000%
                    cfg.m_aspectRatioZoomModePercentMax = 4000
                    // don't drop video frames for synchronization
                    cfg.m_synchroNeedDropVideoFrames = 0
                    // no connection buffering time
                    cfg.m_connectionBufferingTime = 0
                    // The callback captures this bind's item, so the mute state applied on start
                    // comes from that item.
                    cloudPlayer = CloudPlayerSDK(fl_player, cfg, object : ICloudPlayerCallback {
                        override fun onStatus(event: CloudPlayerEvent?, cloudObject: ICloudObject?) {
                            // Each status is posted to the main looper, so the view changes run on
                            // the UI thread whatever thread the SDK reports from.
                            val mainHandler = Handler(Looper.getMainLooper())
                            mainHandler.post {
                                // On STARTED or SOURCE_CHANGED the error stub is hidden, a copy of
                                // the running config is adjusted and applied back, and the mute
                                // state is reapplied.
                                if (event == CloudPlayerEvent.STARTED || event == CloudPlayerEvent.SOURCE_CHANGED) {
                                    findViewById<View>(R.id.ll_intercom_error_stub).visibility = View.GONE
                                    val from = cloudPlayer?.cloneConfig
                                    // aspect-ratio mode
                                    from?.m_aspectRatio = 41
                                    // don't drop video frames for synchronization
                                    from?.m_synchroNeedDropVideoFrames = 0
                                    // no connection buffering time
                                    from?.m_connectionBufferingTime = 0
                                    // turn off flag for play control dialog
                                    from?.m_visibleControls = false

                                    // set updated config to player
                                    cloudPlayer?.setConfig(from)
                                    // An enableAudio of 0 mutes; any other value unmutes.
                                    cloudPlayer?.mute(item.enableAudio==0)
                                }
                                if (event == CloudPlayerEvent.ERROR) {
                                    findViewById<View>(R.id.ll_intercom_error_stub).visibility = View.VISIBLE
                                }
                            }
                        }
                    })
                    // The source is set, and mute applied, before the player is reported and
                    // before play or pause.
                    cloudPlayer.setSource(item.videoUrl)
                    cloudPlayer.mute(item.enableAudio==0)
                    delegate.onEvent(VideoArchiveUiEvent.OnPlayerCreated(cloudPlayer,fl_player))
                    // A playing item starts at once and its container is shown; otherwise the
                    // player is paused after the source is set.
                    if (item.isPlayed) {
                        findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                        cloudPlayer.play()
                        fl_player.show(true)
                    } else {
                        findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                        cloudPlayer.pause()
                    }
                    // Seeking is left to the event handler. The target is in whole seconds: a
                    // position of 95 500 gives 95 after the division, so SetTime carries 65.
                    findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                        delegate.onEvent(VideoArchiveUiEvent.SetTime(((cloudPlayer.position / 1000).toInt() - 30)))
                    }
                    // Same arithmetic forward: a position of 95 500 sends SetTime(125).
                    findViewById<ImageView>(R.id.iv_forward).setOnClickListener {
                        delegate.onEvent(VideoArchiveUiEvent.SetTime(((cloudPlayer.position / 1000).toInt() + 30)))
                    }
                    findViewById<ImageView>(R.id.iv_resize).setOnClickListener {
                        item.timePlayed = cloudPlayer.position / 1000
                        delegate.onEvent(VideoArchiveUiEvent.OnResize(item))
                    }
                    if (item.isPlayed) {
                        findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                    } else {
                        findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                    }
                    // Unlike the invideon branch, pausing here takes no snapshot; it only pauses
                    // the player and flips the icon.
                    findViewById<ImageView>(R.id.iv_play).setOnClickListener {
                        if (item.isPlayed) {
                            item.isPlayed = false
                            cloudPlayer?.pause()
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                        } else {
                            item.isPlayed = true
                            cloudPlayer?.play()
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                            fl_player.show(true)
                        }
                    }
                    // The icon follows enableAudio, where 0 means muted.
                    if (item.enableAudio == 0) {
                        findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                    } else {
                        findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                    }
                    // Flips enableAudio between 0 and 1 and applies the matching mute state to the
                    // current cloud player.
                    findViewById<ImageView>(R.id.iv_sound).setOnClickListener {
                        if (item.enableAudio == 0) {
                            item.enableAudio=1
                            cloudPlayer?.mute(false)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                        } else {
                            item.enableAudio=0
                            cloudPlayer?.mute(true)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                        }
                    }
                    // Every gesture is forwarded to each child of fl_player, which is cast to
                    // MediaPlayer inside a block posted to the main looper. A child of any other
                    // type throws ClassCastException when that block runs.
                    fl_player.setOnTouchListener(object : OnSwipeTouchListener(context) {
                        // Passes the pinch direction straight to each child's handleZoom.
                        override fun pinchMove(isGrow: Boolean) {
                            val childCount = fl_player.childCount
                            for (j in 0 until childCount) {
                                // The index is copied into a val so each posted block looks up its
                                // own child.
                                val holderPlayers = j
                                val mainHandler = Handler(Looper.getMainLooper())
                                mainHandler.post {
                                    (fl_player[holderPlayers] as MediaPlayer).handleZoom(
                                        isGrow
                                    )
                                }
                            }
                        }

                        // Passes screen-relative rawx and rawy, not the view-local x and y, then
                        // invalidates the child so it redraws.
                        override fun touchDown(x: Int, y: Int, rawx: Int, rawy: Int) {
                            val childCount = fl_player.childCount
                            for (j in 0 until childCount) {
                                val finalJ = j
                                val mainHandler = Handler(Looper.getMainLooper())
                                mainHandler.post {
                                    (fl_player[finalJ] as MediaPlayer).handleTouchBegin(
                                        (1.0f * rawx).toInt(),
                                        (1.0f * rawy).toInt()
                                    )
                                    (fl_player[finalJ] as MediaPlayer).invalidate()
                                }
                            }
                        }

                        // Ends the touch sequence on each child with the raw coordinates of the
                        // release point.
                        override fun touchUp(x: Int, y: Int, rawx: Int, rawy: Int) {
                            val childCount = fl_player.childCount
                            for (j in 0 until childCount) {
                                val finalJ = j
                                val mainHandler = Handler(Looper.getMainLooper())
                                mainHandler.post {
                                    (fl_player[finalJ] as MediaPlayer).handleTouchEnd(
                                        (1.0f * rawx).toInt(),
                                        (1.0f * rawy).toInt()
                                    )
                                    (fl_player[finalJ] as MediaPlayer).invalidate()
                                }
                            }
                        }

                        // Each move event posts one block per child, so a drag queues many small
                        // redraws.
                        override fun touchMove(x: Int, y: Int, rawx: Int, rawy: Int) {
                            val childCount = fl_player.childCount
                            for (j in 0 until childCount) {
                                val finalJ = j
                                val mainHandler = Handler(Looper.getMainLooper())
                                mainHandler.post {
                                    (fl_player[finalJ] as MediaPlayer).handleMoveContinue(
                                        (1.0f * rawx).toInt(),
                                        (1.0f * rawy).toInt()
                                    )
                                    (fl_player[finalJ] as MediaPlayer).invalidate()
                                }
                            }
                        }
                    })
                }
            }
            // Called last, after the chosen branch has set up all views and listeners.
            super.bind(item)
        }
    }
}
