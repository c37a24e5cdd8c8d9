/*
 * Converts the host app's support config into the chat's own ChatStatusResponse. Each host service
 * becomes a ServiceWithGroup whose service name is translated name-for-name into ServiceType. Each
 * auth feature in that service's group becomes a ChatItemUpdate whose action is the matching
 * ServiceFeature. The class keeps no state, so one instance can serve any number of calls.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

class HostSupportConfigToSupportConfigMapper {
    /**
     * Builds a fresh response on each call, keeping the host's order of services and features. An
     * empty services list gives a response with no services, and an empty authFeatures list gives
     * a group with no features.
     */
    fun toSupportConfig(config: HostSupportConfig): ChatStatusResponse {
        return ChatStatusResponse(
            services = config.services.map {
                // One ServiceWithGroup is made per host service, so duplicates in the host list
                // stay duplicated here.
                ServiceWithGroup(
                    service = when (it.serviceName) {
                        // The when is used as a value with no else branch, so it must cover every
                        // host ServiceName. A new host constant without a branch here will not
                        // compile.
                        HostSupportConfig.ServiceName.APPEALS -> ServiceType.APPEALS
                        HostSupportConfig.ServiceName.CALLS -> ServiceType.CALLS
                        HostSupportConfig.ServiceName.CHAT -> ServiceType.CHAT
                        HostSupportConfig.ServiceName.SUPPORT -> ServiceType.SUPPORT
                        HostSupportConfig.ServiceName.DASHBOARD -> ServiceType.DASHBOARD
                    },
                    group = FeatureGroup(
                        authFeatures = it.groupWithFeatures.authFeatures.map {
                            // Only the group's authFeatures are mapped. isEnabled and value are
                            // copied as given, with no defaulting or checks, so a feature that is
                            // disabled on the host stays disabled here.
                            ChatItemUpdate(
                                action = when (it.featureName) {
                                    // Each host FeatureName maps to the ServiceFeature of the same
                                    // name. As with services, there is no else branch, so every
                                    // host constant needs its own line.
                                    HostSupportConfig.FeatureName.SEND_FILE -> ServiceFeature.SEND_FILE
                                    HostSupportConfig.FeatureName.SEND_LOGS -> ServiceFeature.SEND_LOGS
                                    HostSupportConfig.FeatureName.SEND_MESSAGE -> ServiceFeature.SEND_MESSAGE
                                    HostSupportConfig.FeatureName.SHOULD_CLEAR_HISTORY_DB -> ServiceFeature.SHOULD_CLEAR_HISTORY_DB
                                    HostSupportConfig.FeatureName.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR -> ServiceFeature.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR
                                    HostSupportConfig.FeatureName.CAN_SEND_STATUS_ONLINE -> ServiceFeature.CAN_SEND_STATUS_ONLINE
                                    HostSupportConfig.FeatureName.CAN_SEND_STATUS_TYPING -> ServiceFeature.CAN_SEND_STATUS_TYPING
                                    HostSupportConfig.FeatureName.CAN_GET_STATUS_TYPING -> ServiceFeature.CAN_GET_STATUS_TYPING
                                    HostSupportConfig.FeatureName.SHOULD_CLOSE_APPEALS -> ServiceFeature.SHOULD_CLOSE_APPEALS
                                    HostSupportConfig.FeatureName.IS_MICRO_APPS_ENABLED -> ServiceFeature.IS_MICRO_APPS_ENABLED
                                    HostSupportConfig.FeatureName.SHOULD_TAKE_SURVEY_WITH_REVIEW -> ServiceFeature.SHOULD_TAKE_SURVEY_WITH_REVIEW
                                    HostSupportConfig.FeatureName.SHOULD_TAKE_SURVEY -> ServiceFeature.SHOULD_TAKE_SURVEY
                                    HostSupportConfig.FeatureName.IS_REACTIONS_ENABLED -> ServiceFeature.IS_REACTIONS_ENABLED
                                    HostSupportConfig.FeatureName.SEND_MESSAGE_FROM_HOST_APP -> ServiceFeature.SEND_MESSAGE_FROM_HOST_APP
                                    HostSupportConfig.FeatureName.RETURN_TO_WORK -> ServiceFeature.RETURN_TO_WORK
                                    HostSupportConfig.FeatureName.SHOULD_SHOW_TECHNICAL_WORKS -> ServiceFeature.SHOULD_SHOW_TECHNICAL_WORKS
                                    HostSupportConfig.FeatureName.CAN_EDIT_MESSAGE -> ServiceFeature.CAN_EDIT_MESSAGE
                                    HostSupportConfig.FeatureName.IS_APPEAL_CHAT_TRANSITION_ENABLED -> ServiceFeature.IS_APPEAL_CHAT_TRANSITION_ENABLED
                                    HostSupportConfig.FeatureName.CAN_QUOTE_MESSAGES -> ServiceFeature.CAN_QUOTE_MESSAGES
                                    HostSupportConfig.FeatureName.SHOW_CHAT_UNREAD_MESSAGES_COUNTER -> ServiceFeature.SHOW_CHAT_UNREAD_MESSAGES_COUNTER
                                    HostSupportConfig.FeatureName.SHOW_APPEALS_UNREAD_MESSAGES_COUNTER -> ServiceFeature.SHOW_APPEALS_UNREAD_MESSAGES_COUNTER
                                    HostSupportConfig.FeatureName.SHOW_APPEALS_UNREAD_COUNTER_IN_LIST -> ServiceFeature.SHOW_APPEALS_UNREAD_COUNTER_IN_LIST
                                    HostSupportConfig.FeatureName.IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED -> ServiceFeature.IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED
                                    // Keeping this list in step with the host enum is the only
                                    // thing that keeps the two feature sets aligned.
                                    HostSupportConfig.FeatureName.IS_WEBVIEW_CHAT_ENABLED-> ServiceFeature.IS_WEBVIEW_CHAT_ENABLED
                                },
                                isEnabled = it.isEnabled,
                                value = it.value
                            )
                        }
                    )
                )
            }
        )
    }
}
