package ru.telvolin.paysdkcore.domain.model.process

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

class PaymentProcessInfo(
    val confirm: PaymentProcessConfirm?,
    val result: PaymentSuccessResult?
)

class PaymentProcessConfirm(
    val confirmType: PaymentProcessConfirmType,
    val tool: PaymentProcessTool
)

/** What the user confirms a payment with: 3-D Secure, 3DS2 or an SMS code. */
abstract class PaymentProcessConfirmInfo : Serializable

class PaymentProcessCard3DS(
    val acsUrl: String,
    val paReq: String,
    val termUrl: String
) : PaymentProcessConfirmInfo()

class PaymentProcessCard3DS2(
    val threeDsServerTransId: String,
    val threeDsMethodUrl: String?,
    val threeDsMethodData: String?
) : PaymentProcessConfirmInfo()

class PaymentAdditionalProcess(val fiscalization: PaymentFiscalizationProcess?)

class PaymentFiscalizationProcess(
    val phone: String? = null,
    val email: String? = null
)
