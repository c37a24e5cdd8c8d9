/*
 * Binds one video archive item to a CloudPlayerSDK player that lives in a list row, and wires the
 * row's playback, seek, speed, audio, resize and touch-zoom controls. User actions change the
 * item's fields and are passed on as VideoArchiveUiEvent values through the EventsDelegate. Each
 * Holder builds its player once and reuses it on every bind. A single status callback reads
 * currentData, so it always sees the item bound most recently. The player's position, config,
 * callback and source are applied in a block posted to the main looper, which runs after bind's
 * own play or pause call.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

import android.annotation.SuppressLint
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

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.activity.OnSwipeTouchListener
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoArchiveData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data.VideoArchiveNewData
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent.OnPlayerCreatedNew
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent.OnResizeNew
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent.Play
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent.SetTime
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent.Stop
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import com.calvinex.cloudsdk.Interfaces.ICloudObject
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

import veg.mediaplayer.sdk.MediaPlayer

/**
 * Delegate adapter for video archive rows: it inflates the given layout resource and sends every
 * control action to the delegate.
 */
class VideoArchiveNewDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveUiEvent>
) : IDelegateAdapter {
    /**
     * Row holder that owns one player for its lifetime; bind rewires all listeners for the new
     * item.
     */
    inner class Holder(view: View) : BaseHolder(view) {
        val fl_player = view.findViewById<FrameLayout>(R.id.fl_player)
        /**
         * Created once per holder inside fl_player and reused across binds, so settings from an
         * earlier item remain until bind overwrites them.
         */
        val player = CloudPlayerSDK(fl_player, null, null)
        /**
         * Updated on each bind so that the callback, which is registered only once, reads the
         * current item's enableAudio.
         */
        private var currentData: VideoArchiveNewData? = null
        /**
         * Stops addCallback from running again on later binds of this holder, which would
         * otherwise stack duplicate callbacks.
         */
        private var callbackAdded = false
        /**
         * Hidden and cleared whenever a bound item is already in the played state.
         */
        val ivFreezeFrame = view.findViewById<ImageView>(R.id.iv_freeze_frame)

        /**
         * Copies fl_player's drawing cache into a new bitmap and switches the cache off
         * afterwards; any exception returns null.
         */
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

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: IItemType) = with(itemView) {
            // The cast throws if the adapter passes any other item type to this holder.
            val data: VideoArchiveNewData = item as VideoArchiveNewData
            currentData = data

            fl_player.invalidate()
            // Every child of fl_player is cast to MediaPlayer, so this assumes the player view
            // holds only MediaPlayer children; zoom is reset so a new item does not inherit the
            // last item's zoom.
            for (i in 0 until fl_player.childCount) {
                (fl_player[i] as MediaPlayer).handleZoom(false)
            }

            // Hidden first; only the playable branch, or the error stub branch, shows it again.
            findViewById<View>(R.id.tv_2x).show(false)

            // An enableAudio of 0 mutes; any other value unmutes.
            player.mute(data.enableAudio == 0)

            // The error stub is used only when the token is blank and the item is not played; a
            // blank token with isPlayed true still takes the player branch.
            if (data.watchToken.isBlank() && !data.isPlayed) {
                fl_player.show(false)
                findViewById<View>(R.id.ll_intercom_error_stub).show(true)
                findViewById<View>(R.id.tv_2x).show(true)
                findViewById<TextView>(R.id.tv_intercom_error_stub).setText(R.string.intercom_video_not_available)

            } else {

                // Resets timePlayed. It stays 0 until iv_resize stores the player's real
                // position.
                data.timePlayed = 0
                findViewById<View>(R.id.iv_resize).show(true)
                findViewById<View>(R.id.ll_intercom_error_stub).show(false)
                fl_player.show(true)

                // A fresh config is applied on each bind; the values are used as given and are
                // applied again on STARTED through the callback below.
                val config = CloudPlayerConfig()
                config.m_aspectRatio = 41
                config.m_visibleControls = false
                config.m_aspectRatioZoomModePercentMin = 100

                val handler = Handler(Looper.getMainLooper())
                // Posted to the main looper, so the player is positioned, configured and given its
                // source after bind returns.
                handler.post {

                    // setPosition is called with the same timeStamp both before and after
                    // setConfig and the callback setup.
                    player.setPosition(data.timeStamp)

                    player.setConfig(config)

                    if (!callbackAdded) {
                    callbackAdded = true
                    player.addCallback(object :
                        ICloudPlayerCallback {
                        override fun onStatus(status: CloudPlayerEvent, obj: ICloudObject) {
                            // STARTED reapplies aspect ratio and hidden controls on a clone of the
                            // player's current config, then reapplies the mute flag. Each read of
                            // enableAudio uses the item most recently bound to this holder.
                            if (status == CloudPlayerEvent.STARTED) {
                                val config = player?.cloneConfig
                                config?.m_aspectRatio = 41
                                config?.m_visibleControls = false
                                player.setConfig(config)
                                player.mute(currentData?.enableAudio == 0)
                            }
                            if (status == CloudPlayerEvent.PAUSED) {
                                player.mute(currentData?.enableAudio == 0)
                            }
                            if (status == CloudPlayerEvent.SOURCE_CHANGED) {
                            }
                        }

                    }
                    )
                    }
                    player.setPosition(data.timeStamp)


                    // Emitted on every bind, before setSource, handing the shared player and its
                    // container to the event handler.
                    delegate.onEvent(OnPlayerCreatedNew(player, fl_player))
                    player.setSource(data.watchToken)
                    findViewById<View>(R.id.tv_2x).show(true)
                    // A playSpeed of 1000 gets a grey background with black text; any other value
                    // gets a black background with white text.
                    if (data.playSpeed == 1000) {
                        findViewById<TextView>(R.id.tv_2x).setBackgroundResource(R.drawable.background_grey_12r)
                        findViewById<TextView>(R.id.tv_2x).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_space))
                    } else {
                        findViewById<TextView>(R.id.tv_2x).setBackgroundResource(R.drawable.background_black_12r)
                        findViewById<TextView>(R.id.tv_2x).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    }
                    player.setFFRate(data.playSpeed)
                    // Toggles speed: 1000 becomes 2000, and any other value, for example 1500,
                    // becomes 1000; the new rate is applied at once.
                    findViewById<TextView>(R.id.tv_2x).setOnClickListener {
                        // This is the same item this bind received, and the next bind replaces the
                        // listener.
                        val data: VideoArchiveNewData = item as VideoArchiveNewData
                        if (data.playSpeed == 1000) {
                            data.playSpeed = 2000
                            findViewById<TextView>(R.id.tv_2x).setBackgroundResource(R.drawable.background_black_12r)
                            findViewById<TextView>(R.id.tv_2x).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                            player.setFFRate(data.playSpeed)
                        } else {
                            data.playSpeed = 1000
                            findViewById<TextView>(R.id.tv_2x).setBackgroundResource(R.drawable.background_grey_12r)
                            findViewById<TextView>(R.id.tv_2x).setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.black_space
                                )
                            )
                            player.setFFRate(data.playSpeed)
                        }
                    }
                }

            }

            val context = itemView.context
            // Forwards raw screen coordinates from touch and pinch gestures to every MediaPlayer
            // child.
            val onSwipeTouchListener = object : OnSwipeTouchListener(context) {
                override fun touchDown(x: Int, y: Int, rawx: Int, rawy: Int) {

                    // A separate main-looper post is made for each child, and fl_player[i] is
                    // looked up when the post runs rather than when it is queued.
                    for (i in 0 until fl_player.childCount) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            (fl_player[i] as MediaPlayer).handleTouchBegin(
                                (1f * rawx).toInt(),
                                (1f * rawy).toInt()
                            )
                            (fl_player[i] as MediaPlayer).invalidate()

                        }
                    }
                }

                override fun touchUp(x: Int, y: Int, rawx: Int, rawy: Int) {

                    for (i in 0 until fl_player.childCount) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            (fl_player[i] as MediaPlayer).handleTouchEnd(
                                (1f * rawx).toInt(),
                                (1f * rawy).toInt()
                            )
                            (fl_player[i] as MediaPlayer).invalidate()

                        }
                    }
                }

                override fun touchMove(x: Int, y: Int, rawx: Int, rawy: Int) {

                    for (i in 0 until fl_player.childCount) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            (fl_player[i] as MediaPlayer).handleMoveContinue(
                                (1f * rawx).toInt(),
                                (1f * rawy).toInt()
                            )
                            (fl_player[i] as MediaPlayer).invalidate()
                        }
                    }
                }

                // isGrow is passed straight to handleZoom for every child.
                override fun pinchMove(isGrow: Boolean) {

                    for (i in 0 until fl_player.childCount) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            (fl_player[i] as MediaPlayer).handleZoom(isGrow)

                        }
                    }
                }
            }
            (fl_player as View).setOnTouchListener(onSwipeTouchListener)

            // No lower bound is applied: a player position of 10 s sends SetTime(-20), and 100 s
            // sends SetTime(70).
            findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                delegate.onEvent(
                    SetTime(
                        (player.position / 1000).toInt() - 30
                    )
                )
            }

            // Truncates the position divided by 1000, then adds 30 with no upper bound: a position
            // of 12999 gives SetTime(42).
            findViewById<ImageView>(R.id.iv_forward).setOnClickListener {
                delegate.onEvent(
                    SetTime(
                        (player.position / 1000).toInt() + 30
                    )
                )
            }

            // Stores the truncated position in timePlayed before sending the resize event,
            // replacing the 0 that bind wrote.
            findViewById<ImageView>(R.id.iv_resize).setOnClickListener {
                val data = item as VideoArchiveNewData
                data.timePlayed = (player.position / 1000).toInt()
                delegate.onEvent(
                    OnResizeNew(
                        data,
                    )
                )
            }

            // Restores the item's saved play state; play and pause run here, before the posted
            // setSource block.
            if (data.isPlayed) {
                findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                data.isPlayed = true
                player.play()
                ivFreezeFrame.show(false)
                ivFreezeFrame.setImageBitmap(null)
                fl_player.show(true)
            } else {
                findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                data.isPlayed = false
                player.pause()

            }

            // Toggles play state and sends Stop or Play; the event data copies isPlayed after the
            // toggle.
            findViewById<ImageView>(R.id.iv_play).setOnClickListener {
                val data = item as VideoArchiveNewData
                if (data.isPlayed) {
                    data.isPlayed = false
                    player.pause()
                    findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                    // timePlayed carries the position only if iv_resize was tapped since the last
                    // bind; otherwise it is 0.
                    val data = VideoArchiveData(
                        "",
                        data.isPlayed,
                        data.updateVideoUrl,
                        data.timePlayed.toLong(),
                        data.enableAudio
                    )
                    delegate.onEvent(Stop(data))
                } else {
                    data.isPlayed = true
                    player.play()
                    findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                    fl_player.show(true)
                    val data = VideoArchiveData(
                        "",
                        data.isPlayed,
                        data.updateVideoUrl,
                        data.timePlayed.toLong(),
                        data.enableAudio
                    )
                    delegate.onEvent(Play(data))
                }
            }

            // Only the icon differs between the two branches; both pass the same mute expression.
            if (data.enableAudio == 0) {
                findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                player.mute(data.enableAudio == 0)
            } else {
                findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                player.mute(data.enableAudio == 0)
            }



            // Toggles enableAudio between 0 and 1, and any nonzero value becomes 0; because
            // currentData is this same item, later STARTED and PAUSED callbacks reapply the new
            // flag.
            findViewById<ImageView>(R.id.iv_sound).setOnClickListener {
                val data = item as VideoArchiveNewData
                if (data.enableAudio == 0) {
                    data.enableAudio = 1
                    findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                    player.mute(data.enableAudio == 0)
                } else {
                    data.enableAudio = 0
                    findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                    player.mute(data.enableAudio == 0)
                }
            }

            // Called last, after all listeners and player state are set for this item.
            super.bind(item)
        }
    }


    /**
     * Each new holder inflates the layout and so gets its own player instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }
}
