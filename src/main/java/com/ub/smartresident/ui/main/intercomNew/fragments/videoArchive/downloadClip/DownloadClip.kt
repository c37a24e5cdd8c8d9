/*
 * Lets the user pick a clip window around an archive timestamp with a range slider, shows a
 * preview image for the first window, and on button press exports the chosen window and saves the
 * video into the device's media store. The slider values are offsets in seconds from the
 * argument's timestamp, which is in milliseconds. setTime turns them into the time-range label,
 * and both network paths turn them into start and end dates. Each network step starts the next
 * from its status callback: an export request, then a delayed lookup of the export record, then
 * either a preview fetch or a video fetch. Delayed steps go through one main-thread Handler whose
 * pending posts are dropped in onDestroyView, and callbacks check view before touching the
 * binding.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ExportedRecord
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.databinding.FragmentDownloadArchiveBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter.VideoArchiveAdapter
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.calvinex.cloudsdk.CloudPlayerSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.Date

/**
 * Hilt-injected fragment for the clip export screen; the layout is bound through the binding
 * delegate with CreateMethod.BIND, so binding is usable only while the fragment's view exists.
 */
@AndroidEntryPoint
class DownloadClip : Hilt_DownloadClip<DownloadArgument>(R.layout.fragment_download_archive) {

    override val viewModel: DownLoadClipViewModel by viewModels()
    /**
     * Lazy so that viewModel is resolved on first use; adapter events are forwarded to
     * viewModel.handleEvent.
     */
    override val adapter: VideoArchiveAdapter by lazy {
        VideoArchiveAdapter(EventsDelegate(viewModel::handleEvent))
    }

    /**
     * Set in onAttach and stays null when the host does not implement RootNavigationListener, in
     * which case onResume changes no toolbar.
     */
    private var navigationListener: RootNavigationListener? = null
    private val binding by viewBinding(FragmentDownloadArchiveBinding::class.java, CreateMethod.BIND)
    /**
     * Runnables posted here run on the main thread, which is where the delayed export-record
     * lookups start and where showDownloadError is run.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host of another type leaves the listener null instead of throwing.
        navigationListener = context as? RootNavigationListener
    }

    /**
     * Sets up the slider and its label, starts a one-time preview request for the initial window,
     * and wires the download button, which reads the slider again at click time.
     */
    override fun initView() {

        // With no argument, every timestamp below falls back to 0, so the windows are measured
        // from the epoch.
        val arg = arguments?.getParcelable<DownloadArgument>("arg_key")
        val cloudSdk = CloudPlayerSDK(null, null, null)
        cloudSdk.setSource(arg?.token)
        val archiveSdk = (context?.applicationContext as ResidentApp).invideon.networkSdk
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                // Asks the player SDK for timeline segments in a window of 2000 ms either side of
                // the timestamp, for example 998000 to 1002000 for a timestamp of 1000000.
                val tsNow = (arg?.timeStamp ?: 0) - 2000
                val end = (arg?.timeStamp ?: 0) + 2000

                cloudSdk.getTimelineSegmentsSync(tsNow, end)

                (context?.applicationContext as ResidentApp).invideon.networkSdk
            }
        }

        // Offsets are in seconds: the user can move each end up to 150 s before or after the
        // timestamp, and the clip starts as 60 s either side.
        binding.rangeSliderPrice.valueFrom = -150F
        binding.rangeSliderPrice.valueTo = 150F
        binding.rangeSliderPrice.values = listOf(-60F, 60F)

        // Called once before the listener is added so the label already shows the initial window.
        setTime(arg)
        // Every slider change rebuilds the label from the current values; arg is captured from
        // initView.
        binding.rangeSliderPrice.addOnChangeListener { rangeSlider, value, fromUser ->
            setTime(arg)
        }

        // Computed once from the initial slider values, so the preview is always for the 60 s
        // either side window; for a timestamp of 1700000000000 this gives 1699999940000 to
        // 1700000060000.
        val st = (arg?.timeStamp ?: 0) + binding.rangeSliderPrice.values.first().toLong() * 1000
        val en = (arg?.timeStamp ?: 0) + binding.rangeSliderPrice.values.last().toLong() * 1000

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                val exportArchiveCall = archiveSdk.api5Service?.exportArchive(
                    arg?.token!!, Date(st), Date(en)
                )

                // Preview chain: on a successful export, wait, look up the export record, and if
                // it carries a preview URL, fetch and show that image; every other status is
                // ignored.
                exportArchiveCall?.enqueue(object : CallStatusListener<ExportedRecord> {
                    override fun onChanged(
                        call: NetworkCall<ExportedRecord>?,
                        status: CallStatusListener.CallStatus,
                        value: ExportedRecord?,
                        error: NetworkError?
                    ) {
                        when (status) {
                            CallStatusListener.CallStatus.SUCCEEDED -> {

                                // The record lookup runs 3000 ms after the export succeeds, posted
                                // on the main handler so onDestroyView can cancel it.
                                handler.postDelayed({

                                    archiveSdk.api5Service?.getArchiveExportRecord(value?.id!!)
                                        ?.enqueue(object :
                                            CallStatusListener<ExportedRecord> {
                                            override fun onChanged(
                                                call: NetworkCall<ExportedRecord>?,
                                                status: CallStatusListener.CallStatus,
                                                exportedRecord: ExportedRecord?,
                                                error: NetworkError?
                                            ) {
                                                when (status) {
                                                    CallStatusListener.CallStatus.SUCCEEDED -> {
                                                        // Without a preview URL the chain stops and the
                                                        // image stays empty.
                                                        val previewUrl = exportedRecord?.previewUrl
                                                        if (previewUrl != null) {

                                                            archiveSdk.api5Service
                                                                ?.getSimplePreview(previewUrl)
                                                                ?.enqueue(object :
                                                                    CallStatusListener<ResponseBody> {
                                                                    override fun onChanged(
                                                                        call: NetworkCall<ResponseBody>?,
                                                                        status: CallStatusListener.CallStatus,
                                                                        value: ResponseBody?,
                                                                        error: NetworkError?
                                                                    ) {
                                                                        when (status) {
                                                                            CallStatusListener.CallStatus.SUCCEEDED -> {
                                                                                // The fragment's view may be gone by the time the
                                                                                // preview arrives; returning here keeps the binding
                                                                                // from being read after onDestroyView.
                                                                                if (view == null) return
                                                                                // The whole response body is read into memory before
                                                                                // it is decoded into a bitmap.
                                                                                val inputStream = ByteArrayInputStream(
                                                                                    value?.bytes()
                                                                                )
                                                                                val bitmap =
                                                                                    BitmapFactory.decodeStream(
                                                                                        inputStream
                                                                                    )
                                                                                binding.dwlImage.setImageBitmap(
                                                                                    bitmap
                                                                                )
                                                                            }
                                                                            else -> {}
                                                                        }
                                                                    }
                                                                })
                                                        }
                                                    }
                                                    else -> {}
                                                }
                                            }
                                        })


                                }, 3000)
                            }
                            else -> {}
                        }
                    }
                })
            }
        }

        // The download uses the slider window as it is at click time, not the preview window.
        binding.dwlBtn.setOnClickListener {

            // The progress view stays visible until a status callback or the catch block
            // hides it.
            binding.componentProgressControl.visibility = View.VISIBLE

            // Same network SDK instance lookup as above, taken again from the application at click
            // time.
            val archiveSdk =
                (context?.applicationContext as ResidentApp).invideon.networkSdk

            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.IO) {
                    // For a timestamp T and slider values -30 and 90, the export covers T - 30000
                    // to T + 90000 ms.
                    val st =
                        (arg?.timeStamp ?: 0) + binding.rangeSliderPrice.values.first().toLong() * 1000
                    val en = (arg?.timeStamp ?: 0) + binding.rangeSliderPrice.values.last().toLong() * 1000

                    val exportArchiveCall = archiveSdk.api5Service?.exportArchive(
                        arg?.token!!, Date(st), Date(en)
                    )

                    // Only exceptions thrown while building or enqueueing the call reach this
                    // catch. Failures reported through the status callback are handled in the
                    // else branches.
                    try {
                        // Download chain: export the window, wait, look up the export record, then
                        // hand its video URL to downloadFile.
                        exportArchiveCall?.enqueue(object : CallStatusListener<ExportedRecord> {
                            override fun onChanged(
                                call: NetworkCall<ExportedRecord>?,
                                status: CallStatusListener.CallStatus,
                                value: ExportedRecord?,
                                error: NetworkError?
                            ) {
                                // Only a non-success status that carries a NetworkError shows the
                                // error; a non-success status without one is ignored and leaves
                                // the progress view visible.
                                when (status) {
                                    CallStatusListener.CallStatus.SUCCEEDED -> {
                                        // The record lookup waits 20000 ms after the export
                                        // succeeds; if the view is destroyed first, onDestroyView
                                        // drops this post and nothing further runs.
                                        handler.postDelayed({

                                            // The record is fetched by the id returned from the
                                            // export call.
                                            archiveSdk.api5Service?.getArchiveExportRecord(value?.id!!)
                                                ?.enqueue(object :
                                                    CallStatusListener<ExportedRecord> {
                                                    override fun onChanged(
                                                        call: NetworkCall<ExportedRecord>?,
                                                        status: CallStatusListener.CallStatus,
                                                        exportedRecord: ExportedRecord?,
                                                        error: NetworkError?
                                                    ) {
                                                        // Same rule as the outer callback: the error path
                                                        // runs only when a NetworkError is present, and it
                                                        // is posted to the main handler.
                                                        when (status) {
                                                            CallStatusListener.CallStatus.SUCCEEDED -> {
                                                                // Stops if the user has already left the screen,
                                                                // since the binding and getString below need a live
                                                                // view and context.
                                                                if (view == null) return
                                                                // A record without a video URL is treated as a
                                                                // failed download: the progress view is hidden, the
                                                                // screen is left and an error toast is shown.
                                                                if (exportedRecord?.videoUrl != null) {
                                                                    Log.d(
                                                                        "WWW",
                                                                        exportedRecord?.videoUrl.toString()
                                                                    )
                                                                    // The saved name is the record id plus "HD.mp4", for
                                                                    // example id 42 gives "42HD.mp4"; the directory
                                                                    // string is built from the app name.
                                                                    downloadFile(
                                                                        Uri.parse(exportedRecord.videoUrl!!),
                                                                        exportedRecord.videoUrl!!,
                                                                        "/${getString(R.string.app_name)}/",
                                                                        "${exportedRecord?.id}HD.mp4"
                                                                    )
                                                                    // The progress view is hidden as soon as the video
                                                                    // fetch is enqueued, not when the file is saved.
                                                                    binding.componentProgressControl.visibility =
                                                                        View.GONE
                                                                } else {
                                                                    binding.componentProgressControl.visibility =
                                                                        View.GONE
                                                                    // Goes back first, then shows the toast with the
                                                                    // fragment's context.
                                                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                                                    Toast.makeText(
                                                                        context,
                                                                        "Ошибка скачивания архива, видео не найдено",
                                                                        Toast.LENGTH_LONG
                                                                    ).show()
                                                                }

                                                            }
                                                            else -> if (error != null) handler.post { showDownloadError() }
                                                        }
                                                    }
                                                })
                                        }, 20000)
                                    }
                                    else -> if (error != null) handler.post { showDownloadError() }
                                }
                            }
                        })
                    } catch (e: Exception) {
                        // The error handling touches views, so it switches to the main dispatcher.
                        withContext(Dispatchers.Main) {
                            binding.componentProgressControl.visibility = View.GONE
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            Toast.makeText(
                                context,
                                "Ошибка скачивания архива, видео не найдено",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the video bytes from url through the archive SDK and writes them to the media store
     * under fileName, then leaves the screen. The request runs in the background; this method
     * returns once it is enqueued.
     */
    private fun downloadFile(
        uri: Uri,
        url: String,
        fileStorageDestinationUri: String,
        fileName: String
    ) {
        val downloadManager =
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(uri)
        val archiveSdk =
            (context?.applicationContext as ResidentApp).invideon.networkSdk

        // Shown right away, before the fetch starts, so the user sees it even if the fetch later
        // fails.
        Toast.makeText(context, "Видео скачивается и будет сохранено в галерее", Toast.LENGTH_LONG)
            .show()

        val resultFile = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )

        // On success the body stream is copied straight into the media store entry; any other
        // status does nothing, so the screen stays open without a message.
        val channel = archiveSdk.api5Service?.getVideoClip(
            url, 1
        )?.enqueue(object : CallStatusListener<ResponseBody> {
            override fun onChanged(
                call: NetworkCall<ResponseBody>?,
                status: CallStatusListener.CallStatus,
                value: ResponseBody?,
                error: NetworkError?
            ) {
                when (status) {
                    CallStatusListener.CallStatus.SUCCEEDED -> {

                        // use closes the response body after the copy, including when saving
                        // throws.
                        value!!.use { body ->
                            saveImageToGallery(requireContext(), body.byteStream(), "${fileName}")
                        }
                        // Expects the host to be RootContainerActivity; the cast throws for any
                        // other host.
                        val rootNavigationListener = activity as RootContainerActivity
                        rootNavigationListener.onBackPressed();
                    }
                    else -> {}
                }
            }
        })
    }


    /**
     * Inserts a pending video entry into the shared video collection, copies the stream into it,
     * and then clears the pending flag so the file becomes visible. Returns the new entry's Uri,
     * or null if the insert failed, in which case nothing is written.
     */
    fun saveImageToGallery(context: Context, inputStream: InputStream, fileName: String): Uri? {
        val values = ContentValues().apply {
            // A fileName already ending in ".mp4" is kept as is, so id 42 is stored with the
            // display name "42HD.mp4".
            put(MediaStore.MediaColumns.DISPLAY_NAME, if (fileName.endsWith(".mp4")) fileName else "$fileName.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // Placed under a subfolder of the shared Pictures directory, relative to external
            // storage.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Vdome")
            // While IS_PENDING is 1, other apps do not see the entry, so a half-written file does
            // not appear in the gallery.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val contentResolver = context.contentResolver

        val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        // If openOutputStream returns null, no bytes are copied, but the pending flag is still
        // cleared below.
        uri?.let {
            contentResolver.openOutputStream(it)?.use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            // Cleared so that the update changes only IS_PENDING and does not write the name, type
            // and path again.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(it, values, null, null)
        }
        return uri
    }

    /**
     * Builds the "HH:mm:ss - HH:mm:ss (Nм)" label for the current slider window in the device's
     * default time zone.
     */
    private fun setTime(arg: DownloadArgument?) {
        val timeTs = (arg?.timeStamp ?: 0)
        val tz = DateTimeZone.getDefault()
        // Slider values are seconds and the timestamp is milliseconds, hence the factor 1000.
        val sd: Long =
            (timeTs + (binding.rangeSliderPrice.values.first()).toLong() * 1000)
        val ed: Long =
            (timeTs + (binding.rangeSliderPrice.values.last()).toLong() * 1000)

        // Each field is zero-padded to two digits: hour 7 becomes "07", and 10 or more is used as
        // is. Minutes and seconds follow the same rule.
        val startHour =
            if (LocalDateTime(sd, tz).hourOfDay > 9) "${
                LocalDateTime(
                    sd, tz
                ).hourOfDay
            }" else "0${LocalDateTime(sd, tz).hourOfDay}"
        val startMinute =
            if (LocalDateTime(sd, tz).minuteOfHour > 9) "${
                LocalDateTime(
                    sd, tz
                ).minuteOfHour
            }" else "0${LocalDateTime(sd, tz).minuteOfHour}"
        val startSecond =
            if (LocalDateTime(sd, tz).secondOfMinute > 9) "${
                LocalDateTime(
                    sd, tz
                ).secondOfMinute
            }" else "0${LocalDateTime(sd, tz).secondOfMinute}"

        val endHour =
            if (LocalDateTime(ed, tz).hourOfDay > 9) "${
                LocalDateTime(
                    ed, tz
                ).hourOfDay
            }" else "0${LocalDateTime(ed, tz).hourOfDay}"
        val endMinute =
            if (LocalDateTime(ed, tz).minuteOfHour > 9) "${
                LocalDateTime(
                    ed, tz
                ).minuteOfHour
            }" else "0${LocalDateTime(ed, tz).minuteOfHour}"
        val endSecond =
            if (LocalDateTime(ed, tz).secondOfMinute > 9) "${
                LocalDateTime(
                    ed, tz
                ).secondOfMinute
            }" else "0${LocalDateTime(ed, tz).secondOfMinute}"

        // The length in minutes is the slider span divided by 60 and truncated: -60..60 gives 120
        // / 60 = 2, while -45..50 gives 95 / 60 ≈ 1.58, shown as 1.
        binding.dwlRange.text =
            "$startHour:$startMinute:$startSecond - $endHour:$endMinute:$endSecond (${((binding.rangeSliderPrice.values.last() - binding.rangeSliderPrice.values.first()) / 60).toInt()}м)"

    }

    /**
     * Shared error path for export and record lookups; returns early when the view is gone so the
     * binding is not touched.
     */
    private fun showDownloadError() {
        if (view == null) return
        // Hides the progress indicator, leaves the screen, then shows a long error toast, in the
        // same order as the other error paths.
        binding.componentProgressControl.visibility = View.GONE
        requireActivity().onBackPressedDispatcher.onBackPressed()
        Toast.makeText(context, "Ошибка скачивания архива, видео не найдено", Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // Drops the pending delayed lookups before the view goes away; network calls already
        // enqueued are not cancelled, which is why their callbacks check view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The toolbar title and back button are applied again on every resume, so they come back after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        navigationListener?.updateToolBar(
            ToolbarSettings(
                "Экспорт видео",
                showBackButton = true
            )
        )
        navigationListener?.showToolBar(true)
    }

    /**
     * Empty: this screen does not react to view-model state.
     */
    override fun handleState(state: UiState) {
    }

    /**
     * Empty: this screen does not react to one-time actions.
     */
    override fun performAction(action: SingleAction) {
    }
}
