/*
 * Holds an error body decoded by Gson and reduces its several optional text fields to one readable
 * message, which toString also returns so the object prints as that message.
 */
package ru.telvolin.profile.data.api.model

import com.google.gson.annotations.SerializedName

import ru.telvolin.profile.utils.isNotEmpty

internal class ErrorDetails(
    @SerializedName("code")
    val code: Int,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error_description")
    private val snakeCaseErrorDescription: String? = null,
    @SerializedName("errorDescription")
    private val camelCaseErrorDescription: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("error")
    val error: String? = null,
) {

    /**
     * Prefers the snake_case key; the camelCase one is used only when the snake_case value is
     * null, not when it is merely empty.
     */
    val errorDescription: String?
        get() = snakeCaseErrorDescription ?: camelCaseErrorDescription

    /**
     * Takes the first field that passes isNotEmpty in this fixed order; code and error are never
     * consulted, and with none passing the result is "Unknown error".
     */
    val errorMessage: String
        get() = when {
            isNotEmpty(errorDescription) -> errorDescription!!
            isNotEmpty(description) -> description!!
            isNotEmpty(reason) -> reason!!
            isNotEmpty(message) -> message!!
            else -> "Unknown error"
        }

    override fun toString() = errorMessage
}
