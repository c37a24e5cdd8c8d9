/*
 * Binds one full-screen archive video item to a layout that hosts a cloud player, and wires its
 * playback, seek, sound, speed and gesture controls. Each Holder owns one CloudPlayerSDK on the
 * full_player container for its whole life, and bind sets it up for whichever
 * VideoArchiveFullDataNew arrives. Taps write isPlayed, enableAudio and playSpeed back into the
 * item, so a later bind restores that state. Closing and 30-second seeks are sent as
 * VideoArchiveFullUiEvent values through the EventsDelegate, and container gestures are posted to
 * the main looper and replayed on each MediaPlayer child.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.adapter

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
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.data.VideoArchiveFullDataNew
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain.VideoArchiveFullUiEvent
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
 * Adapter delegate whose holders inflate the given layout id and report close and seek actions to
 * the supplied EventsDelegate.
 */
class VideoArchiveFullNewDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<VideoArchiveFullUiEvent>
) : IDelegateAdapter {
    /**
     * Each new holder gets a fresh inflated view, and with it a player of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    /**
     * Holder that keeps one player across rebinds, so bind must reconfigure rather than recreate
     * it.
     */
    inner class Holder(view: View) : BaseHolder(view) {
        // The player is attached to the full_player container when the holder is built; both extra
        // constructor arguments are passed as null.
        var player =
            CloudPlayerSDK(view.findViewById<FrameLayout>(R.id.full_player), null, null)

        // Same container the player was built on, used to show it when playback starts.
        val flPlayer = view.findViewById<FrameLayout>(R.id.full_player)

        val ivFreezeFrame = view.findViewById<ImageView>(R.id.iv_freeze_frame_full)

        // Item most recently bound to this holder; read by the player callback.
        private var currentItem: VideoArchiveFullDataNew? = null

        // The player callback is registered once per holder.
        private var callbackAdded = false

        // Returns a copy of the container's drawing cache, or null if any step throws.
        private fun captureFrame(frameLayout: FrameLayout): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                // The drawing cache must be enabled and built before it can be read.
                frameLayout.isDrawingCacheEnabled = true
                frameLayout.buildDrawingCache()
                // createBitmap makes a separate bitmap, so the cache can be turned off afterwards
                // without losing the image.
                bitmap = Bitmap.createBitmap(frameLayout.drawingCache)
                frameLayout.isDrawingCacheEnabled = false
            } catch (_: Exception) {
                // Any exception in the steps above, including a missing cache, is reported to the
                // caller as a null result.
                bitmap = null
            }
            return bitmap
        }


        // Runs with the item view as receiver, so the unqualified findViewById calls search this
        // row.
        override fun bind(item: IItemType) = with(itemView) {
            with(item as VideoArchiveFullDataNew) {
                // Saved before anything else so the player callback, which is registered only
                // once, reads the newest item's audio flag.
                currentItem = this
                // The whole setup runs only when invideonId is null or empty; otherwise only
                // super.bind runs.
                if (invideonId.isNullOrEmpty()) {

                    findViewById<ImageView>(R.id.iv_resize).setOnClickListener {
                        player.pause()
                        // The player is paused and closed before the Close event, so playback has
                        // stopped by the time the listener reacts.
                        player.close()
                        delegate.onEvent(VideoArchiveFullUiEvent.Close)
                    }

                    // Seek 30 seconds back / forward from the current position
                    findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                        player.pause()
                        // The target is in milliseconds: at position 45000, back sends 15000 and
                        // forward sends 75000. The new position is only reported here, and this
                        // code merely pauses the player.
                        delegate.onEvent(VideoArchiveFullUiEvent.BackNew(player.position - 30 * 1000))
                    }

                    findViewById<ImageView>(R.id.iv_forward).setOnClickListener {
                        player.pause()
                        delegate.onEvent(VideoArchiveFullUiEvent.ForwardNew(player.position + 30 * 1000))
                    }

                    // Source, config, play state and the touch listener are touched only when
                    // updateVideoUrl is set. The play, sound and speed controls below are wired in
                    // either case.
                    if (updateVideoUrl) {
                        // The error stub is shown only when the token is blank and the item is not
                        // playing; a playing item always goes to the player branch.
                        if (watchToken.isBlank() && !isPlayed) {
                            findViewById<View>(R.id.full_player).visibility = View.GONE
                            findViewById<View>(R.id.ll_intercom_error_stub).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_intercom_error_stub)
                                .setText(R.string.intercom_video_not_available)
                        } else {
                            // When not playing, the stub text is cleared and the item's source and
                            // start position are given to the player.
                            if (!isPlayed) {
                                findViewById<TextView>(R.id.tv_intercom_error_stub).text = ""
                                player.setSource(watchToken)
                                player.setPosition(timePlayed)
                            } else {
                                findViewById<View>(R.id.ll_intercom_error_stub).visibility =
                                    View.GONE
                                findViewById<View>(R.id.full_player).visibility = View.VISIBLE
                                findViewById<View>(R.id.iv_resize).show(true)
                                findViewById<View>(R.id.ll_intercom_error_stub).show(false)
                                // Before the source is set, a playing item gets a fresh config:
                                // aspect ratio 41, controls hidden and a minimum zoom percent of
                                // 100.
                                val config = CloudPlayerConfig()
                                config.m_aspectRatio = 41
                                config.m_visibleControls = false
                                config.m_aspectRatioZoomModePercentMin = 100
                                player.setConfig(config)
                                player.setSource(watchToken)
                                player.setPosition(timePlayed)
                                // The guard keeps rebinds from stacking extra callbacks on the
                                // long-lived player.
                                if (!callbackAdded) {
                                callbackAdded = true
                                player.addCallback(object : ICloudPlayerCallback {
                                    override fun onStatus(
                                        status: CloudPlayerEvent?,
                                        cloudObject: ICloudObject?
                                    ) {
                                        // When playback reports STARTED, the same three values
                                        // from bind are written into a copy of the current config
                                        // and applied again. Mute is then re-applied from the
                                        // latest item.
                                        if (status == CloudPlayerEvent.STARTED) {
                                            val currentConfig = player?.cloneConfig
                                            currentConfig?.m_aspectRatio = 41
                                            currentConfig?.m_visibleControls = false
                                            currentConfig?.m_aspectRatioZoomModePercentMin = 100
                                            player.setConfig(currentConfig)
                                            // With no item bound, currentItem?.enableAudio == 0 is
                                            // false, so the player is unmuted.
                                            player.mute(currentItem?.enableAudio == 0)
                                        }
                                        // Mute is also re-applied each time the player reports
                                        // PAUSED.
                                        if (status == CloudPlayerEvent.PAUSED) {
                                            player.mute(currentItem?.enableAudio == 0)
                                        }
                                    }
                                })
                                }
                            }
                        }

                        // Runs after the source and position are set, so play starts from
                        // timePlayed. The stop icon stands for playing and the play icon for
                        // paused.
                        if (isPlayed) {
                            player.play()
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                            flPlayer.show(true)
                        } else {
                            player.pause()
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                        }

                        // Forward pinch and touch gestures to every player view in the container
                        findViewById<FrameLayout>(R.id.full_player).setOnTouchListener(object :
                            OnSwipeTouchListener(context) {

                            // Pinch direction is passed to every child of the container, each one
                            // in its own posted block.
                            override fun pinchMove(isGrow: Boolean) {
                                val playerLayout = findViewById<FrameLayout>(R.id.full_player)
                                val playersCount = playerLayout.childCount
                                for (i in 0 until playersCount) {
                                    // The child at index i is looked up when the posted block
                                    // runs, not when it is posted. Every child is cast to
                                    // MediaPlayer, so the container must hold only MediaPlayer
                                    // views.
                                    Handler(Looper.getMainLooper()).post {
                                        findViewById<FrameLayout>(R.id.full_player)[i]
                                            .run {
                                                (this as MediaPlayer).handleZoom(isGrow)
                                            }
                                    }
                                }
                            }

                            // Uses the raw screen coordinates, not the view-local x and y.
                            override fun touchUp(x: Int, y: Int, rawx: Int, rawy: Int) {
                                val playerLayout = findViewById<FrameLayout>(R.id.full_player)
                                val playersCount = playerLayout.childCount
                                for (i in 0 until playersCount) {
                                    Handler(Looper.getMainLooper()).post {
                                        // rawx.times(1.0f).toInt() gives back the same integer:
                                        // 540 becomes 540.0f, then 540.
                                        findViewById<FrameLayout>(R.id.full_player)[i]
                                            .run {
                                                (this as MediaPlayer).handleTouchEnd(
                                                    rawx.times(
                                                        1.0f
                                                    ).toInt(), rawy.times(1.0f).toInt()
                                                )
                                                // Each child is invalidated so it redraws after the
                                                // touch is handled.
                                                invalidate()
                                            }
                                    }
                                }
                            }

                            // Drag movement is relayed the same way as touch-up, with raw
                            // coordinates and a redraw for each child.
                            override fun touchMove(x: Int, y: Int, rawx: Int, rawy: Int) {
                                val playerLayout = findViewById<FrameLayout>(R.id.full_player)
                                val playersCount = playerLayout.childCount
                                for (i in 0 until playersCount) {
                                    Handler(Looper.getMainLooper()).post {
                                        findViewById<FrameLayout>(R.id.full_player)[i]
                                            .run {
                                                (this as MediaPlayer).handleMoveContinue(
                                                    rawx.times(
                                                        1.0f
                                                    ).toInt(), rawy.times(1.0f).toInt()
                                                )
                                                invalidate()
                                            }
                                    }
                                }
                            }

                            // Touch-down starts the gesture on each MediaPlayer child, before the
                            // move and up events above.
                            override fun touchDown(x: Int, y: Int, rawx: Int, rawy: Int) {
                                val playerLayout = findViewById<FrameLayout>(R.id.full_player)
                                val playersCount = playerLayout.childCount
                                for (i in 0 until playersCount) {
                                    Handler(Looper.getMainLooper()).post {
                                        findViewById<FrameLayout>(R.id.full_player)[i]
                                            .run {
                                                (this as MediaPlayer).handleTouchBegin(
                                                    rawx.times(
                                                        1.0f
                                                    ).toInt(), rawy.times(1.0f).toInt()
                                                )
                                                invalidate()
                                            }
                                    }
                                }
                            }
                        })
                    }

                    findViewById<ImageView>(R.id.iv_play).setOnClickListener {
                        // State is read from the item, not the icon, and then written back, so the
                        // next bind of this item keeps the choice.
                        if ((item as VideoArchiveFullDataNew).isPlayed) {
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_play_small)
                            player.pause()
                            (item as VideoArchiveFullDataNew).isPlayed = false
                        } else {
                            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.ic_stop_small)
                            player.play()
                            (item as VideoArchiveFullDataNew).isPlayed = true
                            // Starting playback also makes sure the container is shown.
                            flPlayer.show(true)
                        }
                    }

                    // Only 0 means muted; any other enableAudio value plays sound.
                    if (enableAudio == 0) {
                        player.mute(true)
                        findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                    } else {
                        player.mute(false)
                        findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                    }

                    findViewById<ImageView>(R.id.iv_sound).setOnClickListener {
                        // A tap turns 0 into 1, and any non-zero value, such as 2, back into 0.
                        if ((item as VideoArchiveFullDataNew).enableAudio == 0) {
                            (item as VideoArchiveFullDataNew).enableAudio = 1
                            player.mute(false)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                        } else {
                            (item as VideoArchiveFullDataNew).enableAudio = 0
                            player.mute(true)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                        }
                    }

                    // The speed button is always shown for these items.
                    findViewById<View>(R.id.tv_2x).show(true)

                    // Only exactly 1000 gets the grey background with dark text; every other speed
                    // shows black with white text.
                    if (playSpeed == 1000) {
                        findViewById<TextView>(R.id.tv_2x)
                            .setBackgroundResource(R.drawable.background_grey_12r)
                        findViewById<TextView>(R.id.tv_2x).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_space
                            )
                        )
                    } else {
                        findViewById<TextView>(R.id.tv_2x)
                            .setBackgroundResource(R.drawable.background_black_12r)
                        findViewById<TextView>(R.id.tv_2x).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    }
                    // The item's rate is applied on every bind, so a rebound holder takes the
                    // speed last chosen for that item.
                    player.setFFRate(playSpeed)

                    findViewById<TextView>(R.id.tv_2x).setOnClickListener {
                        // Toggles between 1000 and 2000. Any value other than 1000 goes back to
                        // 1000 on the first tap. The rate is also applied to the player on
                        // bind.
                        if ((item as VideoArchiveFullDataNew).playSpeed == 1000) {
                            (item as VideoArchiveFullDataNew).playSpeed = 2000
                            // The new speed is stored in the item first; the style change and the
                            // player follow it.
                            findViewById<TextView>(R.id.tv_2x)
                                .setBackgroundResource(R.drawable.background_black_12r)
                            findViewById<TextView>(R.id.tv_2x).setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            player.setFFRate((item as VideoArchiveFullDataNew).playSpeed)
                        } else {
                            (item as VideoArchiveFullDataNew).playSpeed = 1000
                            // The else branch also catches any stored speed other than 1000, which
                            // resets it to 1000.
                            findViewById<TextView>(R.id.tv_2x)
                                .setBackgroundResource(R.drawable.background_grey_12r)
                            findViewById<TextView>(R.id.tv_2x).setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black_space
                                )
                            )
                            player.setFFRate((item as VideoArchiveFullDataNew).playSpeed)
                        }
                    }

                }
            }

            // The base bind runs last, for every item, including those that skip the setup because
            // invideonId is set.
            super.bind(item)
        }

    }
}
