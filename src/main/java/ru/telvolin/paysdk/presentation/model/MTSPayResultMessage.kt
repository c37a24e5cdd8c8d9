/*
 * Flow outcome: only resultType is required and action defaults to NOTHING. As a plain class, it
 * compares by reference.
 */
package ru.telvolin.paysdk.presentation.model

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

class MTSPayResultMessage(
    val resultType: MTSPayResultType,
    val paymentId: String? = null,
    val sessionId: String? = null,
    val action: MTSPayActionType = MTSPayActionType.NOTHING,
    val error: ErrorDomainModel? = null
) : Serializable
