/*
 * WebView that shows PDFs through a pdf.js viewer page bundled in the app assets, opened at page
 * width.
 */
package com.ub.smartresidentworker.views

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView

class PdfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        initSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        settings.apply {
            javaScriptEnabled = true
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }
    }

    fun loadPdf(fileUrl: String) {
        // The whole URL is encoded, so its slashes and colon become escapes inside the file
        // parameter.
        loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=${Uri.encode(fileUrl)}#zoom=page-width")
    }

    fun loadPdfFromFile(filePath: String) {
        val encodedPath = Uri.encode(filePath, "/")
        loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=file://$encodedPath#zoom=page-width")
    }
}
