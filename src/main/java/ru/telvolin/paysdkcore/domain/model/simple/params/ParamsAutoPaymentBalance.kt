/*
 * Serializable wrapper for one Int percent, with no range check applied.
 */
package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

class ParamsAutoPaymentBalance(
    val percent: Int
) : Serializable
