/*
 * Wraps the intercom list reply: the JSON key list fills intercoms, and error stays untyped.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote

import com.google.gson.annotations.SerializedName

data class IntercomListResponse(
    @SerializedName("list") val intercoms: List<IntercomNetModel>?,
    @SerializedName("error") val error: Any?,
)
