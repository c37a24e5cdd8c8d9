/*
 * Declares operations that store a chosen phone or bill and the service chosen for it. Others
 * fetch services for a parameter map, clear stored parameters and check a bill's validity.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

interface SimpleServicesUseCase {
    fun setPressedPhone(phone: String)
    fun setPressedBill(bill: String)
    fun getPresettedPhone(): String?
    fun getPresettedBill(): String?
    fun setChoosedPhoneService(servicesParams: SimpleServiceParams, phone: String, backToInputFragment: Boolean)
    fun setChoosedBillService(servicesParams: SimpleServiceParams, bill: String, backToInputFragment: Boolean)
    /**
     * Returns the services matching the given parameter map as a Single.
     */
    fun getSimpleServices(servicesParams: Map<String, String>): Single<PaymentSimpleServices>
    fun cleanServiceParams()

    /**
     * Takes a nullable bill, so a missing value must be handled by implementations.
     */
    fun isBillValid(bill: String?): Boolean
}
