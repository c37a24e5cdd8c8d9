/*
 * Plays one camera's video through one of two player backends, choosing the backend and its layout
 * from the current start options and hiding the other layout. Starting a player stops and detaches
 * the previous one, attaches listeners, and then asks the API v5 service for a live or archive
 * stream URL. That result is posted to the main thread, loaded into the active player and reported
 * to the caller's listeners. While playback runs, a Timer reports the displayed time every 1.5
 * seconds: wall-clock time for live, and the played-time calculator's value for archive.
 * Snapshots, cropping through pan-and-zoom and switchPlayer in archive mode all dereference the
 * active player without checking, so one of startLive, startArchive or startPlayback must run
 * first.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.networkcall.NetworkCallState
import com.zentarix.sdk.network.networkcall.adopt
import com.zentarix.sdk.network.service.v5.Api5Service
import com.zentarix.sdk.panandzoom.PanAndZoomDetector
import com.zentarix.sdk.panandzoom.PanAndZoomEventsHandler
import com.zentarix.sdk.player.IVideoLayout
import com.zentarix.sdk.player.IVideoPlayer
import com.zentarix.sdk.player.PlayedTimeCalculator
import com.zentarix.sdk.player.iv.IvVideoLayout
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import com.ub.smartresident.InvideonImpl
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.ui.main.intercomNew.StartPlayerOptions
import org.joda.time.LocalDateTime
import java.io.File
import java.util.Date
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

/**
 * The context must be the ResidentApp instance, because the player fields and every URL request
 * cast it and would throw ClassCastException otherwise.
 */
class PlayerComponent(
    private val context: Context,
    private val ivPlayerLayout: IvVideoLayout,
    private val vlcPlayerLayout: VlcVideoLayout,
    private val cameraId: String,
    private val timeListener: (Date) -> Unit,
    private val errorListener: (IVideoPlayer.IPlayerErrorListener) -> Unit,
    private val bufferingListener: (Float, Boolean) -> Unit = { _, _ -> },
    private val playerUrlLoadStateListener: (NetworkCallState<VideoUrl>) -> Unit,
    private val playerStateListener: (CallStatusListener.CallStatus) -> Unit,
    private val onClick: () -> Unit = {}
): PanAndZoomEventsHandler, IVideoLayout.ISurfaceLayoutChangedListener {

    companion object {
        /**
         * These comma-separated codec lists are sent with every live and archive stream URL
         * request.
         */
        private const val SUPPORTED_VIDEO_CODECS = "h265,h264"
        private const val SUPPORTED_AUDIO_CODECS = "pcmu,pcma,aac,mp3"
        val DEFAULT_VIDEO_QUALITY = ImageQuality.HIGH
    }


    // It starts as true, so isZoomEnabled refuses zoom until the buffering listener first reports
    // 100 percent.
    private var isBuffering: Boolean = true

    // The calculator turns the player's position into an absolute archive timestamp. startPlayer
    // registers it as the archive position listener on whichever backend is active.
    private val playedTimeCalculator = PlayedTimeCalculator(
        requestedSpeed = 1,
        archiveRecordInfoListener = object : PlayedTimeCalculator.ArchiveRecordInfoListener {

            override fun onArchiveRecordInfo(recordInfo: PlayedTimeCalculator.ArchiveRecordInfo) {

            }
        }
    )

     // Both players are created up front, one per layout, and playerHolder points at the one in
     // use.
     private val ivPlayer: IVideoPlayer = (context as ResidentApp).invideon.ivPlayerFactory.create(context, ivPlayerLayout)
     private val vlcPlayer: IVideoPlayer = (context as ResidentApp).invideon.vlcPlayerFactory.create(context, vlcPlayerLayout)
    var listener: NetworkCall<VideoUrl>? = null

    private var playerLayoutHolder: IVideoLayout? = null
    // This throws NullPointerException until startPlayer has assigned a layout, so callers that
    // may run early check isPlayerInitialized first.
    private val playerLayout: IVideoLayout get() = playerLayoutHolder!!

    private var playerHolder: IVideoPlayer? = null
    private val player: IVideoPlayer get() = playerHolder!!
    // This flag lets the timer task skip updates after stopPlayback, including a stop requested
    // before any player existed.
    private var isPlayerStopped = false

    // The default is live with optimized = true, so a startPlayback call with no earlier start
    // opens the iv backend in live mode.
    private var startOptions: StartPlayerOptions = StartPlayerOptions.LivePlayer(true)
    val isLiveMode: Boolean get() = startOptions is StartPlayerOptions.LivePlayer

    private val isPlayerInitialized: Boolean get() = playerHolder != null

    private var timer: Timer? = null

    // On success, the URL is loaded into whichever player is active when the callback runs. Every
    // state, including failures, is passed on to playerUrlLoadStateListener.
    private val videoUrlListener = { result: NetworkCallState<VideoUrl> ->
        if (result is NetworkCallState.Succeeded) {
            player.load(result.value.url)
        }
        playerUrlLoadStateListener(result)
    }.adopt()

    // Before any player exists, or when the calculator has no value, this returns Date(0), the
    // epoch.
    val time: Date get() {
        if (!isPlayerInitialized) return Date(0)
        return Date(playedTimeCalculator.calculate(player.getPosition()) ?: 0)
    }

    // This requests the archive calendar for the last 30 days in the device's default time zone
    // and, on success, only logs the first calendar date. It throws if the API v5 service is null.
    fun getDates(cameraId: String) {
        val service: Api5Service = (context as ResidentApp).invideon.networkSdk.api5Service
            ?: throw IllegalStateException("API v5 service is not available")
        val dateStart = LocalDateTime.now().minusDays(30).toDate()
        val dateEnd = LocalDateTime.now().toDate()
        service.getArchiveCalendarForDateRange(cameraId, dateStart, dateEnd, TimeZone.getDefault().id).enqueue { call, callStatus, body, error ->
            if (callStatus == CallStatusListener.CallStatus.SUCCEEDED) {
                Log.d("WWW", body?.let { body.calendar?.firstOrNull()?.date?.toString() } ?: "")
            }

        }
    }

    // Without a player, this delegates to startPlayer with the stored options. Otherwise live
    // resumes with play(), while archive requests a new URL from the stored startFrom time, not
    // from the current position.
    fun startPlayback(speed:Int = 1) {
        try {
            timer?.cancel()
        } catch (_: IllegalStateException) {}
        // A cancelled Timer cannot be rescheduled, so each start creates a fresh one that fires at
        // once and then every 1500 ms.
        val newTimer = Timer("PlayerComponentTimeUpdater")
        newTimer.schedule(TimeUpdaterTask(), 0, 1500L)
        timer = newTimer

        if (!isPlayerInitialized) {
            startPlayer(startOptions, speed)
            return
        }
        playerLayout.startPlayback()
        isPlayerStopped = false
        when (val options = startOptions) {
            is StartPlayerOptions.LivePlayer -> player.play()
            is StartPlayerOptions.ArchivePlayer -> loadArchiveUrl(options.startFrom.time,speed)
        }
    }

    // Before initialization this only raises the stopped flag. Afterwards it cancels the timer,
    // pauses and stops the player, and stops the layout's playback.
    fun stopPlayback() {
        if (!isPlayerInitialized) {
            isPlayerStopped = true
            return
        }

        try {
            timer?.cancel()
        } catch (_: IllegalStateException) {}

        player.pause()
        player.stop()
        isPlayerStopped = true
        playerLayout.stopPlayback()
    }

    private fun getArchiveRecords(cameraId: String) {
        val service: Api5Service = (context as ResidentApp).invideon.networkSdk.api5Service
            ?: throw IllegalStateException("API v5 service is not available")
        val dateStart = LocalDateTime.now().minusDays(30).toDate()
        val dateEnd = LocalDateTime.now().toDate()
        service.getArchiveRecords(cameraId, dateStart, dateEnd).enqueue { call, callStatus, body, error ->
            if (callStatus == CallStatusListener.CallStatus.SUCCEEDED) {
            }

        }
    }

    // The callback is posted to the main looper, so the player load and both listeners run on the
    // UI thread.
    private fun loadLiveUrl() {
        val service: Api5Service = (context as ResidentApp).invideon.networkSdk.api5Service
            ?: throw IllegalStateException("API v5 service is not available")
        val call = service.getLiveStreamUrl(cameraId, DEFAULT_VIDEO_QUALITY, SUPPORTED_VIDEO_CODECS, SUPPORTED_AUDIO_CODECS)
        call.enqueue { call, callStatus, body, error ->
            Handler(Looper.getMainLooper()).post {
                videoUrlListener.onChanged(call, callStatus, body, error)
                playerStateListener(callStatus)
            }
        }
    }

    private fun loadArchiveUrl(startTime: Long, speed:Int = 1) {
        val service: Api5Service = (context as ResidentApp).invideon.networkSdk.api5Service
            ?: throw IllegalStateException("API v5 service is not available")
        // The requested window is one hour. For example, a startTime of 1,000,000 ms gives an end
        // of 1,000,000 + 3,600,000 = 4,600,000 ms.
        val call = service.getArchiveStreamUrl(cameraId, Date(startTime), Date(startTime + ( 60 * 60 * 1000 )),speed,DEFAULT_VIDEO_QUALITY, SUPPORTED_VIDEO_CODECS, SUPPORTED_AUDIO_CODECS)
        call.enqueue { call, callStatus, body, error ->
            Handler(Looper.getMainLooper()).post {
                videoUrlListener.onChanged(call, callStatus, body, error)
                playerStateListener(callStatus)
            }
        }
    }

    // This does nothing when the backend would not change. Live stays live; archive resumes from
    // the current played time, or from startFrom if the calculator has none, and runs at speed 1
    // because startPlayer's default is used.
    fun switchPlayer(optimized: Boolean) {
        if (startOptions.isOptimized == optimized) return
        val newOptions = when (val options = startOptions) {
            is StartPlayerOptions.LivePlayer -> StartPlayerOptions.LivePlayer(optimized)
            is StartPlayerOptions.ArchivePlayer -> {
                val archivePlaybackTime = playedTimeCalculator.calculate(player.getPosition()) ?: options.startFrom.time
                StartPlayerOptions.ArchivePlayer(Date(archivePlaybackTime), optimized)
            }
        }
        startPlayer(newOptions)
    }

    // The order matters: store the options, detach and stop the old backend, select the new one,
    // attach listeners, start the layout, and only then request the URL, which arrives
    // asynchronously.
    private fun startPlayer(options: StartPlayerOptions,speed:Int = 1) {
        startOptions = options

        // put player and layout to stopped state
        playerHolder?.apply {
            // Listeners are cleared before stop() so the outgoing player's callbacks no longer
            // reach this component or its caller.
            setBufferingListener(null)
            setPlayerErrorListener(null)
            setArchivePositionListener(null)
            setCompleteListener(null)
            stop()
        }
        playerLayoutHolder?.apply {
            setSurfaceLayoutChangedListener(null)
            stopPlayback()
        }

        // init layout and player
        val iv = options.isOptimized
        // The optimized flag picks the iv backend; otherwise vlc is used. Only the chosen layout
        // stays visible.
        if (iv) {
            ivPlayerLayout.visibility = View.VISIBLE
            vlcPlayerLayout.visibility = View.GONE
            playerHolder = ivPlayer
            playerLayoutHolder = ivPlayerLayout
        } else {
            vlcPlayerLayout.visibility = View.VISIBLE
            ivPlayerLayout.visibility = View.GONE
            playerHolder = vlcPlayer
            playerLayoutHolder = vlcPlayerLayout
        }
        playerLayout.setSurfaceLayoutChangedListener(this)
        player.apply {
            setBufferingListener { _, percent ->
                // percent is 0..100!
                isBuffering = percent < 100
                bufferingListener(percent.toFloat(), isBuffering)
            }
            // A fresh empty listener object is passed on, so the caller learns that an error
            // happened but gets none of its details.
            setPlayerErrorListener { errorListener(IVideoPlayer.IPlayerErrorListener { }) }
            setArchivePositionListener(playedTimeCalculator)
            setCompleteListener { }
        }
        playerLayout.startPlayback()
        isPlayerStopped = false

        // start playback
        when (options) {
            is StartPlayerOptions.LivePlayer -> loadLiveUrl()
            is StartPlayerOptions.ArchivePlayer -> loadArchiveUrl(options.startFrom.time,speed)
        }
    }

    // The task runs on the Timer's background thread, so timeListener is called off the main
    // thread.
    inner class TimeUpdaterTask : TimerTask() {

        override fun run() {
            if (isPlayerStopped || !isPlayerInitialized) return
            val timestamp = when (val options = startOptions) {
                is StartPlayerOptions.LivePlayer -> System.currentTimeMillis()
                is StartPlayerOptions.ArchivePlayer -> playedTimeCalculator.calculate(player.getPosition()) ?: options.startFrom.time
            }
            timeListener(Date(timestamp))
        }
    }

    private var panAndZoomDetector: PanAndZoomDetector? = null

    private fun initPanAndZoom() {
        // This needs an initialized player. Because enableZoom creates the detector only once, the
        // touch listener stays on the layout that was active at that moment.
        val view = playerLayout as View
        panAndZoomDetector = PanAndZoomDetector(
            view.context, this, InvideonImpl.log
        )
        view.setOnTouchListener(panAndZoomDetector)
    }

    fun enableZoom() {
        if (panAndZoomDetector == null) {
            initPanAndZoom()
        }
    }

    // Both layouts get the sizes so that either is ready whichever backend is chosen later.
    fun presetVideoFrameSize(width: Int, height: Int) {
        ivPlayerLayout.presetSizes(width, height)
        vlcPlayerLayout.presetSizes(width, height)
    }

    fun setRotation(degrees: Int) {
        ivPlayer.setRotation(degrees)
        vlcPlayer.setRotation(degrees)
    }

    // The crop reaches only the active player, so it needs an initialized player.
    override fun cropSidesToZoom(left: Int, top: Int, right: Int, bottom: Int) {
        player.setCrop(left, top, right, bottom)
    }

    override fun onSurfaceLayoutChanged(videoLayout: IVideoLayout, frameWidth: Int, frameHeight: Int, surfaceWidth: Int, surfaceHeight: Int) {

    }

    // The x and y of the layout bounds serve as the view's width and height.
    override fun getViewWidth(): Int = playerLayout.getBounds().x
    override fun getViewHeight(): Int = playerLayout.getBounds().y
    override fun getVideoWidth(): Int = playerLayout.getVideoWidth()
    override fun getVideoHeight(): Int = playerLayout.getVideoHeight()

    // Zoom is allowed only while the last buffering report was 100 percent.
    override fun isZoomEnabled(): Boolean {
        return !isBuffering
    }

    override fun onPanAndZoomClick() {
        onClick()
    }

    override fun onLandscapeFling() {

    }

    override fun onLandscapeDoubleTap() {

    }

    override fun onLandscapeSideTap() {

    }

    // This writes a PNG named after the argument into the shared Pictures directory. It returns
    // the path, or null when the player reports failure.
    fun takeSnapshot(name: String): String? {

        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        // Generate output file in folder
        val outFile = File(folder, "$name.png")

        // Request snapshot by specifying output file and 0x0 dimensions to take snapshot
        // of size equal to video size
        return if (player.takeSnapshot(outFile.toString(), 0, 0))
            outFile.toString() else null
    }

    // The temporary file in cacheDir is deleted in finally on every path. Any exception is
    // swallowed, and the method then returns null.
    fun takeSnapshotBitmap(): Bitmap? {
        var tempFile: File? = null
        try {
            // Generate output file
            tempFile =
                File.createTempFile("freeze_frame", "png", context.cacheDir)

            // Request snapshot by specifying output file and 0x0 dimensions to take snapshot
            // of size equal to video size
            if (player.takeSnapshot(tempFile.toString(), 0, 0)) {
                // Decode snapshot file to memory
                val bitmap =
                    BitmapFactory.decodeFile(tempFile.toString())

                // Delete temporary file
                tempFile?.delete()
                return bitmap
            }
        } catch (e: Exception) {
        } finally {
            tempFile?.delete()
        }

        // Something went wrong, return null
        return null
    }

    // This always rebuilds the player, even when the backend is unchanged.
    fun startLive(optimized: Boolean) {
        startPlayer(StartPlayerOptions.LivePlayer(optimized))
    }

    fun startArchive(timestamp: Date, optimized: Boolean,speed:Int = 1) {
        // If a player already exists, the current backend is kept and only the archive URL is
        // reloaded; optimized is used only when no player exists yet.
        startOptions = StartPlayerOptions.ArchivePlayer(timestamp, if (isPlayerInitialized) startOptions.isOptimized else optimized)
        // startPlayback then either creates the player or reloads the archive URL from the given
        // timestamp at the given speed.
        startPlayback(speed)
    }

    // Both backends get the volume so the inactive one matches after a switch. The active player
    // is one of the two, so the last assignment repeats a value.
    fun setVolume(volume: Int) {
        ivPlayer.volume = volume
        vlcPlayer.volume = volume
        if (isPlayerInitialized)
            player.volume = volume
    }

    // This reads ivPlayer, which setVolume keeps in step with the active player.
    fun geVolume(): Int {
        return ivPlayer.volume
    }

    // This cancels the timer and disposes both backends.
    fun release() {
        timer?.cancel()
        ivPlayer.dispose()
        vlcPlayer.dispose()
    }
}

/**
 * This adapts a four-argument lambda to CallStatusListener; the inner enqueue call resolves to
 * NetworkCall's own method, which takes the listener object.
 */
private fun <T> NetworkCall<T>.enqueue(callback: (NetworkCall<T>?, CallStatusListener.CallStatus, T?, NetworkError?) -> Unit) =
    enqueue(object : CallStatusListener<T> {
        override fun onChanged(call: NetworkCall<T>?, status: CallStatusListener.CallStatus, value: T?, error: NetworkError?) =
            callback(call, status, value, error)
    })
