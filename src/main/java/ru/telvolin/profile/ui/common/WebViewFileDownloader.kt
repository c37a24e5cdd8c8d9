/*
 * Saves files that a web view offers for download and reports progress through one LiveData.
 * syncCookies first posts DefaultWebFragment.INSTANCE. It then decodes data: URLs locally as
 * Base64, through MediaStore on Android 10 and later and into a file in public Downloads before
 * that, and hands all other URLs to DownloadManager. Writes run on ProfileServiceLocator.executor:
 * a successful write posts UrlRequestInfo with the saved Uri and the mime type, and a failed one
 * posts a new ProfileWebFragment. clearSession stores the context and registers the completion
 * receiver, and startAuth clears the context and unregisters the receiver.
 */
package ru.telvolin.profile.ui.common

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.R
import ru.telvolin.profile.utils.SdkLogger

internal class WebViewFileDownloader : AuthWebController {

    /**
     * Receives DefaultWebFragment.INSTANCE first, then a UrlRequestInfo or a ProfileWebFragment;
     * postValue lets executor threads set it.
     */
    private val downloadResult = MutableLiveData<Any>()
    private val completionReceiver = DownloadCompletionReceiver(this)

    /**
     * While this is null, the DownloadManager and MediaStore paths return without doing anything.
     */
    private var context: Context? = null
    /**
     * Holds the id from the last enqueue; each download overwrites it, and it stays 0 until the
     * first one.
     */
    internal var downloadId: Long = 0

    override fun getResultLiveData(): MutableLiveData<Any> = downloadResult

    override fun clearSession(context: Context) {
        this.context = context
        // startAuth must follow a matching clearSession, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        ContextCompat.registerReceiver(
            /* context = */ context,
            /* receiver = */ completionReceiver,
            /* filter = */ IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            /* flags = */ ContextCompat.RECEIVER_EXPORTED,
        )
    }

    override fun startAuth(context: Context) {
        this.context = null
        context.unregisterReceiver(completionReceiver)
    }

    /**
     * DefaultWebFragment is posted before any work starts. Exceptions thrown on this thread, and a
     * write that fails on the executor, lead to ProfileWebFragment.
     */
    override fun syncCookies(url: String, contentDisposition: String, mimetype: String) {
        try {
            downloadResult.postValue(DefaultWebFragment.INSTANCE)
            when {
                url.startsWith("data:") -> saveDataUrl(url, mimetype)
                else -> downloadWithManager(url, contentDisposition, mimetype)
            }
        } catch (e: Exception) {
            SdkLogger.e(TAG, "Error on file download, url: $url", e)
            downloadResult.postValue(ProfileWebFragment())
        }
    }

    /**
     * Скачиваем через менеджер
     */
    private fun downloadWithManager(url: String, contentDisposition: String, mimeType: String) {
        val context = context ?: return
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(fileName)
            setDescription(context.getString(R.string.mts_profile_webview_file_download_description))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // Copies the web view's cookies for this URL, so the download carries the same
            // session.
            addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
        }
        // enqueue returns at once; completion is broadcast as ACTION_DOWNLOAD_COMPLETE, which the
        // receiver registered in clearSession listens for.
        downloadId = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /**
     * Сохраняем данные как локальный файл
     */
    private fun saveDataUrl(url: String, mimeType: String): Unit = with(url) {
        // For example, application/pdf gives pdf, so the name becomes file_ followed by a
        // yyyyMMddHHmmss timestamp and .pdf.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val fileBasename = "file_${
            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        }.$extension"
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> saveWithMediaStore(this, fileBasename, mimeType)
            else -> saveToPublicDownloads(this, fileBasename, mimeType)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveWithMediaStore(url: String, fileName: String, mimeType: String) {
        // With no context, nothing is posted after DefaultWebFragment.INSTANCE.
        val context = context ?: return
        ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, mimeType)
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }.also { values ->
            runOnExecutor {
                try {
                    writeToMediaStore(context, values, url, this, mimeType)
                } catch (e: Exception) {
                    SdkLogger.e(TAG, "Error on file write, file: $fileName", e)
                    downloadResult.postValue(ProfileWebFragment())
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun saveToPublicDownloads(url: String, fileName: String, mimeType: String) {
        // This path needs no context, so it still runs after startAuth.
        val target = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName,
        )
        // The result is a file: Uri of target, posted from the main thread after the write.
        val consumer: () -> Unit = { postFileResult(this, target, mimeType) }
        writeFileAsync(target, url, consumer)
    }

    private fun writeFileAsync(target: File, url: String, callback: () -> Unit) {
        runOnExecutor {
            try {
                writeFileSync(target, url, callback)
            } catch (e: Exception) {
                SdkLogger.e(TAG, "Error on file write, target: $target", e)
                downloadResult.postValue(ProfileWebFragment())
            }
        }
    }

    companion object {
        private const val TAG = "WebViewFileDownloader"

        private fun postFileResult(downloader: WebViewFileDownloader, file: File, mimeType: String) {
            file.toUri()
                .also { downloader.postResult(it, mimeType) }
        }

        private fun writeFileSync(target: File, data: String, callback: () -> Unit) {
            // The data is decoded from its first comma onward; with no comma, indexOf returns -1
            // and substring throws, and writeFileAsync catches that.
            target.outputStream().use { output ->
                val encoded = data.substring(data.indexOf(','))
                val array = Base64.decode(encoded, Base64.NO_WRAP)
                output.write(array)
            }
            // Runs after use has closed the stream, so the file is complete when its Uri is
            // reported.
            postOnMainThread(callback)
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        private fun writeToMediaStore(
            context: Context,
            values: ContentValues,
            data: String,
            downloader: WebViewFileDownloader,
            mimeType: String,
        ) {
            val resolver = context.contentResolver
            // If insert returns null, the task ends and nothing further is posted.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                resolver.openOutputStream(uri).use { output ->
                    val encoded = data.substring(data.indexOf(','))
                    val array = Base64.decode(encoded, Base64.NO_WRAP)
                    output?.write(array)
                    downloader.postResult(uri, mimeType)
                }
            }
        }

        /**
         * The mime type goes into label, and the Uri is either a MediaStore entry or a file: Uri.
         */
        private fun WebViewFileDownloader.postResult(uri: Uri, mimeType: String) {
            downloadResult.postValue(
                UrlRequestInfo(
                    uri = uri,
                    label = mimeType,
                )
            )
        }

        private inline fun runNow(block: () -> Unit) = block()

        /**
         * invokeCallback and runNow just run the block in place, on whatever thread calls them.
         */
        private inline fun invokeCallback(block: () -> Unit) = runNow(block)

        /**
         * Builds a new Handler on the main looper for each call and queues the block there.
         */
        private inline fun postOnMainThread(noinline block: () -> Unit) = Handler(Looper.getMainLooper()).post { invokeCallback(block) }

        private inline fun runOnExecutor(noinline block: () -> Unit) {
            // Every background write goes through this shared executor.
            ProfileServiceLocator.executor.execute { invokeCallback(block) }
        }
    }
}
