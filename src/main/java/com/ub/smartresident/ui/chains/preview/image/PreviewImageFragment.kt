/*
 * Shows a swipeable pager of image URLs taken from the input data, opens it on the chosen image,
 * and saves the image on screen into Pictures/HomeApp. onResume sets up the host's toolbar and
 * builds the adapter only while the pager has none. loadImageList then wires the download button.
 * A download runs on an IO coroutine through MediaStore or a plain file plus media scan, streams
 * bytes via downloadToStream, then returns to the main thread to reset progress and show a toast.
 * File name and MIME type both come from the URL's extension.
 */
package com.ub.smartresident.ui.chains.preview.image

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentPreviewImageRBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.preview.image.adapter.PreviewImageAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment

/**
 * Gets its PreviewImageData through inputData, which newInstance sets before the fragment is
 * shown.
 */
class PreviewImageFragment : XBaseInputDataFragment<PreviewImageData>(), PreviewImageView {

    @Inject
    lateinit var presenter: PreviewImagePresenter

    private val binding: FragmentPreviewImageRBinding by viewBinding(CreateMethod.BIND)
    /**
     * Set between onAttach and onDetach. It is null when the host does not implement
     * RootNavigationListener, and then toolbar updates are skipped.
     */
    private var navigationListener: RootNavigationListener? = null

    override fun getLayoutResource() = R.layout.fragment_preview_image_r

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.let {
            it.updateToolBar(ToolbarSettings(R.string.preview))
            it.showToolBar(true)
        }

        val chosenUrl = inputData?.chosenImageUrl
        // The adapter check keeps the pager from being rebuilt on every resume, so coming back
        // keeps the page the user swiped to. Nothing loads while chosenImageUrl is null.
        if (chosenUrl != null && binding.previewImageViewPager.adapter == null) {
            // Example: list [a, b, c] with chosen b gives index 1.
            val chosenIndex = inputData?.imageList?.indexOf(chosenUrl)
            loadImageList(chosenIndex = chosenIndex, urlList = inputData?.imageList)
        }
    }

    override fun loadImageList(chosenIndex: Int?, urlList: List<String>?) {
        urlList?.let {
            binding.previewImageViewPager.adapter = PreviewImageAdapter(
                list = it,
                fragmentManager = childFragmentManager
            )

            // Page 0 is where the pager already starts, so no jump is scheduled for it.
            if (chosenIndex != null && chosenIndex != 0) {
                // Delayed so the pager has laid out its pages before jumping
                binding.previewImageViewPager.postDelayed(
                    { binding.previewImageViewPager.currentItem = chosenIndex }, 100)
            }

            binding.btnDownloadImage.setOnClickListener {
                val currentPos = binding.previewImageViewPager.currentItem
                // The bounds check makes a tap do nothing when currentItem falls outside the list.
                val currentUrl = if (currentPos >= 0 && currentPos < urlList.size) urlList[currentPos] else null
                currentUrl?.let { url -> downloadImageToGallery(url) }
            }
        }
    }

    private fun downloadImageToGallery(imageUrl: String) {
        showDownloadProgress(true)
        // The application context is kept so the resolver and the toasts still work if the
        // fragment is detached before the download ends.
        val appContext = requireContext().applicationContext

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Example: a URL ending in "photo.PNG?v=2" yields "image_<current millis>.png".
                val fileName = "image_${System.currentTimeMillis()}${guessExtension(imageUrl)}"

                // Android 10 and later write through MediaStore with a relative path. Older
                // versions write straight into the public Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveWithMediaStore(appContext, fileName, imageUrl)
                } else {
                    saveToLegacyPictures(appContext, fileName, imageUrl)
                }

                withContext(Dispatchers.Main) {
                    // The binding is touched only while the view still exists. The toast uses
                    // appContext, so it shows either way.
                    if (view != null) showDownloadProgress(false)
                    Toast.makeText(
                        appContext,
                        R.string.news_image_saved,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            } catch (e: Exception) {
                // Any failure from either save path lands here, including one rethrown after the
                // MediaStore entry was removed.
                withContext(Dispatchers.Main) {
                    if (view != null) showDownloadProgress(false)
                    Toast.makeText(
                        appContext,
                        R.string.news_image_save_error,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    /**
     * Swaps the download icon for the progress bar and blocks repeat taps while a save runs.
     */
    fun showDownloadProgress(isLoading: Boolean) {
        binding.ivDownloadIcon.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.pbDownloadProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnDownloadImage.isClickable = !isLoading
    }

    private fun saveWithMediaStore(context: Context, fileName: String, imageUrl: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, guessMimeType(imageUrl))
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/HomeApp")
        }
        val resolver = context.contentResolver
        // insert creates an empty entry first, and its Uri is then opened for writing. A null
        // result aborts before anything is downloaded.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IllegalStateException("Failed to create MediaStore entry")
        try {
            val os = resolver.openOutputStream(uri)
                ?: throw IllegalStateException("Failed to open MediaStore output stream")
            os.use { downloadToStream(imageUrl, it) }
        } catch (e: Exception) {
            // Removes the partly written entry before rethrowing, so the gallery is not left with
            // a broken image.
            resolver.delete(uri, null, null)
            throw e
        }
    }

    private fun saveToLegacyPictures(context: Context, fileName: String, imageUrl: String) {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "HomeApp",
        )
        // If the folder cannot be created, FileOutputStream throws and the caller shows the error
        // toast.
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, fileName)
        FileOutputStream(file).use { os ->
            downloadToStream(imageUrl, os)
        }
        // The scan makes the new file visible to gallery apps. The null callback means nothing is
        // reported back.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.absolutePath),
            arrayOf(guessMimeType(imageUrl)),
            null,
        )
    }

    private fun downloadToStream(imageUrl: String, outputStream: OutputStream) {
        val connection = URL(imageUrl).openConnection()
        // Connecting and reading each wait up to 30 seconds before throwing, which ends in the
        // error toast.
        connection.connectTimeout = 30000
        connection.readTimeout = 30000
        // copyTo streams in 8 KB chunks, so the whole image is never held in memory at once.
        connection.getInputStream().use { input ->
            outputStream.use { output ->
                input.copyTo(output, bufferSize = 8192)
            }
        }
    }

    // Query and fragment are stripped before checking the file extension
    private fun guessExtension(url: String): String {
        val path = url.substringBefore("?").substringBefore("#")
        // Example: "pic.WEBP?size=1#top" becomes "pic.WEBP", which matches ".webp" because case is
        // ignored. Any other ending, including ".jpeg" or none, falls back to ".jpg".
        return when {
            path.endsWith(".gif", true) -> ".gif"
            path.endsWith(".png", true) -> ".png"
            path.endsWith(".webp", true) -> ".webp"
            else -> ".jpg"
        }
    }

    /**
     * Derived from guessExtension, so the MIME type always agrees with the saved file's extension.
     */
    private fun guessMimeType(url: String): String = when (guessExtension(url)) {
        ".gif" -> "image/gif"
        ".png" -> "image/png"
        ".webp" -> "image/webp"
        else -> "image/jpeg"
    }

    override fun onDetach() {
        // Cleared before super so the fragment holds no reference to the host after detaching.
        navigationListener = null
        super.onDetach()
    }

    companion object {
        /**
         * The data is set before the fragment is added and read later in onResume.
         */
        fun newInstance(previewImageData: PreviewImageData): PreviewImageFragment =
            PreviewImageFragment().apply { inputData = previewImageData }
    }
}
