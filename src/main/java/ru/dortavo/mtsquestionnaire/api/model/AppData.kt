/*
 * Application data handed to TnpsSdk.initialize; token and both msisdn fields may be null, others
 * are required.
 */
package ru.dortavo.mtsquestionnaire.api.model

data class AppData(
    val applicationId:String,
    val token: String?,
    val msisdnMain: String?,
    val msisdnSlave: String?,
    val operationSystem: String,
    val operationSystemVersion: String,
    val releaseVersion:String,
    val theme: TnpsTheme
)
