package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentSuccessResultResponse

class PaymentProcessResponse(
    @SerializedName("confirm") val confirm: PaymentProcessConfirmResponse?,
    @SerializedName("result") val result: PaymentSuccessResultResponse?
)

class PaymentProcessConfirmResponse(
    @SerializedName("entity") val entity: String?,
    @SerializedName("tool") val tool: PaymentProcessToolResponse
)

class PaymentProcessCard3DSResponse(
    @SerializedName("acsUrl") val acsUrl: String,
    @SerializedName("paReq") val paReq: String,
    @SerializedName("termUrl") val termUrl: String
)

class PaymentProcessCard3DS2Response(
    @SerializedName("threeDsServerTransId") val threeDsServerTransId: String,
    @SerializedName("threeDsMethodUrl") val threeDsMethodUrl: String?,
    @SerializedName("threeDsMethodData") val threeDsMethodData: String?
)

/** Pays by SBP; the request carries no fields. */
class PaymentProcessSBPPayRequest

/** Pays by Google Pay; nothing sends it. */
class PaymentProcessGooglePayRequest
