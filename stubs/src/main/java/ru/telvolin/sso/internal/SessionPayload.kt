// Stand-in for the sign-in SDK's missing internal SessionPayload.
package ru.telvolin.sso.internal

import kotlinx.serialization.Serializable

/** One analytics event of the sign-in flow as it is sent. */
@Serializable
data class SessionPayload(
    val mobileOperator: String? = null,
    val phone: String? = null,
    val smartState: String? = null,
    val clientId: String? = null,
    val pkgName: String? = null,
    val totalNumberPhones: String? = null,
    val accountType: String? = null,
    val accountName: String? = null,
    val actionDuration: Long? = null,
    val categoryId: String? = null,
    val state: String? = null,
    val otpDelivery: String? = null,
    val trusted: Boolean? = null,
    val deviceModel: String? = null,
    val systemVersion: String? = null,
    val sdkVersion: String? = null,
    val buildNumber: String? = null,
    val logCategory: String? = null,
    val secureId: String? = null,
    val bindId: String? = null,
)
