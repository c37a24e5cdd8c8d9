/*
 * Saves files the WebView asks to download into the app cache and reports the outcome through
 * resultLiveData. A successful save posts a FileProvider URI with its MIME type, and a failure
 * posts a new ProfileWebFragment. startAuth stores the context that every save needs and
 * clearSession drops it, so with no context a request is dropped quietly. syncCookies picks the
 * path: data: URLs are base64-decoded into a file named by timestamp, and other URLs are fetched
 * over HTTPS under the name URLUtil guesses. File work runs on ProfileServiceLocator.executor, and
 * the final post is made from the main looper.
 */
package ru.telvolin.profile.ui.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.ProfileFileNames
import ru.telvolin.profile.utils.SdkLogger
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.net.ssl.HttpsURLConnection

/**
 * Контроллер для загрузки файлов для api версии до 29.
 * Альтернативный способ загрузки файлов с префиксом data:
 */
internal class WebViewDownloader : AuthWebController {

    /**
     * Read at each step rather than captured once, so clearing it before a download finishes stops
     * the final URI post.
     */
    private var appContext: Context? = null

    /**
     * Carries DefaultWebFragment.INSTANCE, UrlRequestInfo or ProfileWebFragment. postValue is used
     * because worker threads write to it too.
     */
    private val resultLiveData = MutableLiveData<Any>()

    override fun getResultLiveData(): MutableLiveData<Any> = resultLiveData

    override fun startAuth(context: Context) {
        appContext = context
    }

    override fun clearSession(context: Context) {
        appContext = null
    }

    override fun syncCookies(url: String, contentDisposition: String, mimetype: String) {
        try {
            // DefaultWebFragment is posted before any work starts. Failures before the executor
            // hand-off reach the catch and post ProfileWebFragment; a download that fails on the
            // executor posts it where it runs.
            resultLiveData.postValue(DefaultWebFragment.INSTANCE)
            // Data URLs carry their content inline, so they are decoded locally; only the mimetype
            // decides their file extension.
            if (url.startsWith("data:")) {
                generateFileName(url, mimetype)
            } else {
                downloadFile(url, contentDisposition, mimetype)
            }
        } catch (e: Exception) {
            SdkLogger.e(LOG_TAG, "Error on file download, url: $url", e)
            resultLiveData.postValue(ProfileWebFragment())
        }
    }

    private fun saveDataUrlToCache(dataUrl: String, filename: String, mimetype: String) {
        val finalContext = appContext ?: return
        val finalFile = File(finalContext.cacheDir, filename)
        writeDataUrlToFile(finalFile, dataUrl) {
            postSavedFile(finalFile, mimetype)
        }
    }

    private fun generateFileName(url: String, mimetype: String) {
        // With mimetype "application/pdf" this gives a name like "file_<yyyyMMddHHmmss>.pdf", to
        // the second in the device's locale.
        val currentTime =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype)
        saveDataUrlToCache(url, "file_$currentTime.$extension", mimetype)
    }

    private fun downloadFile(url: String, contentDisposition: String, mimetype: String) {
        // Runs on the caller's thread up to the executor hand-off, so a missing context returns
        // without posting anything after DefaultWebFragment.
        val finalContext: Context = appContext ?: return
        // The name comes from the URL, the Content-Disposition header and the mimetype, and the
        // file lands directly in cacheDir.
        val filename: String = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val finalFile = File(finalContext.cacheDir, filename)
        runOnExecutor {
            try {
                downloadToFile(url, finalFile, mimetype)
            } catch (e: Exception) {
                SdkLogger.e(LOG_TAG, "Error on file download, url: $url", e)
                resultLiveData.postValue(ProfileWebFragment())
            }
        }
    }

    private fun writeDataUrlToFile(file: File, dataUrl: String, callback: () -> Unit) {
        runOnExecutor {
            try {
                decodeBase64ToFile(file, dataUrl, callback)
            } catch (e: Exception) {
                SdkLogger.e(LOG_TAG, "Error on file write, file: $file", e)
                resultLiveData.postValue(ProfileWebFragment())
            }
        }
    }

    private fun decodeBase64ToFile(
        file: File,
        dataUrl: String,
        callback: () -> Unit
    ) {
        file.outputStream().use {
            val base64 = dataUrl.substring(dataUrl.indexOf(','))
            val bytes = Base64.decode(base64, Base64.NO_WRAP)
            it.write(bytes)
        }
        // The callback runs only after the stream has been closed, so the file is complete when
        // its URI is built.
        runOnMainThread {
            callback()
        }
    }

    private fun downloadToFile(url: String, file: File, mimetype: String) {
        // The cast means a URL that is not HTTPS throws here, and downloadFile's executor block
        // then reports it as ProfileWebFragment.
        val connection = URL(url).openConnection() as HttpsURLConnection
        // Only the connection phase is bounded, at 5,000 ms.
        connection.connectTimeout = 5_000
        connection.connect()

        // use closes both streams even when copying throws.
        connection.inputStream.use { inputStream ->
            SdkLogger.d(LOG_TAG, "start downloading $url")
            file.outputStream().use { inputStream.copyTo(it) }
        }
        // пост в главном потоке, так как в подписке постится состояние в livedata, а тут мы в воркере
        runOnMainThread {
            postDownloadedFile(file, mimetype)
        }
    }

    private fun runOnMainThread(callback: () -> Unit) {
        // Each call builds a new Handler on the main looper.
        Handler(Looper.getMainLooper()).post {
            callback()
        }
    }

    private fun postDownloadedFile(file: File, mimetype: String) {
        // The FileProvider authority is derived from the package name. If the context was cleared
        // meanwhile, nothing is posted.
        appContext?.let {
            val uri = FileProvider.getUriForFile(it, ProfileFileNames.buildProfileFileName(it.packageName), file)
            resultLiveData.postValue(UrlRequestInfo(uri, mimetype))
        }
    }

    private fun postSavedFile(file: File, mimetype: String) {
        // Same publication as for downloads, used once a decoded data URL has been written.
        appContext?.let {
            val uri = FileProvider.getUriForFile(it, ProfileFileNames.buildProfileFileName(it.packageName), file)
            resultLiveData.postValue(UrlRequestInfo(uri, mimetype))
        }
    }

    companion object {
        private const val LOG_TAG = "WebViewDownloaderBefore29"

        /**
         * Every file write and network call goes through this shared executor, never the caller's
         * thread.
         */
        private fun runOnExecutor(callback: () -> Unit) =
            ProfileServiceLocator.executor.execute {
                callback.invoke()
            }
    }
}
