/*
 * Fetches the simple services for the current session and manages the phone or bill that a refill
 * is pre-filled with. The fetch runs through the core repository with the session id kept in the
 * shared repository, and its errors are recorded there too. The chosen phone or bill is stored raw
 * in the init options' refill service, while the formatted value and the service params go to
 * sharedData. cleanServiceParams resets both.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.model.internal.PaymentTools
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx
import ru.telvolin.paysdkuikit.ext.formatBill
import ru.telvolin.paysdkuikit.ext.formatPhone

internal class SimpleServicesUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : SimpleServicesUseCase {

    override fun getSimpleServices(servicesParams: Map<String, String>): Single<PaymentSimpleServices> {
        // Each subscription clears the stored error first, so a retry does not show a stale error;
        // on failure the error's payError is saved for other readers.
        return paySdkCoreRepository.simpleInitServices(shareDataRepository.sessionId, servicesParams)
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx { t -> shareDataRepository.setError(t.payError) }
            .map { it }
    }

    // A bill number is valid when it has 9 or 11 to 13 characters.
    override fun isBillValid(bill: String?): Boolean =
        bill?.length == 9 || bill?.length in 11..13

    override fun getPresettedPhone(): String =
        shareDataRepository.initOptions.refillOptions?.service?.phone ?: ""

    /**
     * A missing or invalid preset bill becomes an empty string. For example, a 10-character bill
     * fails isBillValid and gives "", while a 12-character bill is returned as is.
     */
    override fun getPresettedBill(): String =
        shareDataRepository.initOptions.refillOptions?.service?.bill
            .takeIf(::isBillValid) ?: ""

    override fun setChoosedPhoneService(
        servicesParams: SimpleServiceParams,
        phone: String,
        backToInputFragment: Boolean
    ) {
        // The raw phone is kept as the preset, while payDetails gets the formatted form.
        setPressedPhone(phone)
        shareDataRepository.sharedData.apply {
            this.payDetails = formatPhone(phone)
            this.servicesParams = servicesParams
            this.backToInputFragment = backToInputFragment
        }
    }

    override fun setPressedPhone(phone: String) {
        // Replaces the whole service options, so any preset bill is dropped; nothing happens when
        // refillOptions is null.
        shareDataRepository.initOptions.refillOptions?.service =
            MTSPayRefillServiceOptions(phone = phone)
    }

    override fun setChoosedBillService(
        servicesParams: SimpleServiceParams,
        bill: String,
        backToInputFragment: Boolean
    ) {
        setPressedBill(bill)
        shareDataRepository.sharedData.apply {
            this.payDetails = formatBill(bill)
            this.servicesParams = servicesParams
            this.backToInputFragment = backToInputFragment
        }
    }

    override fun setPressedBill(bill: String) {
        // Replaces the whole service options, so any preset phone is dropped.
        shareDataRepository.initOptions.refillOptions?.service =
            MTSPayRefillServiceOptions(bill = bill)
    }

    override fun cleanServiceParams() {
        shareDataRepository.sharedData.apply {
            this.isPresettedServise = false
            this.paymentTools = PaymentTools()
            this.availableAutoPayments = null
        }
        // An empty options object leaves no preset phone or bill for the getters, which then
        // return "".
        shareDataRepository.initOptions.refillOptions?.service = MTSPayRefillServiceOptions()
    }
}
