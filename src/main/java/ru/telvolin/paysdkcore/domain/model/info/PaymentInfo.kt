package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * получить информацию о Платеже
 * @param merchantName - Имя мерчанта
 * @param serviceName - Имя платежной услуги
 * @param amount - Сумма платежа, операции, включая минор-юниты
 * @param scenarioType - Тип сценария платежа
 * @param isVerifyPayment Нужно ли провести процедуру верификации для платежного средства во время оплаты *
 * @param currency код валюты в формате ISO_4217, например RUB,EUR,USD
 * @param conditions информация об условиях
 * @param subscription информация о подписке
 * @param simplePaymentMethods информация о гугл платеже
 */
class PaymentInfo(
    val merchantName: String,
    val serviceName: String?,
    val amount: BigDecimal,
    val scenarioType: PaymentScenarioType,
    val isVerifyPayment: Boolean,
    val currency: String,
    val conditions: String?,
    val subscription: PaymentInfoSubscription?,
    var simplePaymentMethods: SimplePaymentMethods
) : Serializable
