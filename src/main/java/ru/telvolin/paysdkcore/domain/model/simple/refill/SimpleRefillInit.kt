package ru.telvolin.paysdkcore.domain.model.simple.refill

import java.io.Serializable

import ru.telvolin.paysdkcore.domain.model.profile.PayerData

/**
 * Инициализация пополнения
 * @property sessionId идентификатор сессии для данного пополнения
 * @property sessionTimeOut время жизни сессии
 */
data class SimpleRefillInit(
    val sessionId: String,
    val sessionTimeOut: Int,
    val payerData: PayerData? = null
) : Serializable
