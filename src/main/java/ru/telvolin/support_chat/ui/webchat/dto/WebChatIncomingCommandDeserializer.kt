/*
 * Gson deserializer that reads an incoming command's operation and requestId, then delegates to
 * the concrete DTO class for that operation. A missing or unrecognised operation, or UNKNOWN
 * itself, yields UnknownCommandDto with the requestId kept.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class WebChatIncomingCommandDeserializer : JsonDeserializer<IncomingCommandDto> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IncomingCommandDto {
        val jsonObject = json.asJsonObject
        // A missing operation or requestId becomes an empty string, and an empty operation then
        // fails valueOf below.
        val operation = jsonObject.getAsJsonPrimitive("operation")?.asString ?: ""
        val requestId = jsonObject.getAsJsonPrimitive("requestId")?.asString ?: ""

        val operationEnum = try {
            // valueOf needs an exact, case-sensitive enum constant name, so web_ready would not
            // match WEB_READY.
            ChatIncomingOperationDto.valueOf(operation)
        } catch (e: IllegalArgumentException) {
            return UnknownCommandDto(requestId = requestId)
        }

        // An explicit UNKNOWN is short-circuited here and never reaches the registry lookup.
        if (operationEnum == ChatIncomingOperationDto.UNKNOWN) {
            return UnknownCommandDto(requestId = requestId)
        }

        return context.deserialize<IncomingCommandDto>(json, CommandRegistry.getClass(operationEnum))
    }
}
