/*
 * Serializable autopayment state: the selected type, an on flag, a nullable status, and per-type
 * parameters kept in insertion order.
 */
package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable
import java.util.LinkedHashMap

class AvailableAutoPayments(
    var currentAutoPaymentType: AutoPaymentType,
    var isAutoPaymentOn: Boolean = false,
    var autoPaymentStatus: AutoPaymentStatusType? = null,
    var autoPaymentParams: LinkedHashMap<AutoPaymentType, AutoPaymentParams>
) : Serializable
