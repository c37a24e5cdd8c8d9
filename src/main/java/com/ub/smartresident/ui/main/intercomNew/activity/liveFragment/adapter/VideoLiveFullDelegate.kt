/*
 * Binds one full-screen live intercom item and picks one of two playback paths. If invideonId is
 * set, a PlayerComponent drives the Iv and VLC layouts; otherwise a CloudPlayerSDK plays inside
 * ll_player from videoUrl or token. The holder keeps the last player of each kind so the next bind
 * can stop or close it first. Opening the door needs a press-and-hold: a 750 ms countdown fills a
 * bar and then sends OpenDoor. DoorOpenProgressController's pending state decides whether the
 * button or a spinner shows, across rebinds too.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isVisible
import com.zentarix.sdk.player.iv.IvVideoLayout
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController
import com.ub.smartresident.ui.main.intercomNew.activity.OnSwipeTouchListener
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.data.VideoLiveFullData
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain.VideoLiveFullUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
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
import veg.mediaplayer.sdk.MediaPlayer

/**
 * Inflates the given layout resource for every holder and passes user actions (door open, close)
 * to delegate as VideoLiveFullUiEvent.
 */
class VideoLiveFullDelegate(private val layout: Int, val delegate: EventsDelegate<VideoLiveFullUiEvent>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    /**
     * Declared inner so the holder can reach the outer delegate when it sends events.
     */
    inner class Holder(view: View) : BaseHolder(view) {
        // Players started by this holder's last bind; the next bind stops and releases them first.
        var playerComponent: PlayerComponent? = null
        // Assigned only at the end of the cloud branch; the invideon branch closes it and sets it
        // back to null.
        var cloudPlayer: CloudPlayerSDK? = null

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: IItemType) {
            with(itemView) {
                val llPlayer = findViewById<FrameLayout>(R.id.ll_player)
                // Any other item type throws ClassCastException here; after the cast, item is
                // smart-cast for the rest of the block.
                item as VideoLiveFullData

                val buttonDoor = findViewById<ImageButton>(R.id.sb_intercom_open_door)
                val windowDoor = findViewById<View>(R.id.progress_window)
                val progressDoorOpen = findViewById<ProgressBar>(R.id.video_door_loading)

                // Observer on DoorOpenProgressController: keys of this intercom's door opens start with "${id}_".
                // On re-bind the controller still knows pending opens → restore loading.
                // Only hide loading for keys that belong to this item; another intercom in the list will hide only its keys.
                val doorObserver: (String, DoorOpenProgressController.DoorCompletionResult?) -> Unit = { key, _ ->
                    if (key.startsWith("${item.id}_")) {
                        // With two pending opens for the same intercom, finishing one keeps the
                        // window up, but the spinner still swaps back to the button.
                        if (!DoorOpenProgressController.isAnyPendingForIntercom(item.id)) {
                            windowDoor.visibility = View.GONE
                        }
                        progressDoorOpen.visibility = View.GONE
                        buttonDoor.isVisible = true
                    }
                }
                // The observer stays registered until itemView detaches from the window.
                DoorOpenProgressController.addObserver(doorObserver)
                // Restores state after rebinding: a pending open keeps the button hidden and the
                // spinner showing.
                if (DoorOpenProgressController.isAnyPendingForIntercom(item.id)) {
                    buttonDoor.visibility = View.GONE
                    progressDoorOpen.isVisible = true
                } else {
                    progressDoorOpen.isVisible = false
                }
                // The hold-progress window always starts hidden, whatever the pending state.
                windowDoor.visibility = View.GONE

                // Runs for 750 ms with a tick every 10 ms; it only fires onFinish when the press
                // is held the whole time.
                val cd = object : CountDownTimer(750, 10) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The progress is the elapsed time in ms, e.g. 500 ms remaining gives
                        // progress 250.
                        findViewById<ProgressBar>(R.id.progress_door).progress = 750 - millisUntilFinished.toInt()
                    }

                    override fun onFinish() {
                        // Sends the open request, then switches to the spinner until the
                        // controller reports that this intercom's key has completed.
                        delegate.onEvent(VideoLiveFullUiEvent.OpenDoor(item.id))
                        windowDoor.visibility = View.GONE
                        buttonDoor.visibility = View.GONE
                        progressDoorOpen.isVisible = true
                    }
                }
                // Setting a click listener makes the button clickable; the touch listener below
                // consumes every event, so taps do not reach this one.
                buttonDoor.setOnClickListener { }
                buttonDoor.setOnTouchListener { _, motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // While an open is pending, a new press is consumed without showing
                            // the window or starting the countdown.
                            if (DoorOpenProgressController.isAnyPendingForIntercom(item.id)) return@setOnTouchListener true
                            windowDoor.visibility = View.VISIBLE
                            cd.start()
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            // Delay hiding so the door opening progress stays visible briefly
                            // Skip hiding while an open is still pending for this intercom
                            if (!DoorOpenProgressController.isAnyPendingForIntercom(item.id)) {
                                // Hides the window 300 ms after release, on the main looper.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    windowDoor.visibility = View.GONE
                                }, 300)
                            }
                            // Cancelling before the 750 ms are up stops onFinish, so releasing
                            // early sends no OpenDoor.
                            cd.cancel()
                        }
                    }
                    true
                }
                // Removing the observer on detach means it does not outlive the view it updates.
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        DoorOpenProgressController.removeObserver(doorObserver)
                    }
                })

                // A non-null invideonId selects the PlayerComponent path; otherwise the cloud SDK
                // path runs.
                if (item.invideonId != null) {
                    // The door button only shows for an item with a non-empty id and no pending
                    // open.
                    if (item.id.isNotEmpty() && !DoorOpenProgressController.isAnyPendingForIntercom(item.id)) buttonDoor.setVisibility(
                        View.VISIBLE
                    )
                    val playerLayout = findViewById<IvVideoLayout>(R.id.ivPlayerLayout)
                    playerLayout.visibility = View.VISIBLE
                    // Shows the Iv and VLC layouts and hides the cloud container, so only this
                    // path's views are visible.
                    findViewById<View>(R.id.playerLayout).visibility = View.VISIBLE
                    val vlcPlayer = findViewById<VlcVideoLayout>(R.id.vlcPlayerLayout)
                    vlcPlayer.visibility = View.VISIBLE
                    llPlayer.visibility = View.GONE
                    // Any player left by the previous bind is closed or released before a new one
                    // starts.
                    cloudPlayer?.close()
                    cloudPlayer = null
                    playerComponent?.stopPlayback()
                    playerComponent?.release()
                    // All listeners are no-ops, so this holder reacts to no time, error, URL-load
                    // or state updates.
                    val player = PlayerComponent(
                        context.applicationContext, playerLayout, vlcPlayer, item.invideonId ?: "",
                        timeListener = {  },
                        errorListener = { },
                        playerUrlLoadStateListener = {  },
                        playerStateListener = { })
                    playerComponent = player
                    player.startLive(true)
                    player.setVolume(0)
                    // width and height are itemView's values at bind time.
                    player.presetVideoFrameSize(width, height)
                    // Resize stops and releases this player, clears the field and asks the host to
                    // close the full-screen view.
                    findViewById<ImageView>(R.id.iv_resize).setOnClickListener {
                        player?.stopPlayback()
                        player?.release()
                        playerComponent = null
                        delegate.onEvent(VideoLiveFullUiEvent.Close)
                    }
                    player.setVolume(0)
                    // The icon is reset to "off" to match the volume of 0 set just above.
                    findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                    findViewById<ImageView>(R.id.iv_sound).setOnClickListener {
                        // Toggles between 0 and 100 by reading the player's current volume, so any
                        // level above 0 counts as sound on.
                        if (player.geVolume() > 0) {
                            player.setVolume(0)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                        } else {
                            player.setVolume(100)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                        }
                    }
                } else {
                    // Releases any PlayerComponent from an earlier invideon bind before the cloud
                    // path starts.
                    playerComponent?.stopPlayback()
                    playerComponent?.release()
                    playerComponent = null
                    cloudPlayer?.close()
                    // Created without a config; the token path reuses it, and the URL path closes
                    // it and builds a configured one.
                    var player: CloudPlayerSDK = CloudPlayerSDK(llPlayer, null, null)
                    // player is a captured var, so a click acts on whichever instance the variable
                    // holds at click time.
                    findViewById<ImageView>(R.id.iv_resize).setOnClickListener {
                        player?.pause()
                        player?.close()
                        delegate.onEvent(VideoLiveFullUiEvent.Close)
                    }
                    if (item.id.isNotEmpty() && !DoorOpenProgressController.isAnyPendingForIntercom(item.id)) buttonDoor.setVisibility(
                        View.VISIBLE
                    )
                    // With updateVideoUrl false, no source is set, but the player is still stored
                    // and the mute and sound handlers are still set up below.
                    if (item.updateVideoUrl) {
                        // A blank URL that is not yet played shows the "not available" stub
                        // instead of the player.
                        if (item.videoUrl.isBlank() && !item.isPlayed) {
                            llPlayer.visibility = View.GONE
                            findViewById<View>(R.id.ll_intercom_error_stub).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_intercom_error_stub).setText(R.string.intercom_video_not_available)
                        } else if (!item.isPlayed) {
                            // Only the stub's text is cleared here; its visibility and the
                            // player's visibility stay as they were.
                            findViewById<TextView>(R.id.tv_intercom_error_stub).setText("")
                        } else {
                            findViewById<View>(R.id.ll_intercom_error_stub).visibility = View.GONE
                            llPlayer.visibility = View.VISIBLE
                            // A null token means play from videoUrl with a fresh player; otherwise
                            // the existing player is reconfigured and given the token as its
                            // source.
                            if (item.token == null) {
                                player?.close()
                                val cloudPlayerConfig = CloudPlayerConfig()
                                cloudPlayerConfig.m_aspectRatio = 41
                                cloudPlayerConfig.media_player = 1
                                cloudPlayerConfig.m_visibleControls = false
                                cloudPlayerConfig.m_aspectRatioZoomModePercentMin = 100
                                cloudPlayerConfig.m_aspectRatioZoomModePercentMax = 400
                                player = CloudPlayerSDK(llPlayer, cloudPlayerConfig, null)
                                player?.addCallback(object : ICloudPlayerCallback {
                                    override fun onStatus(
                                        status: CloudPlayerEvent?,
                                        `object`: ICloudObject?
                                    ) {
                                        // Once playback starts, the aspect and hidden-controls
                                        // settings are applied again on a cloned config, and the
                                        // current mute state is re-applied.
                                        if (status === CloudPlayerEvent.STARTED) {
                                            val playerConfig: CloudPlayerConfig? =
                                                player?.cloneConfig
                                            playerConfig?.m_aspectRatio = 41
                                            playerConfig?.m_visibleControls = false
                                            player?.setConfig(playerConfig)
                                            // Audio stays muted while enableAudio is 0.
                                            player?.mute(item.enableAudio == 0)
                                        }
                                    }
                                })

                                player?.source = item.videoUrl
                                player?.play()
                                player?.mute(item.enableAudio == 0)
                            } else {
                                val cloudPlayerConfig = CloudPlayerConfig()
                                cloudPlayerConfig.m_aspectRatio = 41
                                cloudPlayerConfig.m_visibleControls = false
                                cloudPlayerConfig.m_aspectRatioZoomModePercentMin = 100
                                cloudPlayerConfig.m_aspectRatioZoomModePercentMax = 400
                                player?.setConfig(cloudPlayerConfig)
                                player?.addCallback(object : ICloudPlayerCallback {
                                    override fun onStatus(
                                        status: CloudPlayerEvent?,
                                        `object`: ICloudObject?
                                    ) {
                                        if (status === CloudPlayerEvent.STARTED) {
                                            val playerConfig: CloudPlayerConfig? =
                                                player?.cloneConfig
                                            playerConfig?.m_aspectRatio = 41
                                            playerConfig?.m_visibleControls = false
                                            player?.setConfig(playerConfig)
                                            player?.mute(item.enableAudio == 0)
                                        }
                                    }
                                })
                                // The token is used as the playback source in place of videoUrl.
                                player?.source = item.token
                                player?.play()
                                player?.mute(item.enableAudio == 0)
                            }

                            // Forward pinch and touch gestures to every media player view inside the container
                            llPlayer.setOnTouchListener(object : OnSwipeTouchListener(context){

                                override fun pinchMove(isGrow: Boolean) {
                                    for(i in 0 until llPlayer.childCount){
                                        // Every child of ll_player is cast to MediaPlayer, so any
                                        // other child type here throws ClassCastException.
                                        val mp = (llPlayer[i] as MediaPlayer)
                                        mp.handleZoom(isGrow)
                                    }
                                }

                                override fun touchDown(x: Int, y: Int, rawx: Int, rawy: Int) {
                                    for(i in 0 until llPlayer.childCount){
                                        val mp = (llPlayer[i] as MediaPlayer)
                                        // Raw screen coordinates are scaled by 0.4 and truncated,
                                        // e.g. rawx 500 becomes 200.
                                        mp.handleTouchBegin((rawx * 0.4f).toInt(), (rawy * 0.4f).toInt())
                                    }
                                }

                                override fun touchUp(x: Int, y: Int, rawx: Int, rawy: Int) {
                                    for(i in 0 until llPlayer.childCount){
                                        val mp = (llPlayer[i] as MediaPlayer)
                                        mp.handleTouchEnd((rawx * 0.4f).toInt(), (rawy * 0.4f).toInt())
                                    }
                                }

                                override fun touchMove(x: Int, y: Int, rawx: Int, rawy: Int) {
                                    for(i in 0 until llPlayer.childCount){
                                        val mp = (llPlayer[i] as MediaPlayer)
                                        mp.handleMoveContinue((rawx * 0.4f).toInt(), (rawy * 0.4f).toInt())
                                    }
                                }
                            })
                        }
                    }
                    val notNullPlayer = player
                    // Storing the current player lets the next bind close it in either branch.
                    cloudPlayer = player
                    notNullPlayer?.mute(item.enableAudio == 0)
                    findViewById<ImageView>(R.id.iv_sound).setOnClickListener {
                        // The choice is written back to item.enableAudio, so the STARTED callback
                        // and later binds use the same mute state.
                        if (item.enableAudio == 0) {
                            item.enableAudio = 1
                            player.mute(false)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_on)
                        } else {
                            item.enableAudio = 0
                            player.mute(true)
                            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_volume_off)
                        }
                    }
                }
            }
            // The base bind runs only after all views, listeners and players are set up.
            super.bind(item)
        }
    }
}
