/*
 * Holds a feedback message where only the receiver email is required, while sender email, name,
 * phone, text and subject may be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

@Suppress("unused")
class UserFeedback(
    @SerializedName("receiver_email") val receiverEmail: String,
    @SerializedName("sender_email") val senderEmail: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("subject") val subject: String?
)
