/*
 * Builds a fixed chat status configuration that lists, for each service type, a group of features
 * paired with boolean values. One empty feature group is kept in a field and shared by the SUPPORT
 * and CALLS entries. CHAT, APPEALS and DASHBOARD each get a fresh group of hard-coded values on
 * every call.
 */
package ru.telvolin.support_chat;

import kotlin.collections.CollectionsKt;

public final class ChatConfigProvider {
    /**
     * Empty group reused by reference for both SUPPORT and CALLS, so every config built by one
     * provider holds this same instance for those two services.
     */
    public final FeatureGroup items = new FeatureGroup(CollectionsKt.emptyList());

    /**
     * Returns a new ChatStatusResponse on each call and reads no input, so successive results
     * differ only in object identity, apart from the shared empty group. Services appear in the
     * order SUPPORT, CHAT, APPEALS, CALLS, DASHBOARD. Each ChatItemUpdate pairs a feature with a
     * boolean and passes null as its third argument. For example, CHAT sets true for SEND_FILE and
     * SEND_MESSAGE but false for both typing statuses, while APPEALS sets true only for
     * IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED.
     */
    public final ChatStatusResponse buildConfig() {
        return new ChatStatusResponse(CollectionsKt.listOf(new ServiceWithGroup(ServiceType.SUPPORT, this.items), new ServiceWithGroup(ServiceType.CHAT, new FeatureGroup(CollectionsKt.listOf(
                new ChatItemUpdate(ServiceFeature.SEND_FILE, true, null),
                new ChatItemUpdate(ServiceFeature.SEND_LOGS, true, null),
                new ChatItemUpdate(ServiceFeature.SEND_MESSAGE, true, null),
                new ChatItemUpdate(ServiceFeature.SHOULD_CLEAR_HISTORY_DB, true, null),
                new ChatItemUpdate(ServiceFeature.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR, true, null),
                new ChatItemUpdate(ServiceFeature.CAN_SEND_STATUS_ONLINE, false, null),
                new ChatItemUpdate(ServiceFeature.CAN_SEND_STATUS_TYPING, false, null),
                new ChatItemUpdate(ServiceFeature.CAN_GET_STATUS_TYPING, false, null),
                new ChatItemUpdate(ServiceFeature.IS_MICRO_APPS_ENABLED, false, null),
                new ChatItemUpdate(ServiceFeature.SHOULD_TAKE_SURVEY_WITH_REVIEW, true, null),
                new ChatItemUpdate(ServiceFeature.SHOULD_TAKE_SURVEY, true, null),
                new ChatItemUpdate(ServiceFeature.IS_REACTIONS_ENABLED, false, null),
                new ChatItemUpdate(ServiceFeature.SEND_MESSAGE_FROM_HOST_APP, false, null),
                new ChatItemUpdate(ServiceFeature.SHOULD_SHOW_TECHNICAL_WORKS, false, null),
                new ChatItemUpdate(ServiceFeature.CAN_EDIT_MESSAGE, false, null),
                new ChatItemUpdate(ServiceFeature.CAN_QUOTE_MESSAGES, false, null),
                new ChatItemUpdate(ServiceFeature.IS_WEBVIEW_CHAT_ENABLED, false, null)))),
                new ServiceWithGroup(ServiceType.APPEALS, new FeatureGroup(CollectionsKt.listOf(
                        new ChatItemUpdate(ServiceFeature.SHOULD_CLOSE_APPEALS, false, null),
                        new ChatItemUpdate(ServiceFeature.RETURN_TO_WORK, false, null),
                        new ChatItemUpdate(ServiceFeature.IS_APPEAL_CHAT_TRANSITION_ENABLED, false, null),
                        new ChatItemUpdate(ServiceFeature.SHOW_APPEALS_UNREAD_COUNTER_IN_LIST, false, null),
                        new ChatItemUpdate(ServiceFeature.IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED, true, null)))),
                new ServiceWithGroup(ServiceType.CALLS, this.items),
                new ServiceWithGroup(ServiceType.DASHBOARD, new FeatureGroup(CollectionsKt.listOf(
                        new ChatItemUpdate(ServiceFeature.SHOW_CHAT_UNREAD_MESSAGES_COUNTER, false, null),
                        new ChatItemUpdate(ServiceFeature.SHOW_APPEALS_UNREAD_MESSAGES_COUNTER, false, null))))));
    }
}
