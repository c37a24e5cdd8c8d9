/*
 * Lists the feature flags that arrive as JSON strings and are read by Gson into these constants.
 * Each @SerializedName value is the exact JSON text matched for its constant, so a constant can be
 * renamed in Kotlin without changing the wire format. Changing an annotation value, however, stops
 * the old string from matching.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

enum class FeatureNameDto {
    /**
     * Gson matches enum strings exactly, with case counting. A string that matches no value here
     * is read as null rather than throwing, so a field of this type must allow null.
     */
    @SerializedName(value = "sendFile") SEND_FILE,
    @SerializedName(value = "sendLogs") SEND_LOGS,
    @SerializedName(value = "sendMessage") SEND_MESSAGE,
    @SerializedName(value = "shouldClearHistoryDb") SHOULD_CLEAR_HISTORY_DB,
    @SerializedName(value = "shouldShowOperatorNameAndAvatar") SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR,
    @SerializedName(value = "canSendStatusOnline") CAN_SEND_STATUS_ONLINE,
    @SerializedName(value = "canSendStatusTyping") CAN_SEND_STATUS_TYPING,
    @SerializedName(value = "canGetStatusTyping") CAN_GET_STATUS_TYPING,
    @SerializedName(value = "shouldCloseAppeals") SHOULD_CLOSE_APPEALS,
    @SerializedName(value = "isMicroAppsEnabled") IS_MICRO_APPS_ENABLED,
    /**
     * TAKE_SURVEY_WITH_REVIEW and TAKE_SURVEY are separate keys. Matching is on the whole string,
     * so "takeSurvey" never selects the review variant.
     */
    @SerializedName(value = "takeSurveyWithReview") TAKE_SURVEY_WITH_REVIEW,
    @SerializedName(value = "takeSurvey") TAKE_SURVEY,
    @SerializedName(value = "isReactionsEnabled") IS_REACTIONS_ENABLED,
    @SerializedName(value = "sendMessageFromHostApp") SEND_MESSAGE_FROM_HOST_APP,
    @SerializedName(value = "returnToWork") RETURN_TO_WORK,
    @SerializedName(value = "shouldShowTechnicalWorks") SHOULD_SHOW_TECHNICAL_WORKS,
    @SerializedName(value = "canEditMessage") CAN_EDIT_MESSAGE,
    @SerializedName(value = "isAppealChatTransitionEnabled") IS_APPEAL_CHAT_TRANSITION_ENABLED,
    @SerializedName(value = "canQuoteMessages") CAN_QUOTE_MESSAGES,
    @SerializedName(value = "showChatUnreadMessagesCounter") SHOW_CHAT_UNREAD_MESSAGES_COUNTER,
    @SerializedName(value = "showAppealsUnreadMessagesCounter") SHOW_APPEALS_UNREAD_MESSAGES_COUNTER,
    @SerializedName(value = "showAppealsUnreadCounterInList") SHOW_APPEALS_UNREAD_COUNTER_IN_LIST,
    @SerializedName(value = "isAppealChatSupportTransitionEnabled") IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED,
    @SerializedName(value = "isWebviewChatEnabled") IS_WEBVIEW_CHAT_ENABLED,
}
