package ru.telvolin.paysdkcore.domain.model.proceed

import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

/**
 * Browser data for the 3DS2 proceed request, read from the JSON that the 3DS method page posts.
 */
class PaymentProceedThreeDS2(
    var threeDsRequestorUrl: String = "",
    var browserJavascriptEnabled: Boolean? = null,
    var browserLanguage: String? = null,
    var browserJavaEnabled: Boolean? = null,
    var browserColorDepth: Int? = null,
    var browserScreenHeight: String? = null,
    var browserScreenWidth: String? = null,
    var browserTZ: String? = null,
    var challengeWindowSize: String? = null,
    var browserUserAgent: String? = null
)

class PaymentProceedThreeDS2Confirm(val acsUrl: String, val cReq: String)

class PaymentProceedThreeDS2Result(
    val confirm: PaymentProceedThreeDS2Confirm?,
    val result: PaymentSuccessResult?
)
