package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Модель, которая описывает способ оплаты через Samsung Pay.
 *
 * @param isLoyaltyAvailable включена ли возможность для привязки бонусной карты.
 * @param isAutoPaymentAvailable включена ли возможность для оплаты автоплатежа.
 */
class SamsungPayMethodDomainModel(
    val isLoyaltyAvailable: Boolean,
    val isAutoPaymentAvailable: Boolean,
) : Serializable
