package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null; the fields with defaults come last, so positional calls may leave
 * them out. Kotlin defaults here apply to direct construction; Gson builds
 * this class without running the constructor, so absent keys stay null whatever the declared type.
 */
internal data class PayloadDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("from")
    val from: Sender?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    val type: MessageTypeDto?,
    @SerializedName("suggestions")
    val suggestions: List<SuggestionDto>?,
    @SerializedName("commandType")
    val commandType: CommandType?,
    @SerializedName("status")
    val status: MessageStatusDto?,
    @SerializedName("fileInfo")
    val fileInfo: FileInfoDto?,
    @SerializedName("surveyInfo")
    val surveyInfo: SurveyInfoDto?,
    @SerializedName("sendAt")
    val sendAt: String?,
    @SerializedName("isEdited")
    val isEdited: Boolean?,
    @SerializedName("reaction")
    val reaction: ReactionDto?,
    @SerializedName("quotedMessage")
    val quotedMessage: QuotedMessageDto?,
    @SerializedName("agent")
    val agent: AgentDto? = null,
    @SerializedName("operationType")
    val operationType: OperationTypeDto? = null,
    @SerializedName("event")
    val event: MessageEventDto? = null,
    @SerializedName("commandData")
    val commandData: CommandDataDto? = null,
)
