/*
 * Receives news detail side effects from a flow and maps each one to an action. Image and PDF
 * requests go to callbacks, and downloaded files go to openLocalFile with the two preset message
 * strings. Messages appear as short Toasts.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.content.Context
import android.widget.Toast

import com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailSideEffect

import kotlinx.coroutines.flow.FlowCollector

internal class NewsDetailSideEffectCollector(
    private val onOpenImage: (String) -> Unit,
    private val onOpenPdf: (String, String) -> Unit,
    private val context: Context,
    private val openErrorMessage: String,
    private val openFailedMessage: String
) : FlowCollector<NewsDetailSideEffect> {
    override suspend fun emit(effect: NewsDetailSideEffect) {
        when (effect) {
            is NewsDetailSideEffect.GoBack -> Unit
            is NewsDetailSideEffect.OpenImage -> onOpenImage(effect.url)
            is NewsDetailSideEffect.OpenPdf -> onOpenPdf(effect.name, effect.url)
            is NewsDetailSideEffect.OpenDownloadedFile -> {
                openLocalFile(
                    context,
                    effect.localPath,
                    effect.mimeType,
                    openErrorMessage,
                    openFailedMessage,
                )
            }
            is NewsDetailSideEffect.ShowMessage -> {
                Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
