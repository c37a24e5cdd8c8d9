/*
 * Turns an error response body into a NetworkError. Text is parsed to a JSON tree, and the tree is
 * checked against the field shape expected for the configured error class. Only a matching object
 * is mapped by Gson and handed to the ApiErrorFactory. Unparseable text yields JsonMalformedError,
 * and other non-matching JSON yields GenericError.
 */
package com.zentarix.sdk.network.service

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.zentarix.sdk.network.data.common.ApiBaseError
import com.zentarix.sdk.network.data.error.GenericError
import com.zentarix.sdk.network.data.error.JsonMalformedError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v4.Api4Error
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.auth.Api5AuthError

internal class ErrorParser<T : ApiBaseError>(
    private val errorClass: Class<T>,
    private val errorFactory: ApiErrorFactory<T>,
    private val gson: Gson,
) {

    @Suppress("SwallowedException")
    internal fun parseResponse(jsonString: String, httpCode: Int): NetworkError {
        // The syntax error is caught so that a body that is not JSON still becomes an error object
        // carrying the raw text, rather than throwing.
        val json = try {
            JsonParser.parseString(jsonString)
        } catch (e: JsonSyntaxException) {
            return JsonMalformedError(httpCode, jsonString)
        }
        return parseResponse(json, httpCode)
    }

    @Suppress("WHEN_WITHOUT_ELSE", "ComplexCondition")
    internal fun parseResponse(jsonElement: JsonElement, httpCode: Int): NetworkError {
        // Arrays, primitives, JSON null and objects missing required fields all take the else
        // branch, as does any error class not listed in isValid.
        if (jsonElement is JsonObject && jsonElement.isValid()) {
            val apiError = gson.fromJson(jsonElement, errorClass)
            return errorFactory.createError(httpCode, apiError)
        } else {
            val jsonStr = jsonElement.toString()
            // The suffix is the hex form of the JSON text's hashCode, so identical bodies get the
            // same code; e.g. a hash of 255 gives UNEXPECTED_ERROR_ff.
            return GenericError(httpCode, "UNEXPECTED_ERROR_${Integer.toHexString(jsonStr.hashCode())}", jsonStr)
        }
    }

    private fun JsonObject.hasString(memberName: String): Boolean {
        return this[memberName].let { it is JsonPrimitive && it.isString }
    }

    private fun JsonObject.hasStringOrNull(memberName: String): Boolean {
        // Both an absent member (get returns null) and an explicit JSON null pass, as does a
        // string.
        return this[memberName].let { it == null || it is JsonNull || (it is JsonPrimitive && it.isString) }
    }

    private fun JsonObject.hasNumber(memberName: String): Boolean {
        // A missing or non-primitive member makes the cast yield null, which becomes false.
        return (get(memberName) as? JsonPrimitive)?.isNumber ?: false
    }

    private fun JsonObject.hasNumberOrNull(memberName: String): Boolean {
        return get(memberName).let { it == null || it is JsonNull || (it is JsonPrimitive && it.isNumber) }
    }

    private fun JsonObject.hasJsonObject(memberName: String): Boolean {
        return get(memberName).let { it is JsonObject }
    }

    @Suppress("ComplexCondition")
    private fun JsonObject.isValid(): Boolean = when (errorClass) {
        // V5 API
        Api5Error::class.java -> hasString(Api5Error::code.name) && hasString(Api5Error::message.name)
        Api5AuthError::class.java -> hasString(Api5AuthError::error.name)
                && hasStringOrNull("error_description")
                && hasStringOrNull(Api5AuthError::reason.name)
                && hasNumberOrNull("retry_in")
        // V4 API
        Api4Error::class.java -> hasNumber(Api4Error::code.name)
                && hasString("code_alias")
                && hasStringOrNull(Api4Error::message.name)
                && hasJsonObject(Api4Error::details.name)
        else -> false
    }
}
