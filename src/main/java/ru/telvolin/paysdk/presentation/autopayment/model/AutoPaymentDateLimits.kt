package ru.telvolin.paysdk.presentation.autopayment.model

import java.io.Serializable
import java.util.Calendar

/**
 * Earliest date an auto-payment schedule may start on.
 */
class AutoPaymentDateLimits(
    val minDate: Calendar? = null
) : Serializable
