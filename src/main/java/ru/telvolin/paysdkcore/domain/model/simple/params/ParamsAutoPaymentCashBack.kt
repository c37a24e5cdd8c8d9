/*
 * Serializable class with no properties, so every instance carries the same empty state.
 */
package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

class ParamsAutoPaymentCashBack : Serializable
