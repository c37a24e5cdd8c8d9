/*
 * Turns the autopayment settings held in shared data into a register request and sends it through
 * the core repository. It also writes status and navigation flags back into that shared data.
 * registerAutoPayment reads currentAutoPaymentType, picks the matching entry from
 * autoPaymentParams and builds a balance or schedule condition. It then posts the condition with
 * the refill session id. The other methods only read or mutate the SharedData instance the
 * repository holds at that moment, so their changes are lost if addSharedData later replaces that
 * instance.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentType
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterBalance
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterCondition
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterSchedule
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class AutoPaymentRegisterUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : AutoPaymentRegisterUseCase {

    /**
     * This is false when no autopayment options exist. Checking it first avoids the non-null
     * assertion failing in registerAutoPayment.
     */
    override val isShouldRegisterAutoPayment: Boolean
        get() = shareDataRepository.sharedData.availableAutoPayments?.isAutoPaymentOn ?: false

    /**
     * Метод для регистрации автоплатежа
     */
    override fun registerAutoPayment(): Single<AutoPaymentRegister> {
        // This throws NullPointerException when availableAutoPayments is null.
        val availableAutoPayments = shareDataRepository.sharedData.availableAutoPayments!!
        return when (availableAutoPayments.currentAutoPaymentType) {
            // The params looked up by the current type key are cast to the matching subtype. A
            // missing entry or a params object of the other subtype throws at the cast.
            AutoPaymentType.BALANCE ->
                registerBalanceAutoPayment(availableAutoPayments.autoPaymentParams[availableAutoPayments.currentAutoPaymentType]
                        as AutoPaymentParams.Balance)

            AutoPaymentType.SCHEDULE ->
                registerScheduleAutoPayment(availableAutoPayments.autoPaymentParams[availableAutoPayments.currentAutoPaymentType]
                        as AutoPaymentParams.Schedule)
        }.map { it }
    }

    /**
     * This does nothing when there are no autopayment options; otherwise it changes the options
     * object in place.
     */
    override fun setAutoPaymentRegisterResult(status: AutoPaymentStatusType) {
        shareDataRepository.sharedData.availableAutoPayments?.autoPaymentStatus = status
    }

    override fun isRegisterAfterResultScreen(): Boolean {
        // This returns true whenever a payment success result is stored, whatever that result
        // contains.
        val paymentSuccessResult = shareDataRepository.sharedData.paymentSuccessResult
        return paymentSuccessResult != null
    }

    override fun setReturnToResult() {
        // Both flags are written on the current SharedData. Setting isAutoPaymentOn to true keeps
        // isShouldRegisterAutoPayment true afterwards, unless availableAutoPayments is null.
        shareDataRepository.sharedData.resultFromAutoPayment = true
        shareDataRepository.sharedData.availableAutoPayments?.isAutoPaymentOn = true
    }

    private fun registerScheduleAutoPayment(schedule: AutoPaymentParams.Schedule):
            Single<AutoPaymentRegister> {
        // Schedule and balance requests share AutoPaymentRegisterDomain and differ only in which
        // condition field is filled.
        val autoDate = AutoPaymentRegisterSchedule(schedule.nextPaymentDate.time)
        val autoCondition = AutoPaymentRegisterCondition(schedule = autoDate)
        val autoObj = AutoPaymentRegisterDomain(autoCondition, schedule.amount)
        // Both builders take the session id from the refill init data rather than from the
        // repository's sessionId, and they throw if that id is missing.
        val sessionId = shareDataRepository.sharedData.simpleRefillInit?.sessionId!!

        return paySdkCoreRepository.registerAutoPayment(sessionId, autoObj)
    }

    private fun registerBalanceAutoPayment(balance: AutoPaymentParams.Balance):
            Single<AutoPaymentRegister> {
        val autoBalance = AutoPaymentRegisterBalance(balance.balanceThreshold, balance.amountMaxLimit)
        val autoCondition = AutoPaymentRegisterCondition(balance = autoBalance)
        val autoObj = AutoPaymentRegisterDomain(autoCondition, balance.amount)
        val sessionId = shareDataRepository.sharedData.simpleRefillInit?.sessionId!!

        return paySdkCoreRepository.registerAutoPayment(sessionId, autoObj)
    }
}
