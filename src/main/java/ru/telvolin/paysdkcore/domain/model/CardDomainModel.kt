package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * A card entered by the user for one payment.
 */
class CardDomainModel(
    val cardDisplayName: String?,
    val number: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvc: String,
    val isNeedSaveCard: Boolean
) : Serializable
