package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Модель которая хранит в себе баланс инструмента оплаты.
 *
 * @param amount значения текущей суммы.
 * @param currency валюта отображения баланса.
 */
data class PaymentToolBalance(
    val amount: BigDecimal,
    val currency: String,
) : Serializable
