/*
 * Gson-mapped answer option pairing the answer number string with its description.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class AnswerOptionDto(
    @SerializedName("answer") val answerNumber: String,
    @SerializedName("description") val description: String
)
