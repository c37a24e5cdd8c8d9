/*
 * Holds four boolean card payment flags; as a plain Serializable class it compares by identity,
 * not by field values.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

class CardMethodDomainModel(
    val isNeedSaveCardCheckboxIsShowed: Boolean,
    val isNeedSaveCardCheckboxIsSelected: Boolean,
    val isLoyaltyAvailable: Boolean,
    val isAutoPaymentAvailable: Boolean
) : Serializable
