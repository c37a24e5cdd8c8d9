/*
 * Lists the one-off events the news detail screen emits: opening an image, PDF or downloaded file,
 * showing a message, or going back.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail

sealed interface NewsDetailSideEffect {
    data class OpenImage(val url: String) : NewsDetailSideEffect

    data class OpenPdf(
        val name: String,
        val url: String
    ) : NewsDetailSideEffect

    data class OpenDownloadedFile(
        val localPath: String,
        val mimeType: String
    ) : NewsDetailSideEffect

    data class ShowMessage(val message: String) : NewsDetailSideEffect

    data object GoBack : NewsDetailSideEffect
}
