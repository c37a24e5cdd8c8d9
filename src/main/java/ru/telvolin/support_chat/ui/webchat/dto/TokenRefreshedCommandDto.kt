package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

/**
 * Команда которая отсылается на веб с целью передачи ей новых данных авторизации чата
 */
internal data class TokenRefreshedCommandDto(
    @SerializedName("requestId")
    override val requestId: String,
    @SerializedName("data")
    val data: TokenRefreshedDataDto
) : OutgoingCommandDto {

    /**
     * idToken is nullable, so the refreshed authorization data may carry no token.
     */
    data class TokenRefreshedDataDto(
        /**
         * Новый токен
         */
        @SerializedName("idToken")
        val idToken: String?
    )

    override val operation = ChatOutgoingOperationDto.TOKEN_REFRESHED
}
