/*
 * Settings block serialized inside the authentication message. Three flags come from the caller,
 * while the read-format and status flags are fixed by field initializers.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class AuthMessageSettingsDto constructor(

    @field:SerializedName("shouldBotIgnoreGreeting")
    private val shouldBotIgnoreGreeting: Boolean,

    @field:SerializedName("isUserPushNotificationDisabled")
    private val isUserPushNotificationDisabled: Boolean,

    @field:SerializedName("isUserVpnEnabled")
    private val isUserVpnEnabled: Boolean,

) {

    /**
     * V2 always goes out as false, and V3 and shouldStartSendStatuses as true, because no
     * constructor parameter can change them.
     */
    @field:SerializedName("shouldUseReadMessageFormatV2")
    private val shouldUseReadMessageFormatV2: Boolean = false

    @field:SerializedName("shouldUseReadMessageFormatV3")
    private val shouldUseReadMessageFormatV3: Boolean = true

    @field:SerializedName("shouldStartSendStatuses")
    private val shouldStartSendStatuses: Boolean = true
}
