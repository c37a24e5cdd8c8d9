/*
 * Holds an auto payment's status, which may be null, and optional rows of the DescriptionVHData
 * type that DescriptionParamsVH binds.
 */
package ru.telvolin.paysdk.presentation.result.model

import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType

internal class AutoPaymentResult(
    val autoPaymentStatusType: AutoPaymentStatusType?,
    val autoPaymentData: List<DescriptionVHData>? = null
)
