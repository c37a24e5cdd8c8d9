/*
 * A WebView that shows PDFs through the pdf.js viewer in the app's assets. It passes the document
 * location in the viewer's file query parameter and asks for page-width zoom in the fragment.
 */
package com.ub.smartresident.views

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

    private fun initSettings() {
        with(settings) {
            javaScriptEnabled = true
            // Lets the asset page, itself loaded from a file URL, read other file URLs such as
            // those built by loadPdfFromFile.
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }
    }

    fun loadPdf(fileUrl: String) {
        loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=${Uri.encode(fileUrl)}#zoom=page-width")
    }

    fun loadPdfFromFile(filePath: String) {
        loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=${Uri.encode("file://$filePath")}#zoom=page-width")
    }
}
