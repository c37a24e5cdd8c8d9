package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Модель, которая описывает способ оплаты по СБП.
 *
 * @param isLoyaltyAvailable включена ли возможность для привязки бонусной карты.
 * @param isAutoPaymentAvailable включена ли возможность для оплаты автоплатежа.
 */
class SBPPayMethodDomainModel(
    val isLoyaltyAvailable: Boolean,
    val isAutoPaymentAvailable: Boolean,
    var sbpUrl: String? = null,
) : Serializable
