/*
 * Bundles per-type confirmation details for one payment process step.
 */
package ru.telvolin.paysdkcore.domain.model.process

class PaymentProcessTool(
    val type: PaymentProcessToolType,
    val card3ds: PaymentProcessCard3DS?,
    val card3ds2: PaymentProcessCard3DS2?,
    val otp: PaymentProcessOTP?,
) {

    fun get3DSConfirmInfo(): PaymentProcessConfirmInfo {
        // Prefers card3ds; otherwise card3ds2 must be non-null, or NullPointerException is thrown.
        return card3ds ?: card3ds2!!
    }
}
