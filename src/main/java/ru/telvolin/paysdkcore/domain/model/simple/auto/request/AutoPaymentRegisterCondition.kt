package ru.telvolin.paysdkcore.domain.model.simple.auto.request

import java.math.BigDecimal
import java.util.Date

class AutoPaymentRegisterCondition(
    val balance: AutoPaymentRegisterBalance? = null,
    val schedule: AutoPaymentRegisterSchedule? = null
)

class AutoPaymentRegisterBalance(
    val balanceThreshold: BigDecimal,
    val monthlyPaymentsLimit: BigDecimal?
)

class AutoPaymentRegisterSchedule(val fixedDate: Date)
