/*
 * Outgoing answer to one survey question, serialized by Gson. Only answer is nullable, and the
 * private fields can be reached only through serialization.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class ClientSurveyAnswerDto constructor(

    @field:SerializedName("id")
    private val id: String,

    @field:SerializedName("answer")
    private val answer: String?,

    @field:SerializedName("questionType")
    private val questionType: QuestionTypeDto,

    @field:SerializedName("surveyOperationType")
    private val surveyOperationType: SurveyOperationTypeDto,

)
