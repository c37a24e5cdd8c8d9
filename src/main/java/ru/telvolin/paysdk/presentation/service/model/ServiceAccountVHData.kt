/*
 * Holds one account row's values; type selects how ServiceRootAccountItemVH shows it, and every
 * other field may stay at its default.
 */
package ru.telvolin.paysdk.presentation.service.model

class ServiceAccountVHData(
    val title: String? = null,
    val subTitle: String? = null,
    val image: String? = null,
    val type: AccountVHType,
    val isMaster: Boolean = false,
    val phone: String? = null,
    val bill: String? = null

)
