/*
 * Declares loading the payment methods offered for a session and service id.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

internal interface SimplePaymentMethodsUseCase {
    fun getPaymentMethods(sessionIdHeader: String, serviceId: String): Single<SimplePaymentMethods>
}
