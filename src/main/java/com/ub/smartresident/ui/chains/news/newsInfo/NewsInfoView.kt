/*
 * Defines the one-off events the news presenter sends to its screen: opening attachments by kind,
 * setting the toolbar subtitle and sharing a news link.
 */
package com.ub.smartresident.ui.chains.news.newsInfo

import com.ub.smartresident.backend.models.answer.FileDto
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface NewsInfoView : BaseEvent {
    data class openFile(val fileDto: FileDto) : BaseEvent

    data class openPdf(val name: String, val url: String) : BaseEvent

    data class openImage(val fileUrl: String?) : BaseEvent

    data class setupToolbar(val subTitle: String?) : BaseEvent

    data class shareLink(val link: String) : BaseEvent
}
