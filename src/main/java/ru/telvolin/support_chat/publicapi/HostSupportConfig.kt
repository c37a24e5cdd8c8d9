package ru.telvolin.support_chat.publicapi

/**
 * Support config handed in by the host app: the services it shows and, for each, the features
 * that are turned on. It takes the place of the config the SDK would load from its server.
 */
public data class HostSupportConfig(val services: List<Service>) {

    public data class Service(val serviceName: ServiceName, val groupWithFeatures: GroupWithFeatures)

    public data class GroupWithFeatures(val authFeatures: List<Feature>)

    public data class Feature(val featureName: FeatureName, val isEnabled: Boolean, val value: String?)

    public enum class ServiceName { APPEALS, CALLS, CHAT, SUPPORT, DASHBOARD }

    public enum class FeatureName {
        SEND_FILE,
        SEND_LOGS,
        SEND_MESSAGE,
        SHOULD_CLEAR_HISTORY_DB,
        SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR,
        CAN_SEND_STATUS_ONLINE,
        CAN_SEND_STATUS_TYPING,
        CAN_GET_STATUS_TYPING,
        SHOULD_CLOSE_APPEALS,
        IS_MICRO_APPS_ENABLED,
        SHOULD_TAKE_SURVEY_WITH_REVIEW,
        SHOULD_TAKE_SURVEY,
        IS_REACTIONS_ENABLED,
        SEND_MESSAGE_FROM_HOST_APP,
        RETURN_TO_WORK,
        SHOULD_SHOW_TECHNICAL_WORKS,
        CAN_EDIT_MESSAGE,
        IS_APPEAL_CHAT_TRANSITION_ENABLED,
        CAN_QUOTE_MESSAGES,
        SHOW_CHAT_UNREAD_MESSAGES_COUNTER,
        SHOW_APPEALS_UNREAD_MESSAGES_COUNTER,
        SHOW_APPEALS_UNREAD_COUNTER_IN_LIST,
        IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED,
        IS_WEBVIEW_CHAT_ENABLED,
    }
}
