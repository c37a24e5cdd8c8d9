package ru.telvolin.paysdk.presentation.pay.usecase

import java.math.BigDecimal

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.domain.repository.getInitOptions
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

internal class PaymentScenarioUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : PaymentScenarioUseCase {

    override fun getPayFragmentConfig(): PayFragmentConfig {
        // The match covers every enum value plus null, so a new scenario type must be handled
        // here. Null and UNKNOWN are treated as a plain payment session.
        return when (shareDataRepository.getSharedData().scenarioType) {
            PaymentScenarioType.UNKNOWN,
            PaymentScenarioType.PAYMENT,
            null -> {
                // Every branch except REFILL overwrites the stored payment methods with the
                // session ones, which may be null.
                setSessionMethodTools()
                PayFragmentConfig.Session(getSessionAmount(), getSessionTitle())
            }

            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> {
                setSessionMethodTools()
                PayFragmentConfig.CreateToken(
                    isVerifyPaymentSession(),
                    getSessionAmount(),
                    getSessionTitle()
                )
            }

            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED -> {
                setSessionMethodTools()
                // Subscription scenarios require payment info with a subscription. Otherwise this
                // throws NullPointerException.
                PayFragmentConfig.SubscriptionCreate(
                    getSubscriptionType(),
                    getPaymentInfo()?.subscription!!,
                    getSessionAmount(),
                    getSessionTitle()
                )
            }

            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE -> {
                setSessionMethodTools()
                PayFragmentConfig.SubscriptionToolUpdate(getSessionTitle())
            }

            PaymentScenarioType.SUBSCRIPTION_RECOVERY -> {
                setSessionMethodTools()
                PayFragmentConfig.SubscriptionRecovery(
                    getPaymentInfo()?.subscription!!,
                    getSessionTitle()
                )
            }

            //refill
            PaymentScenarioType.REFILL -> {
                // Without a configured limit the minimum becomes one and the maximum stays null.
                // Autopayment counts as off when it is unknown.
                PayFragmentConfig.Refill(
                    shareDataRepository.getSharedData().servicesParams?.amountLimit?.min
                        ?: BigDecimal.ONE,
                    shareDataRepository.getSharedData().servicesParams?.amountLimit?.max,
                    shareDataRepository.getSharedData().isPresettedServise,
                    shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn
                        ?: false,
                    getRefillAmount(),
                    getRefillTitle()
                )
            }
        }
    }

    override fun isNeedShowSBPScreen(): Boolean {
        // This is a one-shot flag that is read and then cleared, so later calls return false until
        // something sets it again.
        val isNeedStartPayBySBP = shareDataRepository.getSharedData().startSBPPay
        shareDataRepository.getSharedData().startSBPPay = false
        return isNeedStartPayBySBP
    }


    /**
     * Получает заголовок для экрана Refill.
     * Формат заголовка: "наименование услуги мерчанта" "идентификатор пользователя"
     */
    private fun getRefillTitle():String{
        return "${shareDataRepository.getSharedData().servicesParams?.name}, ${shareDataRepository.getSharedData().payDetails?.changeSpaceToWhiteNBSP()}"
    }

    /**
     * Получает сумму для экрана Refill.
     * Устанавливается сумма, указанная в инициализации. Если сумма в инициализации не задана, устанавливается CONST_REFILL_DEFAULT_AMOUNT
     */
    private fun getRefillAmount(): BigDecimal {
        val refillOptions = shareDataRepository.getInitOptions().refillOptions
        // Falls back to 500 when the init options carry no refill amount.
        return refillOptions?.amount ?: CONST_REFILL_DEFAULT_AMOUNT.toBigDecimal()
    }

    /**
     * Получает заголовок для сессионного экрана выбора ПИ и других
     * Заголовок формируется из наименования бренда и названия сервиса
     */
    private fun getSessionTitle(): String {
        // Example: merchant "Shop" with service "Music" gives "Shop, Music". Without a service
        // name the title is just "Shop", with no trailing comma.
        return "${getPaymentInfo()?.merchantName}${getPaymentInfo()?.serviceName?.let {", $it"} ?: ""}"
    }

    /*
    * Передает в платежные инструменты способы оплаты, полученные при инициализации.
    */
    private fun setSessionMethodTools() {
        shareDataRepository.getSharedData().paymentTools.paymentMethods =
            getPaymentInfo()?.simplePaymentMethods
    }

    /**
     * Получаем сессионную сумму полученную при инициализации
     */
    private fun getSessionAmount(): BigDecimal {
        // Zero when no payment info is stored.
        return getPaymentInfo()?.amount ?: BigDecimal.ZERO
    }

    private fun isVerifyPaymentSession(): Boolean {
        return getPaymentInfo()?.isVerifyPayment ?: false
    }


    /**
     * Возвращает тип подписки
     * Тип подписки определяется в зависимости от полей структуре подписки, полученной в инициализации.
     * Простая - PLAIN, скидочная - PLAIN_DISCOUNT, пробная - TRIAL, промо - PROMO_PERIOD или PROMO_DATE
     */
    private fun getSubscriptionType(): SubscriptionType {
        val currentAmount = getPaymentInfo()?.amount
        val baseAmount = getPaymentInfo()?.subscription?.amount
        // A null or zero trial period means there is no trial.
        val isTrialPeriod = (getPaymentInfo()?.subscription?.trialPeriod ?: 0) > 0
        // A promo only counts when there is no trial, so TRIAL wins.
        val isPromo = (getPaymentInfo()?.subscription?.promo != null) && !isTrialPeriod

        return when {
            isTrialPeriod -> {
                SubscriptionType.TRIAL
            }

            isPromo -> {
                // An unrecognised or null duration type yields PLAIN without checking the amounts
                // for a discount.
                when (getPaymentInfo()?.subscription?.promo?.durationType) {
                    PaymentInfoSubscriptionPromoPeriodType.QUANT -> SubscriptionType.PROMO_PERIOD
                    PaymentInfoSubscriptionPromoPeriodType.DATE -> SubscriptionType.PROMO_DATE
                    else -> SubscriptionType.PLAIN
                }
            }

            //по условию разные суммы в полях означают что скидочная
            (if (currentAmount != null && baseAmount != null) currentAmount.compareTo(baseAmount) != 0 else currentAmount != baseAmount) -> {
                // The amounts are compared by value, so scale does not matter: 100 against 100.00
                // is not a discount, while one amount being null counts as one.
                SubscriptionType.PLAIN_DISCOUNT
            }

            else -> SubscriptionType.PLAIN
        }
    }

    //доп методы

    private fun getPaymentInfo(): PaymentInfo? {
        // This is re-read on every call, so repeated calls see the current shared data.
        return shareDataRepository.getSharedData().paymentInfo
    }
}

private const val CONST_REFILL_DEFAULT_AMOUNT = 500
