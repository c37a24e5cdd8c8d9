/*
 * A FrameLayout that inflates a surface and a loading indicator, builds an RTSPPlayer on the
 * surface's holder, and forwards the RtspPlayer calls to it. The player's callbacks drive the
 * indicator: onStarted shows it, while error, stop and playing hide it. The same callbacks are
 * relayed to an optional Listener. SDP info from onConnected goes only to grayLogListener. After
 * disablePreloader, showPreloader no longer makes the indicator visible.
 */
package com.sollazo.rtsp_player.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.SurfaceView
import android.widget.FrameLayout
import com.crystal.crystalpreloaders.widgets.CrystalPreloader
import com.sollazo.rtsp_player.R
import com.sollazo.rtsp_player.RTSPPlayer

class RtspPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RtspPlayer {

    val rtspPlayer: RTSPPlayer
    private val surfaceView: SurfaceView
    private val preloader: CrystalPreloader
    private var listener: Listener? = null
    var grayLogListener: GrayLogListener? = null

    /**
     * Set only by disablePreloader; nothing in this class resets it.
     */
    private var isPreloaderDisabled = false

    init {
        inflate(context, R.layout.rtsp_player_view, this)
        surfaceView = findViewById(R.id.surface)

        preloader = findViewById(R.id.preloader)
        val holder = surfaceView.holder

        // listener and grayLogListener are read when each callback fires, so setting them after
        // construction still takes effect.
        val rtspListener = object : RTSPPlayer.Listener {
            override fun onStarted() {
                showPreloader()
                listener?.onStart()
            }

            override fun onError(error: String) {
                listener?.onError(error)
                hidePreloader()
            }

            override fun onStopped() {
                listener?.onStopped()
                hidePreloader()
            }

            override fun onPlaying(timestamp: Long) {
                hidePreloader()
                listener?.onPlaying(timestamp)
            }

            override fun onConnected(sdpInfo: ArrayList<Pair<String, String>>) {
                grayLogListener?.onConnected(sdpInfo)
            }
        }

        // Created last because it needs both the surface holder and the callback object built
        // above.
        rtspPlayer = RTSPPlayer(holder, rtspListener)
    }

    private fun showPreloader() {
        if (!isPreloaderDisabled) {
            preloader.visibility = VISIBLE
        }
    }

    private fun hidePreloader() {
        if (preloader.visibility != GONE) {
            preloader.visibility = GONE
        }
    }

    /**
     * Hides the indicator now and blocks later onStarted calls from showing it.
     */
    fun disablePreloader() {
        preloader.visibility = GONE
        isPreloaderDisabled = true
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun isPlaying(): Boolean = rtspPlayer.isPlaying

    override fun setUri(uri: String) {
        rtspPlayer.setUri(uri)
    }

    override fun play() {
        rtspPlayer.play()
    }

    override fun stop() {
        rtspPlayer.stop()
    }

    /**
     * Each call posts one extra pass. Width, height and bounds are read when the posted block
     * runs, and the children are measured at exactly that size; for example, 1080x608 gives two
     * EXACTLY specs of 1080 and 608.
     */
    override fun requestLayout() {
        super.requestLayout()
        // Повторные измерение и раскладка после завершения текущей итерации
        post {
            measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            layout(left, top, right, bottom)
        }
    }

    interface Listener {
        fun onStart()
        fun onError(err: String)
        fun onStopped()
        fun onPlaying(timestamp: Long)
    }

    interface GrayLogListener {
        fun onConnected(sdpInfo: ArrayList<Pair<String, String>>)
    }

    /**
     * Empty defaults, so a subclass overrides only the callbacks it needs.
     */
    abstract class BaseListener : Listener {
        override fun onStart() {
            // no-op
        }

        override fun onError(err: String) {
            // no-op
        }

        override fun onStopped() {
            // no-op
        }

        override fun onPlaying(timestamp: Long) {
            // no-op
        }
    }
}
