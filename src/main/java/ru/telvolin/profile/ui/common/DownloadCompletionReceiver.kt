package ru.telvolin.profile.ui.common

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the file of the downloader's latest DownloadManager download on as its result.
 */
internal class DownloadCompletionReceiver(
    private val downloader: WebViewFileDownloader
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (id != downloader.downloadId) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = manager.getUriForDownloadedFile(id) ?: return
        downloader.getResultLiveData().postValue(UrlRequestInfo(uri, manager.getMimeTypeForDownloadedFile(id)))
    }
}
