/*
 * One entry of SendSmsResponse's list, whose id stays null when the JSON omits it.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class SendSmsID(
    @SerializedName("id")
    var id: String? = null
)
