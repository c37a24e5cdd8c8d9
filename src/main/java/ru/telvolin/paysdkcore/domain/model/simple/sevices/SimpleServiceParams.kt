/*
 * Data class whose equality and copy use all five fields; id and name are required, and the other
 * three may be null.
 */
package ru.telvolin.paysdkcore.domain.model.simple.sevices

import java.io.Serializable

data class SimpleServiceParams(
    val id: String,
    val name: String,
    val alias: String?,
    val amountLimit: ServiceAmountLimit?,
    val provider: SimpleServiceProvider?
) : Serializable
