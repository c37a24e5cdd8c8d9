/*
 * Builds the autopayment options the SDK can offer from the shared session data, stores them in
 * that shared state, and then reads and updates them for the screens. initAutoPayments must run
 * first: until it has stored an AvailableAutoPayments, the getters return empty or null and the
 * date check returns false. The options sit in an insertion-ordered map keyed by type, alongside a
 * current type that the other methods read and change.
 */
package ru.telvolin.paysdk.domain.usecase

import java.math.BigDecimal
import java.util.Calendar

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.domain.repository.getInitOptions
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentDateLimits
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentTextType
import ru.telvolin.paysdk.presentation.autopayment.model.ServiceType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentType
import ru.telvolin.paysdk.presentation.model.internal.AvailableAutoPayments

internal class AutoPaymentUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : AutoPaymentUseCase {

    override fun initAutoPayments() {
        // Insertion order is kept, so when both types are allowed SCHEDULE comes before BALANCE in
        // the list that getAvailableAutoPaymentParams returns.
        val autoPaymentParams = linkedMapOf<AutoPaymentType, AutoPaymentParams>()
        var initialAutoPaymentType: AutoPaymentType? = null

        // If the params or their autoPayment block are null, the map stays empty and the initial
        // type stays null, so nothing is stored below.
        shareDataRepository.getSharedData().params?.autoPayment?.let { autoPayment ->
            if (autoPayment.scheduleAvailable) {
                // Schedule is preferred as the starting type whenever it is available.
                initialAutoPaymentType = AutoPaymentType.SCHEDULE
                // The first payment is one month from now and the earliest allowed date is the
                // moment of this call; the amount comes from the refill options, else falls back
                // to 500.
                autoPaymentParams[AutoPaymentType.SCHEDULE] = AutoPaymentParams.Schedule(
                    isAvailable = autoPayment.scheduleAvailable,
                    percent = autoPayment.promo?.discountSchedule?.percent,
                    nextPaymentDate = getInitialDate(),
                    autoPaymentDateLimits = AutoPaymentDateLimits(minDate = Calendar.getInstance()),
                    amount = shareDataRepository.getInitOptions().refillOptions?.amount
                        ?: BigDecimal(DEFAULT_AMOUNT)
                )
            }
            if (autoPayment.balanceAvailable) {
                // Balance becomes the starting type only when schedule was not offered.
                if (initialAutoPaymentType == null) {
                    initialAutoPaymentType = AutoPaymentType.BALANCE
                }
                // Balance values are fixed defaults: threshold 50, amount 500, maximum limit 1000.
                autoPaymentParams[AutoPaymentType.BALANCE] = AutoPaymentParams.Balance(
                    isAvailable = autoPayment.balanceAvailable,
                    percent = autoPayment.promo?.discountBalance?.percent,
                    balanceThreshold = BigDecimal(DEFAULT_BALANCE_THRESHOLD),
                    amount = BigDecimal(DEFAULT_AMOUNT),
                    amountMaxLimit = BigDecimal(DEFAULT_AMOUNT_LIMIT)
                )
            }
        }

        // Writes only when at least one type was available; otherwise any earlier
        // availableAutoPayments is left untouched.
        initialAutoPaymentType?.let {
            shareDataRepository.getSharedData().availableAutoPayments = AvailableAutoPayments(
                currentAutoPaymentType = it,
                autoPaymentParams = autoPaymentParams
            )
        }
    }

    /**
     * Returns a new list of the stored entries in map order, or an empty list before
     * initialization.
     */
    override fun getAvailableAutoPaymentParams(): List<AutoPaymentParams> {
        val params = mutableListOf<AutoPaymentParams>()
        shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentParams?.values?.let {
            params.addAll(it)
        }
        return params
    }

    /** Возвращает модель данных для отображения сообщения об автоплатеже */
    override fun getAutoPaymentMessage(): AutoPaymentFragmentMessage? {
        // BILL when the refill options carry a bill, PHONE otherwise.
        val serviceType = if (shareDataRepository.getInitOptions().refillOptions?.service?.bill != null) ServiceType.BILL else ServiceType.PHONE
        val merchantName = shareDataRepository.getSharedData().servicesParams?.name
        val paymentAmount = shareDataRepository.getSharedData().payDetails
        val paymentTool = shareDataRepository.getSharedData().paymentTools.currentPaymentTool
        // Two entries give ALL; with one entry, a BALANCE current type gives SINGLE_BALANCE and
        // any other gives SINGLE_SCHEDULE.
        val autoPaymentType = shareDataRepository.getSharedData().availableAutoPayments?.let { autoPayments ->
            if (autoPayments.autoPaymentParams.size > 1) {
                AutoPaymentTextType.ALL
            } else {
                if (autoPayments.currentAutoPaymentType == AutoPaymentType.BALANCE) AutoPaymentTextType.SINGLE_BALANCE else AutoPaymentTextType.SINGLE_SCHEDULE
            }
        }
        // Null unless the merchant name, pay details, current payment tool and text type are all
        // present.
        return if (merchantName != null && paymentAmount != null && paymentTool != null && autoPaymentType != null) {
            AutoPaymentFragmentMessage(
                serviceType = serviceType,
                serviceName = merchantName,
                payDetails = paymentAmount,
                paymentTool = paymentTool,
                autoPaymentTextType = autoPaymentType
            )
        } else null
    }

    /**
     * Only the current type is switched, chosen by the subclass of params; the stored entries keep
     * their values, and nothing happens before initialization.
     */
    override fun saveCurrentAutoPaymentParams(params: AutoPaymentParams) {
        shareDataRepository.getSharedData().availableAutoPayments?.let { autoPayments ->
            autoPayments.currentAutoPaymentType = when (params) {
                is AutoPaymentParams.Schedule -> AutoPaymentType.SCHEDULE
                is AutoPaymentParams.Balance -> AutoPaymentType.BALANCE
            }
        }
    }

    /**
     * Looks up the entry for the current type; null when not initialized or no entry exists for
     * that type.
     */
    override fun getCurrentAutoPaymentParams(): AutoPaymentParams? {
        shareDataRepository.getSharedData().availableAutoPayments?.let { autoPayments ->
            return autoPayments.autoPaymentParams[autoPayments.currentAutoPaymentType]
        }
        return null
    }

    /**
     * Calendar.add clamps the day, so January 31 becomes the last day of February.
     */
    override fun getInitialDate(): Calendar {
        return Calendar.getInstance().apply {
            add(Calendar.MONTH, 1)
        }
    }

    /**
     * Both values must be at least 1; for example an amount of 0.5 fails.
     */
    override fun isCorrectBalanceParams(amount: BigDecimal, amountLimit: BigDecimal): Boolean =
        amount >= BigDecimal.ONE && amountLimit >= BigDecimal.ONE

    /** Проверка параметров автоплатежа по расписанию */
    override fun isCorrectScheduleParams(amount: BigDecimal, date: Calendar?): Boolean =
        amount >= BigDecimal.ONE && isValidDate(date)

    /** Проверка даты автоплатежа на валидность */
    private fun isValidDate(date: Calendar?): Boolean {
        // The limits live on the stored SCHEDULE entry, so the check fails when schedule was never
        // offered or initialization has not run.
        val schedule = shareDataRepository.getSharedData().availableAutoPayments?.let { autoPayments ->
            autoPayments.autoPaymentParams[AutoPaymentType.SCHEDULE] as AutoPaymentParams.Schedule?
        }
        if (schedule?.autoPaymentDateLimits?.minDate == null || date == null) return false

        // Strictly later than minDate: a date equal to the initialization instant fails, while the
        // default date a month ahead passes.
        return date.time > schedule.autoPaymentDateLimits.minDate?.time
    }

}
