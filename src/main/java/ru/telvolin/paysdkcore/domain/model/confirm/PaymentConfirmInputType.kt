/*
 * Serializable sealed base type that PaymentConfirmInput holds as its confirmInput value.
 */
package ru.telvolin.paysdkcore.domain.model.confirm

import java.io.Serializable

sealed class PaymentConfirmInputType : Serializable
