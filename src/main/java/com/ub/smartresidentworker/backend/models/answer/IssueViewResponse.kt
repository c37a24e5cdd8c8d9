package com.ub.smartresidentworker.backend.models.answer

import com.google.gson.annotations.SerializedName

/**
 * Full issue as GET /api/v1/issue/{id} returns it, with its message history.
 */
data class IssueViewResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("numId")
    val numId: Long = 0,
    @SerializedName("status")
    val status: IssueStatusType? = null,
    @SerializedName("priority")
    val priority: IssuePriorityType? = null,
    @SerializedName("categoryTitle")
    val categoryTitle: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("requiredPhotoProof")
    val isRequiredPhotoProof: Boolean = false,
    @SerializedName("group")
    val isGroup: Boolean = false,
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("startDateTime")
    val startDateTime: Long = 0,
    @SerializedName("address")
    val address: String = "",
    @SerializedName("building")
    val building: String? = null,
    @SerializedName("flat")
    val flat: String? = null,
    @SerializedName("photos")
    val photos: List<String> = emptyList(),
    @SerializedName("messages")
    val messages: List<Message> = emptyList()
) {
    data class Message(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("createdAt")
        val createdAt: Long = 0,
        @SerializedName("type")
        val type: IssueMessageType? = null,
        @SerializedName("status")
        val status: IssueStatusType? = null,
        @SerializedName("files")
        val files: List<File> = emptyList()
    )

    data class File(
        @SerializedName("id")
        val id: String,
        @SerializedName("fileName")
        val fileName: String,
        @SerializedName("contentType")
        val contentType: String
    )
}
