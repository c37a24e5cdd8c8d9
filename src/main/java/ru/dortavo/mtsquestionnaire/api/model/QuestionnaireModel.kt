/*
 * Identifies a questionnaire and its display type for TnpsSdk.sendQuestionnaireShow.
 */
package ru.dortavo.mtsquestionnaire.api.model

data class QuestionnaireModel(val id:String, val actionType: ActionType)
