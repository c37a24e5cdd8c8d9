/*
 * Serializable payer profile with required display fields and optional image, balance and nested
 * slaves.
 */
package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

class Profile(
    val phone: String,
    val title: String,
    val subTitle: String,
    val type: String,
    val image: String? = null,
    val balance: String? = null,
    val slaves: List<Slave>? = null
) : Serializable
