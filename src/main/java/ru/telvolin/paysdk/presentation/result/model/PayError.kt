/*
 * Result-screen configuration for a failed payment. The payment details and the error are
 * optional, but the list of description rows must always be supplied, even if it is empty.
 */
package ru.telvolin.paysdk.presentation.result.model

import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

internal class PayError(
    buttons: List<ButtonType>? = null,
    val serviceName: String? = null,
    val payDetails: String? = null,
    val amount: BigDecimal? = null,
    val paymentToolsName: String? = null,
    val error: ErrorDomainModel? = null,
    val errorVHData: List<DescriptionVHData>
) : ResultScreenConfig(buttons = buttons)
