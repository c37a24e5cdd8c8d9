/*
 * Builds the view model for one issue from an IssueViewResponse. It copies the plain fields,
 * formats timestamps with a shared Russian-locale pattern, and builds the address from resources.
 * Each server message becomes a MessageItem, with its attachments split into picture URLs and file
 * items. The issue itself is appended as a final message with sender DEFAULT, carrying its
 * creation time and photos.
 */
package com.ub.smartresidentworker.backend.models.answer

import android.content.res.Resources
import com.ub.smartresidentworker.ui.chains.issue.getCompleteAddress
import com.ub.smartresidentworker.utils.ApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DashboardIssueViewModel(
    val id: String? = null,
    val title: String? = null,
    val content: String? = null,
    val numberId: Long = 0,
    val isGroup: Boolean = false,
    val isPhotoProof: Boolean = false,
    val status: IssueStatusType? = null,
    val priority: IssuePriorityType? = null,
    val address: String? = null,
    val createdAt: String,
    val startDateTime: Date,
    val messages: List<MessageItem> = emptyList()
) {

    /**
     * All fields have defaults, so the appended issue message can set only sender, createdAt and
     * pictures.
     */
    class MessageItem(
        val text: String? = null,
        val sender: IssueSenderType? = null,
        val createdAt: String? = null,
        val type: IssueMessageType? = null,
        val status: String? = null,
        val pictures: List<String> = emptyList(),
        val files: List<FileItem> = emptyList()
    )

    class FileItem(
        var title: String,
        var url: String,
        var type: String)

    companion object {
        /**
         * The quoted в is printed literally between the date and the time, and MMMM gives the full
         * month name in Russian.
         */
        private val dateFormat = SimpleDateFormat("dd MMMM yyyy 'в' HH:mm", Locale("ru"))

        fun fromIssueViewResponse(resources: Resources, response: IssueViewResponse): DashboardIssueViewModel =
            DashboardIssueViewModel(
                id = response.id,
                title = response.categoryTitle,
                content = response.content,
                numberId = response.numId,
                isGroup = response.isGroup,
                isPhotoProof = response.isRequiredPhotoProof,
                status = response.status,
                priority = response.priority,
                address = resources.getCompleteAddress(response.address, response.building, response.flat),
                messages = mutableListOf<MessageItem>().also { list ->
                    list.addAll(response.messages.map {
                        // Sender is left null for server messages. A null status becomes an empty
                        // string. Files whose contentType starts with "image" (for example
                        // "image/png") go to pictures as URLs. All others (for example
                        // "application/pdf") become FileItem entries, so each file lands in
                        // exactly one list.
                        MessageItem(
                            text = it.text,
                            createdAt = dateFormat.format(Date(it.createdAt)),
                            type = it.type,
                            status = it.status?.name ?: "",
                            pictures = it.files.filter { file -> file.contentType.startsWith("image") }
                                .map { image -> ApiService.getFileUrl(image.id) },
                            files = it.files.filter { file -> !file.contentType.startsWith("image") }.map { file ->
                                FileItem(file.fileName, ApiService.getFileUrl(file.id), file.contentType) }
                        )
                    })

                    // Added after the mapped messages, so it is always the last item in the list.
                    // It has no text, and its pictures come from response.photos through
                    // getPictureFullUrl rather than getFileUrl.
                    list.add(MessageItem(
                        sender = IssueSenderType.DEFAULT,
                        createdAt = dateFormat.format(Date(response.createdAt)),
                        pictures = response.photos.map { photo -> ApiService.getPictureFullUrl(photo) })
                    )
                },
                createdAt = dateFormat.format(Date(response.createdAt)),
                startDateTime = Date(response.startDateTime)
            )
    }
}
