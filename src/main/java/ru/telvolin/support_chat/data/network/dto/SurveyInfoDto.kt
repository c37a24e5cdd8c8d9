package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** The question and answer options of a SURVEY message. */
internal data class SurveyInfoDto(
    @SerializedName("answerOptions")
    val answerOptions: List<AnswerOptionDto>?,
    @SerializedName("questionType")
    val questionType: QuestionTypeDto?,
)
