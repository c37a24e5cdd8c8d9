/*
 * Defines the one-shot events the about screen sends: showing a message, opening the HTML screen
 * or a PDF described by ShowPdfData, and rating the app by its market id.
 */
package com.ub.smartresident.ui.chains.about

import com.ub.smartresident.ui.chains.pdf.ShowPdfData
import ru.telvolin.vdome.core.ui.base.BaseEvent

sealed interface AboutView : BaseEvent {
    data class showMessageEffect(val message: String) : BaseEvent

    object openHtmlScreen : BaseEvent

    data class openPdfScreen(
        val showPdfData: ShowPdfData
    ) : BaseEvent

    data class rateApp(val marketId: String) : BaseEvent
}
