/*
 * Declares how the chosen autopayment is registered as a one-shot Single, and how its status and
 * the return-to-result state are recorded.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister

internal interface AutoPaymentRegisterUseCase {

    val isShouldRegisterAutoPayment: Boolean

    fun registerAutoPayment(): Single<AutoPaymentRegister>

    fun setAutoPaymentRegisterResult(status: AutoPaymentStatusType)

    fun isRegisterAfterResultScreen(): Boolean

    fun setReturnToResult()
}
