/*
 * Builds two lookup tables when the class is first initialised, turning
 * HostSupportConfig.ServiceName and FeatureName constants into fixed case numbers. Services map to
 * 1 through 5 and features to 1 through 24. Each table is indexed by a constant's ordinal, so a
 * constant's number comes from its position in the lists below, not from where it is declared in
 * the enum. Code can branch on table[constant.ordinal()] and get a stable value.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.publicapi.HostSupportConfig;

public abstract class HostConfigSwitchMap {
    /**
     * Indexed by ServiceName ordinal, each slot holds 1 to 5, or 0 for a constant not named below.
     */
    public static final int[] $SwitchMap$ru$mts$support_chat$publicapi$HostSupportConfig$ServiceName;
    /**
     * Indexed by FeatureName ordinal, each slot holds 1 to 24, or 0 for a constant not named
     * below.
     */
    public static final int[] $SwitchMap$ru$mts$support_chat$publicapi$HostSupportConfig$FeatureName;

    static {
        // Missing enum constants are skipped to stay compatible with other HostSupportConfig versions
        int[] serviceMapping = new int[HostSupportConfig.ServiceName.values().length];
        // Each assignment has its own try, so one absent constant skips only its slot; for
        // example, if CHAT were absent, APPEALS would still get 1 and SUPPORT would still get 4.
        try {
            serviceMapping[HostSupportConfig.ServiceName.APPEALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceMapping[HostSupportConfig.ServiceName.CALLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serviceMapping[HostSupportConfig.ServiceName.CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            serviceMapping[HostSupportConfig.ServiceName.SUPPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            serviceMapping[HostSupportConfig.ServiceName.DASHBOARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every service slot has been attempted, and class
        // initialisation makes other threads wait until then.
        $SwitchMap$ru$mts$support_chat$publicapi$HostSupportConfig$ServiceName = serviceMapping;
        // The array is sized from the FeatureName enum at run time, so a feature constant not
        // named below keeps 0.
        int[] featureMapping = new int[HostSupportConfig.FeatureName.values().length];
        try {
            // The number follows the list position here, not the ordinal; if SEND_FILE had ordinal
            // 7, slot 7 would hold 1.
            featureMapping[HostSupportConfig.FeatureName.SEND_FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SEND_LOGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SEND_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOULD_CLEAR_HISTORY_DB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.CAN_SEND_STATUS_ONLINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.CAN_SEND_STATUS_TYPING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.CAN_GET_STATUS_TYPING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOULD_CLOSE_APPEALS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.IS_MICRO_APPS_ENABLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOULD_TAKE_SURVEY_WITH_REVIEW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOULD_TAKE_SURVEY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.IS_REACTIONS_ENABLED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Numbers continue without gaps, so adding a feature in the middle of the list would shift
        // every number after it.
        try {
            featureMapping[HostSupportConfig.FeatureName.SEND_MESSAGE_FROM_HOST_APP.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.RETURN_TO_WORK.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOULD_SHOW_TECHNICAL_WORKS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.CAN_EDIT_MESSAGE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.IS_APPEAL_CHAT_TRANSITION_ENABLED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.CAN_QUOTE_MESSAGES.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOW_CHAT_UNREAD_MESSAGES_COUNTER.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOW_APPEALS_UNREAD_MESSAGES_COUNTER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.SHOW_APPEALS_UNREAD_COUNTER_IN_LIST.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            featureMapping[HostSupportConfig.FeatureName.IS_WEBVIEW_CHAT_ENABLED.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        // The feature table is published last, after all twenty-four assignments have been
        // attempted.
        $SwitchMap$ru$mts$support_chat$publicapi$HostSupportConfig$FeatureName = featureMapping;
    }
}
