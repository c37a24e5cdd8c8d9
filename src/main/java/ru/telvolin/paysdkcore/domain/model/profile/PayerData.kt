/*
 * Serializable container for optional fiscal and profile data about the payer.
 */
package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

data class PayerData(
        val fiscal: Fiscal? = null,
        val profile: Profile? = null
) : Serializable
