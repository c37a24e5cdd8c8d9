/*
 * Generic response envelope that Gson fills from either lower-case or capitalised field names,
 * with result typed by T.
 */
package ru.telvolin.vdome.core.backend.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.telvolin.vdome.core.backend.adapter.ErrorMapAdapter
import ru.telvolin.vdome.core.backend.models.error.ApiErrorKey
import ru.telvolin.vdome.core.backend.models.error.ApiErrorValue

class CommonResponse<T> {

    @SerializedName(value = "result", alternate = ["Result"])
    var result: T? = null

    @SerializedName(value = "message", alternate = ["Message"])
    var message: String? = null

    /**
     * Parsed by ErrorMapAdapter, so it stays null when absent or when no recognised key survives.
     */
    @SerializedName(value = "errors", alternate = ["Errors"])
    @JsonAdapter(ErrorMapAdapter::class)
    var errors: Map<ApiErrorKey, Set<ApiErrorValue>>? = null

}
